package com.cydetro.mobileads.facebookaudiencenetwork;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** The data-binding mapper of this module: it has no layouts of its own; lookups go on to its dependencies. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /** The names of this module's BR ids, by id. */
  private static final String[] BR_NAMES = {
      "_all", "activeText", "animation", "avatar", "backClickListener", "backgroundColor",
      "bannerData", "btnBgColor", "btnBgFilletedCorner", "canChangeLike", "canShare",
      "canSubscribe", "checkedColor", "childParams", "clickOther", "code",
      "colorButtonBackground", "colorSearchEditBg", "countryOption", "data", "dayText",
      "defaultText", "desc", "dialogBg", "disabledText", "empty", "emptyContextText",
      "emptyIconDrawable", "emptyText", "end", "entranceText", "errorText", "fansIcon",
      "fbShareClickListener", "fm", "focus", "fragment", "hasDivider", "hasVideos",
      "headFragmentManger", "headFragmentPage", "icon", "imageUrl", "info", "inviteListener",
      "isActive", "isDone", "isError", "isShareOpen", "isShowSeeAll", "item", "itemDecoration",
      "itemEvent", "itemLayout", "itemLayouts", "layoutManager", "listener", "loading",
      "localEmptyText", "localTabStatus", "loginBg", "mail", "messengerSendClickListener",
      "model", "notActiveText", "notCheckedColor", "notify", "num", "numText", "otherBtnRes",
      "owner", "pitchOn", "position", "primaColor", "recentEmptyText", "recentTabStatus",
      "remainDays", "replaceIcon", "resContent", "resDrawable", "resRetry", "resTitle",
      "retryClick", "retryListener", "retryText", "rulesListener", "seeAllClick", "seeAllTitle",
      "serial", "sharePagesData", "shareReplaceRes", "shelfInfo", "show", "showEmpty",
      "showError", "showLoading", "showNotActive", "showRemain", "status", "text", "textId",
      "title", "toastText", "toolbar", "toolbarVm", "transmit", "userName", "viewModel", "vm"};
}
