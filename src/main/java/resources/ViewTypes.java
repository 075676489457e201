package resources;

import free.tube.premium.dzapk.R;

/** Row layouts of the feedback page's list: the icon rows and the contact-channel rows. */
public final class ViewTypes {
    public static final int expandableIconItem = R.layout.layout_option_item;
    public static final int entityListItem = R.layout.layout_platform_item;
}
