/*
 * Serves a module with no data-bound layouts: with its lookups left empty, getDataBinder returns
 * null for every layout id and getLayoutId returns 0 for every tag. It lists thirteen mappers of
 * other modules as dependencies and names eleven property ids, 0 to 10.
 */
package com.ixvonex.modulle.floating_ball_impl;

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
   * Nothing in this class adds entries, so the localizedLayoutId > 0 checks below do not pass.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen mappers added, and each call returns a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Reads 0 for every id here, so the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Guards views[0] against a null or empty array; past the guard, the empty lookup still yields
    // null.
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
    if (tag == null) {
      return 0;
    }
    // With the map empty, every non-null tag also gets 0.
    Integer tmpVal = FloatingBallImplLayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids here differ from other modules' tables: 5 is "retryClick" here but "fm" in the bubble
    // module, so an id must be read against this table.
    String tmpVal = FloatingBallImplBrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class FloatingBallImplBrNames {
    /**
     * Keys run from 0 to 10 with no gaps: id 10 is "vm", and any larger id returns null from
     * convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(11);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "emptyContextText");
      brNames.put(2, "emptyIconDrawable");
      brNames.put(3, "emptyText");
      brNames.put(4, "errorText");
      brNames.put(5, "retryClick");
      brNames.put(6, "retryText");
      brNames.put(7, "showEmpty");
      brNames.put(8, "showError");
      brNames.put(9, "showLoading");
      brNames.put(10, "vm");
    }
  }

  public static class FloatingBallImplLayoutTags {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(0);
  }
}
