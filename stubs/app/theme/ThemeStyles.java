// Stand-in for ThemeStyles, the style ids of a bundled ad SDK copy whose resources are not in the repo:
// the kit's dialog theme for systems older than API 21, here the platform's light dialog theme.
package app.theme;

public class ThemeStyles {
    public static final int dialogTheme = android.R.style.Theme_Holo_Light_Dialog;
}
