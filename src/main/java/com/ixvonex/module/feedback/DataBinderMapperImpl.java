/*
 * Builds the binding object for a root view of one of the feedback module's eleven layouts, and
 * answers tag, layout id and variable name lookups for the data binding framework. getDataBinder
 * converts a ViewTypes layout resource id into a local code from 1 to 11. Its switch then compares
 * the view's tag with the expected layout/..._0 string and either constructs the binding or
 * throws. getLayoutId maps a tag back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. The static tables are filled once at class
 * load and not changed afterwards by this class.
 */
package com.ixvonex.module.feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import feedbackres.ViewTypes;

import feedback.binding.ActivityFeedbackHelpBinding;
import feedback.binding.FeedbackBindingImpl;
import feedback.binding.FeedbackSubmitBindingImpl;
import feedback.binding.HelpBindingImpl;
import feedback.binding.ItemReportTypeBinding;
import feedback.binding.LayoutFeedbackEntranceBinding;
import feedback.binding.LayoutFeedbackPicItemBinding;
import feedback.binding.LayoutFeedbackToolbarBinding;
import feedback.binding.LayoutOptionItemBinding;
import feedback.binding.LayoutPlatformItemBinding;
import feedback.binding.ReportBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 11, one per layout, in alphabetical order of the layout names; 0 is left out
   * because SparseIntArray.get returns it for unknown keys, which is how getDataBinder recognises
   * layouts of other modules.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACKHELP = 1;

  private static final int LAYOUT_DIALOGFEEDBACKSUBMIT = 2;

  private static final int LAYOUT_DIALOGREPORT = 3;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 4;

  private static final int LAYOUT_FRAGMENTHELP = 5;

  private static final int LAYOUT_ITEMREPORTTYPE = 6;

  private static final int LAYOUT_LAYOUTFEEDBACKENTRANCE = 7;

  private static final int LAYOUT_LAYOUTFEEDBACKPICITEM = 8;

  private static final int LAYOUT_LAYOUTFEEDBACKTOOLBAR = 9;

  private static final int LAYOUT_LAYOUTOPTIONITEM = 10;

  private static final int LAYOUT_LAYOUTPLATFORMITEM = 11;

  /**
   * Layout resource id to local code, eleven entries to match the capacity; an entry added here
   * without a case falls through the switch to null, and a case added without an entry is never
   * reached.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.activity_feedback_help, LAYOUT_ACTIVITYFEEDBACKHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.dialog_feedback_submit, LAYOUT_DIALOGFEEDBACKSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.item_report_type, LAYOUT_ITEMREPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.layout_feedback_entrance, LAYOUT_LAYOUTFEEDBACKENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.layout_feedback_pic_item, LAYOUT_LAYOUTFEEDBACKPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.layout_feedback_toolbar, LAYOUT_LAYOUTFEEDBACKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.layout_option_item, LAYOUT_LAYOUTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(feedbackres.ViewTypes.layout_platform_item, LAYOUT_LAYOUTPLATFORMITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: ViewTypes.dialog_report gives 3, which selects LAYOUT_DIALOGREPORT below; a
    // resource id from another module gives 0, and the method returns null without touching the
    // view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root of a known layout fails with RuntimeException, while a wrong tag fails
      // below with IllegalArgumentException, so callers can meet either type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACKHELP: {
          // Only the exact tag with the _0 suffix is accepted; a view tagged for another layout of
          // this module, say layout/dialog_report_0 under code 1, throws instead of building a
          // different binding.
          if("layout/activity_feedback_help_0".equals(tag)) {
            return new ActivityFeedbackHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKSUBMIT: {
          if("layout/dialog_feedback_submit_0".equals(tag)) {
            // Binding class names do not follow the layout names here, as dialog_feedback_submit
            // builds FeedbackSubmitBindingImpl, so the tag string and the constructed class must
            // be checked together when either changes.
            return new FeedbackSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if("layout/dialog_report_0".equals(tag)) {
            return new ReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if("layout/fragment_help_0".equals(tag)) {
            return new HelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTTYPE: {
          if("layout/item_report_type_0".equals(tag)) {
            return new ItemReportTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKENTRANCE: {
          if("layout/layout_feedback_entrance_0".equals(tag)) {
            return new LayoutFeedbackEntranceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKPICITEM: {
          if("layout/layout_feedback_pic_item_0".equals(tag)) {
            return new LayoutFeedbackPicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKTOOLBAR: {
          if("layout/layout_feedback_toolbar_0".equals(tag)) {
            return new LayoutFeedbackToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIONITEM: {
          if("layout/layout_option_item_0".equals(tag)) {
            return new LayoutOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLATFORMITEM: {
          if("layout/layout_platform_item_0".equals(tag)) {
            return new LayoutPlatformItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_platform_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null; for a known layout only views[0] must carry a tag, and even
    // then no binding is built, so this overload either returns null or throws.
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
    // For example layout/fragment_help_0 gives ViewTypes.fragment_help; an unknown tag misses the
    // map and, like a null tag, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for an id, or null when the id has no entry, that is outside 0 to
    // 21.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Twenty-one new mapper instances are built on each call, matching the capacity; this list
    // differs from the featured mappers' lists, for example it includes the webview_business,
    // webview_frame and network_interface packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.crash_report_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_background_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.webview_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.webview_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names by id, 0 to 21 in alphabetical order with _all first; it holds names such as
   * data, listener, owner and textId that the featured tables lack, and shared names have other
   * ids (vm is 21 here, 28 in the featured mapper).
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "emptyContextText");
      sKeys.put(3, "emptyIconDrawable");
      sKeys.put(4, "emptyText");
      sKeys.put(5, "errorText");
      sKeys.put(6, "item");
      sKeys.put(7, "listener");
      sKeys.put(8, "otherBtnRes");
      sKeys.put(9, "owner");
      sKeys.put(10, "position");
      sKeys.put(11, "resContent");
      sKeys.put(12, "resDrawable");
      sKeys.put(13, "resRetry");
      sKeys.put(14, "resTitle");
      sKeys.put(15, "retryClick");
      sKeys.put(16, "retryText");
      sKeys.put(17, "showEmpty");
      sKeys.put(18, "showError");
      sKeys.put(19, "showLoading");
      sKeys.put(20, "textId");
      sKeys.put(21, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag to layout resource id for getLayoutId, eleven entries; each key must equal the string
     * that its layout's case in getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_feedback_help_0", feedbackres.ViewTypes.activity_feedback_help);
      sKeys.put("layout/dialog_feedback_submit_0", feedbackres.ViewTypes.dialog_feedback_submit);
      sKeys.put("layout/dialog_report_0", feedbackres.ViewTypes.dialog_report);
      sKeys.put("layout/fragment_feedback_0", feedbackres.ViewTypes.fragment_feedback);
      sKeys.put("layout/fragment_help_0", feedbackres.ViewTypes.fragment_help);
      sKeys.put("layout/item_report_type_0", feedbackres.ViewTypes.item_report_type);
      sKeys.put("layout/layout_feedback_entrance_0", feedbackres.ViewTypes.layout_feedback_entrance);
      sKeys.put("layout/layout_feedback_pic_item_0", feedbackres.ViewTypes.layout_feedback_pic_item);
      sKeys.put("layout/layout_feedback_toolbar_0", feedbackres.ViewTypes.layout_feedback_toolbar);
      sKeys.put("layout/layout_option_item_0", feedbackres.ViewTypes.layout_option_item);
      sKeys.put("layout/layout_platform_item_0", feedbackres.ViewTypes.layout_platform_item);
    }
  }
}
