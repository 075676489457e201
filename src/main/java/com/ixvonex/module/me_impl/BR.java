package com.ixvonex.module.me_impl;

/**
 * The binding variable ids of this module's layouts. Names shared with the other modules keep their
 * ids (host_interface BR); activity, which that set lacks, takes an id after its last.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 107;

  public static final int activity = 119;
}
