/*
 * Answers data binding lookups for a module that contributes no layouts. With viewIndexes and
 * CommentsInterfaceLayoutIdMap left empty here, both getDataBinder overloads return null and
 * getLayoutId returns 0. The class names binding variable id 0 as "_all" and, through
 * collectDependencies, lists the three mappers of the modules it builds on.
 */
package com.ixvonex.module.comments_interface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewIndexes = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key reads as 0, so with no registered layouts the tag check never runs and the
    // result is null.
    if (viewIndexes.get(layoutId) > 0) {
      if ((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns here, before views[0] is dereferenced.
    if ((views) == null || (views.length) == 0) {
      return null;
    }
    if (viewIndexes.get(layoutId) > 0) {
      if ((views[0].getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup; with the map empty, every other tag also ends in
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = CommentsInterfaceLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no entry and yields null.
    String tmpVal = CommentsInterfaceBrNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list and fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class CommentsInterfaceLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class CommentsInterfaceBrNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, "_all");
    }
  }
}
