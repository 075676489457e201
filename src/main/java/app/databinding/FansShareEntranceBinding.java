package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.share_entrance.VIPImageView;
import com.ixvonex.module.fission_impl.fans.page.share_entrance.FansShareEntranceViewModel;

/**
 * Base binding for the share entrance layout. It holds one VIPImageView plus the view model a
 * subclass binds.
 */
public abstract class FansShareEntranceBinding extends ViewDataBinding {

    public final VIPImageView shareView;

    public FansShareEntranceViewModel viewModel;

    public FansShareEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       VIPImageView shareView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareView = shareView;
    }

}
