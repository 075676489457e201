package risk;

import app.runtime.BindingIds;

/** The risk module's binding variables under the names MinimalistSettingActivity uses. */
public final class BR {
    public static final int vm = BindingIds.viewModel;
    public static final int clickProxy = BindingIds.selectedMode;
    public static final int innerAdapter = BindingIds.level;

    private BR() {
    }
}
