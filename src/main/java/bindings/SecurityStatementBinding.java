package bindings;

import android.view.View;

import free.tube.premium.dzapk.R;

/** View binding of layout_security_statement, the Me screen's security statement row and its red point. */
public final class SecurityStatementBinding {
    private final View root;
    public final View redPoint;

    private SecurityStatementBinding(View root) {
        this.root = root;
        this.redPoint = root.findViewById(R.id.security_red_point);
    }

    public View getRoot() {
        return root;
    }

    public void setRedPointVisible(boolean visible) {
        redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static SecurityStatementBinding bind(View view) {
        return new SecurityStatementBinding(view);
    }
}
