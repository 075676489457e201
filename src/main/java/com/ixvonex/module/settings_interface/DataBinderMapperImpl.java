/*
 * Serves as the data-binding mapper for a module that binds no layouts itself. Its layout and tag
 * tables stay empty and only id 0 has a binding name. As a result, both getDataBinder overloads
 * return null, getLayoutId returns 0 for every tag, and convertBrIdToString knows only "_all". Any
 * real binding has to come from the three mappers that collectDependencies hands back.
 */
package com.ixvonex.module.settings_interface;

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
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and this table has no entries, so the tag
    // check is skipped and null is returned.
    if (layoutIdToIndex.get(layoutId) > 0) {
      if (view.getTag() == null) {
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
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      if (views[0].getTag() == null) {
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
    Integer tmpVal = LayoutTagMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates new mapper instances on every call, so callers never share one list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutTagMap {

    public static final HashMap<String, Integer> layoutTagToId;

    static {
      HashMap<String, Integer> tmpMap = new HashMap<String, Integer>(0);
      layoutTagToId = tmpMap;
    }
  }

  public static class BrIdNames {

    public static final SparseArray<String> brIdNames;

    static {
      SparseArray<String> tmpArr = new SparseArray<String>(1);
      brIdNames = tmpArr;
      // Id 0 is the only key, so convertBrIdToString returns null for any other id.
      tmpArr.put(0, "_all");
    }
  }
}
