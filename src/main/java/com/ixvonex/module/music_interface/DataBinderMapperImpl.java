/*
 * Tells the data binding runtime which layouts, binding ids and dependency mappers this module
 * contributes. The module registers no layouts: tagRequiredIds and layoutIds are both empty, so
 * getLayoutId answers 0 and both getDataBinder overloads return null. convertBrIdToString maps ids
 * 0 to 23 to names through the BrIdNames table. collectDependencies hands back nine other mappers,
 * so lookups for their layouts and ids can be answered there.
 */
package com.ixvonex.module.music_interface;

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
   * Layout ids whose root view must carry a tag. SparseIntArray.get returns 0 for an absent key,
   * so with no entries every id reads as not requiring one.
   */
  public static final SparseIntArray tagRequiredIds= new  SparseIntArray (0);
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }
  public static class BrIdNames {
    /**
     * Index i holds the property name for binding id i, with 24 entries for capacity 24. The
     * static block runs once, the first time the nested class is used, so the table loads on the
     * first convertBrIdToString call.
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
    // Builds a fresh list of new mapper instances on each call, sized to the nine entries added
    // below.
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
    if(tagRequiredIds.get(layoutId)>0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper holds no binding for the layout.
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
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag yields 0 rather than null, because the int return type cannot unbox a missing
    // value.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }
}
