/*
 * Acts as the data-binding mapper for a module that binds no layouts of its own. Because the
 * layout table is empty, layoutIdMap.get yields 0 for every id, so both getDataBinder overloads
 * return null without reading any tag, and getLayoutId returns 0 for every tag. The only lookup
 * that can succeed is convertBrIdToString, which resolves property ids 0–23 through InnerBrLookup.
 * collectDependencies returns six other mappers. All tables are static, filled once when their
 * class loads and shared by every instance.
 */
package com.ixvonex.module.bubble_interface;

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
  // Maps layout resource ids to local indices; this module has no bound layouts.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key and local indices start at 1, so 0 means the
    // layout is not handled here, which is always the case while the map is empty.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a tagged view falls through to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any tag missing from the empty table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0–23 are not keys, so SparseArray.get returns null; for example, 24 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids run densely from 0 to 23, with "_all" at 0 and the other names in alphabetical order;
     * the same name can carry a different id in another module's table ("vm" is 23 here).
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "headFragmentManger");
      sKeys.put(6, "headFragmentPage");
      sKeys.put(7, "item");
      sKeys.put(8, "itemDecoration");
      sKeys.put(9, "itemEvent");
      sKeys.put(10, "itemLayouts");
      sKeys.put(11, "layoutManager");
      sKeys.put(12, "otherBtnRes");
      sKeys.put(13, "position");
      sKeys.put(14, "resContent");
      sKeys.put(15, "resDrawable");
      sKeys.put(16, "resRetry");
      sKeys.put(17, "resTitle");
      sKeys.put(18, "retryClick");
      sKeys.put(19, "retryText");
      sKeys.put(20, "showEmpty");
      sKeys.put(21, "showError");
      sKeys.put(22, "showLoading");
      sKeys.put(23, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Left empty, so getLayoutId returns 0 for every non-null tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
