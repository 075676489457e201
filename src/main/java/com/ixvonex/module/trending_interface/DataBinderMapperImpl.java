/*
 * A mapper with no layouts of its own: layoutCodes and InterfaceLayoutIds are empty, so
 * getLayoutId returns 0 for every tag and both getDataBinder overloads return null without reading
 * a tag. What it contributes is the 24 variable names in InterfaceBrIds, served by
 * convertBrIdToString, and the nine mappers that collectDependencies returns for the data binding
 * library to consult.
 */
package com.ixvonex.module.trending_interface;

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
   * Empty, so get yields 0 for every id and neither getDataBinder overload reaches its tag check.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine new mapper instances per call, including the list_business_impl and list_frame page
    // mappers alongside the base modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards views[0] below; a null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // With an empty map, every non-null tag misses and returns 0, just as a null tag does.
    Integer tmpVal = InterfaceLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 23 resolve, for example 23 gives "vm"; any other id returns null.
    String tmpVal = InterfaceBrIds.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Lacks the "fm" and "toolbar" names found in the trending impl table, so from
   * "headFragmentManger" at 5 up to "showLoading" at 22 each name sits one below its index there,
   * and "vm" sits two below, at 23 against 25.
   */
  public static class InterfaceBrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(24);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "emptyContextText");
      brNames.put(2, "emptyIconDrawable");
      brNames.put(3, "emptyText");
      brNames.put(4, "errorText");
      brNames.put(5, "headFragmentManger");
      brNames.put(6, "headFragmentPage");
      brNames.put(7, "item");
      brNames.put(8, "itemDecoration");
      brNames.put(9, "itemEvent");
      brNames.put(10, "itemLayouts");
      brNames.put(11, "layoutManager");
      brNames.put(12, "otherBtnRes");
      brNames.put(13, "position");
      brNames.put(14, "resContent");
      brNames.put(15, "resDrawable");
      brNames.put(16, "resRetry");
      brNames.put(17, "resTitle");
      brNames.put(18, "retryClick");
      brNames.put(19, "retryText");
      brNames.put(20, "showEmpty");
      brNames.put(21, "showError");
      brNames.put(22, "showLoading");
      brNames.put(23, "vm");
    }
  }

  public static class InterfaceLayoutIds {
    /**
     * Empty, so getLayoutId resolves no tag string to a layout.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
