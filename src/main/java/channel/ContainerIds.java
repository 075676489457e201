package channel;

import free.tube.premium.dzapk.R;

/** View ids of the channel layouts, by the names the bindings use. */
public final class ContainerIds {
    public static final int rootView = R.id.rootView;

    private ContainerIds() {
    }
}
