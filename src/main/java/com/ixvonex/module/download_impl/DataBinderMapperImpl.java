/*
 * Maps this module's single layout, keyed by DownloadResources.layoutDownloadGroup, to its
 * LayoutDownloadGroupBinding. getDataBinder turns the layout id into local index 1 through
 * layoutIdByBrId, requires the view to carry the exact expected tag, and only then builds the
 * binding. getLayoutId goes the other way, from that tag string back to the layout id. BrIdNames
 * gives names to property ids 0 to 24, and collectDependencies returns fifteen other mappers,
 * newly created on each call.
 */
package com.ixvonex.module.download_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import downloadbinding.LayoutDownloadGroupBinding;
import app.activation4.DownloadResources;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> internal layout index
  public static final SparseIntArray layoutIdByBrId = new SparseIntArray(1);

  static {
    // The switch in getDataBinder dispatches on index 1; 0 is never used as an index because get
    // returns 0 when a key is absent.
    layoutIdByBrId.put(DownloadResources.layoutDownloadGroup, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // For example, DownloadResources.layoutDownloadGroup gives 1 and reaches case 1, while any
    // other id gives 0 and returns null.
    int localizedLayoutId = layoutIdByBrId.get(internalId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose view has no tag throws instead of returning null, so a missing
      // tag is noticed at once.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The constant is on the left so that a non-String tag simply fails to match; a tag such
          // as "layout/layout_download_group_1" also fails and reaches the exception below.
          if ("layout/layout_download_group_0".equals(tag)) {
            return new LayoutDownloadGroupBinding(component, view);
          }
          // The message includes the received tag, which shows which variant actually reached this
          // mapper.
          throw new IllegalArgumentException("The tag for layout_download_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int internalId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // The array form never builds a binding, even for the registered layout; it only checks the
    // first view's tag and then returns null.
    if (layoutIdByBrId.get(internalId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both give 0, which never equals the registered layout id as long
    // as that id is nonzero.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 to 24 are filled; any id outside that range gives null.
    String tmpVal = BrIdNames.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the fifteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdNames {
    /**
     * The capacity of 25 covers ids 0 through 24, which are listed in alphabetical order of name
     * after "_all".
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(25);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "emptyContextText");
      brIdNames.put(2, "emptyIconDrawable");
      brIdNames.put(3, "emptyText");
      brIdNames.put(4, "errorText");
      brIdNames.put(5, "headFragmentManger");
      brIdNames.put(6, "headFragmentPage");
      brIdNames.put(7, "item");
      brIdNames.put(8, "itemDecoration");
      brIdNames.put(9, "itemEvent");
      brIdNames.put(10, "itemLayouts");
      brIdNames.put(11, "layoutManager");
      brIdNames.put(12, "numText");
      brIdNames.put(13, "otherBtnRes");
      brIdNames.put(14, "position");
      brIdNames.put(15, "resContent");
      brIdNames.put(16, "resDrawable");
      brIdNames.put(17, "resRetry");
      brIdNames.put(18, "resTitle");
      brIdNames.put(19, "retryClick");
      brIdNames.put(20, "retryText");
      brIdNames.put(21, "showEmpty");
      brIdNames.put(22, "showError");
      brIdNames.put(23, "showLoading");
      brIdNames.put(24, "vm");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(1);

    static {
      // This is the same tag string getDataBinder requires, so the round trip from the tag to the
      // layout id and back to the binding uses one constant.
      layoutIdByTag.put("layout/layout_download_group_0", DownloadResources.layoutDownloadGroup);
    }
  }
}
