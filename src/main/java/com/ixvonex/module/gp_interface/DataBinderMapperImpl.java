/*
 * Sets up a data-binding mapper with no layouts of its own: nothing here registers an entry in
 * layoutIndexById or LayoutIdMap, so binder lookups return null and tag lookups return 0. The
 * three mappers from collectDependencies are returned for the data binding library to consult, and
 * BrNames knows only id 0.
 */
package com.ixvonex.module.gp_interface;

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
   * Has no entries, so get() yields 0 for every layout id and neither overload reaches
   * view.getTag().
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of three new mapper instances on every call; the capacity matches the
    // number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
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
    // Checked before views[0] is read, so a null or empty array returns null.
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
    // Unboxes a hit; with the map empty as declared, every non-null tag misses and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.namesById.get(localId);
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(0);
  }

  public static class BrNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      namesById.put(0, "_all");
    }
  }
}
