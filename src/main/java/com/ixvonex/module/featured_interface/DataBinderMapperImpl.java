/*
 * Serves as a data binding mapper that owns no layouts: both layout tables are empty, so it builds
 * no bindings and supplies only its variable name table and its list of dependency mappers.
 */
package com.ixvonex.module.featured_interface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get always returns 0 and both getDataBinder overloads skip the tag check and return
   * null for every layout id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // With InnerLayoutIdLookup empty, every non-null tag misses and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of nine new mapper instances is built on each call, matching the capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable ids 0 to 23 in alphabetical order of the names, _all first; the same names carry
   * other ids in the other mappers, for example vm is 23 here and 28 in the featured mapper.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "headFragmentManger");
      sKeys.put(6, "headFragmentPage");
      sKeys.put(7, "item");
      sKeys.put(8, "itemDecoration");
      sKeys.put(9, "itemEvent");
      sKeys.put(10, "itemLayouts");
      sKeys.put(11, "layoutManager");
      sKeys.put(12, "otherBtnRes");
      sKeys.put(13, "position");
      sKeys.put(14, "resContent");
      sKeys.put(15, "resDrawable");
      sKeys.put(16, "resRetry");
      sKeys.put(17, "resTitle");
      sKeys.put(18, "retryClick");
      sKeys.put(19, "retryText");
      sKeys.put(20, "showEmpty");
      sKeys.put(21, "showError");
      sKeys.put(22, "showLoading");
      sKeys.put(23, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId never finds a tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
