/*
 * Maps the like-entrance item layout to its binding class and lists the mappers of the modules
 * this one depends on. The static block registers the layout resource id under local id 1, and
 * getDataBinder looks that id up, checks the root view's tag and builds
 * LayoutLikeEntranceItemBindingImpl. It returns null for layouts not registered here. getLayoutId
 * resolves the same layout from its tag string, and convertBrIdToString maps BR ids to the
 * property names in InnerBrLookup.
 */
package com.ixvonex.module.like_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to mean
   * a layout that does not belong to this module.
   */
  private static final int LAYOUT_LAYOUTLIKEENTRANCEITEM = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  // Maps the layout resource id to the local id used in getDataBinder
  static {
    layoutIds.put(resources.LikeEntranceLayout.layoutId, LAYOUT_LAYOUTLIKEENTRANCEITEM);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 20 matches the twenty mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(20);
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
    result.add(new com.ixvonex.module.like_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: a layoutId equal to LikeEntranceLayout.layoutId maps to 1 and reaches the case
    // below; any other id maps to 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTLIKEENTRANCEITEM: {
          // The tag must match this exact string; a view with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/layout_like_entrance_item_0".equals(tag)) {
            return new databinding.LayoutLikeEntranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_like_entrance_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so the multi-view overload returns null even for the registered
      // layout; only the single-view overload builds its binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag "layout/layout_like_entrance_item_0" returns the layout resource id, and an unknown
    // tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 26; for example 13 gives "num".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Same ordering as in the history_interface mapper, "_all" first and then alphabetical, but
     * with extra names the ids shift: "item" is 8 here and 7 there.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "fm");
      sKeys.put(6, "headFragmentManger");
      sKeys.put(7, "headFragmentPage");
      sKeys.put(8, "item");
      sKeys.put(9, "itemDecoration");
      sKeys.put(10, "itemEvent");
      sKeys.put(11, "itemLayouts");
      sKeys.put(12, "layoutManager");
      sKeys.put(13, "num");
      sKeys.put(14, "otherBtnRes");
      sKeys.put(15, "position");
      sKeys.put(16, "resContent");
      sKeys.put(17, "resDrawable");
      sKeys.put(18, "resRetry");
      sKeys.put(19, "resTitle");
      sKeys.put(20, "retryClick");
      sKeys.put(21, "retryText");
      sKeys.put(22, "showEmpty");
      sKeys.put(23, "showError");
      sKeys.put(24, "showLoading");
      sKeys.put(25, "toolbar");
      sKeys.put(26, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The key must equal the tag tested in getDataBinder, so a tag resolved here also passes that
     * check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/layout_like_entrance_item_0", resources.LikeEntranceLayout.layoutId);
    }
  }
}
