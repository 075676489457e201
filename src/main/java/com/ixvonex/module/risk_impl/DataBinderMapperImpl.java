/*
 * Builds data-binding objects for three layouts, activity_minimalist_setting, activity_minimalsit
 * and layout_login, and answers the data binding library's reverse lookups for them. localIds
 * turns a layout resource id into a local index. The root view's tag is then checked against the
 * expected "layout/..._0" string, and the binding is built only on a match. getLayoutId maps tags
 * back through RiskImplLayoutIds, convertBrIdToString reads RiskImplBrNames, and
 * collectDependencies returns twenty mappers from other modules. Every table is filled once in a
 * static initializer and only read afterwards.
 */
package com.ixvonex.module.risk_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.runtime.LayoutIds;

import risk.binding.ActivityMinimalsitBinding;
import risk.binding.LayoutLoginBinding;
import risk.binding.MinimalistSettingBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "not handled here".
   */
  private static final int LAYOUT_ACTIVITYMINIMALISTSETTING = 1;

  private static final int LAYOUT_ACTIVITYMINIMALSIT = 2;

  private static final int LAYOUT_LAYOUTLOGIN = 3;

  // Maps layout resource ids to the local indices handled in getDataBinder.
  public static final SparseIntArray localIds = new SparseIntArray(3);

  static {
    // Each layout id here must also appear in RiskImplLayoutIds with its tag, or getLayoutId and
    // getDataBinder disagree.
    localIds.put(LayoutIds.activity_minimalist_setting, LAYOUT_ACTIVITYMINIMALISTSETTING);
    localIds.put(LayoutIds.activity_minimalsit, LAYOUT_ACTIVITYMINIMALSIT);
    localIds.put(LayoutIds.layout_login, LAYOUT_LAYOUTLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not listed, such as a layout from another module, yields 0, and the method
    // returns null.
    int localizedLayoutId = localIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a listed layout, a view without a tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMINIMALISTSETTING: {
          // This case builds MinimalistSettingBindingImpl, whose name does not follow the layout
          // name the way the other two cases do.
          if("layout/activity_minimalist_setting_0".equals(tag)) {
            return new MinimalistSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_minimalist_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINIMALSIT: {
          // Example: LayoutIds.activity_minimalsit maps to 2, and the tag
          // "layout/activity_minimalsit_0" builds ActivityMinimalsitBinding; another layout's tag,
          // such as "layout/layout_login_0", throws IllegalArgumentException.
          if("layout/activity_minimalsit_0".equals(tag)) {
            return new ActivityMinimalsitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_minimalsit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGIN: {
          if("layout/layout_login_0".equals(tag)) {
            return new LayoutLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = localIds.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding, so every layout gets
    // null here.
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
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_login_0" returns LayoutIds.layout_login, while
    // "layout/layout_login_1" has no entry and returns 0.
    Integer tmpVal = RiskImplLayoutIds.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: id 27 returns "vm", and id 28 or any negative id returns null.
    String tmpVal = RiskImplBrNames.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Twenty mappers are added, equal to the initial capacity of 20.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse of localIds, keyed by tag text, with the same three layouts.
   */
  public static class RiskImplLayoutIds {
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(3);

    static {
      tagToId.put("layout/activity_minimalist_setting_0", LayoutIds.activity_minimalist_setting);
      tagToId.put("layout/activity_minimalsit_0", LayoutIds.activity_minimalsit);
      tagToId.put("layout/layout_login_0", LayoutIds.layout_login);
    }
  }

  public static class RiskImplBrNames {
    /**
     * Variable ids 0..27 follow sorted name order, with 0 taken by "_all". The numbering is local
     * to this mapper: "vm" is 27 here but 15 in the review_impl mapper.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(28);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "btnBgColor");
      idToName.put(2, "btnBgFilletedCorner");
      idToName.put(3, "emptyContextText");
      idToName.put(4, "emptyIconDrawable");
      idToName.put(5, "emptyText");
      idToName.put(6, "errorText");
      idToName.put(7, "fm");
      idToName.put(8, "headFragmentManger");
      idToName.put(9, "headFragmentPage");
      idToName.put(10, "item");
      idToName.put(11, "itemDecoration");
      idToName.put(12, "itemEvent");
      idToName.put(13, "itemLayouts");
      idToName.put(14, "layoutManager");
      idToName.put(15, "otherBtnRes");
      idToName.put(16, "position");
      idToName.put(17, "resContent");
      idToName.put(18, "resDrawable");
      idToName.put(19, "resRetry");
      idToName.put(20, "resTitle");
      idToName.put(21, "retryClick");
      idToName.put(22, "retryText");
      idToName.put(23, "showEmpty");
      idToName.put(24, "showError");
      idToName.put(25, "showLoading");
      idToName.put(26, "toolbar");
      idToName.put(27, "vm");
    }
  }
}
