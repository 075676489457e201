package app.music;

import com.ixvonex.extractor.host.host_interface.BR;

/** Binding variable ids of the music layouts. */
public final class BindingIds {
    public static final int viewModel = BR.viewModel;
    public static final int VIEW_MODEL = BR.viewModel;
    public static final int CHILD_FRAGMENT_MANAGER = BR.fragmentManager;
    public static final int FRAGMENT = BR.fragment;
    public static final int item = BR.item;
    public static final int option = BR.option;
    public static final int playlist = BR.playlist;
    public static final int selected = BR.selected;
    public static final int text = BR.text;
    public static final int title = BR.title;
    public static final int clickListener = BR.clickListener;
    public static final int titleSelected = BR.titleSelected;

    private BindingIds() {
    }
}
