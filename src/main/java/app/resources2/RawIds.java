package app.resources2;

public final class RawIds {

    /**
     * Compile-time constants, so Java inlines them into callers; changing one requires recompiling
     * those callers.
     */
    public static final int THIRD = 2131558725;
    public static final int SECOND = 2131558724;
    public static final int FIRST = 2131558562;

    // The layouts of the album module: fragment_collected_albums, the album row, the sign-in row.
    public static final int collectedAlbumsLayout = FIRST;
    public static final int item_playlist = SECOND;
    public static final int collectedAlbumItem = item_playlist;
    public static final int layout_default = THIRD;
    public static final int signInPromptItem = layout_default;

}
