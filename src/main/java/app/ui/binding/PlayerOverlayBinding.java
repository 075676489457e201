/*
 * Holds an icon view and three FrameLayout containers of an overlay layout, fixed at construction.
 * It has no variables or bind logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding used only as a typed holder of these four views.
 */
public abstract class PlayerOverlayBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;

    /**
     * Parameter names differ from the fields: commentFrame is stored as firstFrame, playerFrame as
     * secondFrame and splashFrame as thirdFrame.
     */
    public PlayerOverlayBinding(Object component, View root, int variable,
                                AppCompatImageView iconView,
                                FrameLayout commentFrame,
                                FrameLayout playerFrame,
                                FrameLayout splashFrame) {
        super(component, root, variable);
        this.iconView = iconView;
        this.firstFrame = commentFrame;
        this.secondFrame = playerFrame;
        this.thirdFrame = splashFrame;
    }

}
