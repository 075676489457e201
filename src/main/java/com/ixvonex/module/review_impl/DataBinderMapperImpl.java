/*
 * Builds data-binding objects for two layouts, dialog_review and layout_rate_us_entrance, and
 * answers the data binding library's reverse lookups for them. localIds turns a layout resource id
 * into a local index. The view's tag must then equal the expected "layout/..._0" string before the
 * matching binding class is built. getLayoutId maps tags back through ReviewImplLayoutIds,
 * convertBrIdToString reads ReviewImplBrNames, and collectDependencies hands over the mappers of
 * other modules. All tables are filled once in static initializers and only read afterwards.
 */
package com.ixvonex.module.review_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rating.prompt.ReviewBindingIds;

import reviewbinding.DialogReviewBinding;

import reviewbinding.LayoutRateUsEntranceBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGREVIEW = 1;

  private static final int LAYOUT_LAYOUTRATEUSENTRANCE = 2;

  // Maps layout resource ids to the local indices handled in getDataBinder.
  public static final SparseIntArray localIds = new SparseIntArray(2);

  static {
    localIds.put(ReviewBindingIds.dialog_review, LAYOUT_DIALOGREVIEW);
    localIds.put(ReviewBindingIds.layout_rate_us_entrance, LAYOUT_LAYOUTRATEUSENTRANCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from localIds yields 0 and falls through to the null return.
    int localizedLayoutId = localIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a view without a tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGREVIEW: {
          // Example: ReviewBindingIds.dialog_review maps to 1, and the tag
          // "layout/dialog_review_0" builds DialogReviewBinding; any other tag text, such as
          // "layout/dialog_review_1", throws IllegalArgumentException.
          if("layout/dialog_review_0".equals(tag)) {
            return new DialogReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRATEUSENTRANCE: {
          if("layout/layout_rate_us_entrance_0".equals(tag)) {
            return new LayoutRateUsEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rate_us_entrance is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = localIds.get(layoutId);
    // Only the first view's tag is checked, and no case builds a binding, so this method returns
    // null for every layout.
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
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_rate_us_entrance_0" gives ReviewBindingIds.layout_rate_us_entrance,
    // while any other string has no entry and returns 0.
    Integer tmpVal = ReviewImplLayoutIds.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: id 15 returns "vm", and any id outside 0..15 returns null from SparseArray.get.
    String tmpVal = ReviewImplBrNames.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fourteen mappers are added, matching the initial capacity of 14.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.review_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse of localIds, keyed by tag text; both tables must list the same layouts for
   * getLayoutId and getDataBinder to agree.
   */
  public static class ReviewImplLayoutIds {
    public static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(2);

    static {
      tagToId.put("layout/dialog_review_0", ReviewBindingIds.dialog_review);
      tagToId.put("layout/layout_rate_us_entrance_0", ReviewBindingIds.layout_rate_us_entrance);
    }
  }

  public static class ReviewImplBrNames {
    /**
     * Binding variable ids 0..15 follow sorted name order, with 0 taken by "_all".
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(16);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "emptyContextText");
      idToName.put(2, "emptyIconDrawable");
      idToName.put(3, "emptyText");
      idToName.put(4, "errorText");
      idToName.put(5, "otherBtnRes");
      idToName.put(6, "resContent");
      idToName.put(7, "resDrawable");
      idToName.put(8, "resRetry");
      idToName.put(9, "resTitle");
      idToName.put(10, "retryClick");
      idToName.put(11, "retryText");
      idToName.put(12, "showEmpty");
      idToName.put(13, "showError");
      idToName.put(14, "showLoading");
      idToName.put(15, "vm");
    }
  }
}
