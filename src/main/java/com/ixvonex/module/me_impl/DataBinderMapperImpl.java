/*
 * Resolves data binding lookups for this module's six layouts. A layout id from LayoutIds is first
 * turned into a local case number from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then checks the root view's tag against the one string expected for that case and
 * builds the matching binding class. getLayoutId runs the reverse path, from tag string to layout
 * id, through InnerLayoutIdLookup. Both tables are filled in static initialisers, so they are
 * ready before any method runs, and only the single-view path creates bindings.
 */
package com.ixvonex.module.me_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 so that 0, the SparseIntArray default for a missing key, can
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYPOLICY = 1;

  private static final int LAYOUT_FRAGMENTME = 2;

  private static final int LAYOUT_LAYOUTFOLLOWUS = 3;

  private static final int LAYOUT_LAYOUTMEBOTTOM = 4;

  private static final int LAYOUT_LAYOUTMETOOLBAR = 5;

  private static final int LAYOUT_LAYOUTSECURITYSTATEMENT = 6;

  /**
   * Filled once below with one entry per constant; each key is a LayoutIds value and each value is
   * one of the six case numbers.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_follow_us, LAYOUT_LAYOUTFOLLOWUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_me_bottom, LAYOUT_LAYOUTMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_me_toolbar, LAYOUT_LAYOUTMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_security_statement, LAYOUT_LAYOUTSECURITYSTATEMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Thirty mappers are added, matching the initial capacity; a new list and new mapper instances
    // are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.config_dialog_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.fission_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.member_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.review_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.share_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.webview_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.for_add_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that belongs to any other module yields 0 here and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked before the switch, so an untagged root fails with a
      // RuntimeException and the per-case messages always show a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, layoutId LayoutIds.layout_me_bottom
      // gives case 4, and a view tagged "layout/layout_me_bottom_0" gets a new nw.AdSlotBase,
      // while any other tag throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOLICY: {
          // This string is the same key that InnerLayoutIdLookup maps back to
          // LayoutIds.activity_policy, so renaming one means renaming the other; the same pairing
          // holds for every case.
          if("layout/activity_policy_0".equals(tag)) {
            return new nw.ActivityPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new nw.DownloadApi(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOLLOWUS: {
          if("layout/layout_follow_us_0".equals(tag)) {
            return new nw.TextViewUtils(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_follow_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEBOTTOM: {
          if("layout/layout_me_bottom_0".equals(tag)) {
            return new nw.AdSlotBase(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMETOOLBAR: {
          if("layout/layout_me_toolbar_0".equals(tag)) {
            return new nw.SubtitleTrack(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECURITYSTATEMENT: {
          if("layout/layout_security_statement_0".equals(tag)) {
            return new nw.Banner(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_security_statement is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the six
    // cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts the first view's tag must be non-null, but no case builds a
    // binding here, so the result is null either way.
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
    // A null tag gives 0 without touching the map, and unknown tags also give 0. For example,
    // "layout/fragment_me_0" gives LayoutIds.fragment_me.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 31 map to names, so 31 gives "vm" and 19 gives "pitchOn"; any other id gives
    // null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Initial capacity 32 matches the 32 ids put below; the ids run densely from 0 in alphabetical
     * order of name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "childParams");
      sKeys.put(2, "data");
      sKeys.put(3, "emptyContextText");
      sKeys.put(4, "emptyIconDrawable");
      sKeys.put(5, "emptyText");
      sKeys.put(6, "errorText");
      sKeys.put(7, "fm");
      sKeys.put(8, "headFragmentManger");
      sKeys.put(9, "headFragmentPage");
      sKeys.put(10, "item");
      sKeys.put(11, "itemDecoration");
      sKeys.put(12, "itemEvent");
      sKeys.put(13, "itemLayout");
      sKeys.put(14, "itemLayouts");
      sKeys.put(15, "layoutManager");
      sKeys.put(16, "notify");
      sKeys.put(17, "otherBtnRes");
      sKeys.put(18, "owner");
      sKeys.put(19, "pitchOn");
      sKeys.put(20, "position");
      sKeys.put(21, "resContent");
      sKeys.put(22, "resDrawable");
      sKeys.put(23, "resRetry");
      sKeys.put(24, "resTitle");
      sKeys.put(25, "retryClick");
      sKeys.put(26, "retryText");
      sKeys.put(27, "showEmpty");
      sKeys.put(28, "showError");
      sKeys.put(29, "showLoading");
      sKeys.put(30, "toolbar");
      sKeys.put(31, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverses the switch in getDataBinder: each tag it accepts is a key here that points back at
     * the same LayoutIds value.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_policy_0", LayoutIds.activity_policy);
      sKeys.put("layout/fragment_me_0", LayoutIds.fragment_me);
      sKeys.put("layout/layout_follow_us_0", LayoutIds.layout_follow_us);
      sKeys.put("layout/layout_me_bottom_0", LayoutIds.layout_me_bottom);
      sKeys.put("layout/layout_me_toolbar_0", LayoutIds.layout_me_toolbar);
      sKeys.put("layout/layout_security_statement_0", LayoutIds.layout_security_statement);
    }
  }
}
