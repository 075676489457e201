package tracking;

import free.tube.premium.dzapk.R;

/** Defaults of the config dialog: the notification title of a download whose content names none. */
public final class DialogDefaults {
    public static final int PUSH_NAME = R.string.app_name;

    private DialogDefaults() {
    }
}
