package app.runtime;

import free.tube.premium.dzapk.R;

/** Theme attributes of the floating player's control icons (minimalist mode). */
public final class DrawableIds {
    public static final int play = R.attr.qv;
    public static final int pause = R.attr.qr;
    public static final int volumeUp = R.attr.minimalistVolumeUp;
    public static final int volumeOff = R.attr.minimalistVolumeOff;
}
