/*
 * Gathers device and app facts for the caller: Android ID, free storage, OS and model strings, app
 * version, screen size class and whether the device behaves as a TV. App version and the TV result
 * are kept in static fields after the first lookup, so later calls skip the package manager and
 * system services.
 */
package app.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import logging.Logger;

/**
 * 终端信息获取工具
 */
public class DeviceInfo {
  /**
   * Zero or less means not loaded yet; see getVersionCode.
   */
  public static long appVersionCode;
  public static String appVersionName;
  /**
   * Null until isTv has run once; afterwards it holds that first answer.
   */
  public static Boolean tvCache = null;

  /**
   * 获取手机 android id
   */
  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static long getAvailableBytes(String path) {
    try {
      // A missing path is passed to FilePathUtils.ensureParentDir before StatFs reads it; any
      // exception along the way yields 0.
      if (!FilePathUtils.exists(path)) {
        FilePathUtils.ensureParentDir(path);
      }
      final StatFs statFs = new StatFs(path);
      final long blockSize = statFs.getBlockSizeLong();
      final long availableBlock = statFs.getAvailableBlocksLong();
      // For example 1000 free blocks of 4096 bytes give 4096000 bytes.
      return availableBlock * blockSize;
    } catch (Exception e) {
      Logger.warn(e, null);
    }
    return 0L;
  }

  public static long getAvailableDataBytes() {
    return getAvailableBytes(Environment.getDataDirectory().getPath());
  }

  /**
   * 获取手机Android系统的版本，如2.2
   */
  public static String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  /**
   * 获取手机的品牌
   */
  public static String getBrand() {
    return TextSanitizer.sanitize(Build.BRAND);
  }

  /**
   * 获取手机型号
   */
  public static String getModel() {
    return TextSanitizer.sanitize(Build.MODEL);
  }

  /**
   * 获取手机型号
   */
  public static String getDeviceModel() {
    return TextSanitizer.sanitize(Build.MODEL);
  }

  /**
   * 获取版本 code
   */
  public static long getVersionCode(Context context) {

    long versionCode = appVersionCode;
    if (versionCode > 0) {
      return versionCode;
    }
    // Reloads on every call while the stored code is not positive, for example when the package
    // lookup failed.
    loadPackageInfo(context);
    return appVersionCode;
  }

  /**
   * 获取版本名称
   */
  public static String getVersionName(Context context) {

    String versionName = appVersionName;
    if (versionName != null) {
      return versionName;
    }
    loadPackageInfo(context);
    return appVersionName;
  }

  /**
   * 判断是否为大屏设备
   */
  public static boolean isLargeScreen(Context context) {
    // The masked size bucket counts as large when it is LARGE or above, which includes XLARGE.
    return (context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  /**
   * 判断是否为TV
   */
  public static boolean isTv(Context context) {
    Boolean cache = tvCache;
    if (null != cache) {
      return cache;
    }
    PackageManager pManager = context.getPackageManager();
    boolean isTV = false;
    // TV mode
    UiModeManager uiModeManager =
        (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    // Each check below can only set isTV to true, never reset it, so any single positive check
    // decides the answer.
    if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
      isTV = true;
    }
    // Fire TV
    if (pManager.hasSystemFeature("amazon.hardware.fire_tv")) {
      isTV = true;
    }
    // Android TV
    if (pManager.hasSystemFeature("android.hardware.type.television")) {
      isTV = true;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      BatteryManager bm = (BatteryManager) context.getSystemService(
          Context.BATTERY_SERVICE);
      if (bm != null) {
        // A reported capacity of 0 is read as having no battery.
        boolean noBattery =
            bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) == 0;
        // TV box: no battery, no touchscreen, with USB host and ethernet
        if (isTV || (noBattery && !pManager.hasSystemFeature(
            PackageManager.FEATURE_TOUCHSCREEN) && pManager.hasSystemFeature(
            PackageManager.FEATURE_USB_HOST) && pManager.hasSystemFeature(
            PackageManager.FEATURE_ETHERNET))) {
          isTV = true;
        }
      }
    }
    // LeanBack
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (isTV || pManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
        isTV = true;
      }
    }
    // The result is cached even when false, so later changes in UI mode are not seen.
    tvCache = isTV;
    return isTV;
  }

  /**
   * 读取应用的包信息
   */
  public static void loadPackageInfo(Context context) {

    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
          context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
      // A null result leaves both cached fields untouched.
      if (packageInfo == null) {
        return;
      }
      appVersionName = packageInfo.versionName;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The long code from API 28 on includes the major version bits; older releases only have
        // the int versionCode.
        appVersionCode = packageInfo.getLongVersionCode();
      } else {
        appVersionCode = packageInfo.versionCode;
      }
    } catch (PackageManager.NameNotFoundException ex) {
      Logger.warn(ex, null);
    }
  }
}
