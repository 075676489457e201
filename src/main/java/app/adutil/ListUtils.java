package app.adutil;

import java.util.Collection;

/** List helpers the flat-ads views use. */
public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
