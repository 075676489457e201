/*
 * Data-binding mapper for a module that, as filled here, binds no layouts of its own.
 * collectDependencies returns nine other mappers, and both getDataBinder overloads return null
 * after at most a tag check. getLayoutId and convertBrIdToString are plain lookups into the two
 * nested static tables: the first is empty, and the second holds 24 binding-variable names under
 * ids 0 to 23.
 */
package com.ixvonex.module.search_interface;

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
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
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
    // SparseIntArray.get yields 0 for a missing key, so with layoutIdMap empty every layoutId
    // arrives here as 0 and skips the block.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper builds no binding for the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first, so views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    Integer tmpVal = SearchLayoutIds.layoutTagToId.get(tag);
    // The null check keeps an unknown tag from being unboxed, which would throw, so unknown and
    // null tags both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 23.
    String tmpVal = SearchBrIdNames.idToBrName.get(localId);
    return tmpVal;
  }

  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  /**
   * Index 0 is _all and the other names follow in alphabetical order, for example item is 7 and vm
   * is 23 in this mapper.
   */
  public static class SearchBrIdNames {
    public static final SparseArray<String> idToBrName = new SparseArray<String>(24);

    static {
      idToBrName.put(0, "_all");
      idToBrName.put(1, "emptyContextText");
      idToBrName.put(2, "emptyIconDrawable");
      idToBrName.put(3, "emptyText");
      idToBrName.put(4, "errorText");
      idToBrName.put(5, "headFragmentManger");
      idToBrName.put(6, "headFragmentPage");
      idToBrName.put(7, "item");
      idToBrName.put(8, "itemDecoration");
      idToBrName.put(9, "itemEvent");
      idToBrName.put(10, "itemLayouts");
      idToBrName.put(11, "layoutManager");
      idToBrName.put(12, "otherBtnRes");
      idToBrName.put(13, "position");
      idToBrName.put(14, "resContent");
      idToBrName.put(15, "resDrawable");
      idToBrName.put(16, "resRetry");
      idToBrName.put(17, "resTitle");
      idToBrName.put(18, "retryClick");
      idToBrName.put(19, "retryText");
      idToBrName.put(20, "showEmpty");
      idToBrName.put(21, "showError");
      idToBrName.put(22, "showLoading");
      idToBrName.put(23, "vm");
    }
  }

  public static class SearchLayoutIds {
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(0);
  }
}
