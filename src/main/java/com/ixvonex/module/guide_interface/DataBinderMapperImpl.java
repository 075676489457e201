/*
 * Declares a data-binding mapper with no layouts of its own but with the same eleven
 * binding-resource names, ids 0–10, as the guide implementation mapper. Nothing here adds entries
 * to its layout table or tag map, so binder lookups return null and tag lookups return 0, and
 * collectDependencies returns five other mappers for the data binding library to consult.
 */
package com.ixvonex.module.guide_interface;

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
   * Empty as declared: get() yields 0 for every key, so the > 0 branches in both getDataBinder
   * overloads do not run.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexById.get(layoutId);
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
    // Guards views[0]; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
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
    Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
    // Nothing fills idsByTag in this class, so a non-null tag finds no entry and the result is 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0–10 return null, because SparseArray.get returns null for an unknown key.
    return BrNames.namesById.get(localId);
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(0);
  }

  public static class BrNames {
    /**
     * Ids run densely from 0 to 10, with the names after "_all" in alphabetical order; for
     * example, id 4 gives "errorText".
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(11);
    static {
      namesById.put(0, "_all");
      namesById.put(1, "emptyContextText");
      namesById.put(2, "emptyIconDrawable");
      namesById.put(3, "emptyText");
      namesById.put(4, "errorText");
      namesById.put(5, "retryClick");
      namesById.put(6, "retryText");
      namesById.put(7, "showEmpty");
      namesById.put(8, "showError");
      namesById.put(9, "showLoading");
      namesById.put(10, "vm");
    }
  }
}
