/*
 * Supplies the data binding lookups for this module, which registers no layouts of its own. Both
 * lookup tables are empty, so getDataBinder returns null and getLayoutId returns 0 for any input,
 * and only binding id 0 has a name. collectDependencies returns four other modules' mapper
 * instances. The static tables are filled once at class initialisation and only read afterwards.
 */
package com.ixvonex.module.share_interface;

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
  public static final SparseIntArray layoutIds;
  static {
    layoutIds = new SparseIntArray(0);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId){
    // SparseIntArray.get yields 0 for a missing key, and this table is empty, so localizedLayoutId
    // is 0 for every layoutId and the method falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is present, so any other id returns null from SparseArray.get.
    return BrIdLookup.brNames.get(id);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }
  
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag;
    static {
      layoutIdsByTag = new HashMap<>(0);
    }
  }
  public static class BrIdLookup {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0,"_all");
    }
  }
}
