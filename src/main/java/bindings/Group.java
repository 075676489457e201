package bindings;

import android.view.View;

/** View binding of layout_follow_us, the Me screen's "follow us" row: only its root. */
public final class Group {
    private final View root;

    private Group(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static Group bind(View view) {
        return new Group(view);
    }
}
