/*
 * Strips all whitespace from a string, mapping null to empty.
 */
package ads.core;

public abstract class WhitespaceUtils {
    public static String removeWhitespace(String src) {
        if (src != null) {
            // The \s class removes spaces, tabs and line breaks: " a b\n" becomes "ab".
            return src.replaceAll("\\s", "");
        } else {
            return "";
        }
    }
}
