package app.common;

import free.tube.premium.dzapk.R;

/** Ids of list rows: the two images recycled with a row, and the tag key of a row's item binding. */
public final class Group {
    public static final int primaryImage = R.id.primaryImage;
    public static final int secondaryImage = R.id.secondaryImage;
    public static final int itemBindingTag = R.id.tag_item_binding;

    private Group() {
    }
}
