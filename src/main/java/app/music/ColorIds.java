package app.music;

import free.tube.premium.dzapk.R;

/** Colour and drawable ids of the music rows and the country popup. */
public final class ColorIds {
    public static final int placeholder = R.color.music_placeholder;
    public static final int cardPlaceholder = placeholder;
    public static final int videoPlaceholder = R.color.music_video_placeholder;
    public static final int refresh_colors = R.color.music_refresh;
    public static final int popupBackground = R.drawable.music_popup_background;

    private ColorIds() {
    }
}
