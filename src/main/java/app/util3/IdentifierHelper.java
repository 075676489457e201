/*
 * Picks an identifier from three sources in a fixed order and stores the result in a public static
 * field that every call overwrites.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

public class IdentifierHelper {
    public static String cachedIdentifier;

    // Tries each provider in turn and keeps the first non-empty result.
    public static String getIdentifier(Context context) {
        cachedIdentifier = PrimaryIdentifierProvider.getIdentifier(context);
        if (TextUtils.isEmpty(cachedIdentifier)) {
            cachedIdentifier = SecondaryIdentifierProvider.getIdentifier(context);
            if (TextUtils.isEmpty(cachedIdentifier)) {
                // If all three sources return empty, this last value is returned and cached, even
                // when it is null or empty.
                cachedIdentifier = OaidReader.getOaid(context);
            }
        }
        return cachedIdentifier;
    }
}
