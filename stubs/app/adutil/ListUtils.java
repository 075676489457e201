// Stand-in for ListUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

import java.util.Collection;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
