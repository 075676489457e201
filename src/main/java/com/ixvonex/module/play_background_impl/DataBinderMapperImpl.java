/*
 * Resolves data-binding objects for the single layout this module registers, and answers the
 * runtime's reverse lookups: tag string to layout id, and binding-resource id to property name.
 * The static layoutIds table turns a layout resource id into a small local index. getDataBinder
 * switches on that index, checks the root view's tag, and builds the binding. getLayoutId reads
 * InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, and collectDependencies returns
 * mappers of other modules so their layouts can be resolved too.
 */
package com.ixvonex.module.play_background_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.FragmentPlayLockScreenBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Index 1 is the only entry, so any other layout id reads back as 0 and is not handled by this
    // mapper.
    layoutIds.put(app.playinfo.LayoutIds.fragment_play_lock_screen, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get yields 0 for an absent key, so unregistered layouts skip to the null
    // return instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so an untagged view fails even for the
      // registered layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, suffix included; any other non-null tag throws
          // IllegalArgumentException below rather than returning null.
          if ("layout/fragment_play_lock_screen_0".equals(tag)) {
            return new FragmentPlayLockScreenBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_lock_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. This form builds no binding, so a registered id with
      // a tagged first view still yields null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; "layout/fragment_play_lock_screen_0" is the one tag that
    // yields a real layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 10 comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances; the capacity of 9 equals the number of
    // add calls, and callers see the mappers in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  // Binding-resource ids to their property names.
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Index 0 holds "_all", and the remaining names follow in alphabetical order with
      // consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "emptyContextText");
      sKeys.put(2, "emptyIconDrawable");
      sKeys.put(3, "emptyText");
      sKeys.put(4, "errorText");
      sKeys.put(5, "retryClick");
      sKeys.put(6, "retryText");
      sKeys.put(7, "showEmpty");
      sKeys.put(8, "showError");
      sKeys.put(9, "showLoading");
      sKeys.put(10, "vm");
    }
  }

  // Layout tags to their layout resource ids.
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_play_lock_screen_0", app.playinfo.LayoutIds.fragment_play_lock_screen);
    }
  }
}
