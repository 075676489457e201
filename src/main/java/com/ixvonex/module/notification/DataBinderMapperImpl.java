/*
 * Supplies this module's binding-id names and dependent mappers to data binding, with an 11-entry
 * id table and no layouts. The empty tagRequiredIds and layoutIds tables mean getLayoutId returns
 * 0 and both getDataBinder overloads return null for any layout id. collectDependencies returns
 * five mappers.
 */
package com.ixvonex.module.notification;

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
  public static final SparseIntArray tagRequiredIds= new  SparseIntArray (0);
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }
  public static class BrIdNames {
    /**
     * Ids run 0 to 10. This table is shorter than the 24-name ones, so the same id maps to a
     * different name here: for example, 5 is retryClick, not headFragmentManger.
     */
    public static final SparseArray<String> brIdNames = new SparseArray(11);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1,"emptyContextText");
      brIdNames.put(2,"emptyIconDrawable");
      brIdNames.put(3,"emptyText");
      brIdNames.put(4,"errorText");
      brIdNames.put(5,"retryClick");
      brIdNames.put(6,"retryText");
      brIdNames.put(7,"showEmpty");
      brIdNames.put(8,"showError");
      brIdNames.put(9,"showLoading");
      brIdNames.put(10,"vm");
    }
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five fresh instances per call, with capacity matching the count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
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
    // Null or empty input returns null at once, so views[0] is only read when it exists.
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
    // Both an unknown tag and a missing entry end at 0.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids above 10 or below 0.
    return BrIdNames.brIdNames.get(localId);
  }
}
