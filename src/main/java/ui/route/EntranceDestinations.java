package ui.route;

import free.tube.premium.dzapk.R;

/** Texts of the subscriptions entrance and page: the feature name in the sign-in prompt and the page title. */
public final class EntranceDestinations {
    public static final int ROUTE_SUBSCRIPTION = R.string.user_assets_subscriptions;
    public static final int subscriptionTitle = R.string.user_assets_subscriptions;
    public static final int title = subscriptionTitle;
    /**
     * The all-subscriptions list's states, as its view model hands them to the list binding
     * (ListFragmentBindingImpl): gridSpacing is the error text (a string id) and columnCount the
     * progress; padding stays unread.
     */
    public static final int columnCount = 1;
    public static final int gridSpacing = R.string.subscription_list_error;
    public static final int padding = 0;

    private EntranceDestinations() {
    }
}
