// Written for the build: the flat-ads SDK's list check, as its callers use it.
package app.adutil;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
