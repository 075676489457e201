package com.ixvonex.module.account_impl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.account_impl.databinding.ActivityAccountBinding;
import com.ixvonex.module.account_impl.databinding.FragmentAccountManagerBinding;
import com.ixvonex.module.account_impl.databinding.ItemAccountManagerBinding;
import com.ixvonex.module.account_impl.databinding.FragmentLogInToAskBinding;
import com.ixvonex.module.account_impl.databinding.FragmentLoginBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of this module: its bound layouts (the account page, the log-in-to-ask dialog, the sign-in page, the account manager page and its rows); other lookups
 * go on to its dependencies (base_impl's and me_interface's mappers are registered on their own once
 * they build).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvonex.buried_point_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.extractor.host.host_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.modularization.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.account_interface.DataBinderMapperImpl());
    result.add(new com.ixvonex.module.feedback_interface.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_log_in_to_ask && "layout/fragment_log_in_to_ask_0".equals(view.getTag())) {
      return new FragmentLogInToAskBinding(component, view);
    }
    if (layoutId == R.layout.activity_account && "layout/activity_account_0".equals(view.getTag())) {
      return new ActivityAccountBinding(component, view);
    }
    if (layoutId == R.layout.fragment_account_manager && "layout/fragment_account_manager_0".equals(view.getTag())) {
      return new FragmentAccountManagerBinding(component, view);
    }
    if (layoutId == R.layout.item_account_manager && "layout/item_account_manager_0".equals(view.getTag())) {
      return new ItemAccountManagerBinding(component, view);
    }
    if (layoutId == R.layout.fragment_login && "layout/fragment_login_0".equals(view.getTag())) {
      return new FragmentLoginBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_login_0".equals(tag)) return R.layout.fragment_login;
    if ("layout/activity_account_0".equals(tag)) return R.layout.activity_account;
    if ("layout/fragment_account_manager_0".equals(tag)) return R.layout.fragment_account_manager;
    if ("layout/item_account_manager_0".equals(tag)) return R.layout.item_account_manager;
    return "layout/fragment_log_in_to_ask_0".equals(tag) ? R.layout.fragment_log_in_to_ask : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
