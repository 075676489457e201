/*
 * Turns inflated playlist screens and list items into their data-binding objects. layoutIds
 * registers thirteen layout resource ids with local indices 1 to 13. getDataBinder switches on
 * that index, checks the root view's tag against one expected string, and builds the matching
 * binding. InnerLayoutIdLookup holds the same thirteen layouts keyed by tag, so getLayoutId and
 * getDataBinder agree on tag strings. Adding a layout therefore needs an entry in both tables and
 * a new switch case. InnerBrLookup turns ids 0 to 30 into property names, and collectDependencies
 * lists 22 other modules' mappers.
 */
package com.ixvonex.module.playlist_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.playlist.binding.CollectedPlaylistBindingImpl;
import app.playlist.binding.FragmentPlaylistCreateBinding;
import app.playlist.binding.FragmentPlaylistDetailBinding;
import app.playlist.binding.LayoutAddPlaylistItemBinding;
import app.playlist.binding.LayoutMyPlaylistHeadItemBinding;
import app.playlist.binding.PlaylistInfoBinding;
import app.playlist.binding.DescriptionBinding;
import app.playlist.binding.ConstraintImageBinding;
import app.playlist.binding.LinearTextBinding;
import app.playlist.binding.LayoutVideoListItemBinding;
import app.playlist.binding.PlaylistAddBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    // Local indices 1 to 13 must match the case labels in getDataBinder. Index 0 is left unused
    // because SparseIntArray.get returns 0 for an absent key, and the code reads 0 as not
    // registered.
    layoutIds.put(yx.LayoutIds.fragment_collected_play_list, 1);
    layoutIds.put(yx.LayoutIds.fragment_playlist_add, 2);
    layoutIds.put(yx.LayoutIds.fragment_playlist_create, 3);
    layoutIds.put(yx.LayoutIds.fragment_playlist_detail, 4);
    layoutIds.put(yx.LayoutIds.layout_add_playlist_item, 5);
    layoutIds.put(yx.LayoutIds.layout_my_mixes_item, 6);
    layoutIds.put(yx.LayoutIds.layout_my_playlist_head_item, 7);
    layoutIds.put(yx.LayoutIds.layout_my_playlist_item, 8);
    layoutIds.put(yx.LayoutIds.layout_playlist_controller_item, 9);
    layoutIds.put(yx.LayoutIds.layout_playlist_info_item, 10);
    layoutIds.put(yx.LayoutIds.layout_playlist_no_videos_item, 11);
    layoutIds.put(yx.LayoutIds.layout_playlist_video_counts_item, 12);
    layoutIds.put(yx.LayoutIds.layout_video_list_item, 13);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // For example, yx.LayoutIds.fragment_playlist_detail gives 4 and leads to case 4, while an
    // unregistered id gives 0 and drops straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag fails here, before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own exact tag string. A differing non-null tag throws
      // IllegalArgumentException naming the layout and the received tag, so a tag mismatch shows
      // up immediately rather than as a null binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_collected_play_list_0".equals(tag)) {
            return new CollectedPlaylistBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_play_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_playlist_add_0".equals(tag)) {
            return new PlaylistAddBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_add is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_playlist_create_0".equals(tag)) {
            return new FragmentPlaylistCreateBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_create is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_add_playlist_item_0".equals(tag)) {
            return new LayoutAddPlaylistItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_playlist_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_my_mixes_item_0".equals(tag)) {
            // Cases 6 and 8 call a static bind(view) instead of a constructor, so
            // mBindingComponent is not passed to these two bindings.
            return listbinding.MixesItemBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for layout_my_mixes_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/layout_my_playlist_head_item_0".equals(tag)) {
            return new LayoutMyPlaylistHeadItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_playlist_head_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_my_playlist_item_0".equals(tag)) {
            // As in case 6, only the view is handed on; the binding component argument is not used
            // here.
            return listbinding.PlaylistItemBinding.bind(view);
          }
          throw new IllegalArgumentException("The tag for layout_my_playlist_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_playlist_controller_item_0".equals(tag)) {
            // The binding class for each tag is fixed by this switch rather than by matching
            // names. Here the controller-item layout is built by PlaylistInfoBinding, and case 10
            // builds the info-item layout with DescriptionBinding.
            return new PlaylistInfoBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_controller_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_playlist_info_item_0".equals(tag)) {
            return new DescriptionBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_info_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_playlist_no_videos_item_0".equals(tag)) {
            return new ConstraintImageBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_no_videos_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/layout_playlist_video_counts_item_0".equals(tag)) {
            return new LinearTextBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_video_counts_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_video_list_item_0".equals(tag)) {
            return new LayoutVideoListItemBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered ids, since every registered index has a case that either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // The null and empty checks run first so that views[0] is safe to read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this form builds no binding even for a
      // registered id; the result is null unless the tag is missing, which throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits before the HashMap lookup, and unknown tags also give 0. For example,
    // "layout/layout_video_list_item_0" returns yx.LayoutIds.layout_video_list_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 30 resolve, e.g. 29 gives "viewModel" and 30 gives "vm"; 31 or a negative id
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of new instances on every call. Capacity 22 equals the number of mappers
    // added, and callers see them in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  // Binding-resource ids to their property names.
  public static class InnerBrLookup {
    /**
     * Capacity 31 covers exactly ids 0 to 30.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Index 0 is "_all", and the other thirty names follow alphabetically with consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "canChangeLike");
      sKeys.put(2, "canShare");
      sKeys.put(3, "emptyContextText");
      sKeys.put(4, "emptyIconDrawable");
      sKeys.put(5, "emptyText");
      sKeys.put(6, "errorText");
      sKeys.put(7, "fm");
      sKeys.put(8, "hasVideos");
      sKeys.put(9, "headFragmentManger");
      sKeys.put(10, "headFragmentPage");
      sKeys.put(11, "info");
      sKeys.put(12, "item");
      sKeys.put(13, "itemDecoration");
      sKeys.put(14, "itemEvent");
      sKeys.put(15, "itemLayouts");
      sKeys.put(16, "layoutManager");
      sKeys.put(17, "otherBtnRes");
      sKeys.put(18, "position");
      sKeys.put(19, "resContent");
      sKeys.put(20, "resDrawable");
      sKeys.put(21, "resRetry");
      sKeys.put(22, "resTitle");
      sKeys.put(23, "retryClick");
      sKeys.put(24, "retryText");
      sKeys.put(25, "showEmpty");
      sKeys.put(26, "showError");
      sKeys.put(27, "showLoading");
      sKeys.put(28, "toolbar");
      sKeys.put(29, "viewModel");
      sKeys.put(30, "vm");
    }
  }

  // Layout tags to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Must hold the same thirteen layouts as layoutIds, keyed by the exact strings getDataBinder
     * compares tags against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Because each key equals a case's expected tag, getLayoutId(tag) followed by getDataBinder
      // with the returned id reaches the matching case. For example, this key resolves to the
      // collected-list layout id and then to case 1.
      sKeys.put("layout/fragment_collected_play_list_0", yx.LayoutIds.fragment_collected_play_list);
      sKeys.put("layout/fragment_playlist_add_0", yx.LayoutIds.fragment_playlist_add);
      sKeys.put("layout/fragment_playlist_create_0", yx.LayoutIds.fragment_playlist_create);
      sKeys.put("layout/fragment_playlist_detail_0", yx.LayoutIds.fragment_playlist_detail);
      sKeys.put("layout/layout_add_playlist_item_0", yx.LayoutIds.layout_add_playlist_item);
      sKeys.put("layout/layout_my_mixes_item_0", yx.LayoutIds.layout_my_mixes_item);
      sKeys.put("layout/layout_my_playlist_head_item_0", yx.LayoutIds.layout_my_playlist_head_item);
      sKeys.put("layout/layout_my_playlist_item_0", yx.LayoutIds.layout_my_playlist_item);
      sKeys.put("layout/layout_playlist_controller_item_0", yx.LayoutIds.layout_playlist_controller_item);
      sKeys.put("layout/layout_playlist_info_item_0", yx.LayoutIds.layout_playlist_info_item);
      sKeys.put("layout/layout_playlist_no_videos_item_0", yx.LayoutIds.layout_playlist_no_videos_item);
      sKeys.put("layout/layout_playlist_video_counts_item_0", yx.LayoutIds.layout_playlist_video_counts_item);
      sKeys.put("layout/layout_video_list_item_0", yx.LayoutIds.layout_video_list_item);
    }
  }
}
