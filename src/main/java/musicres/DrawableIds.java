package musicres;

import free.tube.premium.dzapk.R;

/** Placeholders of the music images. */
public final class DrawableIds {
    public static final int placeholderBackground = R.color.music_placeholder;
    public static final int placeholderColor = R.color.music_placeholder;

    private DrawableIds() {
    }
}
