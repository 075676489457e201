/*
 * Maps the twelve data-bound layouts of this module, fragment_base_list and eleven item layouts,
 * to their generated binding classes. getDataBinder turns a resource layout id into a local id
 * from 1 to 12 through layoutIds, insists that the root view carries the matching tag string, and
 * constructs the binding; a missing or wrong tag throws. getLayoutId resolves a tag back to a
 * resource id through LayoutIdMap, convertBrIdToString names variable ids 0 to 23, and
 * collectDependencies returns fresh instances of twenty-three mappers.
 */
package com.ixvonex.page.list_business_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listbinding.BaseListFragmentBinding;
import listbinding.ChannelItemBinding;
import listbinding.ChannelOldItemBinding;
import listbinding.MixesBigItemBinding;
import listbinding.NotInterestedBinding;
import listbinding.NotInterestedItemBinding;
import listbinding.PlaylistBigItemBinding;
import listbinding.PlaylistOldItemBinding;
import listbinding.VideoBigItemBinding;
import listbinding.VideoFeedItemBinding;
import listbinding.VideoRectangleItemBinding;
import listbinding.VideoSmallItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 12 in the order of the layoutIds entries; 0 is reserved because
   * SparseIntArray.get returns it for keys it lacks, which getDataBinder reads as a layout not
   * held here.
   */
  private static final int LAYOUT_BASELISTFRAGMENT = 1;

  private static final int LAYOUT_LAYOUTCHANNELITEM = 2;

  private static final int LAYOUT_LAYOUTCHANNELOLDITEM = 3;

  private static final int LAYOUT_LAYOUTMIXESBIGITEM = 4;

  private static final int LAYOUT_LAYOUTNOTINTERESTED = 5;

  private static final int LAYOUT_LAYOUTNOTINTERESTEDITEM = 6;

  private static final int LAYOUT_LAYOUTPLAYLISTBIGITEM = 7;

  private static final int LAYOUT_LAYOUTPLAYLISTOLDITEM = 8;

  private static final int LAYOUT_LAYOUTVIDEOBIGITEM = 9;

  private static final int LAYOUT_LAYOUTVIDEOFEEDITEM = 10;

  private static final int LAYOUT_LAYOUTVIDEORECTANGLEITEM = 11;

  private static final int LAYOUT_LAYOUTVIDEOSMALLITEM = 12;

  /**
   * Keyed by R.layout resource id and valued by local id; capacity 12 matches the twelve puts
   * below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each put has a matching switch case and LayoutIdMap tag; a put without a case would let that
    // layout fall through the switch and return null.
    layoutIds.put(R.layout.fragment_base_list, LAYOUT_BASELISTFRAGMENT);
    layoutIds.put(R.layout.layout_channel_item, LAYOUT_LAYOUTCHANNELITEM);
    layoutIds.put(R.layout.layout_channel_old_item, LAYOUT_LAYOUTCHANNELOLDITEM);
    layoutIds.put(R.layout.layout_mixes_big_item, LAYOUT_LAYOUTMIXESBIGITEM);
    layoutIds.put(R.layout.layout_not_interested, LAYOUT_LAYOUTNOTINTERESTED);
    layoutIds.put(R.layout.layout_not_interested_item, LAYOUT_LAYOUTNOTINTERESTEDITEM);
    layoutIds.put(R.layout.layout_playlist_big_item, LAYOUT_LAYOUTPLAYLISTBIGITEM);
    layoutIds.put(R.layout.layout_playlist_old_item, LAYOUT_LAYOUTPLAYLISTOLDITEM);
    layoutIds.put(R.layout.layout_video_big_item, LAYOUT_LAYOUTVIDEOBIGITEM);
    layoutIds.put(R.layout.layout_video_feed_item, LAYOUT_LAYOUTVIDEOFEEDITEM);
    layoutIds.put(R.layout.layout_video_rectangle_item, LAYOUT_LAYOUTVIDEORECTANGLEITEM);
    layoutIds.put(R.layout.layout_video_small_item, LAYOUT_LAYOUTVIDEOSMALLITEM);
  }

  public static class BrIdNames {
    /**
     * Ids 0 to 23 are dense, so capacity 24 holds them without growing; SparseArray keeps keys
     * sorted and finds them by binary search.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(24);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "emptyContextText");
      brIdToName.put(2, "emptyIconDrawable");
      brIdToName.put(3, "emptyText");
      brIdToName.put(4, "errorText");
      brIdToName.put(5, "headFragmentManger");
      brIdToName.put(6, "headFragmentPage");
      brIdToName.put(7, "item");
      brIdToName.put(8, "itemDecoration");
      brIdToName.put(9, "itemEvent");
      brIdToName.put(10, "itemLayouts");
      brIdToName.put(11, "layoutManager");
      brIdToName.put(12, "otherBtnRes");
      brIdToName.put(13, "position");
      brIdToName.put(14, "resContent");
      brIdToName.put(15, "resDrawable");
      brIdToName.put(16, "resRetry");
      brIdToName.put(17, "resTitle");
      brIdToName.put(18, "retryClick");
      brIdToName.put(19, "retryText");
      brIdToName.put(20, "showEmpty");
      brIdToName.put(21, "showError");
      brIdToName.put(22, "showLoading");
      brIdToName.put(23, "vm");
    }
  }

  public static class LayoutIdMap {
    /**
     * Values are the same resource ids used as keys in layoutIds, so a non-zero result of
     * getLayoutId can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(12);

    static {
      layoutTagToId.put("layout/fragment_base_list_0", R.layout.fragment_base_list);
      layoutTagToId.put("layout/layout_channel_item_0", R.layout.layout_channel_item);
      layoutTagToId.put("layout/layout_channel_old_item_0", R.layout.layout_channel_old_item);
      layoutTagToId.put("layout/layout_mixes_big_item_0", R.layout.layout_mixes_big_item);
      layoutTagToId.put("layout/layout_not_interested_0", R.layout.layout_not_interested);
      layoutTagToId.put("layout/layout_not_interested_item_0", R.layout.layout_not_interested_item);
      layoutTagToId.put("layout/layout_playlist_big_item_0", R.layout.layout_playlist_big_item);
      layoutTagToId.put("layout/layout_playlist_old_item_0", R.layout.layout_playlist_old_item);
      layoutTagToId.put("layout/layout_video_big_item_0", R.layout.layout_video_big_item);
      layoutTagToId.put("layout/layout_video_feed_item_0", R.layout.layout_video_feed_item);
      layoutTagToId.put("layout/layout_video_rectangle_item_0", R.layout.layout_video_rectangle_item);
      layoutTagToId.put("layout/layout_video_small_item_0", R.layout.layout_video_small_item);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_video_feed_item maps to 10 and selects the
    // LAYOUT_LAYOUTVIDEOFEEDITEM case; an id not in layoutIds maps to 0, skips the block and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails here before any case, so the IllegalArgumentException in the cases
      // below is only for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the twelve cases either returns a binding or throws, so none falls through to
      // the next, and only a local id without a case could reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_BASELISTFRAGMENT: {
          // Calling equals on the literal lets any tag object, String or not, be compared without
          // a cast; a non-matching one reaches the throw.
          if ("layout/fragment_base_list_0".equals(tag)) {
            return new BaseListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANNELITEM: {
          if ("layout/layout_channel_item_0".equals(tag)) {
            return new ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANNELOLDITEM: {
          if ("layout/layout_channel_old_item_0".equals(tag)) {
            return new ChannelOldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_channel_old_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIXESBIGITEM: {
          if ("layout/layout_mixes_big_item_0".equals(tag)) {
            return new MixesBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mixes_big_item is invalid. Received: " + tag);
        }
        // Local ids 5 and 6 are kept apart: "layout/layout_not_interested_0" is accepted only
        // under 5 and the _item tag only under 6, so passing one layout id with the other layout's
        // view throws.
        case  LAYOUT_LAYOUTNOTINTERESTED: {
          if ("layout/layout_not_interested_0".equals(tag)) {
            return new NotInterestedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_interested is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTINTERESTEDITEM: {
          if ("layout/layout_not_interested_item_0".equals(tag)) {
            return new NotInterestedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_interested_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTBIGITEM: {
          if ("layout/layout_playlist_big_item_0".equals(tag)) {
            return new PlaylistBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYLISTOLDITEM: {
          if ("layout/layout_playlist_old_item_0".equals(tag)) {
            return new PlaylistOldItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_old_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOBIGITEM: {
          if ("layout/layout_video_big_item_0".equals(tag)) {
            return new VideoBigItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_big_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOFEEDITEM: {
          if ("layout/layout_video_feed_item_0".equals(tag)) {
            return new VideoFeedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEORECTANGLEITEM: {
          if ("layout/layout_video_rectangle_item_0".equals(tag)) {
            return new VideoRectangleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_rectangle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSMALLITEM: {
          if ("layout/layout_video_small_item_0".equals(tag)) {
            return new VideoSmallItemBinding(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for layout_video_small_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not one of this module's twelve layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this overload then returns null for every input,
      // mapped layout or not.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_channel_item_0" returns R.layout.layout_channel_item, and any
    // unlisted tag returns 0.
    Integer tmpVal = LayoutIdMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids below 0 or above 23, since SparseArray.get without a default gives null
    // for absent keys.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 matches the mappers added below. The list includes the
    // com.ixvonex.network_interface mapper, which in turn lists its own dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Entries are ordered by package name, and the list includes one mapper outside the
    // com.ixvonex packages, from com.chad.library.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.push_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }
}
