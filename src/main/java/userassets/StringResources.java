package userassets;

import free.tube.premium.dzapk.R;

/** Strings of the library page. */
public final class StringResources {
    public static final int containerTag = R.string.user_assets_container_tag;

    private StringResources() {
    }
}
