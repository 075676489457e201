/*
 * Builds the binding object for a root view of one of this module's four layouts, and answers the
 * data binding framework's lookups between layout tags, layout resource ids and binding variable
 * ids. getDataBinder first turns a layout resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that code and checks the view's tag before
 * constructing the binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All tables are
 * static and filled once when the class loads.
 */
package com.ixvonex.module.featured_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import featuredres.FeaturedLayouts;

import app.featured.databinding.FeaturedFragmentContainerBinding;
import app.featured.databinding.FeaturedHomeBindingImpl;
import app.featured.databinding.FeaturedListBindingImpl;
import app.featured.databinding.LayoutDalneLioBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean a layout this mapper does not know; each code must be unique and have one
   * case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTFEATURED = 1;

  private static final int LAYOUT_FRAGMENTFEATUREDCONTAINER = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_LAYOUTLOGINGUIDE = 4;

  /**
   * Layout resource id to local code, four entries to match the capacity; adding a layout means a
   * new code, an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeaturedLayouts.fragment_featured, LAYOUT_FRAGMENTFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeaturedLayouts.fragment_featured_container, LAYOUT_FRAGMENTFEATUREDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeaturedLayouts.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FeaturedLayouts.layout_login_guide, LAYOUT_LAYOUTLOGINGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example FeaturedLayouts.fragment_home gives 3 (LAYOUT_FRAGMENTHOME), while an id from
    // another module gives 0 and the method returns null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null whenever layoutId is one of the four listed layouts, since
      // getTag is called on it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTFEATURED: {
          // The tag must match exactly, including the _0 suffix; a view tagged for another layout
          // of this module, such as layout/fragment_home_0 under code 1, throws
          // IllegalArgumentException instead of returning null.
          if("layout/fragment_featured_0".equals(tag)) {
            return new FeaturedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFEATUREDCONTAINER: {
          if("layout/fragment_featured_container_0".equals(tag)) {
            return new FeaturedFragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured_container is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FeaturedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTLOGINGUIDE: {
          if("layout/layout_login_guide_0".equals(tag)) {
            return new LayoutDalneLioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Inverse of the tag checks in getDataBinder: layout/fragment_home_0 gives
    // FeaturedLayouts.fragment_home, while a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so an id such as 29 yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of 33 new mapper instances on every call; the capacity matches the
    // number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.memory_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.featured_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.not_interested_interface.DataBinderMapperImpl());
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

  /**
   * Binding variable ids from 0 to 28, numbered in alphabetical order of the names with _all
   * first; the numbering is local to this mapper, for example vm is 28 here but 23 and 21 in the
   * other two mappers.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "fm");
      sKeys.put(6, "fragment");
      sKeys.put(7, "headFragmentManger");
      sKeys.put(8, "headFragmentPage");
      sKeys.put(9, "item");
      sKeys.put(10, "itemDecoration");
      sKeys.put(11, "itemEvent");
      sKeys.put(12, "itemLayouts");
      sKeys.put(13, "layoutManager");
      sKeys.put(14, "loginBg");
      sKeys.put(15, "otherBtnRes");
      sKeys.put(16, "position");
      sKeys.put(17, "primaColor");
      sKeys.put(18, "resContent");
      sKeys.put(19, "resDrawable");
      sKeys.put(20, "resRetry");
      sKeys.put(21, "resTitle");
      sKeys.put(22, "retryClick");
      sKeys.put(23, "retryText");
      sKeys.put(24, "showEmpty");
      sKeys.put(25, "showError");
      sKeys.put(26, "showLoading");
      sKeys.put(27, "toolbar");
      sKeys.put(28, "vm");
    }
  }

  /**
   * Tag string to layout resource id, read by getLayoutId; each key must equal the string compared
   * in the matching case of getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_featured_0", FeaturedLayouts.fragment_featured);
      sKeys.put("layout/fragment_featured_container_0", FeaturedLayouts.fragment_featured_container);
      sKeys.put("layout/fragment_home_0", FeaturedLayouts.fragment_home);
      sKeys.put("layout/layout_login_guide_0", FeaturedLayouts.layout_login_guide);
    }
  }
}
