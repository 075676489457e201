/*
 * The same empty mapper layout for the channel module: no layouts, no keyIds entries and a single
 * BR name, with two dependency mappers returned for the binding framework to search.
 */
package com.ixvonex.channel.v1_impl;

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
  public static final SparseIntArray keyIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
    // While keyIds has no entry for i, the lookup yields 0 and null is returned before
    // view.getTag() is evaluated.
    if (keyIds.get(i) <= 0 || view.getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
    // The array checks guard views[0]; a null or empty array returns null without any tag access.
    if (views == null || views.length == 0 || keyIds.get(i) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String str) {
    Integer num;
    // A name missing from the empty layoutIds map yields 0, the same as a null name.
    if (str == null || (num = LayoutIds.layoutIds.get(str)) == null) {
      return 0;
    }
    return num.intValue();
  }

  @Override
  public String convertBrIdToString(int i) {
    return BrIds.idNames.get(i);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Unlike the buried-point mapper, this list holds only the base-adapter and modularization
    // mappers.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    return arrayList;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static class BrIds {
    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
      idNames.put(0, "_all");
    }
  }
}
