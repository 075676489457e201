package com.ixvonex.extractor.host.host_interface;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixvonex.extractor.host.host_interface";

  public static final String BUILD_TYPE = "release";

  public static final String ANM = "ixvonex";

  public static final long DEX_VERSION = 10501002L;

  public static final boolean ENV_DEBUG = false;
}
