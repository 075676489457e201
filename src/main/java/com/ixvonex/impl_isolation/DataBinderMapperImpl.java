/*
 * Data binding mapper for a module that adds no binding layouts of its own but gathers the mappers
 * of many feature and library modules, so the framework can resolve their layouts through
 * collectDependencies. Its own getDataBinder overloads only enforce the tag rule and return null,
 * and getLayoutId maps every tag to 0. convertBrIdToString turns the binding variable ids 0 to 106
 * into their names. The tables are static and are filled once when their classes load, and the
 * layout and tag tables start empty.
 */
package com.ixvonex.impl_isolation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tagRequiredIds starts empty, and SparseIntArray.get returns 0 for a missing key. So the
    // throw needs an entry above 0 for this layoutId together with a view without a tag; otherwise
    // null comes back.
    if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null here, so view[0] below is only read when at least one
    // view exists.
    if (view == null || view.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The layout map starts empty, so any tag maps to 0 here, just as a null tag does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not in the table: 105 gives "viewModel", and 107 gives
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 51 matches the number of mappers added below, so keep the two in step when a
    // module is added or removed. Mappers of modules not in this build yet are left out (commented).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(51);
    // Each call builds new instances of every listed mapper and returns them in the order they are
    // added, with the base adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.activation_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.ad_sdk.DataBinderMapperImpl());
    result.add(new com.ixvonex.ad.adbusiness.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.channel.v1_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.channel.v2_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.config_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.encode_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.common.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.nongp.DataBinderMapperImpl());
    result.add(new com.ixvonex.kv_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.memory_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.album_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.analyse_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.app_notification_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.channel_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.comments_impl.DataBinderMapperImpl());
    // not in this build yet: result.add(new com.ixvonex.module.config_dialog_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.deeplink_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.download_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.featured_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback.DataBinderMapperImpl());
    // not in this build yet: result.add(new com.ixvonex.module.fission_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.guide_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.history_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.like_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.me_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.member_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.music_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.not_interested_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_background_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.play_popup_impl.DataBinderMapperImpl());
    // not in this build yet: result.add(new com.ixvonex.module.playlist_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.push_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.review_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.risk_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.search_impl.DataBinderMapperImpl());
    // not in this build yet: result.add(new com.ixvonex.module.settings_impl.DataBinderMapperImpl());
    // not in this build yet: result.add(new com.ixvonex.module.share_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.subscription_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.trending_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.upgrade_guide_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.user_assets_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.video_detail_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.wacth_later_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.bubble_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.modulle.floating_ball_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.network_impl.DataBinderMapperImpl());
    result.add(new com.ixvonex.silent_impl.DataBinderMapperImpl());
    return result;
  }

  /**
   * Layout ids whose root view must carry a tag. While the table has no entries, the tag check in
   * both getDataBinder overloads cannot fire.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
  public static class InnerBrLookup {
    /**
     * Capacity 107 matches the entries 0 to 106 put below, so the array does not grow while it is
     * being filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(107);

    static {
      // Id 0 is "_all". Ids 1 to 106 follow the variable names in sorted order, and each id is
      // used once.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeText");
      sKeys.put(2, "animation");
      sKeys.put(3, "avatar");
      sKeys.put(4, "backClickListener");
      sKeys.put(5, "backgroundColor");
      sKeys.put(6, "bannerData");
      sKeys.put(7, "btnBgColor");
      sKeys.put(8, "btnBgFilletedCorner");
      sKeys.put(9, "canChangeLike");
      sKeys.put(10, "canShare");
      sKeys.put(11, "canSubscribe");
      sKeys.put(12, "checkedColor");
      sKeys.put(13, "childParams");
      sKeys.put(14, "clickOther");
      sKeys.put(15, "code");
      sKeys.put(16, "colorButtonBackground");
      sKeys.put(17, "colorSearchEditBg");
      sKeys.put(18, "countryOption");
      sKeys.put(19, "data");
      sKeys.put(20, "dayText");
      sKeys.put(21, "defaultText");
      sKeys.put(22, "desc");
      sKeys.put(23, "dialogBg");
      sKeys.put(24, "disabledText");
      sKeys.put(25, "empty");
      sKeys.put(26, "emptyContextText");
      sKeys.put(27, "emptyIconDrawable");
      sKeys.put(28, "emptyText");
      sKeys.put(29, "end");
      sKeys.put(30, "entranceText");
      sKeys.put(31, "errorText");
      sKeys.put(32, "fansIcon");
      sKeys.put(33, "fbShareClickListener");
      sKeys.put(34, "fm");
      sKeys.put(35, "focus");
      sKeys.put(36, "fragment");
      sKeys.put(37, "hasDivider");
      sKeys.put(38, "hasVideos");
      sKeys.put(39, "headFragmentManger");
      sKeys.put(40, "headFragmentPage");
      sKeys.put(41, "icon");
      sKeys.put(42, "imageUrl");
      sKeys.put(43, "info");
      sKeys.put(44, "inviteListener");
      sKeys.put(45, "isActive");
      sKeys.put(46, "isDone");
      sKeys.put(47, "isError");
      sKeys.put(48, "isShareOpen");
      sKeys.put(49, "isShowSeeAll");
      sKeys.put(50, "item");
      sKeys.put(51, "itemDecoration");
      sKeys.put(52, "itemEvent");
      sKeys.put(53, "itemLayout");
      sKeys.put(54, "itemLayouts");
      sKeys.put(55, "layoutManager");
      sKeys.put(56, "listener");
      sKeys.put(57, "loading");
      sKeys.put(58, "localEmptyText");
      sKeys.put(59, "localTabStatus");
      sKeys.put(60, "loginBg");
      sKeys.put(61, "mail");
      sKeys.put(62, "messengerSendClickListener");
      sKeys.put(63, "notActiveText");
      sKeys.put(64, "notCheckedColor");
      sKeys.put(65, "notify");
      sKeys.put(66, "num");
      sKeys.put(67, "numText");
      sKeys.put(68, "otherBtnRes");
      sKeys.put(69, "owner");
      sKeys.put(70, "pitchOn");
      sKeys.put(71, "position");
      sKeys.put(72, "primaColor");
      sKeys.put(73, "recentEmptyText");
      sKeys.put(74, "recentTabStatus");
      sKeys.put(75, "remainDays");
      sKeys.put(76, "replaceIcon");
      sKeys.put(77, "resContent");
      sKeys.put(78, "resDrawable");
      sKeys.put(79, "resRetry");
      sKeys.put(80, "resTitle");
      sKeys.put(81, "retryClick");
      sKeys.put(82, "retryListener");
      sKeys.put(83, "retryText");
      sKeys.put(84, "rulesListener");
      sKeys.put(85, "seeAllClick");
      sKeys.put(86, "seeAllTitle");
      sKeys.put(87, "serial");
      sKeys.put(88, "sharePagesData");
      sKeys.put(89, "shelfInfo");
      sKeys.put(90, "show");
      sKeys.put(91, "showEmpty");
      sKeys.put(92, "showError");
      sKeys.put(93, "showLoading");
      sKeys.put(94, "showNotActive");
      sKeys.put(95, "showRemain");
      sKeys.put(96, "status");
      sKeys.put(97, "text");
      sKeys.put(98, "textId");
      sKeys.put(99, "title");
      sKeys.put(100, "toastText");
      sKeys.put(101, "toolbar");
      sKeys.put(102, "toolbarVm");
      sKeys.put(103, "transmit");
      sKeys.put(104, "userName");
      sKeys.put(105, "viewModel");
      sKeys.put(106, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Public and mutable. Any tag-to-id entry put here would make getLayoutId return that id
     * instead of 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
