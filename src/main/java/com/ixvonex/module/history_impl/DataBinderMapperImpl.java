/*
 * Binds fourteen history-screen layouts to their binding classes and returns null for every other
 * layout id, leaving those to the 22 mappers returned by collectDependencies. A lookup runs in two
 * steps. First, layoutIndexById turns a HistoryIds layout id into a local index 1–14. Then
 * getDataBinder switches on that index, checks the root view's tag against the one string for that
 * layout and constructs the binding. LayoutIdMap holds the same fourteen pairs in reverse, from
 * tag to layout id, for getLayoutId, and BrNames names the 45 binding-resource ids 0–44, all
 * filled in static initializers before their first lookup.
 */
package com.ixvonex.module.history_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.history4.HistoryIds;

import historybinding.ClearHistoryBindingImpl;
import historybinding.CleanLocalRecentBindingImpl;
import historybinding.ContainerBindingImpl;
import historybinding.FragmentLocalRecentOptionBinding;
import historybinding.HistoryInsideListBindingImpl;
import historybinding.HistoryInsideOptionBindingImpl;
import historybinding.LayoutHistoryInsideEmptyBinding;
import historybinding.LayoutHistoryInsideErrorBinding;
import historybinding.LayoutHistoryInsideFootBinding;
import historybinding.LayoutHistoryInsideHeadBinding;
import historybinding.LayoutHistoryInsideSearchBinding;
import historybinding.LayoutHistoryOptionItemBinding;
import historybinding.LayoutHistoryOutsideGroupBinding;
import historybinding.LayoutHistoryOutsideItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices are numbered 1–14, never 0, because SparseIntArray.get returns 0 for an
   * absent key and 0 must mean "not a layout handled here".
   */
  private static final int LAYOUT_FRAGMENTCLEARHISTORY = 1;

  private static final int LAYOUT_FRAGMENTCLEARLOCALRECENT = 2;

  private static final int LAYOUT_FRAGMENTHISTORYINSIDELIST = 3;

  private static final int LAYOUT_FRAGMENTHISTORYINSIDEOPTION = 4;

  private static final int LAYOUT_FRAGMENTLOCALRECENTOPTION = 5;

  /**
   * This index belongs to layout_history_entrance_item, whose binding class is
   * ContainerBindingImpl; several binding classes here do not share their layout's name, so match
   * by tag, not by class name.
   */
  private static final int LAYOUT_LAYOUTHISTORYENTRANCEITEM = 6;

  private static final int LAYOUT_LAYOUTHISTORYINSIDEEMPTY = 7;

  private static final int LAYOUT_LAYOUTHISTORYINSIDEERROR = 8;

  private static final int LAYOUT_LAYOUTHISTORYINSIDEFOOT = 9;

  private static final int LAYOUT_LAYOUTHISTORYINSIDEHEAD = 10;

  private static final int LAYOUT_LAYOUTHISTORYINSIDESEARCH = 11;

  private static final int LAYOUT_LAYOUTHISTORYOPTIONITEM = 12;

  private static final int LAYOUT_LAYOUTHISTORYOUTSIDEGROUP = 13;

  private static final int LAYOUT_LAYOUTHISTORYOUTSIDEITEM = 14;

  /**
   * The capacity of 14 matches the puts below. Each HistoryIds field becomes a key; if two fields
   * shared a value, the later put would replace the earlier index, and only that later layout
   * would be reachable.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(14);

  static {
    layoutIndexById.put(HistoryIds.fragmentClearHistory, LAYOUT_FRAGMENTCLEARHISTORY);
    layoutIndexById.put(HistoryIds.fragmentClearLocalRecent, LAYOUT_FRAGMENTCLEARLOCALRECENT);
    layoutIndexById.put(HistoryIds.fragmentHistoryInsideList, LAYOUT_FRAGMENTHISTORYINSIDELIST);
    layoutIndexById.put(HistoryIds.fragmentHistoryInsideOption, LAYOUT_FRAGMENTHISTORYINSIDEOPTION);
    layoutIndexById.put(HistoryIds.fragmentLocalRecentOption, LAYOUT_FRAGMENTLOCALRECENTOPTION);
    layoutIndexById.put(HistoryIds.layoutHistoryEntranceItem, LAYOUT_LAYOUTHISTORYENTRANCEITEM);
    layoutIndexById.put(HistoryIds.layoutHistoryInsideEmpty, LAYOUT_LAYOUTHISTORYINSIDEEMPTY);
    layoutIndexById.put(HistoryIds.layoutHistoryInsideError, LAYOUT_LAYOUTHISTORYINSIDEERROR);
    layoutIndexById.put(HistoryIds.layoutHistoryInsideFoot, LAYOUT_LAYOUTHISTORYINSIDEFOOT);
    layoutIndexById.put(HistoryIds.layoutHistoryInsideHead, LAYOUT_LAYOUTHISTORYINSIDEHEAD);
    layoutIndexById.put(HistoryIds.layoutHistoryInsideSearch, LAYOUT_LAYOUTHISTORYINSIDESEARCH);
    layoutIndexById.put(HistoryIds.layoutHistoryOptionItem, LAYOUT_LAYOUTHISTORYOPTIONITEM);
    layoutIndexById.put(HistoryIds.layoutHistoryOutsideGroup, LAYOUT_LAYOUTHISTORYOUTSIDEGROUP);
    layoutIndexById.put(HistoryIds.layoutHistoryOutsideItem, LAYOUT_LAYOUTHISTORYOUTSIDEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 22 adds below, and a new list of new mapper instances is built on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.history_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked trace: a layoutId equal to HistoryIds.layoutHistoryInsideFoot gives index 9, which
    // selects the LAYOUT_LAYOUTHISTORYINSIDEFOOT case, and with the tag
    // "layout/layout_history_inside_foot_0" a LayoutHistoryInsideFootBinding is returned. An id
    // missing from the table gives 0 and falls to the final return null.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a registered layout whose root has no tag fails with
      // one message whatever the index. A null view would raise NullPointerException here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index the table can produce has a case here, and each case ends in a return or a
      // throw, so no case falls into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCLEARHISTORY: {
          // equals is called on the literal, so a tag of another type simply compares false. A tag
          // from a different layout, such as "layout/layout_history_inside_head_0" passed with the
          // clear-history id, also reaches the throw.
          if ("layout/fragment_clear_history_0".equals(tag)) {
            return new ClearHistoryBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, for example "The
          // tag for fragment_clear_history is invalid. Received:
          // layout/layout_history_inside_head_0".
          throw new IllegalArgumentException("The tag for fragment_clear_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEARLOCALRECENT: {
          if ("layout/fragment_clear_local_recent_0".equals(tag)) {
            return new CleanLocalRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clear_local_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYINSIDELIST: {
          if ("layout/fragment_history_inside_list_0".equals(tag)) {
            return new HistoryInsideListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_inside_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYINSIDEOPTION: {
          if ("layout/fragment_history_inside_option_0".equals(tag)) {
            return new HistoryInsideOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_inside_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALRECENTOPTION: {
          if ("layout/fragment_local_recent_option_0".equals(tag)) {
            // From this case on, the code constructs classes without the Impl suffix, except
            // ContainerBindingImpl for the entrance item; only the class named in each case is
            // built for its tag.
            return new FragmentLocalRecentOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_recent_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYENTRANCEITEM: {
          if ("layout/layout_history_entrance_item_0".equals(tag)) {
            // The layout is the entrance item, but the object built is a ContainerBindingImpl.
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_entrance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYINSIDEEMPTY: {
          if ("layout/layout_history_inside_empty_0".equals(tag)) {
            return new LayoutHistoryInsideEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_inside_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYINSIDEERROR: {
          if ("layout/layout_history_inside_error_0".equals(tag)) {
            return new LayoutHistoryInsideErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_inside_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYINSIDEFOOT: {
          if ("layout/layout_history_inside_foot_0".equals(tag)) {
            return new LayoutHistoryInsideFootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_inside_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYINSIDEHEAD: {
          if ("layout/layout_history_inside_head_0".equals(tag)) {
            return new LayoutHistoryInsideHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_inside_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYINSIDESEARCH: {
          if ("layout/layout_history_inside_search_0".equals(tag)) {
            return new LayoutHistoryInsideSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_inside_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYOPTIONITEM: {
          if ("layout/layout_history_option_item_0".equals(tag)) {
            return new LayoutHistoryOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYOUTSIDEGROUP: {
          if ("layout/layout_history_outside_group_0".equals(tag)) {
            return new LayoutHistoryOutsideGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_outside_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYOUTSIDEITEM: {
          if ("layout/layout_history_outside_item_0".equals(tag)) {
            return new LayoutHistoryOutsideItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_outside_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for index 0, that is, for a layout id this class does not register.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot be read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected and tags on later views are not read. No binding is built here,
      // so a registered id with a tagged first view still returns null.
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
    // For example, "layout/layout_history_option_item_0" gives HistoryIds.layoutHistoryOptionItem,
    // which layoutIndexById maps back to index 12. A tag with a different suffix, such as "_1",
    // has no entry and yields 0.
    Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 19 gives "item" and 44 gives "vm", while 45 or -1 gives null because
    // SparseArray.get returns null for a missing key.
    return BrNames.namesById.get(localId);
  }

  public static class LayoutIdMap {
    /**
     * 14 is only the initial size. A HashMap built with it gets a table of 16 and a resize
     * threshold of 12, so the thirteenth put below triggers one resize.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(14);
    static {
      // Each tag string must stay identical to the literal tested in the matching getDataBinder
      // case; if the two drift apart, getLayoutId returns an id whose binder call then throws
      // IllegalArgumentException.
      idsByTag.put("layout/fragment_clear_history_0", HistoryIds.fragmentClearHistory);
      idsByTag.put("layout/fragment_clear_local_recent_0", HistoryIds.fragmentClearLocalRecent);
      idsByTag.put("layout/fragment_history_inside_list_0", HistoryIds.fragmentHistoryInsideList);
      idsByTag.put("layout/fragment_history_inside_option_0", HistoryIds.fragmentHistoryInsideOption);
      idsByTag.put("layout/fragment_local_recent_option_0", HistoryIds.fragmentLocalRecentOption);
      idsByTag.put("layout/layout_history_entrance_item_0", HistoryIds.layoutHistoryEntranceItem);
      idsByTag.put("layout/layout_history_inside_empty_0", HistoryIds.layoutHistoryInsideEmpty);
      idsByTag.put("layout/layout_history_inside_error_0", HistoryIds.layoutHistoryInsideError);
      idsByTag.put("layout/layout_history_inside_foot_0", HistoryIds.layoutHistoryInsideFoot);
      idsByTag.put("layout/layout_history_inside_head_0", HistoryIds.layoutHistoryInsideHead);
      idsByTag.put("layout/layout_history_inside_search_0", HistoryIds.layoutHistoryInsideSearch);
      idsByTag.put("layout/layout_history_option_item_0", HistoryIds.layoutHistoryOptionItem);
      idsByTag.put("layout/layout_history_outside_group_0", HistoryIds.layoutHistoryOutsideGroup);
      idsByTag.put("layout/layout_history_outside_item_0", HistoryIds.layoutHistoryOutsideItem);
    }
  }

  public static class BrNames {
    /**
     * The capacity of 45 matches the puts below, and keys 0–44 are dense. After "_all" at 0, the
     * names follow alphabetical order, so adding a name in the middle would shift every id after
     * it.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(45);
    static {
      namesById.put(0, "_all");
      namesById.put(1, "animation");
      namesById.put(2, "backgroundColor");
      namesById.put(3, "checkedColor");
      namesById.put(4, "childParams");
      namesById.put(5, "clickOther");
      namesById.put(6, "colorSearchEditBg");
      namesById.put(7, "data");
      namesById.put(8, "dayText");
      namesById.put(9, "defaultText");
      namesById.put(10, "empty");
      namesById.put(11, "emptyContextText");
      namesById.put(12, "emptyIconDrawable");
      namesById.put(13, "emptyText");
      namesById.put(14, "errorText");
      namesById.put(15, "fm");
      namesById.put(16, "focus");
      namesById.put(17, "headFragmentManger");
      namesById.put(18, "headFragmentPage");
      namesById.put(19, "item");
      namesById.put(20, "itemDecoration");
      namesById.put(21, "itemEvent");
      namesById.put(22, "itemLayout");
      namesById.put(23, "itemLayouts");
      namesById.put(24, "layoutManager");
      namesById.put(25, "localEmptyText");
      namesById.put(26, "localTabStatus");
      namesById.put(27, "notCheckedColor");
      namesById.put(28, "otherBtnRes");
      namesById.put(29, "owner");
      namesById.put(30, "pitchOn");
      namesById.put(31, "position");
      namesById.put(32, "recentEmptyText");
      namesById.put(33, "recentTabStatus");
      namesById.put(34, "resContent");
      namesById.put(35, "resDrawable");
      namesById.put(36, "resRetry");
      namesById.put(37, "resTitle");
      namesById.put(38, "retryClick");
      namesById.put(39, "retryText");
      namesById.put(40, "showEmpty");
      namesById.put(41, "showError");
      namesById.put(42, "showLoading");
      namesById.put(43, "toolbar");
      namesById.put(44, "vm");
    }
  }
}
