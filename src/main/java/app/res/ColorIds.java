package app.res;

import free.tube.premium.dzapk.R;

/** Text colours of the subscribe button, not subscribed and subscribed. */
public final class ColorIds {
    public static final int subscribeText = R.color.channel_subscribe_text;
    public static final int subscribedText = R.color.channel_subscribed_text;

    private ColorIds() {
    }
}
