/*
 * Turns the channel module's fifteen layouts into their generated binding classes. getDataBinder
 * converts a layout resource id to a local index 1–15 through layoutIdMap. It then requires the
 * root view's tag to equal "layout/<layout name>_0" before it constructs the paired binding, and
 * it throws on a missing or mismatched tag. getLayoutId runs the other way, mapping a tag string
 * back to its resource id through ChannelLayoutTags. convertBrIdToString names property ids 0–34
 * through ChannelPropertyIds, and collectDependencies returns twenty other mappers. The static
 * tables are filled once at class initialisation and shared by all instances.
 */
package com.ixvonex.module.channel_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import channel.ChannelConstants;

import app.ui.binding2.ChannelSortHeaderBinding;
import app.ui.binding2.ChannelCardBindingImpl;
import app.ui.binding2.ChannelHomeBindingImpl;
import app.ui.binding2.ChannelIconBindingImpl;
import app.ui.binding2.ChannelPageBinding;
import app.ui.binding2.ChannelPlaceholderBindingImpl;
import app.ui.binding2.ChannelProfileBindingImpl;
import app.ui.binding2.ChannelSubscribeBindingImpl;
import app.ui.binding2.ChannelTabBindingImpl;
import app.ui.binding2.ChannelTitleBindingImpl;
import app.ui.binding2.ChannelPlatformBindingImpl;
import app.ui.binding2.LayoutItemChannelVideoBinding;
import app.ui.binding2.LayoutItemChannelVideolistBinding;
import app.ui.binding2.PlaylistItemBinding;
import app.ui.binding2.TitleSubtitleBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(15);

  static {
    // Local indices must match the case labels in getDataBinder; two equal ChannelConstants values
    // would make the later put overwrite the earlier one, leaving one case unreachable.
    layoutIdMap.put(ChannelConstants.fragment_channel_entrance, 1);

    layoutIdMap.put(ChannelConstants.fragment_channel_home, 2);

    layoutIdMap.put(ChannelConstants.fragment_channel_list, 3);

    layoutIdMap.put(ChannelConstants.layout_item_channel_about_desc, 4);

    layoutIdMap.put(ChannelConstants.layout_item_channel_about_info, 5);

    layoutIdMap.put(ChannelConstants.layout_item_channel_about_platform, 6);

    layoutIdMap.put(ChannelConstants.layout_item_channel_banner, 7);

    layoutIdMap.put(ChannelConstants.layout_item_channel_channellist, 8);

    layoutIdMap.put(ChannelConstants.layout_item_channel_expandable, 9);

    layoutIdMap.put(ChannelConstants.layout_item_channel_info, 10);

    layoutIdMap.put(ChannelConstants.layout_item_channel_list_header, 11);

    layoutIdMap.put(ChannelConstants.layout_item_channel_playlist, 12);

    layoutIdMap.put(ChannelConstants.layout_item_channel_sort_header, 13);

    layoutIdMap.put(ChannelConstants.layout_item_channel_video, 14);

    layoutIdMap.put(ChannelConstants.layout_item_channel_videolist, 15);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that is not in the map gives 0, so the switch is skipped and null is returned.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the root view is checked; a null tag throws before any case is tried, so
      // no binding is built for an untagged view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, ChannelConstants.fragment_channel_home
      // maps to index 2, and its tag must be "layout/fragment_channel_home_0" to yield a
      // ChannelHomeBindingImpl; any other tag throws IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw instead of raising a cast error.
          if ("layout/fragment_channel_entrance_0".equals(tag)) {
            return new ChannelPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_entrance is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_channel_home_0".equals(tag)) {
            return new ChannelHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_channel_list_0".equals(tag)) {
            return new ChannelTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names here (about_desc builds
        // ChannelTitleBindingImpl, about_info builds ChannelProfileBindingImpl), so the pairing
        // must be checked in this switch rather than inferred from names.
        case  4: {
          if ("layout/layout_item_channel_about_desc_0".equals(tag)) {
            return new ChannelTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_about_desc is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_item_channel_about_info_0".equals(tag)) {
            return new ChannelProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_about_info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_item_channel_about_platform_0".equals(tag)) {
            return new ChannelPlatformBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_about_platform is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/layout_item_channel_banner_0".equals(tag)) {
            return new ChannelIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_banner is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_item_channel_channellist_0".equals(tag)) {
            return new ChannelSubscribeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_channellist is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_item_channel_expandable_0".equals(tag)) {
            return new ChannelPlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_expandable is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_item_channel_info_0".equals(tag)) {
            return new ChannelCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_info is invalid. Received: " + tag);
        }
        // Some cases build classes named ...Binding and others ...BindingImpl; all are constructed
        // with the same (bindingComponent, view) pair.
        case  11: {
          if ("layout/layout_item_channel_list_header_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_list_header is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/layout_item_channel_playlist_0".equals(tag)) {
            return new PlaylistItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_playlist is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_item_channel_sort_header_0".equals(tag)) {
            return new ChannelSortHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_sort_header is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/layout_item_channel_video_0".equals(tag)) {
            return new LayoutItemChannelVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_video is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_item_channel_videolist_0".equals(tag)) {
            return new LayoutItemChannelVideolistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_channel_videolist is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No layout of this module is bound from several root views, so the switch below is empty. A
    // known layout id with a tagged first view still returns null, while an untagged first view
    // throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, which is also the result for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The value returned is the resource id, not the local index. For example,
    // "layout/layout_item_channel_video_0" gives ChannelConstants.layout_item_channel_video, while
    // a tag with a different suffix such as "_1" is absent and gives 0.
    Integer tmpVal = ChannelLayoutTags.layoutTagMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0–34 are not keys, so null is returned; for example, 35 gives null.
    String tmpVal = ChannelPropertyIds.propertyNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the twenty mappers added below, and every call constructs fresh
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class ChannelLayoutTags {
    /**
     * The keys must equal the tag literals checked in getDataBinder; if one drifts, getLayoutId
     * returns 0 for a tag that getDataBinder would accept.
     */
    public static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(15);

    static {
      layoutTagMap.put("layout/fragment_channel_entrance_0", ChannelConstants.fragment_channel_entrance);
      layoutTagMap.put("layout/fragment_channel_home_0", ChannelConstants.fragment_channel_home);
      layoutTagMap.put("layout/fragment_channel_list_0", ChannelConstants.fragment_channel_list);
      layoutTagMap.put("layout/layout_item_channel_about_desc_0", ChannelConstants.layout_item_channel_about_desc);
      layoutTagMap.put("layout/layout_item_channel_about_info_0", ChannelConstants.layout_item_channel_about_info);
      layoutTagMap.put("layout/layout_item_channel_about_platform_0", ChannelConstants.layout_item_channel_about_platform);
      layoutTagMap.put("layout/layout_item_channel_banner_0", ChannelConstants.layout_item_channel_banner);
      layoutTagMap.put("layout/layout_item_channel_channellist_0", ChannelConstants.layout_item_channel_channellist);
      layoutTagMap.put("layout/layout_item_channel_expandable_0", ChannelConstants.layout_item_channel_expandable);
      layoutTagMap.put("layout/layout_item_channel_info_0", ChannelConstants.layout_item_channel_info);
      layoutTagMap.put("layout/layout_item_channel_list_header_0", ChannelConstants.layout_item_channel_list_header);
      layoutTagMap.put("layout/layout_item_channel_playlist_0", ChannelConstants.layout_item_channel_playlist);
      layoutTagMap.put("layout/layout_item_channel_sort_header_0", ChannelConstants.layout_item_channel_sort_header);
      layoutTagMap.put("layout/layout_item_channel_video_0", ChannelConstants.layout_item_channel_video);
      layoutTagMap.put("layout/layout_item_channel_videolist_0", ChannelConstants.layout_item_channel_videolist);
    }
  }

  public static class ChannelPropertyIds {
    /**
     * Ids run densely from 0 to 34, with "_all" at 0 and the other names in alphabetical order, so
     * adding a name shifts the ids after it. The same name differs between modules: "vm" is 34
     * here but 23 in bubble_interface.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<String>(35);

    static {
      propertyNames.put(0, "_all");
      propertyNames.put(1, "canSubscribe");
      propertyNames.put(2, "desc");
      propertyNames.put(3, "emptyContextText");
      propertyNames.put(4, "emptyIconDrawable");
      propertyNames.put(5, "emptyText");
      propertyNames.put(6, "errorText");
      propertyNames.put(7, "fm");
      propertyNames.put(8, "fragment");
      propertyNames.put(9, "hasDivider");
      propertyNames.put(10, "headFragmentManger");
      propertyNames.put(11, "headFragmentPage");
      propertyNames.put(12, "imageUrl");
      propertyNames.put(13, "isShareOpen");
      propertyNames.put(14, "item");
      propertyNames.put(15, "itemDecoration");
      propertyNames.put(16, "itemEvent");
      propertyNames.put(17, "itemLayouts");
      propertyNames.put(18, "layoutManager");
      propertyNames.put(19, "listener");
      propertyNames.put(20, "otherBtnRes");
      propertyNames.put(21, "position");
      propertyNames.put(22, "resContent");
      propertyNames.put(23, "resDrawable");
      propertyNames.put(24, "resRetry");
      propertyNames.put(25, "resTitle");
      propertyNames.put(26, "retryClick");
      propertyNames.put(27, "retryText");
      propertyNames.put(28, "shelfInfo");
      propertyNames.put(29, "showEmpty");
      propertyNames.put(30, "showError");
      propertyNames.put(31, "showLoading");
      propertyNames.put(32, "toolbar");
      propertyNames.put(33, "transmit");
      propertyNames.put(34, "vm");
    }
  }
}
