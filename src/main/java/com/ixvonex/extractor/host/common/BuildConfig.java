package com.ixvonex.extractor.host.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixvonex.extractor.host.common";

  public static final String BUILD_TYPE = "release";

  public static final String ANM = "ixvonex";

  public static final boolean ENV_DEBUG = false;

  public static final String LOG_HOST = "https://127.0.0.1/";

  public static final String MAIN_HOST = "https://api.host.example/";

  public static final String PUSH_HOST = "https://vp.host.example/";

  public static final long DEX_VERSION = 10501002L;

  public BuildConfig() {
  }
}
