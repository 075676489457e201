/*
 * Maps this module's two data-bound layouts, fragment_for_add_demo and layout_for_add_demo_item,
 * to ForAddDemoFragmentBinding and ForAddDemoItemBinding. getDataBinder converts a resource id to
 * a local id via layoutIds, requires the root view's tag to match that layout's tag string, then
 * builds the binding. getLayoutId walks the reverse direction through LayoutIdMap, BrIdNames names
 * variable ids 0 to 17, and collectDependencies returns fresh instances of six other mappers.
 */
package com.ixvonex.page.for_add_frame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import foraddbinding.ForAddDemoFragmentBinding;
import foraddbinding.ForAddDemoItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 and 2 are the switch keys in getDataBinder; 0 stays free because SparseIntArray
   * returns it for missing keys.
   */
  private static final int LAYOUT_FORADDDEMOFRAGMENT = 1;

  private static final int LAYOUT_FORADDDEMOITEM = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // A layout put here without a matching switch case in getDataBinder would pass the tag check,
    // fall through the switch and yield null.
    layoutIds.put(R.layout.fragment_for_add_demo, LAYOUT_FORADDDEMOFRAGMENT);
    layoutIds.put(R.layout.layout_for_add_demo_item, LAYOUT_FORADDDEMOITEM);
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(18);

    static {
      // Ids run densely from 0 to 17, matching the initial capacity of 18.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "childParams");
      brIdToName.put(2, "data");
      brIdToName.put(3, "emptyContextText");
      brIdToName.put(4, "emptyIconDrawable");
      brIdToName.put(5, "emptyText");
      brIdToName.put(6, "errorText");
      brIdToName.put(7, "fm");
      brIdToName.put(8, "itemEvent");
      brIdToName.put(9, "itemLayout");
      brIdToName.put(10, "owner");
      brIdToName.put(11, "pitchOn");
      brIdToName.put(12, "retryClick");
      brIdToName.put(13, "retryText");
      brIdToName.put(14, "showEmpty");
      brIdToName.put(15, "showError");
      brIdToName.put(16, "showLoading");
      brIdToName.put(17, "vm");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(2);

    static {
      layoutTagToId.put("layout/fragment_for_add_demo_0", R.layout.fragment_for_add_demo);
      layoutTagToId.put("layout/layout_for_add_demo_item_0", R.layout.layout_for_add_demo_item);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: R.layout.layout_for_add_demo_item gives local id 2, so a view tagged
    // "layout/layout_for_add_demo_item_0" yields ForAddDemoItemBinding, while a view tagged
    // "layout/fragment_for_add_demo_0" throws, since each case accepts only its own tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checking null before the switch reports a missing tag with RuntimeException, separate from
      // the per-layout IllegalArgumentException for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORADDDEMOFRAGMENT: {
          if ("layout/fragment_for_add_demo_0".equals(tag)) {
            return new ForAddDemoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_add_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_FORADDDEMOITEM: {
          if ("layout/layout_for_add_demo_item_0".equals(tag)) {
            return new ForAddDemoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_for_add_demo_item is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read and its tag merely checked; this overload returns null for every
      // input.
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
    // A miss gives 0 rather than null, because the result is unboxed into an int.
    Integer tmpVal = LayoutIdMap.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }
}
