/*
 * Turns an inflated root view into its generated binding class for four layouts of this module,
 * and answers data-binding lookups by tag and by BR id. A layout's resource id passes through
 * layoutIds to a local code from 1 to 4. getDataBinder switches on that code, checks the view's
 * tag against the matching "layout/..._0" literal and builds the binding. getLayoutId goes the
 * other way through LayoutTags, and convertBrIdToString reads BrNames. The three tables are static
 * and filled once when the class loads, and collectDependencies returns mappers from other
 * packages that this class does not replace.
 */
package com.ixvonex.module.upgrade_guide_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.quanelix.QuaneLixLayoutIds;

import app.quanelix.databinding.DialogUpgradeDownloadBinding;
import app.quanelix.databinding.DialogQuaneLixBinding;
import app.quanelix.databinding.FragmentQuaneLixPageBinding;
import app.quanelix.databinding.FragmentQuaneLixVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not in this module, so a code of 0 here would never
   * be built.
   */
  private static final int LAYOUT_DIALOGUPGRADEDOWNLOAD = 1;

  private static final int LAYOUT_DIALOGUPGRADEGUIDE = 2;

  private static final int LAYOUT_FRAGMENTUPGRADEGUIDEPAGE = 3;

  private static final int LAYOUT_FRAGMENTUPGRADEGUIDEVIDEO = 4;

  /**
   * Maps a resource id to a local code, e.g. QuaneLixLayoutIds.dialogQuaneLix gives 2.
   * Each entry must agree with LayoutTags and with the switch in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(QuaneLixLayoutIds.dialogUpgradeDownload, LAYOUT_DIALOGUPGRADEDOWNLOAD);
    layoutIds.put(QuaneLixLayoutIds.dialogQuaneLix, LAYOUT_DIALOGUPGRADEGUIDE);
    layoutIds.put(QuaneLixLayoutIds.fragmentQuaneLixPage, LAYOUT_FRAGMENTUPGRADEGUIDEPAGE);
    layoutIds.put(QuaneLixLayoutIds.fragmentQuaneLixVideo, LAYOUT_FRAGMENTUPGRADEGUIDEVIDEO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the count of mappers added below, and a new instance of each is
    // made on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.notification.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.silent_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module is absent and yields 0, so the method falls through to null;
    // dialogUpgradeDownload yields 1 and reaches the first case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module, a view with no tag is an error rather than a miss, so it
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGUPGRADEDOWNLOAD: {
          // The tag must equal the literal exactly, including the _0 suffix; the same strings are
          // the keys of LayoutTags, so a change to one needs the other.
          if ("layout/dialog_upgrade_download_0".equals(tag)) {
            return new DialogUpgradeDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADEGUIDE: {
          if ("layout/dialog_upgrade_guide_0".equals(tag)) {
            return new DialogQuaneLixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADEGUIDEPAGE: {
          if ("layout/fragment_upgrade_guide_page_0".equals(tag)) {
            return new FragmentQuaneLixPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADEGUIDEVIDEO: {
          if ("layout/fragment_upgrade_guide_video_0".equals(tag)) {
            return new FragmentQuaneLixVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_guide_video is invalid. Received: " + tag);
        }
      }
    }
    // Null is reached only for ids not in layoutIds, because every case above either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before layoutIds is read, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a null tag throws, and every
      // other path ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not in LayoutTags both give 0, the same value layoutIds gives for a
    // missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 12 gives null,
    // while 0 gives "_all".
    String tmpVal = BrNames.brIdToName.get(localId);
    return tmpVal;
  }

  public static class BrNames {
    /**
     * Ids 0 to 12 have no gaps, so the capacity of 13 fits them exactly; after "_all" the names
     * are in alphabetical order.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(13);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "emptyContextText");
      brIdToName.put(2, "emptyIconDrawable");
      brIdToName.put(3, "emptyText");
      brIdToName.put(4, "errorText");
      brIdToName.put(5, "fm");
      brIdToName.put(6, "retryClick");
      brIdToName.put(7, "retryText");
      brIdToName.put(8, "showEmpty");
      brIdToName.put(9, "showError");
      brIdToName.put(10, "showLoading");
      brIdToName.put(11, "toolbar");
      brIdToName.put(12, "vm");
    }
  }

  public static class LayoutTags {
    /**
     * This is the reverse of the switch literals. Each tag maps to the resource id that layoutIds
     * turns into a local code, e.g. "layout/dialog_upgrade_guide_0" gives dialogQuaneLix,
     * which gives 2.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      tagToLayoutId.put("layout/dialog_upgrade_download_0", QuaneLixLayoutIds.dialogUpgradeDownload);
      tagToLayoutId.put("layout/dialog_upgrade_guide_0", QuaneLixLayoutIds.dialogQuaneLix);
      tagToLayoutId.put("layout/fragment_upgrade_guide_page_0", QuaneLixLayoutIds.fragmentQuaneLixPage);
      tagToLayoutId.put("layout/fragment_upgrade_guide_video_0", QuaneLixLayoutIds.fragmentQuaneLixVideo);
    }
  }
}
