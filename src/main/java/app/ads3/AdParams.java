/*
 * Copies the caller's map, then adds device and signing fields, which overwrite caller keys of the
 * same name.
 */
package app.ads3;

import androidx.annotation.NonNull;

import app.sdk.SdkInitializer;

import java.util.HashMap;
import java.util.Map;

public class AdParams {
    public Map<String, String> params;


    public AdParams(@NonNull Map<String, String> params) {
        this.params = new HashMap<>();
        this.params.putAll(params);
        TrackingParams.putDeviceInfo(this.params, SdkInitializer.appContext);
    }
}
