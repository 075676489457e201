/*
 * Maps the subscription module's eleven layout resource ids to the binding classes that wrap their
 * inflated views. layoutIds turns a global id from LayoutIds into a local number 1 to 11, and
 * getDataBinder switches on that number. Before a binding is constructed, the root view's tag must
 * equal the expected layout string. LayoutIdLookup holds the reverse mapping, tag to global id,
 * for getLayoutId, and BrIdLookup names the 26 binding variable ids for convertBrIdToString. All
 * tables are static, filled once at class initialisation and only read afterwards, and
 * collectDependencies lists 27 other mappers.
 */
package com.ixvonex.module.subscription_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.route.LayoutIds;

import subscription.binding.SubscriptionItemBindingImpl;
import subscription.binding.SubscriptionNotLoginBindingImpl;
import subscription.binding.SubscriptionListBindingImpl;
import subscription.binding.SubscriptionOutsideBindingImpl;
import subscription.binding.SubscriptionWrapperBindingImpl;
import subscription.binding.SubscriptionTabBinding;
import subscription.binding.ChannelItemBinding;
import subscription.binding.SubscribeButtonBinding;
import subscription.binding.ThumbnailBinding;
import subscription.binding.SectionFooterBinding;
import subscription.binding.ChannelHeaderIconBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds;
  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
    // the layout is not handled here. If two LayoutIds constants had the same value, the later put
    // would replace the earlier one.
    layoutIds = new SparseIntArray(11);
    layoutIds.put(LayoutIds.fragmentItemSubscription, 1);
    layoutIds.put(LayoutIds.fragmentSubNotLogin, 2);
    layoutIds.put(LayoutIds.fragmentSubscriptionList, 3);
    layoutIds.put(LayoutIds.fragmentSubscriptionOutside, 4);
    layoutIds.put(LayoutIds.fragmentSubscriptionWrapper, 5);
    layoutIds.put(LayoutIds.fragmentTabSubscription, 6);
    layoutIds.put(LayoutIds.layoutSubChannelItemVertical, 7);
    layoutIds.put(LayoutIds.layoutSubEmpty, 8);
    layoutIds.put(LayoutIds.layoutSubscriptionEntranceItem, 9);
    layoutIds.put(LayoutIds.layoutSubscriptionHeaderGroup, 10);
    layoutIds.put(LayoutIds.layoutSubscriptionHeaderItem, 11);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId){
    // For layoutId LayoutIds.fragmentSubNotLogin the lookup gives 2. If the view's tag equals
    // "layout/fragment_sub_not_login_0", a SubscriptionNotLoginBindingImpl is returned; otherwise
    // an IllegalArgumentException is thrown. An id missing from layoutIds gives 0 and goes
    // straight to return null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout's root must carry its tag, and a null tag throws RuntimeException
      // before any binding is created.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and constructs its paired binding class from the
      // component and view. Any other tag throws IllegalArgumentException naming the layout and
      // the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_item_subscription_0".equals(tag)) {
            return new SubscriptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_subscription is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_sub_not_login_0".equals(tag)) {
            return new SubscriptionNotLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_not_login is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_subscription_list_0".equals(tag)) {
            return new SubscriptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_subscription_outside_0".equals(tag)) {
            return new SubscriptionOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_outside is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_subscription_wrapper_0".equals(tag)) {
            return new SubscriptionWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_wrapper is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_tab_subscription_0".equals(tag)) {
            return new SubscriptionTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_subscription is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/layout_sub_channel_item_vertical_0".equals(tag)) {
            return new ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_channel_item_vertical is invalid. Received: " + tag);
        }
        // The class built for each case is fixed by this switch, not by the layout name; for
        // example, local 8 (layout_sub_empty) builds SubscribeButtonBinding.
        case  8: {
          if ("layout/layout_sub_empty_0".equals(tag)) {
            return new SubscribeButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_empty is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_subscription_entrance_item_0".equals(tag)) {
            return new ThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_entrance_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_subscription_header_group_0".equals(tag)) {
            return new SectionFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_header_group is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_subscription_header_item_0".equals(tag)) {
            return new ChannelHeaderIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no local number, so layouts this module does not own give
    // null.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a registered layout this checks only that the first view has a tag and then returns
    // null, so this overload always yields null. A null or empty array also gives null, returned
    // before views[0] is indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // A null tag and an unknown tag both map to 0; for example, "layout/layout_sub_empty_0"
    // returns LayoutIds.layoutSubEmpty. The boxed value is unboxed on return.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Returns null for ids outside 0 to 25. These numbers are local to this table: "item" is 8
    // here but 7 in the subscription_interface table.
    return BrIdLookup.brNames.get(id);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of 27 freshly created mapper instances on each call, with the initial
    // capacity matching the number of adds.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvonex.base_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.image_loader.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.bubble_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.settings_data.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_business.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.toolbar_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.user_assets_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.mvvm.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_business_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.page.list_frame.DataBinderMapperImpl());
    result.add(new com.ixvonex.util.DataBinderMapperImpl());
    return result;
  }
  
  public static class LayoutIdLookup {
    /**
     * Holds the reverse of layoutIds: each expected root-view tag maps to its global layout id. It
     * covers the same eleven layouts and tag strings the switch checks, so adding a layout means
     * updating layoutIds, this map and the switch together.
     */
    public static final HashMap<String, Integer> layoutIdsByTag;
    static {
      layoutIdsByTag = new HashMap<>(11);
      layoutIdsByTag.put("layout/fragment_item_subscription_0",LayoutIds.fragmentItemSubscription);
      layoutIdsByTag.put("layout/fragment_sub_not_login_0",LayoutIds.fragmentSubNotLogin);
      layoutIdsByTag.put("layout/fragment_subscription_list_0",LayoutIds.fragmentSubscriptionList);
      layoutIdsByTag.put("layout/fragment_subscription_outside_0",LayoutIds.fragmentSubscriptionOutside);
      layoutIdsByTag.put("layout/fragment_subscription_wrapper_0",LayoutIds.fragmentSubscriptionWrapper);
      layoutIdsByTag.put("layout/fragment_tab_subscription_0",LayoutIds.fragmentTabSubscription);
      layoutIdsByTag.put("layout/layout_sub_channel_item_vertical_0",LayoutIds.layoutSubChannelItemVertical);
      layoutIdsByTag.put("layout/layout_sub_empty_0",LayoutIds.layoutSubEmpty);
      layoutIdsByTag.put("layout/layout_subscription_entrance_item_0",LayoutIds.layoutSubscriptionEntranceItem);
      layoutIdsByTag.put("layout/layout_subscription_header_group_0",LayoutIds.layoutSubscriptionHeaderGroup);
      layoutIdsByTag.put("layout/layout_subscription_header_item_0",LayoutIds.layoutSubscriptionHeaderItem);
    }
  }
  public static class BrIdLookup {
    /**
     * Id 0 is "_all", and the other 25 entries are binding variable names in alphabetical order at
     * consecutive ids.
     */
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(26);
      brNames.put(0,"_all");
      brNames.put(1,"emptyContextText");
      brNames.put(2,"emptyIconDrawable");
      brNames.put(3,"emptyText");
      brNames.put(4,"errorText");
      brNames.put(5,"fm");
      brNames.put(6,"headFragmentManger");
      brNames.put(7,"headFragmentPage");
      brNames.put(8,"item");
      brNames.put(9,"itemDecoration");
      brNames.put(10,"itemEvent");
      brNames.put(11,"itemLayouts");
      brNames.put(12,"layoutManager");
      brNames.put(13,"otherBtnRes");
      brNames.put(14,"position");
      brNames.put(15,"resContent");
      brNames.put(16,"resDrawable");
      brNames.put(17,"resRetry");
      brNames.put(18,"resTitle");
      brNames.put(19,"retryClick");
      brNames.put(20,"retryText");
      brNames.put(21,"showEmpty");
      brNames.put(22,"showError");
      brNames.put(23,"showLoading");
      brNames.put(24,"toolbar");
      brNames.put(25,"vm");
    }
  }
}
