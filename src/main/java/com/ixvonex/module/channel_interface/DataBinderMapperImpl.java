/*
 * Resolves data binding requests for a module that registers no layouts: viewIndexes and
 * ChannelLayoutIdMap get no entries here, so both getDataBinder overloads return null and
 * getLayoutId returns 0 for any tag. What the class still does is turn binding variable ids into
 * names through ChannelBrNames. It also returns, from collectDependencies, the mappers of the
 * modules it depends on, so their layouts can be resolved too.
 */
package com.ixvonex.module.channel_interface;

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
    // SparseIntArray.get yields 0 for a missing key, and nothing is put into viewIndexes here, so
    // every layoutId misses and the tag check is skipped.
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
    // A null or empty array returns null before views[0] is read.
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
    // A null tag short-circuits to 0, the same value returned for any tag not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ChannelLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: for example, 10 gives "vm" but 11
    // gives null.
    String tmpVal = ChannelBrNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new instances of the eight dependency mappers; the
    // initial capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    return result;
  }

  public static class ChannelLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class ChannelBrNames {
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
