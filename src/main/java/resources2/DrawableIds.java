package resources2;

import free.tube.premium.dzapk.R;

/** A notification row's placeholders: the sender's avatar and the video thumbnail. */
public final class DrawableIds {
    public static final int avatarPlaceholder = R.drawable.icon_notify_avatar_default;
    public static final int imagePlaceholder = R.drawable.thumbnail_placeholder;

    private DrawableIds() {
    }
}
