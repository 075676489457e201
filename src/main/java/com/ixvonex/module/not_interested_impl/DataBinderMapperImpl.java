/*
 * Supplies binding-id names and a list of dependent mappers for this module, which owns no layouts
 * of its own. Both layout tables are empty, so getLayoutId gives 0 for any tag and each
 * getDataBinder overload returns null. Only convertBrIdToString answers with real data, drawn from
 * 24 names. collectDependencies returns fourteen mappers, including one for a list adapter library
 * and the util and app_interface modules.
 */
package com.ixvonex.module.not_interested_impl;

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
   * Empty, so tagRequiredIds.get(layoutId) is 0 for any id and the tag checks below do not reach
   * the throw.
   */
  public static final SparseIntArray tagRequiredIds= new  SparseIntArray (0);
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }
  public static class BrIdNames {
    /**
     * Maps binding id to property name. Id 0 is _all, the id data binding uses to mean every
     * property changed.
     */
    public static final SparseArray<String> brIdNames = new SparseArray(24);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1,"emptyContextText");
      brIdNames.put(2,"emptyIconDrawable");
      brIdNames.put(3,"emptyText");
      brIdNames.put(4,"errorText");
      brIdNames.put(5,"headFragmentManger");
      brIdNames.put(6,"headFragmentPage");
      brIdNames.put(7,"item");
      brIdNames.put(8,"itemDecoration");
      brIdNames.put(9,"itemEvent");
      brIdNames.put(10,"itemLayouts");
      brIdNames.put(11,"layoutManager");
      brIdNames.put(12,"otherBtnRes");
      brIdNames.put(13,"position");
      brIdNames.put(14,"resContent");
      brIdNames.put(15,"resDrawable");
      brIdNames.put(16,"resRetry");
      brIdNames.put(17,"resTitle");
      brIdNames.put(18,"retryClick");
      brIdNames.put(19,"retryText");
      brIdNames.put(20,"showEmpty");
      brIdNames.put(21,"showError");
      brIdNames.put(22,"showLoading");
      brIdNames.put(23,"vm");
    }
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 equals the number of add calls. Each call builds new instances, so callers get
    // no shared list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.not_interested_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId)>0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is checked; the other roots are not examined.
    if(tagRequiredIds.get(layoutId)>0) {
      if(views[0].getTag() == null) {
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
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // A missing key gives null from the HashMap, which is mapped to 0 so the int result can be
    // returned without unboxing a null.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 23 return null from SparseArray.get.
    return BrIdNames.brIdNames.get(localId);
  }
}
