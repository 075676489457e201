/*
 * Abstract binding base holding three TextViews supplied by a subclass constructor, plus a
 * nullable RemoveHistoryViewModel field. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores the views unchanged.
 */
package app.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.search_impl.search.content.remove_history.RemoveHistoryViewModel;

public abstract class RemoveHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView messageText;

    /**
     * Stays null until some code assigns it, so anything reading it must allow null.
     */
    @Nullable
    public RemoveHistoryViewModel viewModel;

    public RemoveHistoryBinding(Object bindingComponent, View view, int localFieldCount,
                                TextView positiveButton, TextView negativeButton, TextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }
}
