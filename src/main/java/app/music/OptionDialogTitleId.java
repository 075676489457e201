package app.music;

import free.tube.premium.dzapk.R;

/** View ids (and the row position tag key) of the music rows. */
public final class OptionDialogTitleId {
    public static final int avatar = R.id.avatar;
    public static final int icon = R.id.icon;
    public static final int positionTag = R.id.positionTag;
    public static final int recyclerView = R.id.recyclerView;
    public static final int thumbnail = R.id.thumbnail;
    public static final int title = R.id.title;

    private OptionDialogTitleId() {
    }
}
