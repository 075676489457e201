// Stand-in for the Icepick library (not served by Maven Central): base of the `Target$$Icepick` injectors
// and the helper that reads and writes their prefixed keys.
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(baseKey + key, value);
        }

        public Boolean getBoxedBoolean(Bundle state, String key) {
            return state.containsKey(baseKey + key) ? state.getBoolean(baseKey + key) : null;
        }

        public void putBoxedBoolean(Bundle state, String key, Boolean value) {
            if (value != null) {
                state.putBoolean(baseKey + key, value);
            }
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(baseKey + key, value);
        }
    }
}
