/*
 * Maps this module's six layouts to their generated binding classes. The static block fills
 * viewIndexes, which turns each layout resource id into a local index from 1 to 6. getDataBinder
 * switches on that index and checks the root view's tag against the expected "layout/..._0" string
 * before constructing the binding. CommentsImplLayoutIdMap holds the reverse path from tag string
 * to resource id for getLayoutId, and collectDependencies names the mappers of the modules this
 * one relies on.
 */
package com.ixvonex.module.comments_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.CommentHeaderBindingImpl;
import app.ui.binding.CommentHeaderBaseBindingImpl;
import app.ui.binding.CommentItemRowBinding;
import app.ui.binding.CommentsBindingImpl;
import app.ui.binding.HeaderFragmentBinding;
import free.tube.premium.dzapk.R;
import org.schabi.newpipe.databinding.FragmentShortsCommentsBinding;

/**
 * The comments module's layouts: the comments panel (dq), the replies page (f9), a comment row (mr),
 * the list header with the input prompt (ms), the reply thread header (comment_header_base) and the
 * shorts comments sheet.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an unregistered id, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray(6);

  static {
    viewIndexes.put(R.layout.dq, 1);
    viewIndexes.put(R.layout.f9, 2);
    viewIndexes.put(R.layout.mr, 3);
    viewIndexes.put(R.layout.ms, 4);
    viewIndexes.put(R.layout.comment_header_base, 5);
    viewIndexes.put(R.layout.fragment_shorts_comments, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A view for a registered layout must carry a tag. An unregistered layoutId skips all of this
    // and returns null.
    if (viewIndexes.get(layoutId) > 0) {
      if ((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
      Object tag = view.getTag();
      // Each case returns only when the tag matches; on a mismatch it breaks out of the switch and
      // reaches the throw below. For example, R.layout.mr with the tag "layout/dq_0" hits case 3,
      // fails the equals check and ends in IllegalArgumentException.
      switch (viewIndexes.get(layoutId)) {
        case 1: if ("layout/dq_0".equals(tag)) return new CommentsBindingImpl(bindingComponent, view); break;
        case 2: if ("layout/f9_0".equals(tag)) return new HeaderFragmentBinding(bindingComponent, view); break;
        case 3: if ("layout/mr_0".equals(tag)) return new CommentItemRowBinding(bindingComponent, view); break;
        // Case 4 expects the tag "layout/list_comments_header_0" rather than one named after ms,
        // matching the key that CommentsImplLayoutIdMap stores for R.layout.ms.
        case 4: if ("layout/list_comments_header_0".equals(tag)) return new CommentHeaderBindingImpl(bindingComponent, view); break;
        case 5: if ("layout/comment_header_base_0".equals(tag)) return new CommentHeaderBaseBindingImpl(bindingComponent, view); break;
        case 6: if ("layout/fragment_shorts_comments_0".equals(tag)) return new FragmentShortsCommentsBinding(bindingComponent, view); break;
      }
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if ((views) == null || (views.length) == 0) {
      return null;
    }
    // Only the first view's tag is checked, and this overload returns null for every input.
    if (viewIndexes.get(layoutId) > 0) {
      if ((views[0].getTag()) == null) {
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
    // Unknown tags and null both give 0; a known tag unboxes to its layout resource id.
    Integer tmpVal = CommentsImplLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") has a name here; any other id gives null.
    String tmpVal = CommentsImplBrNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.comments_interface.DataBinderMapperImpl());
    return result;
  }

  public static class CommentsImplLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);

    static {
      layoutIds.put("layout/dq_0", R.layout.dq);
      layoutIds.put("layout/f9_0", R.layout.f9);
      layoutIds.put("layout/mr_0", R.layout.mr);
      layoutIds.put("layout/list_comments_header_0", R.layout.ms);
      layoutIds.put("layout/comment_header_base_0", R.layout.comment_header_base);
      layoutIds.put("layout/fragment_shorts_comments_0", R.layout.fragment_shorts_comments);
    }
  }

  public static class CommentsImplBrNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, "_all");
    }
  }
}
