/*
 * Declares the action bar operations a host must implement, along with no-op defaults for optional
 * features. The default methods report false, do nothing, or return null from startActionMode.
 * LayoutParams adds a gravity value to margin layout parameters, and each of its constructors
 * chooses its own default.
 */
package support.appcompat;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;

public abstract class ActionBar {

    @Deprecated
    public abstract static class ActionMode {
        public abstract void finish();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getSubtitle();

        public abstract CharSequence getTitle();

    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public LayoutParams(int width, int height) {
            super(width, height);
            // Parameters built in code default to vertically centered at the start edge.
            this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.gravity = 0;
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            // Reads android:layout_gravity from the ActionBarLayout styleable, and gravity stays 0
            // when the attribute is absent. The TypedArray is recycled right after reading because
            // its instances are pooled.
            this.gravity = array.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
            array.recycle();
        }

        public LayoutParams(LayoutParams source) {
            // The cast selects the MarginLayoutParams copy constructor, so margins as well as size
            // are copied before gravity.
            super((ViewGroup.MarginLayoutParams) source);
            this.gravity = 0;
            this.gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Plain layout params carry no gravity, so it stays 0 and only the size is taken from
            // the source.
            this.gravity = 0;
        }
    }

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayUseLogoEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayShowHomeEnabled(boolean enabled);

    public abstract void setDisplayShowTitleEnabled(boolean enabled);

    public abstract void setIcon(int i);

    public abstract void setNavigationMode(int i);

    public abstract void setWindowTitle(CharSequence charSequence);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public boolean hasEmbeddedTabs() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public void dismissPopups() {
    }

    public androidx.appcompat.view.ActionMode startActionMode(androidx.appcompat.view.ActionMode.Callback callback) {
        // Returning null means the base class starts no action mode.
        return null;
    }

    public abstract boolean isShowing();

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public abstract boolean performKeyboardShortcut(int i, KeyEvent keyEvent);

    public boolean hasExpandedActionView() {
        return false;
    }

    public interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean isVisible);
    }
}
