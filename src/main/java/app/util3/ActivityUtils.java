/*
 * Resolves the Activity behind a Context by unwrapping ContextWrapper base contexts and returns
 * its local class name, logging each outcome.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import ads.core.Logger;

public class ActivityUtils {
  private static final String TAG = "ActivityUtils";

  /**
   * Returns null for a null context, but an empty string when no Activity is reached.
   */
  public static String getActivityName(Context context) {
    if (context == null) {
      Logger.warn(TAG, "ana_tag getActivityName context is null, return");
      return null;
    }
    Activity ac = null;
    int loop = 0;
    while (context instanceof ContextWrapper) {
      if(context instanceof Activity) {
        ac = (Activity) context;
        break;
      } else {
        loop = loop + 1;
        // Caps the walk at five getBaseContext calls; the sixth non-Activity wrapper ends it.
        if(loop > 5) {
          Logger.warn(TAG, "ana_tag getActivityName loop too much times, return");
          break;
        }
        context = ((ContextWrapper)context).getBaseContext();
      }
    }

    if(ac != null) {
      Logger.info(TAG, "ana_tag  getActivityName activityname = %s", ac.getLocalClassName());
      return ac.getLocalClassName();
    } else {
      Logger.warn(TAG, "ana_tag  getActivityName activityname is null");
      return "";
    }
  }

}
