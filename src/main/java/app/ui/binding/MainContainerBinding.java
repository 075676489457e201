/*
 * Holds four FrameLayout containers fixed at construction, together with a FragmentManager and a
 * MainViewModel held in mutable public fields. Nothing in this class assigns or reads the two
 * mutable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.welsabex.ixvonex.main.MainViewModel;

/**
 * Abstract binding with no bind logic of its own.
 */
public abstract class MainContainerBinding extends ViewDataBinding {

    /**
     * Public and non-final, so whoever owns the binding assigns it directly.
     */
    public FragmentManager fragmentManager;
    public MainViewModel viewModel;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;

    /**
     * The frames are stored in argument order, first to fourth.
     */
    public MainContainerBinding(Object component, View view, int var,
                                FrameLayout firstFrame,
                                FrameLayout secondFrame,
                                FrameLayout thirdFrame,
                                FrameLayout fourthFrame
    ) {
        super(component, view, var);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
    }

}
