/*
 * Resolves three notification layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small code through layoutCodes. It then compares the root view's tag with the
 * one expected string for that code and builds the matching binding. getLayoutId runs the reverse
 * path, from tag to resource id, through layoutTagIds, and convertBrIdToString names property ids
 * through brNames. All three tables are static and filled once, so the codes in layoutCodes must
 * match the switch cases, and the tag strings in layoutTagIds must match those the switch
 * compares.
 */
package com.ixvonex.module.app_notification_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources2.LayoutRes;

import gr.ListScreenBinding;
import bindings.NotificationContainerFragmentBinding;
import gr.ProfileItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eighteen mappers are listed, among them the app_interface and app_notification_interface
    // mappers, whose own lists overlap this one; each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 25 are named; any other id gives null.
    String tmpBrId = AppNotificationImplBrIdNames.brNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutRes.notificationListFragment maps to code 2. A layout id not put into
    // layoutCodes gives 0, and the method returns null without reading the tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a layout this module handles, and there a missing tag is an error
      // rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag for a known layout throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/notification_container_fragment_0".equals(tag)) {
            return new NotificationContainerFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_container_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/notification_list_fragment_0".equals(tag)) {
            // notification_list_fragment is bound with ListScreenBinding and
            // notification_list_item with ProfileItemBindingImpl, so the binding class names do
            // not follow the layout names.
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/notification_list_item_0".equals(tag)) {
            return new ProfileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached when the code is 0, meaning the layout is not handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // For the three known layouts this form only requires views[0] to carry a tag and then returns
    // null; it builds no binding for any of them.
    int id = layoutCodes.get(layoutId);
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
    // Example: the notification_container_fragment tag yields
    // LayoutRes.notificationContainerFragment; an unknown tag yields 0.
    Integer tmpId = AppNotificationImplLayoutIdMap.layoutTagIds.get(tag);
    return tmpId == null ? 0 : tmpId;
  }

  public static class AppNotificationImplBrIdNames {
    public static final SparseArray<String> brNames;
    static {
      // Ids run 0 to 25 with no gaps, alphabetically after _all. The same name can differ between
      // modules: vm is 25 here but 23 in the app_notification_interface mapper.
      brNames = new SparseArray<String>(26);
      brNames.put(0, "_all");
      brNames.put(1, "emptyContextText");
      brNames.put(2, "emptyIconDrawable");
      brNames.put(3, "emptyText");
      brNames.put(4, "errorText");
      brNames.put(5, "fm");
      brNames.put(6, "headFragmentManger");
      brNames.put(7, "headFragmentPage");
      brNames.put(8, "item");
      brNames.put(9, "itemDecoration");
      brNames.put(10, "itemEvent");
      brNames.put(11, "itemLayouts");
      brNames.put(12, "layoutManager");
      brNames.put(13, "otherBtnRes");
      brNames.put(14, "position");
      brNames.put(15, "resContent");
      brNames.put(16, "resDrawable");
      brNames.put(17, "resRetry");
      brNames.put(18, "resTitle");
      brNames.put(19, "retryClick");
      brNames.put(20, "retryText");
      brNames.put(21, "showEmpty");
      brNames.put(22, "showError");
      brNames.put(23, "showLoading");
      brNames.put(24, "toolbar");
      brNames.put(25, "vm");
    }
  }

  public static class AppNotificationImplLayoutIdMap {
    public static final HashMap<String, Integer> layoutTagIds;
    static {
      layoutTagIds = new HashMap<String, Integer>(3);
      // These keys must equal the strings tested in getDataBinder, or getLayoutId and
      // getDataBinder would disagree about a layout.
      layoutTagIds.put("layout/notification_container_fragment_0", LayoutRes.notificationContainerFragment);
      layoutTagIds.put("layout/notification_list_fragment_0", LayoutRes.notificationListFragment);
      layoutTagIds.put("layout/notification_list_item_0", LayoutRes.notificationListItem);
    }
  }

  public static final SparseIntArray layoutCodes;
  static {
    layoutCodes = new SparseIntArray(3);
    // Codes start at 1 because 0 is what SparseIntArray.get returns for an unmapped layout id, and
    // getDataBinder reads 0 as not handled.
    layoutCodes.put(LayoutRes.notificationContainerFragment, 1);
    layoutCodes.put(LayoutRes.notificationListFragment, 2);
    layoutCodes.put(LayoutRes.notificationListItem, 3);
  }
}
