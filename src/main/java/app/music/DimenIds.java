package app.music;

import free.tube.premium.dzapk.R;

/** Dimension ids of the music rows. */
public final class DimenIds {
    public static final int avatarSize = R.dimen.music_avatar_size;
    public static final int cornerRadius = R.dimen.music_corner_radius;
    public static final int elevation = R.dimen.music_elevation;
    public static final int imageRadius = R.dimen.music_image_radius;
    public static final int thumbnailRadius = R.dimen.music_image_radius;

    private DimenIds() {
    }
}
