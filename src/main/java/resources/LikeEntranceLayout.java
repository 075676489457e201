package resources;

/** The library's liked-videos row layout, as the like module's mapper names it. */
public final class LikeEntranceLayout {
    public static final int layoutId = likeentrance.R.layout.layout_like_entrance_item;

    private LikeEntranceLayout() {
    }
}
