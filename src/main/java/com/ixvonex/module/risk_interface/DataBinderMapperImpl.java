/*
 * Acts as the data-binding mapper for a module with no layouts of its own. Its layout lookup and
 * tag table are empty, so getDataBinder always returns null and getLayoutId always returns 0. It
 * names eleven binding variables for convertBrIdToString and lists five other mappers in
 * collectDependencies.
 */
package com.ixvonex.module.risk_interface;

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
   * This table is empty, so get returns 0 for every id and the tag checks below never run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    // Null or empty arrays return null before views[0] is read.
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
    // A null tag and an unknown tag both give 0, since tagToId has no entries.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = RiskInterfaceLayoutIds.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: id 10 returns "vm", while id 11 or any negative id returns null.
    String tmpVal = RiskInterfaceBrNames.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are added, matching the initial capacity of 5.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class RiskInterfaceLayoutIds {
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(0);
  }

  public static class RiskInterfaceBrNames {
    /**
     * Ids 0..10 follow sorted name order, with 0 taken by "_all"; this numbering differs from the
     * risk_impl table, where "vm" is 27.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(11);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "emptyContextText");
      idToName.put(2, "emptyIconDrawable");
      idToName.put(3, "emptyText");
      idToName.put(4, "errorText");
      idToName.put(5, "retryClick");
      idToName.put(6, "retryText");
      idToName.put(7, "showEmpty");
      idToName.put(8, "showError");
      idToName.put(9, "showLoading");
      idToName.put(10, "vm");
    }
  }
}
