/*
 * Splits strings on "; " separators and joins the pieces from many strings into one string with
 * duplicates removed.
 */
package app.common;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class StringSets {

    public static String joinUnique(final Collection<String> strings) {
        final Set<String> set = new HashSet<>();
        for(final String string : strings) {
            set.addAll(StringSets.splitToSet(string));
        }
        // The output order follows HashSet iteration, not the input order.
        return TextUtils.join("; ", set).trim();
    }

    public static Set<String> splitToSet(final String string) {
        // The pattern "; *" also absorbs spaces after each semicolon, so "a; b;c" splits into {a,
        // b, c}.
        return new HashSet<>(Arrays.asList(string.split("; *")));
    }

}
