package com.ixvonex.module.account_impl;

/**
 * The binding variable ids of this module's layouts. Names shared with the other modules keep their
 * ids (host_interface BR; fragment as channel BR); fragmentManager, which those lack, takes the next free one.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 107;

  public static final int vm = 108;

  public static final int fragmentManager = 109;

  public static final int fragment = 36;
}
