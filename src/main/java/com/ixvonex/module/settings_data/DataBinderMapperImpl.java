/*
 * Data-binding mapper for a module with no layouts and no binding variable besides _all. It lists
 * six dependent mappers, returns null from both getDataBinder overloads, and answers getLayoutId
 * and convertBrIdToString from nested tables that are empty or hold a single entry.
 */
package com.ixvonex.module.settings_data;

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
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the number of mappers added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key reads as 0, so with this empty map the tag check below is skipped and null is
    // returned.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    Integer tmpVal = SettingsDataLayoutIds.layoutTagToId.get(tag);
    // Unknown tags find no entry and return 0 rather than unboxing null, and a null tag has
    // already returned 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is named, so every other id yields null.
    String tmpVal = SettingsDataBrIdNames.idToBrName.get(localId);
    return tmpVal;
  }

  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  public static class SettingsDataBrIdNames {
    public static final SparseArray<String> idToBrName = new SparseArray<String>(1);

    static {
      idToBrName.put(0, "_all");
    }
  }

  public static class SettingsDataLayoutIds {
    /**
     * Empty, so every tag misses and getLayoutId returns 0.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(0);
  }
}
