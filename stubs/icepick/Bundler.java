// Stand-in for the Icepick library (not served by Maven Central): custom (de)serializer of a state field.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
