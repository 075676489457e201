/*
 * Tells the data binding library how to bind the three toolbar layouts of this module. getLayoutId
 * turns a root view's tag string into a layout resource id through ToolbarLayoutIds. getDataBinder
 * maps that id through layoutCodes to a local code from 1 to 3, checks the view's tag against the
 * expected string and builds the matching binding class. convertBrIdToString looks up variable
 * names in ToolbarBrIds, and collectDependencies hands the library the mappers of eight other
 * modules to consult as well.
 */
package com.ixvonex.module.toolbar_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import p30.ToolbarIds;

import q30.DefaultToolbarBinding;
import q30.DownloadToolbarBinding;
import q30.LayoutHomeToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so a result of
   * 0 in getDataBinder means the layout is not one of this module's.
   */
  private static final int LAYOUT_LAYOUTDEFAULTTOOLBAR = 1;

  private static final int LAYOUT_LAYOUTDOWNLOADTOOLBAR = 2;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 3;

  /**
   * Keys are layout resource ids from ToolbarIds and values are the local codes above; it is
   * filled once, in the static block below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(ToolbarIds.layout_default_toolbar, LAYOUT_LAYOUTDEFAULTTOOLBAR);
    layoutCodes.put(ToolbarIds.layout_download_toolbar, LAYOUT_LAYOUTDOWNLOADTOOLBAR);
    layoutCodes.put(ToolbarIds.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
  }

  /**
   * Builds a new list on every call, holding one fresh instance of each of eight other modules'
   * mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For ToolbarIds.layout_download_toolbar this yields 2, which selects the download case; any
    // id outside the three entries yields 0 and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is an error rather than a miss, so it throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDEFAULTTOOLBAR: {
          // The tag must match exactly, including the "_0" suffix; a view with the right layout id
          // but any other tag string throws IllegalArgumentException that shows the tag it
          // received.
          if("layout/layout_default_toolbar_0".equals(tag)) {
            return new DefaultToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADTOOLBAR: {
          if("layout/layout_download_toolbar_0".equals(tag)) {
            return new DownloadToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETOOLBAR: {
          if("layout/layout_home_toolbar_0".equals(tag)) {
            return new LayoutHomeToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; otherwise only the first view's
    // tag is checked, and null is returned after that check for every layout.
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
    // Inverse of ToolbarLayoutIds: "layout/layout_home_toolbar_0" gives
    // ToolbarIds.layout_home_toolbar, while a null tag or any unknown string gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ToolbarLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 12 resolve, for example 11 gives "toolbar"; any other id has no entry and returns
    // null.
    String tmpVal = ToolbarBrIds.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Variable names by index, sorted by name with "_all" at 0; the numbers belong to this module's
   * table, and the trending mappers place some of the same names at other indices.
   */
  public static class ToolbarBrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(13);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "emptyContextText");
      brNames.put(2, "emptyIconDrawable");
      brNames.put(3, "emptyText");
      brNames.put(4, "errorText");
      brNames.put(5, "fm");
      brNames.put(6, "retryClick");
      brNames.put(7, "retryText");
      brNames.put(8, "showEmpty");
      brNames.put(9, "showError");
      brNames.put(10, "showLoading");
      brNames.put(11, "toolbar");
      brNames.put(12, "vm");
    }
  }

  public static class ToolbarLayoutIds {
    /**
     * Keys are the same strings getDataBinder compares tags against, so a key changed here must be
     * changed in the matching case there too.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/layout_default_toolbar_0", ToolbarIds.layout_default_toolbar);
      layoutIds.put("layout/layout_download_toolbar_0", ToolbarIds.layout_download_toolbar);
      layoutIds.put("layout/layout_home_toolbar_0", ToolbarIds.layout_home_toolbar);
    }
  }
}
