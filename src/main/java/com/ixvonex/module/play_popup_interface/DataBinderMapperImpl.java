/*
 * Provides a binding mapper with no layouts registered: layoutIds and InnerLayoutIdLookup are
 * empty, so getDataBinder gives null and getLayoutId gives 0. convertBrIdToString maps ids 0 to 10
 * to property names. collectDependencies points the runtime at four other mappers.
 */
package com.ixvonex.module.play_popup_interface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Nothing is registered in layoutIds, so this reads 0 for every id and the method falls
    // through to null.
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
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns early so views[0] below is always readable.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; a missing tag throws, otherwise the result is null.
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
    // The empty map yields null for any tag, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 resolve, e.g. 7 gives "showEmpty"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built per call; capacity 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    return result;
  }

  // Binding-resource ids to their property names.
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Index 0 is "_all", and the rest follow alphabetically with consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "retryClick");
      sKeys.put(6, "retryText");
      sKeys.put(7, "showEmpty");
      sKeys.put(8, "showError");
      sKeys.put(9, "showLoading");
      sKeys.put(10, "vm");
    }
  }

  // Layout tags to their layout resource ids.
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
