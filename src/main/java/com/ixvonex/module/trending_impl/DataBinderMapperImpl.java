/*
 * Binds the one fragment layout of this module, TrendingChildLayout.fragment_trending, to
 * TrendingFragmentBinding. getLayoutId turns the tag "layout/fragment_trending_0" into that layout
 * id; getDataBinder maps the id through layoutCodes to local code 1, checks that the root view
 * carries the same tag and builds the binding. convertBrIdToString reads the 26 names in
 * TrendingBrIds. collectDependencies returns 29 other mappers, among them the toolbar and trending
 * interface mappers, for the data binding library to consult as well.
 */
package com.ixvonex.module.trending_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import v30.TrendingChildLayout;

import w30.TrendingFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The only local code; it is 1 rather than 0 because 0 is what SparseIntArray.get returns for an
   * unknown id.
   */
  private static final int LAYOUT_FRAGMENTTRENDING = 1;

  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(TrendingChildLayout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
  }

  /**
   * Creates 29 new mapper instances on each call, sorted by package name, from the library's base
   * adapters through com.chad.library to the app's own modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.memory_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The fragment_trending id yields 1 and enters the switch; any other id yields 0 and falls
    // through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A matching layout with an untagged root view throws rather than returning null, so the
      // caller learns that the view lacks the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTRENDING: {
          // Only this exact string, with its "_0" suffix, builds the binding; any other non-null
          // tag throws IllegalArgumentException that reports the tag it received.
          if("layout/fragment_trending_0".equals(tag)) {
            return new TrendingFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; past that, the method returns
    // null for every layout once the first view's tag has been checked.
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
    Integer tmpVal = TrendingLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 25 resolve, for example 6 gives "headFragmentManger"; 26, a negative id or any
    // other gap gives null.
    String tmpVal = TrendingBrIds.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Here "fm" is at 5 and "vm" at 25, while the trending interface table has "headFragmentManger"
   * at 5 and "vm" at 23, so a variable id is meaningful only against the table of the module that
   * issued it.
   */
  public static class TrendingBrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(26);

    static {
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

  public static class TrendingLayoutIds {
    /**
     * The key must stay identical to the string compared in getDataBinder, or a tag that
     * getLayoutId resolves would then be rejected there.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/fragment_trending_0", TrendingChildLayout.fragment_trending);
    }
  }
}
