package com.ixvonex.base_impl;

/** Binding variable ids of the base_impl module, with the values they have in the app. */
public class BR {
  public static final int _all = 0;
  public static final int emptyContextText = 26;
  public static final int emptyIconDrawable = 27;
  public static final int emptyText = 28;
  public static final int errorText = 31;
  public static final int retryClick = 82;
  public static final int retryText = 84;
  public static final int showEmpty = 93;
  public static final int showError = 94;
  public static final int showLoading = 95;
  public static final int vm = 108;
}
