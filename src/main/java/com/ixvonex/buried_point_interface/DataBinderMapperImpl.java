/*
 * A data-binding mapper for a module that declares no binding layouts. The layout map and keyIds
 * are empty, and only the "_all" BR id has a name, so every lookup falls through to null or 0.
 * collectDependencies returns three other mappers for the binding framework to search instead.
 */
package com.ixvonex.buried_point_interface;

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
    // With keyIds empty, get returns 0 for any id, so null is returned and the short-circuit means
    // view.getTag() is never evaluated.
    if (keyIds.get(i) <= 0 || view.getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
    // The null and length checks come first, so views[0] is read only when the array has an
    // element.
    if (views == null || views.length == 0 || keyIds.get(i) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String str) {
    Integer num;
    // A null name and an unknown name both give 0; the assignment inside the condition keeps the
    // looked-up value for the return.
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
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    arrayList.add(new com.ixvonex.util.DataBinderMapperImpl());
    return arrayList;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }

  public static class BrIds {
    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
      // Only id 0 has a name; any other id makes convertBrIdToString return null.
      idNames.put(0, "_all");
    }
  }
}
