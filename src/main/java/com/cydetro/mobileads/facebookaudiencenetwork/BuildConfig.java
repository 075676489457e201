package com.cydetro.mobileads.facebookaudiencenetwork;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.mopub.mobileads.facebookaudiencenetwork";

  public static final boolean ENV_DEBUG = false;

  public static final String ANM = "ixvonex";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "pureApkPrimaSheepIxvonex";

  public static final String FLAVOR_CHANNEL = "apk";

  public static final String FLAVOR_HOST = "ixvonex";

  public static final String FLAVOR_LEVEL = "prima";

  public static final String FLAVOR_SOCKPUPPET = "pure";

  public static final String FLAVOR_STYLE = "sheep";

  public static final String WEBSITE = "www.sampleapp.example";

  public static final String SDK_VERSION = "6.7.0.0";

  public static final String NETWORK_NAME = "facebook";

  public static final Boolean IS_PRIMA = true;

  public static final Boolean IS_PURE = IS_PRIMA;

  public static final long DEX_VERSION = 10501002l;
}
