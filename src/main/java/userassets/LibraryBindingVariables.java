package userassets;

import free.tube.premium.dzapk.R;

/** The library module's data-bound layouts, under the names its mapper, bindings and pages use. */
public final class LibraryBindingVariables {
    public static final int fragmentLibrary = R.layout.fragment_library;
    public static final int layout = fragmentLibrary;
    public static final int fragmentNotLogin = R.layout.fragment_not_login;
    public static final int fragmentUserAssets = R.layout.fragment_user_assets;
    public static final int userAssets = fragmentUserAssets;
    public static final int layoutPlaceholder = R.layout.layout_placeholder;
    public static final int layoutId = layoutPlaceholder;
    public static final int frameLayout = layoutPlaceholder;
    public static final int layoutUserAssetsDalneLio = R.layout.layout_user_assets_login_guide;
    public static final int dalneLio = layoutUserAssetsDalneLio;

    private LibraryBindingVariables() {
    }
}
