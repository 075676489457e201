/*
 * Resolves data-binding requests for this module's five layouts. A layout resource id is first
 * mapped to a small local index, the root view's tag is checked against the expected tag string,
 * and the matching binding class is built. getLayoutId does the reverse lookup from tag to
 * resource id, and convertBrIdToString turns a binding-variable id into its name.
 * collectDependencies lists the mappers of other modules so their layouts and variables can be
 * resolved as well. All lookups read static tables that are filled in static initialisers.
 */
package com.ixvonex.base_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.EmptyViewBinding;
import binding.ErrorViewBinding;
import binding.LoadingRoundBinding;
import binding.LoadingViewBinding;
import binding.LayoutToolBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout resource id to the local index of its binding class.
  public static final SparseIntArray layoutTypes = new SparseIntArray(5);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as a layout this mapper does not own.
    layoutTypes.put(res.Layouts.layout_empty_view, 1);
    layoutTypes.put(res.Layouts.layout_error_view, 2);
    layoutTypes.put(res.Layouts.layout_loading_round, 3);
    layoutTypes.put(res.Layouts.layout_loading_view, 4);
    layoutTypes.put(res.Layouts.layout_tool_bar, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of fresh mapper instances on every call; the capacity of 10 equals the
    // number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: a layoutId equal to res.Layouts.layout_error_view gives 2, so case 2 runs; an id
    // from another module gives 0 and skips to the null return.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be checked, so it throws here rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: the tag "layout/layout_empty_view_0" yields an EmptyViewBinding, while any
          // other tag, even one that belongs to another layout of this module, throws below.
          if("layout/layout_empty_view_0".equals(tag)) {
            return new EmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/layout_error_view_0".equals(tag)) {
            return new ErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_view is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/layout_loading_round_0".equals(tag)) {
            return new LoadingRoundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_round is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/layout_loading_view_0".equals(tag)) {
            return new LoadingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_view is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/layout_tool_bar_0".equals(tag)) {
            return new LayoutToolBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is never read out of range.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; even for a known layout with a tagged first view the
      // method ends in null, because no branch here builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag; for example
    // "layout/layout_tool_bar_0" gives res.Layouts.layout_tool_bar, and "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so id 4 gives "errorText" but id 11 gives
    // null.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  /**
   * The keys here are the same strings that getDataBinder compares tags against, so the two must
   * be changed together.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(5);

    static {
      idsByTag.put("layout/layout_empty_view_0", res.Layouts.layout_empty_view);
      idsByTag.put("layout/layout_error_view_0", res.Layouts.layout_error_view);
      idsByTag.put("layout/layout_loading_round_0", res.Layouts.layout_loading_round);
      idsByTag.put("layout/layout_loading_view_0", res.Layouts.layout_loading_view);
      idsByTag.put("layout/layout_tool_bar_0", res.Layouts.layout_tool_bar);
    }
  }

  public static class BrIdNames {
    /**
     * Id 0 names "_all"; ids 1 to 10 name this module's binding variables in alphabetical order.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(11);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "emptyContextText");
      namesById.put(2, "emptyIconDrawable");
      namesById.put(3, "emptyText");
      namesById.put(4, "errorText");
      namesById.put(5, "retryClick");
      namesById.put(6, "retryText");
      namesById.put(7, "showEmpty");
      namesById.put(8, "showError");
      namesById.put(9, "showLoading");
      namesById.put(10, "vm");
    }
  }
}
