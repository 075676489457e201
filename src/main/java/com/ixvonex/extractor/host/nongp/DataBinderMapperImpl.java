/*
 * Acts as this module's data-binding mapper, extending the androidx DataBinderMapper. It builds no
 * bindings of its own and lists ten mappers from other modules through collectDependencies. Its
 * layout table is empty, so both getDataBinder overloads return null and getLayoutId gives 0 for
 * every tag. It also turns binding ids back into names through a fixed table of eleven entries.
 */
package com.ixvonex.extractor.host.nongp;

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
   * Made empty and never filled in this class, so SparseIntArray.get returns its default of 0 for
   * any layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.common.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the table empty, localizedLayoutId is 0 and this check is never true. The tag check
    // only matters once layouts are added.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both getDataBinder overloads end here with null whatever the input, since no layout of this
    // module is mapped.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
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
    // InnerLayoutIdLookup holds no entries here, so get returns null and the method returns 0, the
    // same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 10, so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The eleven ids 0 to 10 follow the same alphabetical, gap-free order as BR, but over a
     * shorter name list. For example, vm is 10 here and 108 in BR.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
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

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
