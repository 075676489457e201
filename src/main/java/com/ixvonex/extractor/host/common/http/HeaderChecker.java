package com.ixvonex.extractor.host.common.http;

/**
 * Makes header names and values acceptable to OkHttp (which throws on control and non-ASCII
 * characters) by dropping the characters it refuses.
 */
public class HeaderChecker {

    public static String checkName(String name) {
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (c > '\u0020' && c < '\u007f') {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static String checkValue(String value, String name) {
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\t' || (c >= '\u0020' && c < '\u007f')) {
                out.append(c);
            }
        }
        return out.toString();
    }
}
