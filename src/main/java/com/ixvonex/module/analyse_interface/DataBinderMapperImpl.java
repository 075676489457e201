/*
 * Supplies the data binding lookups for one module, with no layouts of its own to bind. Both
 * getDataBinder overloads only run a tag check against an empty table and then return null.
 * getLayoutId and convertBrIdToString read static tables that hold no layout tags and a single
 * property name. collectDependencies lists three other mappers, so a caller that combines mappers
 * can consult them as well.
 */
package com.ixvonex.module.analyse_interface;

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

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds three new mapper instances; the initial capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for keys it does not hold, so every id except 0 returns null
    // here.
    String tmpBrId = AnalyseBrIdNames.brNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and tagRequiredIds is empty, so id is 0 for
    // every layoutId and the tag is never checked.
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array is answered before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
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
    // layoutIds is empty, so any non-null tag maps to 0, the same result as a null tag.
    Integer tmpId = AnalyseLayoutIdMap.layoutIds.get(tag);
    return tmpId == null ? 0 : tmpId;
  }

  public static class AnalyseBrIdNames {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0, "_all");
    }
  }

  public static class AnalyseLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  public static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }
}
