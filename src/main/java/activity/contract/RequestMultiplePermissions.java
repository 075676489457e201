/*
 * Describes a runtime-permission request for the activity-result API. createIntent packs the
 * permission names into a request intent. getSynchronousResult can answer without launching when
 * every permission is already held. parseResult turns the returned names and grant codes into a
 * map from permission to granted flag. A non-OK result, a missing intent or a missing array yields
 * an empty map rather than null.
 */
package activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

public final class RequestMultiplePermissions
        extends ActivityResultContract<String[], Map<String, Boolean>> {

  @Override
  @NonNull
  public Intent createIntent(@NonNull Context context, String[] input) {
    return buildRequestIntent(input);
  }

  @Override
  public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(
          @NonNull Context context, String[] input) {
    // A null or empty request is answered at once with an empty map, so no request intent is
    // launched for it.
    if (input == null || input.length == 0) {
      return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
    }

    Map<String, Boolean> result = new ArrayMap<>();
    boolean allGranted = true;
    for (String permission : input) {
      boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
      result.put(permission, granted);
      if (!granted) {
        allGranted = false;
      }
    }
    // A synchronous answer is given only when every permission checks as granted. For example, two
    // granted and one denied returns null, which makes the caller launch the intent from
    // createIntent instead.
    if (allGranted) {
      return new ActivityResultContract.SynchronousResult<>(result);
    }
    return null;
  }

  /**
   * The action and the permissions extra key set here are the names parseResult reads back from
   * the reply.
   */
  public static Intent buildRequestIntent(String[] permissions) {
    return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
  }

  @Override
  public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
    if (resultCode != Activity.RESULT_OK) {
      return Collections.emptyMap();
    }
    if (intent == null) {
      return Collections.emptyMap();
    }
    String[] permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
    int[] grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
    if (grantResults == null || permissions == null) {
      return Collections.emptyMap();
    }

    Map<String, Boolean> result = new HashMap<>();
    // Names and codes are paired by index, and only PERMISSION_GRANTED maps to true.
    for (int i = 0, size = permissions.length; i < size; i++) {
      result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
    }
    return result;
  }

}
