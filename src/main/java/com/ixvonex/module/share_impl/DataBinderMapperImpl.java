/*
 * Maps this module's sixteen share and download layouts to their binding classes. layoutIdToIndex
 * turns a layout resource id from ItemLayouts into a local index from 1 to 16. In getDataBinder,
 * that index picks a switch branch, and the branch checks the view's tag string before it
 * constructs the binding. LayoutTagMap runs the other way, from tag string back to the ItemLayouts
 * id, and BrIdNames turns numeric binding ids into property names. Any layout not registered here
 * yields null or 0, and collectDependencies lists the mappers of the modules this one relies on.
 */
package com.ixvonex.module.share_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.config.ItemLayouts;

import share.databinding.DialogShareChooseDownloadBinding;
import share.databinding.DialogShareOpenDownloadBinding;
import share.databinding.DialogUnlockDownloadBinding;
import share.databinding.FragmentAdblockShareListBinding;
import share.databinding.FragmentExitShareBinding;
import share.databinding.LayoutDownloadUnlockedBinding;
import share.databinding.LayoutDownloadUnlockingBinding;
import share.databinding.LayoutShareBannerAdblockBinding;
import share.databinding.LayoutShareBannerBinding;
import share.databinding.LayoutShareBannerInviteCode2Binding;
import share.databinding.LayoutShareBannerInviteCodeBinding;
import share.databinding.LinkShareBinding;
import share.databinding.ShareAnimBinding;
import share.databinding.ShareItemBinding;
import share.databinding.ShareMyselfBinding;
import share.databinding.SharePagesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index 0 is never stored because SparseIntArray.get returns 0 for an unknown id, and every
   * lookup treats 0 as "not this module's layout"; capacity 16 matches the sixteen entries below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(16);

  static {
    // Each layout needs a matching index here, a case with the same number in getDataBinder and a
    // tag entry in LayoutTagMap; changing one without the others makes lookups return null or
    // throw.
    layoutIdToIndex.put(ItemLayouts.dialogShareChooseDownload, 1);

    layoutIdToIndex.put(ItemLayouts.dialogShareList, 2);

    layoutIdToIndex.put(ItemLayouts.dialogShareOpenDownload, 3);

    layoutIdToIndex.put(ItemLayouts.dialogUnlockDownload, 4);

    layoutIdToIndex.put(ItemLayouts.fragmentAdblockShare, 5);

    layoutIdToIndex.put(ItemLayouts.fragmentAdblockShareList, 6);

    layoutIdToIndex.put(ItemLayouts.fragmentExitShare, 7);

    layoutIdToIndex.put(ItemLayouts.layoutDownloadUnlocked, 8);

    layoutIdToIndex.put(ItemLayouts.layoutDownloadUnlocking, 9);

    layoutIdToIndex.put(ItemLayouts.layoutShareBanner, 10);

    layoutIdToIndex.put(ItemLayouts.layoutShareBannerAdblock, 11);

    layoutIdToIndex.put(ItemLayouts.layoutShareBannerInviteCode, 12);

    layoutIdToIndex.put(ItemLayouts.layoutShareBannerInviteCode2, 13);

    layoutIdToIndex.put(ItemLayouts.layoutShareMeEntrance, 14);

    layoutIdToIndex.put(ItemLayouts.layoutSharePages, 15);

    layoutIdToIndex.put(ItemLayouts.layoutSharePlatformItem, 16);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, ItemLayouts.layoutSharePages gives 15, case 15 checks for
    // "layout/layout_share_pages_0" and returns a SharePagesBinding, while an id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against the case's expected string; a tag that is not a
      // String with exactly that text fails equals.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose view has no tag is treated as an error rather than a miss, so
        // the caller sees an exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // The case numbers are the values stored in layoutIdToIndex, not layout resource ids, so
      // they stay 1 to 16 whatever ids the resources get.
      switch(localizedLayoutId) {
        case  1: {
          // Tags follow "layout/" plus the layout file name plus "_0", matching the keys of
          // LayoutTagMap.
          if ("layout/dialog_share_choose_download_0".equals(tag)) {
            return new DialogShareChooseDownloadBinding(component, view);
          }
          // A tag that belongs to another layout, or carries a suffix other than _0, lands here
          // even though the layout id matched.
          throw new IllegalArgumentException("The tag for dialog_share_choose_download is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_share_list_0".equals(tag)) {
            // The binding class for dialog_share_list is LinkShareBinding, not a class named after
            // the layout; the same holds for cases 5, 14 and 16.
            return new LinkShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_share_open_download_0".equals(tag)) {
            return new DialogShareOpenDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_open_download is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_unlock_download_0".equals(tag)) {
            return new DialogUnlockDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_download is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_adblock_share_0".equals(tag)) {
            return new ShareMyselfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adblock_share is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_adblock_share_list_0".equals(tag)) {
            return new FragmentAdblockShareListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adblock_share_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_exit_share_0".equals(tag)) {
            return new FragmentExitShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_share is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/layout_download_unlocked_0".equals(tag)) {
            return new LayoutDownloadUnlockedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_unlocked is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_download_unlocking_0".equals(tag)) {
            return new LayoutDownloadUnlockingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_unlocking is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_share_banner_0".equals(tag)) {
            return new LayoutShareBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_share_banner_adblock_0".equals(tag)) {
            return new LayoutShareBannerAdblockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_adblock is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/layout_share_banner_invite_code_0".equals(tag)) {
            return new LayoutShareBannerInviteCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_invite_code is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_share_banner_invite_code2_0".equals(tag)) {
            return new LayoutShareBannerInviteCode2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_banner_invite_code2 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/layout_share_me_entrance_0".equals(tag)) {
            return new ShareAnimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_me_entrance is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_share_pages_0".equals(tag)) {
            return new SharePagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_pages is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/layout_share_platform_item_0".equals(tag)) {
            return new ShareItemBinding(component, view);
          }
          // Last case; no index outside 1 to 16 can reach the switch because layoutIdToIndex
          // stores only those values.
          throw new IllegalArgumentException("The tag for layout_share_platform_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdToIndex.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view overload, so only this module's sixteen layouts
    // reach the tag check.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; even with a valid tag this overload returns null for
      // every layout, since no case builds a binding from several views.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value callers treat as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTagToId.get(tag);
    // Unboxes the stored id; the null check avoids a NullPointerException when the tag is missing
    // from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 32, so unknown ids come back as null
    // rather than throwing.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 23 matches the number of mappers added; each call builds new instances, so the list
    // is not shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.ad_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.deeplink_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutTagMap {

    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact tag string a case expects,
     * and each value is the ItemLayouts id that maps to that case's index.
     */
    public static final HashMap<String, Integer> layoutTagToId;

    static {
      // The nested class is initialized on first use, so this map is filled the first time
      // getLayoutId reads it, not when the outer class loads.
      HashMap<String, Integer> tmpMap = new HashMap<String, Integer>(16);

      tmpMap.put("layout/dialog_share_choose_download_0", ItemLayouts.dialogShareChooseDownload);

      tmpMap.put("layout/dialog_share_list_0", ItemLayouts.dialogShareList);

      tmpMap.put("layout/dialog_share_open_download_0", ItemLayouts.dialogShareOpenDownload);

      tmpMap.put("layout/dialog_unlock_download_0", ItemLayouts.dialogUnlockDownload);

      tmpMap.put("layout/fragment_adblock_share_0", ItemLayouts.fragmentAdblockShare);

      tmpMap.put("layout/fragment_adblock_share_list_0", ItemLayouts.fragmentAdblockShareList);

      tmpMap.put("layout/fragment_exit_share_0", ItemLayouts.fragmentExitShare);

      tmpMap.put("layout/layout_download_unlocked_0", ItemLayouts.layoutDownloadUnlocked);

      tmpMap.put("layout/layout_download_unlocking_0", ItemLayouts.layoutDownloadUnlocking);

      tmpMap.put("layout/layout_share_banner_0", ItemLayouts.layoutShareBanner);

      tmpMap.put("layout/layout_share_banner_adblock_0", ItemLayouts.layoutShareBannerAdblock);

      tmpMap.put("layout/layout_share_banner_invite_code_0", ItemLayouts.layoutShareBannerInviteCode);

      tmpMap.put("layout/layout_share_banner_invite_code2_0", ItemLayouts.layoutShareBannerInviteCode2);

      tmpMap.put("layout/layout_share_me_entrance_0", ItemLayouts.layoutShareMeEntrance);

      tmpMap.put("layout/layout_share_pages_0", ItemLayouts.layoutSharePages);

      tmpMap.put("layout/layout_share_platform_item_0", ItemLayouts.layoutSharePlatformItem);
      // Assigned only after all sixteen entries are in, so the final field never refers to a
      // partly filled map.
      layoutTagToId = tmpMap;
    }
  }

  public static class BrIdNames {

    public static final SparseArray<String> brIdNames;

    static {
      // Capacity 33 covers ids 0 through 32; after "_all" at 0 the ids run in alphabetical order
      // of the names.
      SparseArray<String> tmpArr = new SparseArray<String>(33);
      brIdNames = tmpArr;
      tmpArr.put(0, "_all");

      tmpArr.put(1, "bannerData");

      tmpArr.put(2, "emptyContextText");

      tmpArr.put(3, "emptyIconDrawable");

      tmpArr.put(4, "emptyText");

      tmpArr.put(5, "errorText");

      tmpArr.put(6, "fm");

      tmpArr.put(7, "fragment");

      tmpArr.put(8, "headFragmentManger");

      tmpArr.put(9, "headFragmentPage");

      tmpArr.put(10, "icon");

      tmpArr.put(11, "item");

      tmpArr.put(12, "itemDecoration");

      tmpArr.put(13, "itemEvent");

      tmpArr.put(14, "itemLayouts");

      tmpArr.put(15, "layoutManager");

      tmpArr.put(16, "otherBtnRes");

      tmpArr.put(17, "position");

      tmpArr.put(18, "replaceIcon");

      tmpArr.put(19, "resContent");

      tmpArr.put(20, "resDrawable");

      tmpArr.put(21, "resRetry");

      tmpArr.put(22, "resTitle");

      tmpArr.put(23, "retryClick");

      tmpArr.put(24, "retryText");

      tmpArr.put(25, "sharePagesData");

      tmpArr.put(26, "show");

      tmpArr.put(27, "showEmpty");

      tmpArr.put(28, "showError");

      tmpArr.put(29, "showLoading");

      tmpArr.put(30, "text");

      tmpArr.put(31, "toolbar");

      // 32 is the highest id, so convertBrIdToString(33) or anything larger returns null.
      tmpArr.put(32, "vm");

    }
  }
}
