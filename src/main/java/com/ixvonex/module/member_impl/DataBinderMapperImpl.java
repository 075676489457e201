/*
 * Answers data-binding lookups for this module and lists further mappers to consult for everything
 * else. As filled here, the layout lookup and the tag map are empty, so both getDataBinder methods
 * return null and getLayoutId returns 0. Only the table of binding variable names holds entries.
 * collectDependencies hands out the other mappers a caller can try for layouts this class does not
 * handle.
 */
package com.ixvonex.module.member_impl;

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
   * Maps a layout resource id to a local case number. SparseIntArray.get yields 0 for a missing
   * key, so 0 means the layout is not handled here. This class puts no entries in it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the lookup empty, localizedLayoutId is 0 for any layoutId, so this block is skipped and
    // null is returned.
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
    // Guards the views[0] access below: a null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same result as a tag that is absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = MemberLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 5 gives "emptyText", and 18 gives
    // null.
    String tmpVal = MemberVariableNames.variableNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, and capacity 11 matches the 11 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.member_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class MemberLayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class MemberVariableNames {
    public static final SparseArray<String> variableNames = new SparseArray<String>(18);

    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "childParams");
      variableNames.put(2, "data");
      variableNames.put(3, "emptyContextText");
      variableNames.put(4, "emptyIconDrawable");
      variableNames.put(5, "emptyText");
      variableNames.put(6, "errorText");
      variableNames.put(7, "fm");
      variableNames.put(8, "itemEvent");
      variableNames.put(9, "itemLayout");
      variableNames.put(10, "owner");
      variableNames.put(11, "pitchOn");
      variableNames.put(12, "retryClick");
      variableNames.put(13, "retryText");
      variableNames.put(14, "showEmpty");
      variableNames.put(15, "showError");
      variableNames.put(16, "showLoading");
      variableNames.put(17, "vm");
    }
  }
}
