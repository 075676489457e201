package resources;

/** The library's watch-later row layout, as the row names it. */
public final class WatchLaterLayouts {
    public static final int layoutId = watchlater.Layouts.watchLaterEntranceItem;

    private WatchLaterLayouts() {
    }
}
