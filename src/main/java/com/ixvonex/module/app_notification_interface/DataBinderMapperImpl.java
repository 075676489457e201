/*
 * Supplies the data binding lookups for one module that binds no layouts itself but names 24
 * binding properties. Both getDataBinder overloads consult tagRequiredIds, which is empty, so they
 * return null without checking any tag. getLayoutId maps every tag to 0. convertBrIdToString
 * resolves ids 0 to 23 from a static table built once at class load. collectDependencies returns
 * eleven other mappers, so a combining caller can also search the modules they cover.
 */
package com.ixvonex.module.app_notification_interface;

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

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eleven entries follow, matching the capacity, and each call creates new instances. The list
    // includes the app_interface mapper, which in turn lists several of these same modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 23 give null, since SparseArray.get returns null for an absent key.
    String tmpBrId = AppNotificationInterfaceBrIdNames.brNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is empty, so id is the default 0 for any layoutId and control goes straight to the
    // null return.
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      if (views[0].getTag() == null) {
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
    // No tags are registered, so every non-null tag maps to 0.
    Integer tmpId = AppNotificationInterfaceLayoutIdMap.layoutIds.get(tag);
    return tmpId == null ? 0 : tmpId;
  }

  public static class AppNotificationInterfaceBrIdNames {
    public static final SparseArray<String> brNames;
    static {
      // Names run alphabetically after _all with ids 0 to 23. This table lacks fm and toolbar
      // compared with the app_notification_impl table. So headFragmentManger through showLoading
      // sit one id lower here, for example item is 7 here and 8 there, and vm sits two lower, 23
      // against 25.
      brNames = new SparseArray<String>(24);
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

  public static class AppNotificationInterfaceLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;
    static {
      // Capacity 0 because no layout tags belong to this module.
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  public static final SparseIntArray tagRequiredIds;
  static {
    // Empty, so the tag checks in both getDataBinder overloads never fire.
    tagRequiredIds = new SparseIntArray(0);
  }
}
