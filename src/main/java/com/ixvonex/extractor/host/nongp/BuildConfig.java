package com.ixvonex.extractor.host.nongp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ixvonex.extractor.host.nongp";

  public static final String BUILD_TYPE = "release";

  public static final String jar_versionName = "1.5.010.02";

  public static final int jar_versionCode = 10501002;

  public static final long DEX_VERSION = 10501002L;

  public static final boolean ENV_DEBUG = false;

  public static final String ANM = "ixvonex";
}
