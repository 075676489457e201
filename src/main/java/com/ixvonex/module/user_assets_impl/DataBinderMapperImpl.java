/*
 * Builds the generated binding for five layouts of this module from an inflated root view, and
 * resolves tags and BR ids for the data-binding runtime. A resource id from
 * LibraryBindingVariables goes through layoutIds to a local code from 1 to 5. getDataBinder
 * switches on that code and checks the view's tag against one "layout/..._0" literal before it
 * constructs the binding. LayoutTags holds the same literals mapped back to the resource ids. The
 * lookup tables are static and filled once when the class loads, and collectDependencies returns
 * the mappers of other packages.
 */
package com.ixvonex.module.user_assets_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import userassets.LibraryBindingVariables;

import app.userassets.databinding.FrameBindingImpl;
import app.userassets.databinding.LayoutUserAssetsDalneLioBinding;
import app.userassets.databinding.LibraryBindingImpl;
import app.userassets.databinding.NotLoginBindingImpl;
import app.userassets.databinding.UserAssetsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes begin at 1 because SparseIntArray.get gives 0 for an absent key, and getDataBinder
   * treats 0 as a layout from elsewhere.
   */
  private static final int LAYOUT_FRAGMENTLIBRARY = 1;

  private static final int LAYOUT_FRAGMENTNOTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTUSERASSETS = 3;

  private static final int LAYOUT_LAYOUTPLACEHOLDER = 4;

  private static final int LAYOUT_LAYOUTUSERASSETSLOGINGUIDE = 5;

  /**
   * Maps a resource id to its local code, e.g. LibraryBindingVariables.fragmentNotLogin gives 2;
   * each entry must agree with LayoutTags and with a case in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(LibraryBindingVariables.fragmentLibrary, LAYOUT_FRAGMENTLIBRARY);
    layoutIds.put(LibraryBindingVariables.fragmentNotLogin, LAYOUT_FRAGMENTNOTLOGIN);
    layoutIds.put(LibraryBindingVariables.fragmentUserAssets, LAYOUT_FRAGMENTUSERASSETS);
    layoutIds.put(LibraryBindingVariables.layoutPlaceholder, LAYOUT_LAYOUTPLACEHOLDER);
    // The fifth entry pairs layoutUserAssetsDalneLio with code 5, the case whose tag is
    // "layout/layout_user_assets_login_guide_0" and whose binding is
    // LayoutUserAssetsDalneLioBinding.
    layoutIds.put(LibraryBindingVariables.layoutUserAssetsDalneLio, LAYOUT_LAYOUTUSERASSETSLOGINGUIDE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 36 equals the count of mappers added below, and each is a new instance on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.album_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.history_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.like_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.music_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragmentUserAssets yields 3 and reaches the third case, while an id not put
    // into layoutIds yields 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module, a view with no tag is an error and throws rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIBRARY: {
          // The tag must equal the literal exactly, suffix included; LayoutTags uses the same
          // strings as keys.
          if ("layout/fragment_library_0".equals(tag)) {
            return new LibraryBindingImpl(component, view);
          }
          // Each of the five cases either returns or throws, so a known layout id never produces
          // null from this method.
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTLOGIN: {
          if ("layout/fragment_not_login_0".equals(tag)) {
            return new NotLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERASSETS: {
          if ("layout/fragment_user_assets_0".equals(tag)) {
            return new UserAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLACEHOLDER: {
          if ("layout/layout_placeholder_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERASSETSLOGINGUIDE: {
          if ("layout/layout_user_assets_login_guide_0".equals(tag)) {
            return new LayoutUserAssetsDalneLioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_assets_login_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds, so null here means this mapper holds no binding for
    // the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a null tag throws, and every
      // other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value layoutIds uses for a missing key; e.g.
    // "layout/fragment_library_0" gives fragmentLibrary, which layoutIds turns into 1.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so any id outside 0 to 25 returns null.
    String tmpVal = BrNames.brIdToName.get(localId);
    return tmpVal;
  }

  public static class BrNames {
    /**
     * Ids 0 to 25 have no gaps, so the capacity of 26 fits them exactly, and after "_all" the
     * names are sorted alphabetically. Ids belong to this table only: retryClick is 19 here but 6
     * in the upgrade guide mapper.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(26);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "emptyContextText");
      brIdToName.put(2, "emptyIconDrawable");
      brIdToName.put(3, "emptyText");
      brIdToName.put(4, "errorText");
      brIdToName.put(5, "fm");
      brIdToName.put(6, "headFragmentManger");
      brIdToName.put(7, "headFragmentPage");
      brIdToName.put(8, "item");
      brIdToName.put(9, "itemDecoration");
      brIdToName.put(10, "itemEvent");
      brIdToName.put(11, "itemLayouts");
      brIdToName.put(12, "layoutManager");
      brIdToName.put(13, "otherBtnRes");
      brIdToName.put(14, "position");
      brIdToName.put(15, "resContent");
      brIdToName.put(16, "resDrawable");
      brIdToName.put(17, "resRetry");
      brIdToName.put(18, "resTitle");
      brIdToName.put(19, "retryClick");
      brIdToName.put(20, "retryText");
      brIdToName.put(21, "showEmpty");
      brIdToName.put(22, "showError");
      brIdToName.put(23, "showLoading");
      brIdToName.put(24, "toolbar");
      brIdToName.put(25, "vm");
    }
  }

  public static class LayoutTags {
    /**
     * Keys are the tag literals checked in getDataBinder, each mapped to the resource id that
     * layoutIds turns into a code from 1 to 5.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

    static {
      tagToLayoutId.put("layout/fragment_library_0", LibraryBindingVariables.fragmentLibrary);
      tagToLayoutId.put("layout/fragment_not_login_0", LibraryBindingVariables.fragmentNotLogin);
      tagToLayoutId.put("layout/fragment_user_assets_0", LibraryBindingVariables.fragmentUserAssets);
      tagToLayoutId.put("layout/layout_placeholder_0", LibraryBindingVariables.layoutPlaceholder);
      tagToLayoutId.put("layout/layout_user_assets_login_guide_0", LibraryBindingVariables.layoutUserAssetsDalneLio);
    }
  }
}
