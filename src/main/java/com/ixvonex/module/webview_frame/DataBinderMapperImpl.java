/*
 * Resolves data binding for the web view frame module: layout_webview is bound to
 * WebViewBindingImpl once its root tag matches, and getLayoutId maps that tag back to the resource
 * id. Five other modules' mappers are listed as dependencies, and three property ids are named.
 */
package com.ixvonex.module.webview_frame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTWEBVIEW = 1;

  /**
   * Holds one entry mapping layout_webview's resource id to 1; any other id reads as 0, which
   * getDataBinder treats as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvonex.module.webview_frame.R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to a layout, so this throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTWEBVIEW: {
          if ("layout/layout_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          // Reached when the tag is present but differs from the expected string, for example a
          // tag naming another layout.
          throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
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
    Integer tmpVal = WebviewFrameLayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 return "_all", "owner" and "vm", and any id without an entry returns null.
    String tmpVal = WebviewFrameBrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class WebviewFrameBrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(3);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "owner");
      brNames.put(2, "vm");
    }
  }

  public static class WebviewFrameLayoutTags {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(1);

    static {
      layoutTagIds.put("layout/layout_webview_0", com.ixvonex.module.webview_frame.R.layout.layout_webview);
    }
  }
}
