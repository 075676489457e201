/*
 * Turns four guide-screen layouts into their binding objects and returns null for any other layout
 * id, leaving those to the mappers returned by collectDependencies. A layout id is first mapped to
 * a local index 1–4 through layoutIndexById. getDataBinder then compares the root view's tag with
 * the single string expected for that index, and either builds the matching binding or throws.
 * getLayoutId runs the reverse path, from tag string to layout id, through LayoutIdMap, and
 * convertBrIdToString names the eleven binding-resource ids 0–10 through BrNames. All tables are
 * filled in static initializers before any of their lookups run.
 */
package com.ixvonex.module.guide_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quararia.GuideIds;

import app.guide.databinding.GuideFooterSkipBinding;
import app.guide.databinding.GuideSkipBinding;
import app.guide.databinding.GuideTitleSkipBinding;
import app.guide.databinding.GuideViewPagerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay free
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTGUIDE = 1;

  private static final int LAYOUT_LAYOUTGUIDE1 = 2;

  private static final int LAYOUT_LAYOUTGUIDE2 = 3;

  private static final int LAYOUT_LAYOUTGUIDE3 = 4;

  /**
   * The capacity of 4 matches the puts below. If two GuideIds fields held the same value, the
   * later put would replace the earlier index, and only the later layout would be reachable.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(4);

  static {
    layoutIndexById.put(GuideIds.fragmentGuide, LAYOUT_FRAGMENTGUIDE);
    layoutIndexById.put(GuideIds.layoutGuide1, LAYOUT_LAYOUTGUIDE1);
    layoutIndexById.put(GuideIds.layoutGuide2, LAYOUT_LAYOUTGUIDE2);
    layoutIndexById.put(GuideIds.layoutGuide3, LAYOUT_LAYOUTGUIDE3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId equal to GuideIds.layoutGuide2 gives 3 and takes the
    // LAYOUT_LAYOUTGUIDE2 case. An id from another module gives 0, skips the block and returns
    // null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a registered layout; a null view would raise NullPointerException
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGUIDE: {
          // equals is called on the literal, so a non-String tag or a tag for a different layout
          // compares false and reaches the throw; a mismatched id and view never yield a binding.
          if ("layout/fragment_guide_0".equals(tag)) {
            return new GuideViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE1: {
          // The binding class names do not echo the layout names (layout_guide_1 builds
          // GuideSkipBinding), so the tag string is the reliable link.
          if ("layout/layout_guide_1_0".equals(tag)) {
            return new GuideSkipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE2: {
          if ("layout/layout_guide_2_0".equals(tag)) {
            return new GuideFooterSkipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUIDE3: {
          if ("layout/layout_guide_3_0".equals(tag)) {
            return new GuideTitleSkipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guide_3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, since each of the four cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload but has no switch: a registered layout only
    // has its first view's tag checked, and every non-throwing path returns null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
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
    // For example, "layout/layout_guide_3_0" gives GuideIds.layoutGuide3, and any unlisted string
    // gives 0.
    Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.namesById.get(localId);
  }

  public static class LayoutIdMap {
    /**
     * Each tag here must stay identical to the literal tested in getDataBinder for the same id.
     * The initial size of 4 gives a table of 4 with a resize threshold of 3, so the fourth put
     * grows it once.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(4);
    static {
      idsByTag.put("layout/fragment_guide_0", GuideIds.fragmentGuide);
      idsByTag.put("layout/layout_guide_1_0", GuideIds.layoutGuide1);
      idsByTag.put("layout/layout_guide_2_0", GuideIds.layoutGuide2);
      idsByTag.put("layout/layout_guide_3_0", GuideIds.layoutGuide3);
    }
  }

  public static class BrNames {
    /**
     * The ids 0–10 are dense. For example, convertBrIdToString(9) returns "showLoading", while 11
     * or a negative id returns null.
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
