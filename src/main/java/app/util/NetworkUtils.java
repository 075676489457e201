/*
 * Answers connectivity questions through ConnectivityManager: a label for the active network's
 * kind, whether any network is connected, and whether a given network type is. A null Context or a
 * missing ConnectivityManager gives "unknown" or false rather than an exception, and the wifi and
 * mobile helpers pass their type to the shared type check.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

  @Deprecated
  public static String getNetworkType(Context context) {
    if (context == null) {
      return "unknown";
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return "unknown";
    }
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // A network that exists but is not connected is reported the same as no network.
    if (networkInfo == null || !networkInfo.isConnected()) {
      return "no_net";
    }

    int nType = networkInfo.getType();
    if (nType == ConnectivityManager.TYPE_WIFI) {
      return "wifi";
    } else if (nType != ConnectivityManager.TYPE_MOBILE) {
      return "unknown";
    }

    int subType = networkInfo.getSubtype();
    // Mobile subtypes are grouped by generation, e.g. HSPAP gives "3G" and LTE gives "4G";
    // subtypes not listed fall through to "unknown".
    switch (subType) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return "2G";
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
        return "3G";
      case TelephonyManager.NETWORK_TYPE_LTE:
        return "4G";
      case TelephonyManager.NETWORK_TYPE_NR:
        return "5G";
      case TelephonyManager.NETWORK_TYPE_UNKNOWN:
        return "unknown";
    }
    return "unknown";
  }

  /**
   * 检测设备的网络是否连接
   */
  public static boolean isConnected(Context context) {

    if (context == null) {
      return false;
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return false;
    }
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return false;
    }
    // Counts only the fully CONNECTED state; CONNECTING or SUSPENDED networks return false.
    return networkInfo.getState() == NetworkInfo.State.CONNECTED;
  }

  /**
   * 检测设备指定类型的网络是否连接
   */
  public static boolean isNetworkConnected(Context context, int type) {

    if (context == null) {
      return false;
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return false;
    }
    // Looks up the given type directly, so it can report a connected network that is not the
    // active one.
    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(type);
    if (networkInfo == null) {
      return false;
    }
    return networkInfo.getState() == NetworkInfo.State.CONNECTED;
  }

  /**
   * 移动网络是否连接
   */
  public static boolean isMobileConnected(Context context) {
    return isNetworkConnected(context, ConnectivityManager.TYPE_MOBILE);
  }

  /**
   * wifi网络是否连接
   */
  public static boolean isWifiConnected(Context context) {
    return isNetworkConnected(context, ConnectivityManager.TYPE_WIFI);
  }
}
