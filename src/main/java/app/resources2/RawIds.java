package app.resources2;

public final class RawIds {

    /**
     * Compile-time constants, so Java inlines them into callers; changing one requires recompiling
     * those callers.
     */
    public static final int THIRD = 2131558725;
    public static final int SECOND = 2131558724;
    public static final int FIRST = 2131558562;

}
