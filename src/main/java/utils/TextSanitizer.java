package utils;

import android.text.TextUtils;
import android.util.LayoutDirection;

import java.util.Locale;

/** Text direction of the app's chosen language. */
public final class TextSanitizer {

    private TextSanitizer() {
    }

    /** Whether a language tag ("ar", "he-IL") is written right to left; empty tags are not. */
    public static boolean isRtlLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return false;
        }
        return TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(language)) == LayoutDirection.RTL;
    }
}
