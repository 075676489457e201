/*
 * Supplies the data binding lookups for the subscription interface module, which registers no
 * layouts. The layout tables are empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0. BrIdLookup still names 24 binding variable ids for convertBrIdToString.
 * collectDependencies returns nine other modules' mapper instances, and all static tables are
 * filled once at class initialisation.
 */
package com.ixvonex.module.subscription_interface;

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
  public static final SparseIntArray layoutIds;
  static {
    layoutIds = new SparseIntArray(0);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId){
    // The table is empty, so SparseIntArray.get returns 0 for every id and the method ends in
    // return null without reading the view's tag.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] would be indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if(tag == null) {
      return 0;
    }
    // The tag map is empty, so every non-null tag yields 0, as does a null tag through the check
    // above.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 23 have names, with "_all" at 0 and the rest in alphabetical order; any other id
    // returns null from SparseArray.get.
    return BrIdLookup.brNames.get(id);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns nine newly created mapper instances on each call, with the initial capacity matching
    // the number of adds.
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
  
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag;
    static {
      layoutIdsByTag = new HashMap<>(0);
    }
  }
  public static class BrIdLookup {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(24);
      brNames.put(0,"_all");
      brNames.put(1,"emptyContextText");
      brNames.put(2,"emptyIconDrawable");
      brNames.put(3,"emptyText");
      brNames.put(4,"errorText");
      brNames.put(5,"headFragmentManger");
      brNames.put(6,"headFragmentPage");
      brNames.put(7,"item");
      brNames.put(8,"itemDecoration");
      brNames.put(9,"itemEvent");
      brNames.put(10,"itemLayouts");
      brNames.put(11,"layoutManager");
      brNames.put(12,"otherBtnRes");
      brNames.put(13,"position");
      brNames.put(14,"resContent");
      brNames.put(15,"resDrawable");
      brNames.put(16,"resRetry");
      brNames.put(17,"resTitle");
      brNames.put(18,"retryClick");
      brNames.put(19,"retryText");
      brNames.put(20,"showEmpty");
      brNames.put(21,"showError");
      brNames.put(22,"showLoading");
      brNames.put(23,"vm");
    }
  }
}
