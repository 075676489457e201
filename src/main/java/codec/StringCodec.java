package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * First step of the "ATV" channel encoding: UTF-8 text to URL-safe Base64 without padding, so the
 * value survives the '`', '=' and '&' separators of zip comments and referrers.
 */
public final class StringCodec {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private StringCodec() {
    }

    public static String encode(String data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    /** Returns null when the text is not Base64. */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
