// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import java.util.HashMap;
import java.util.Map;

/** Request params about the device; a null value removes the key. */
public class DeviceParams {
    public final Map<String, String> params = new HashMap<>();

    public synchronized void putParam(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
    }

    public synchronized void addParam(String key, String value) {
        putParam(key, value);
    }
}
