/*
 * Reads SIM and operator facts through TelephonyManager, turning a missing service or a thrown
 * exception into null or false.
 */
package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import logging.Logger;

public class TelephonyUtils {

  /**
   * 获取运营商编码
   *
   * @param context Context
   */
  public static String getNetworkOperator(Context context) {

    TelephonyManager telManager = getTelephonyManager(context);
    return getNetworkOperatorSafe(telManager);
  }

  public static String getNetworkOperatorSafe(TelephonyManager telManager) {

    if (telManager == null) {
      return null;
    }
    try {
      // The operator code is the MCC followed by the MNC, as digits.
      return telManager.getNetworkOperator();
    } catch (Exception e) {
      Logger.warn(e, null);
      return null;
    }
  }

  public static TelephonyManager getTelephonyManager(Context context) {

    try {
      return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    } catch (Exception e) {
      Logger.warn(e, null);
      // Logged failures leave callers to handle null, as getNetworkOperatorSafe and hasSimCard do.
      return null;
    }
  }

  /**
   * 检测SIM卡状态
   */
  public static boolean hasSimCard(Context context) {

    TelephonyManager telManager = getTelephonyManager(context);
    if (telManager == null) {
      return false;
    }
    int simState = telManager.getSimState();
    // Every state other than ABSENT or UNKNOWN counts as a card, including locked or not-ready
    // ones.
    return !(simState == TelephonyManager.SIM_STATE_ABSENT
        || simState == TelephonyManager.SIM_STATE_UNKNOWN);
  }
}
