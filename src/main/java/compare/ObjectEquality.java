package compare;

/** Null-safe equality of two values (two nulls are equal). */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }
}
