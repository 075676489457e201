package codec;

/**
 * Second step of the "ATV" channel encoding: the characters in reverse order. Its own inverse,
 * so decode undoes encode.
 */
public final class StringTransform {
    private StringTransform() {
    }

    public static String encode(String data) {
        return data == null ? null : new StringBuilder(data).reverse().toString();
    }

    public static String decode(String data) {
        return encode(data);
    }
}
