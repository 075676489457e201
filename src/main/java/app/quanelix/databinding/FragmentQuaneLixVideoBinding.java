package app.quanelix.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Written for the build (the mapper names it, no file holds it): binds fragment_upgrade_guide_video,
 * the guide over the video player; its views and bindings are the page's.
 */
public class FragmentQuaneLixVideoBinding extends FragmentQuaneLixPageBinding {
    public FragmentQuaneLixVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
