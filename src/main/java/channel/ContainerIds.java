package channel;

import free.tube.premium.dzapk.R;

/** View ids of the channel layouts, by the names the bindings use. */
public final class ContainerIds {
    public static final int rootView = R.id.rootView;
    public static final int container = R.id.container;
    public static final int recyclerView = R.id.recyclerView;
    public static final int icon = R.id.channel_icon;
    public static final int divider = R.id.divider;
    public static final int tabTitle = R.id.channel_sort_title;
    public static final int tabSelectedMark = R.id.channel_sort_mark;

    private ContainerIds() {
    }
}
