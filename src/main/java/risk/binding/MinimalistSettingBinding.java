/*
 * Abstract data-binding base for a settings layout that holds one image view and three constraint
 * rows, plus the bound variables level, view model and selected mode. The constructor hands the
 * root to ViewDataBinding and stores the views; the variables are left for a subclass to set.
 */
package risk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.risk_impl.enviroment.MinimalistSettingViewModel;

public abstract class MinimalistSettingBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ConstraintLayout layoutThird;
    /**
     * These three variables are mutable and start at 0, null and 0 until a setter in a subclass
     * assigns them.
     */
    public int mLevel;
    public MinimalistSettingViewModel mViewModel;
    public int mSelectedMode;

    public MinimalistSettingBinding(final Object bindingComponent, final View root, final int localFieldCount,
            final ImageView imageView, final ConstraintLayout layoutFirst, final ConstraintLayout layoutSecond,
            final ConstraintLayout layoutThird) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
    }
}
