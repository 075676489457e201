package app.music;

/** Theme attributes the music popup reads. */
public final class AttrIds {
    public static final int popupColor = android.R.attr.colorBackground;

    private AttrIds() {
    }
}
