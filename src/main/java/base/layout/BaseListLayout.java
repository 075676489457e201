package base.layout;

import free.tube.premium.dzapk.R;

/** The list_business module's base list layout, included by the pages that wrap a list. */
public final class BaseListLayout {
    public static final int baseList = R.layout.fragment_base_list;
}
