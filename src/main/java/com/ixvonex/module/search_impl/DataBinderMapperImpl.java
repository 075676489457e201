/*
 * Resolves this module's data-binding layouts to their binding classes, and resolves property ids
 * to names. A layout id from LayoutIdConstants is first turned into a small local index from 1 to
 * 14 through layoutIdLookup. getDataBinder then checks the view's tag against the one tag expected
 * for that layout and constructs the matching binding. getLayoutId works the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup, and convertBrIdToString maps
 * bindable-property ids to names through InnerBrLookup. collectDependencies supplies the mappers
 * of the other modules this one depends on, and every table is filled by static initializers when
 * its class loads.
 */
package com.ixvonex.module.search_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import searchlayout.LayoutIdConstants;

import app.search.databinding.FilterConditionBindingImpl;
import app.search.databinding.FragmentRemoveHistoryBinding;
import app.search.databinding.SearchBindingImpl;
import app.search.databinding.SearchResultsBinding;
import app.search.databinding.FragmentSearchFilterBinding;
import app.search.databinding.FragmentSearchLittleFilterBinding;
import app.search.databinding.RefreshFragmentBinding;
import app.search.databinding.ThumbnailItemViewBinding;
import app.search.databinding.LayoutFilterConditionItemBinding;
import app.search.databinding.FragmentContainerBinding;
import app.search.databinding.ItemCardContentBinding;
import app.search.databinding.ActionItemViewBinding;
import app.search.databinding.EmptyFrameBinding;
import app.search.databinding.SearchToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * that a layout id does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTFILTERCONDITION = 1;

  private static final int LAYOUT_FRAGMENTREMOVEHISTORY = 2;

  private static final int LAYOUT_FRAGMENTSEARCH = 3;

  private static final int LAYOUT_FRAGMENTSEARCHCONTENT = 4;

  private static final int LAYOUT_FRAGMENTSEARCHFILTER = 5;

  private static final int LAYOUT_FRAGMENTSEARCHLITTLEFILTER = 6;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 7;

  private static final int LAYOUT_LAYOUTASSOCIATEITEM = 8;

  private static final int LAYOUT_LAYOUTFILTERCONDITIONITEM = 9;

  private static final int LAYOUT_LAYOUTFILTERITEM = 10;

  private static final int LAYOUT_LAYOUTHISTORYITEM = 11;

  private static final int LAYOUT_LAYOUTLITTLEFILTERITEM = 12;

  private static final int LAYOUT_LAYOUTSEARCHCONTENTEMPTYITEM = 13;

  private static final int LAYOUT_LAYOUTSEARCHTOOLBAR = 14;

  /**
   * Maps each layout id in LayoutIdConstants to one of the local indices above, and is sized for
   * the 14 entries put in the static block below.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(14);

  static {
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_FILTER_CONDITION, LAYOUT_FRAGMENTFILTERCONDITION);
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_REMOVE_HISTORY, LAYOUT_FRAGMENTREMOVEHISTORY);
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_SEARCH, LAYOUT_FRAGMENTSEARCH);
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_SEARCH_CONTENT, LAYOUT_FRAGMENTSEARCHCONTENT);
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_SEARCH_FILTER, LAYOUT_FRAGMENTSEARCHFILTER);
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_SEARCH_LITTLE_FILTER, LAYOUT_FRAGMENTSEARCHLITTLEFILTER);
    layoutIdLookup.put(LayoutIdConstants.FRAGMENT_SEARCH_RESULT, LAYOUT_FRAGMENTSEARCHRESULT);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_ASSOCIATE_ITEM, LAYOUT_LAYOUTASSOCIATEITEM);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_FILTER_CONDITION_ITEM, LAYOUT_LAYOUTFILTERCONDITIONITEM);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_FILTER_ITEM, LAYOUT_LAYOUTFILTERITEM);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_HISTORY_ITEM, LAYOUT_LAYOUTHISTORYITEM);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_LITTLE_FILTER_ITEM, LAYOUT_LAYOUTLITTLEFILTERITEM);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_SEARCH_CONTENT_EMPTY_ITEM, LAYOUT_LAYOUTSEARCHCONTENTEMPTYITEM);
    layoutIdLookup.put(LayoutIdConstants.LAYOUT_SEARCH_TOOLBAR, LAYOUT_LAYOUTSEARCHTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table comes back as 0, so a layout from another module skips
    // the switch and the method returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bound layout carries a tag naming its layout file, and without one the
      // view cannot be matched to a layout, so this is treated as a hard error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws when the view's tag names some other
      // layout. For example, local index 3 accepts only "layout/fragment_search_0".
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFILTERCONDITION: {
          if("layout/fragment_filter_condition_0".equals(tag)) {
            return new FilterConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEHISTORY: {
          if("layout/fragment_remove_history_0".equals(tag)) {
            return new FragmentRemoveHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCONTENT: {
          if("layout/fragment_search_content_0".equals(tag)) {
            return new SearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFILTER: {
          if("layout/fragment_search_filter_0".equals(tag)) {
            return new FragmentSearchFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLITTLEFILTER: {
          if("layout/fragment_search_little_filter_0".equals(tag)) {
            return new FragmentSearchLittleFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_little_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new RefreshFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSOCIATEITEM: {
          if("layout/layout_associate_item_0".equals(tag)) {
            return new ThumbnailItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_associate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERCONDITIONITEM: {
          if("layout/layout_filter_condition_item_0".equals(tag)) {
            return new LayoutFilterConditionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_condition_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERITEM: {
          if("layout/layout_filter_item_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYITEM: {
          if("layout/layout_history_item_0".equals(tag)) {
            return new ItemCardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLITTLEFILTERITEM: {
          if("layout/layout_little_filter_item_0".equals(tag)) {
            return new ActionItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_little_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHCONTENTEMPTYITEM: {
          if("layout/layout_search_content_empty_item_0".equals(tag)) {
            return new EmptyFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_content_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHTOOLBAR: {
          if("layout/layout_search_toolbar_0".equals(tag)) {
            return new SearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIdLookup, because every one of the 14 cases either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and a missing tag on it throws for layouts of this module.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers get a single not-found
    // result.
    if(tag == null) {
      return 0;
    }
    // For example, "layout/fragment_search_0" yields LayoutIdConstants.FRAGMENT_SEARCH, which
    // getDataBinder then turns into local index 3 through layoutIdLookup. A tag missing from the
    // map gives null here, which is then turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 33, so an unknown id yields null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 33 equals the number of mappers added below, and each call builds new
    // instances of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welvera.module.video_detail_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.compat.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.notification.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.playlist_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.dialog_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each key is exactly the tag string that one case in getDataBinder accepts, so a tag changed in
   * one place must be changed in the other, or lookups by tag and binding by id will disagree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 14 entries, one per layout of this module, and maps to the same LayoutIdConstants
     * values that key layoutIdLookup.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/fragment_filter_condition_0", LayoutIdConstants.FRAGMENT_FILTER_CONDITION);
      sKeys.put("layout/fragment_remove_history_0", LayoutIdConstants.FRAGMENT_REMOVE_HISTORY);
      sKeys.put("layout/fragment_search_0", LayoutIdConstants.FRAGMENT_SEARCH);
      sKeys.put("layout/fragment_search_content_0", LayoutIdConstants.FRAGMENT_SEARCH_CONTENT);
      sKeys.put("layout/fragment_search_filter_0", LayoutIdConstants.FRAGMENT_SEARCH_FILTER);
      sKeys.put("layout/fragment_search_little_filter_0", LayoutIdConstants.FRAGMENT_SEARCH_LITTLE_FILTER);
      sKeys.put("layout/fragment_search_result_0", LayoutIdConstants.FRAGMENT_SEARCH_RESULT);
      sKeys.put("layout/layout_associate_item_0", LayoutIdConstants.LAYOUT_ASSOCIATE_ITEM);
      sKeys.put("layout/layout_filter_condition_item_0", LayoutIdConstants.LAYOUT_FILTER_CONDITION_ITEM);
      sKeys.put("layout/layout_filter_item_0", LayoutIdConstants.LAYOUT_FILTER_ITEM);
      sKeys.put("layout/layout_history_item_0", LayoutIdConstants.LAYOUT_HISTORY_ITEM);
      sKeys.put("layout/layout_little_filter_item_0", LayoutIdConstants.LAYOUT_LITTLE_FILTER_ITEM);
      sKeys.put("layout/layout_search_content_empty_item_0", LayoutIdConstants.LAYOUT_SEARCH_CONTENT_EMPTY_ITEM);
      sKeys.put("layout/layout_search_toolbar_0", LayoutIdConstants.LAYOUT_SEARCH_TOOLBAR);
    }
  }

  /**
   * Maps bindable-property ids 0 to 33 to their names. Lookups go by number alone, so each id must
   * match the one the bindings use for that property.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "animation");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "childParams");
      sKeys.put(4, "data");
      sKeys.put(5, "emptyContextText");
      sKeys.put(6, "emptyIconDrawable");
      sKeys.put(7, "emptyText");
      sKeys.put(8, "errorText");
      sKeys.put(9, "fm");
      sKeys.put(10, "headFragmentManger");
      sKeys.put(11, "headFragmentPage");
      sKeys.put(12, "item");
      sKeys.put(13, "itemDecoration");
      sKeys.put(14, "itemEvent");
      sKeys.put(15, "itemLayout");
      sKeys.put(16, "itemLayouts");
      sKeys.put(17, "layoutManager");
      sKeys.put(18, "otherBtnRes");
      sKeys.put(19, "owner");
      sKeys.put(20, "pitchOn");
      sKeys.put(21, "position");
      sKeys.put(22, "resContent");
      sKeys.put(23, "resDrawable");
      sKeys.put(24, "resRetry");
      sKeys.put(25, "resTitle");
      sKeys.put(26, "retryClick");
      sKeys.put(27, "retryText");
      sKeys.put(28, "showEmpty");
      sKeys.put(29, "showError");
      sKeys.put(30, "showLoading");
      sKeys.put(31, "toolbar");
      sKeys.put(32, "toolbarVm");
      sKeys.put(33, "vm");
    }
  }
}
