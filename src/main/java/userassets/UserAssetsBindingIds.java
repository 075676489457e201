package userassets;

import free.tube.premium.dzapk.R;

/** Views of the library page found by id. */
public final class UserAssetsBindingIds {
    public static final int recyclerView = R.id.recyclerView;

    private UserAssetsBindingIds() {
    }
}
