/*
 * Reports the binding ids, layouts and dependency mappers of this module to the data binding
 * runtime; it has no layouts of its own. getLayoutId and both getDataBinder overloads consult
 * empty tables, giving 0 or null. convertBrIdToString reads from a fixed 24-name table.
 * collectDependencies lists nine mappers, the same set and order as the music_interface module's
 * list.
 */
package com.ixvonex.module.not_interested_interface;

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
   * Holds no keys, so no layout id demands a tagged root view here.
   */
  public static final SparseIntArray tagRequiredIds= new  SparseIntArray (0);
  public static class LayoutIdMap {
    /**
     * Tag-to-layout-id table, created empty with capacity 0.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }
  public static class BrIdNames {
    /**
     * For example, convertBrIdToString(13) returns position and convertBrIdToString(23) returns
     * vm; the names sit in id order.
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
    // Nine mappers, starting with the androidx base adapters mapper; the capacity matches that
    // count.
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
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the table empty, get returns 0 and this branch is skipped, so the view's tag is not
    // inspected.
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
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId)>0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even after the tag check passes, no binding is built and the caller receives null.
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }
}
