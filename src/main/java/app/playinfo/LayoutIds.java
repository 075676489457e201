package app.playinfo;

import free.tube.premium.dzapk.R;

/** The layout ids the background-play module's binder mapper names. */
public final class LayoutIds {
    public static final int fragment_play_lock_screen = R.layout.fragment_play_lock_screen;

    private LayoutIds() {
    }
}
