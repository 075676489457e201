/*
 * Resolves data binding for this module's one layout, the progress web view, and names its binding
 * property ids. getDataBinder turns a resource layout id into a local constant through a static
 * lookup, checks the root view's tag and builds the binding; getLayoutId runs the reverse path
 * from tag to resource id. The tables are filled once in static initializers and then only read.
 */
package com.ixvonex.module.webview_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import progressbinding.ProgressWebviewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTPROGRESSWEBVIEW = 1;

  /**
   * Keys are resource layout ids and values are local constants starting at 1, because
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvonex.module.webview_business.R.layout.layout_progress_webview, LAYOUT_LAYOUTPROGRESSWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mappers for six other modules, listed as this
    // module's dependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: the resource id of layout_progress_webview reads as 1 and reaches the switch, while
    // any other id reads as 0 and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTPROGRESSWEBVIEW: {
          // The tag must match this exact string, and any other non-null tag ends in the exception
          // below rather than a binding.
          if ("layout/layout_progress_webview_0".equals(tag)) {
            return new ProgressWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No case here builds a binding, so for a known layout id this only rejects a first view
    // without a tag and then returns null, the same result as a null or empty array.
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
    // An unknown tag returns 0, the same value as a null tag.
    Integer tmpVal = WebviewBusinessLayoutTags.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids without an entry, such as 12, return null because SparseArray.get yields null for
    // missing keys.
    String tmpVal = WebviewBusinessBrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class WebviewBusinessBrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(12);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "emptyContextText");
      brNames.put(2, "emptyIconDrawable");
      brNames.put(3, "emptyText");
      brNames.put(4, "errorText");
      brNames.put(5, "owner");
      brNames.put(6, "retryClick");
      brNames.put(7, "retryText");
      brNames.put(8, "showEmpty");
      brNames.put(9, "showError");
      brNames.put(10, "showLoading");
      brNames.put(11, "vm");
    }
  }

  public static class WebviewBusinessLayoutTags {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(1);

    static {
      layoutTagIds.put("layout/layout_progress_webview_0", com.ixvonex.module.webview_business.R.layout.layout_progress_webview);
    }
  }
}
