/*
 * Serves a module that binds no layouts of its own: with both lookup tables left empty,
 * getDataBinder returns null for every layout id and getLayoutId returns 0 for every tag. Its
 * working parts are collectDependencies, which lists thirty-three mappers of other modules, and
 * the table of twenty-six property ids read by convertBrIdToString.
 */
package com.ixvonex.modulle.bubble_impl;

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
   * Nothing in this class adds entries, so get returns 0 for every layout id and the tag checks
   * below are not reached.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 33 equals the number of mappers added below, so the list does not
    // grow while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    // A new list and new mapper instances are created on every call, and nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.history_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.like_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.music_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.trending_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.wacth_later_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: any layout id, such as a resource id from another module, reads as 0 here, skips
    // the block and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null first, and otherwise the empty lookup still leads to
    // null.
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
    // With the tag map empty, this yields null, so the method returns 0 for any non-null tag as
    // well as for null.
    Integer tmpVal = BubbleImplLayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Valid ids run from 0 to 25, each mapped to one property name: for example, 14 gives
    // "position" and 26 gives null.
    String tmpVal = BubbleImplBrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class BubbleImplBrNames {
    /**
     * Capacity 26 matches the entries put below, and the keys run from 0 to 25 with no gaps.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(26);

    static {
      // In the data binding library, id 0, "_all", stands for all properties at once.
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

  public static class BubbleImplLayoutTags {
    /**
     * An empty map with capacity 0; getLayoutId reads it, but nothing in this class writes to it.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(0);
  }
}
