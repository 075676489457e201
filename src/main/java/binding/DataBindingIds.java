package binding;

/** Binding variable ids of the ad_sdk module: its view model variable is "vm". */
public final class DataBindingIds {
    public static final int viewModel = 10;
}
