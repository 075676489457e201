package runtime;

import free.tube.premium.dzapk.R;

/** Texts of the minimalist page's dialogs: the floating-window permission request. */
public final class DialogText {
    public static final int permissionTitle = R.string.minimalist_overlay_permission_title;
    public static final int permissionMessage = R.string.minimalist_overlay_permission_message;
}
