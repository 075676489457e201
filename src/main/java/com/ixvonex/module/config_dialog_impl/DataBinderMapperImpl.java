/*
 * Routes data binding for two layouts whose resource ids come from LayoutIds:
 * fragment_config_dialog and layout_check_update. viewIndexes converts a resource id to a local
 * constant. getDataBinder then checks the root view's tag against the expected string and builds
 * either ConfigDialogBinding or ToggleBinding. ConfigDialogLayoutIdMap supports the reverse lookup
 * from tag to id, ConfigDialogBrNames names seventeen binding variables, and collectDependencies
 * lists seventeen mappers of other modules.
 */
package com.ixvonex.module.config_dialog_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.tracking.LayoutIds;

import os.ToggleBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used in getDataBinder.
  public static final SparseIntArray viewIndexes = new SparseIntArray(2);

  /**
   * Local indices must be nonzero, because 0 is what viewIndexes returns for a layout this mapper
   * does not own.
   */
  private static final int LAYOUT_FRAGMENTCONFIGDIALOG = 1;

  private static final int LAYOUT_LAYOUTCHECKUPDATE = 2;

  static {
    viewIndexes.put(LayoutIds.fragment_config_dialog, LAYOUT_FRAGMENTCONFIGDIALOG);
    viewIndexes.put(LayoutIds.layout_check_update, LAYOUT_LAYOUTCHECKUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a foreign layoutId this is 0, and the method falls through to return null.
    int localizedLayoutId = viewIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a registered layout never yields null.
      // For example, layout_check_update with the tag "layout/fragment_config_dialog_0" reaches
      // case 2, fails the equals check and throws IllegalArgumentException naming
      // layout_check_update.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONFIGDIALOG: {
          if ("layout/fragment_config_dialog_0".equals(tag)) {
            return new os.ConfigDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHECKUPDATE: {
          if ("layout/layout_check_update_0".equals(tag)) {
            return new ToggleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_check_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if ((views) == null || (views.length) == 0) {
      return null;
    }
    // Only views[0] is checked for a tag, and the result is null whatever the input.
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
    // A tag missing from the map gives 0; for example, "layout/layout_check_update_0" yields
    // LayoutIds.layout_check_update.
    Integer tmpVal = ConfigDialogLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 16 have names: for example, 5 gives "notify", while 17 or any negative id
    // gives null.
    String tmpVal = ConfigDialogBrNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below, and each call creates new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.gp_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.notification.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.silent_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class ConfigDialogLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      // These keys are the same tag strings that getDataBinder compares against, so a tag accepted
      // there resolves back to its layout id here.
      layoutIds.put("layout/fragment_config_dialog_0", LayoutIds.fragment_config_dialog);
      layoutIds.put("layout/layout_check_update_0", LayoutIds.layout_check_update);
    }
  }

  public static class ConfigDialogBrNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(17);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "emptyContextText");
      namesById.put(2, "emptyIconDrawable");
      namesById.put(3, "emptyText");
      namesById.put(4, "errorText");
      namesById.put(5, "notify");
      namesById.put(6, "otherBtnRes");
      namesById.put(7, "resContent");
      namesById.put(8, "resDrawable");
      namesById.put(9, "resRetry");
      namesById.put(10, "resTitle");
      namesById.put(11, "retryClick");
      namesById.put(12, "retryText");
      namesById.put(13, "showEmpty");
      namesById.put(14, "showError");
      namesById.put(15, "showLoading");
      namesById.put(16, "vm");
    }
  }
}
