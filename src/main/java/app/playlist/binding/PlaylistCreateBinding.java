/*
 * Base for a generated data binding of the create-playlist form. It holds a name input, a title
 * text, and cancel and create texts, and takes them through its constructor. It also carries the
 * view model field that a subclass binds the form to.
 */
package app.playlist.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.playlist_impl.page.playlist_create.PlaylistCreateViewModel;

public abstract class PlaylistCreateBinding extends ViewDataBinding {


    public final EditText nameInput;

    public final TextView cancelText;

    public final TextView createText;

    public final TextView titleText;

    /**
     * A plain field; nothing here marks it dirty or requests a rebind.
     */
    public PlaylistCreateViewModel mViewModel;

    public PlaylistCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 EditText nameInput,
                                 TextView cancelText,
                                 TextView createText,
                                 TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.nameInput = nameInput;
        this.cancelText = cancelText;
        this.createText = createText;
        this.titleText = titleText;
    }

}
