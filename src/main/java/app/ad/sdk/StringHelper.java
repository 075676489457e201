/*
 * Passes both arguments unchanged to Group.build and returns its result.
 */
package app.ad.sdk;

public final class StringHelper {

    public static String group(String callbackName, String unique) {
        return Group.build(callbackName, unique);
    }

}
