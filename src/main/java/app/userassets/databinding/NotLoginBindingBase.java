/*
 * Base binding for the not-logged-in page. It holds the four images, the button row and the six
 * labels that NotLoginBindingImpl wires to click listeners, plus the view model and fragment
 * manager variables. Subclasses pass in views already cast from their mapped binding array, and
 * the base only stores them.
 */
package app.userassets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.user_assets_impl.page.not_login.NotLoginViewModel;

public abstract class NotLoginBindingBase
    extends ViewDataBinding
{
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final LinearLayout buttonRow;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;

    /**
     * Set through NotLoginBindingImpl's setters, and read on each rebind and on every click.
     */
    public NotLoginViewModel viewModel;
    public FragmentManager fragmentManager;

    /**
     * viewId is handed to ViewDataBinding as its local field count; NotLoginBindingImpl passes 0.
     */
    public NotLoginBindingBase(Object bindingComponent, View root, int viewId, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
        ImageView fourthImage, LinearLayout buttonRow, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
        TextView fifthLabel, TextView sixthLabel)
    {
        super(bindingComponent, root, viewId);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.buttonRow = buttonRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }
}
