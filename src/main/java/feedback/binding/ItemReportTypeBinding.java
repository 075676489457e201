package feedback.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feedback5.ReportTypeEntity;
import app.report.ReportOptionItem;

/** Binding of one report option (item_report_type): the type's title, checked when selected; a tap goes to the handler. */
public class ItemReportTypeBinding extends FeedbackFragmentBinding {
    private final CompoundButton option;
    private long mDirtyFlags = -1L;

    public ItemReportTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        option = (CompoundButton) root;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ReportTypeEntity ViewModel) {
        this.viewModel = ViewModel;
        dirty();
    }

    @Override
    public void setHandler(ReportOptionItem.OnItemClickListener Handler) {
        this.handler = Handler;
        dirty();
    }

    private void dirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Reads the fields as the row last set them (the row assigns them directly). */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ReportTypeEntity entity = viewModel;
        option.setText(entity == null ? null : entity.getTitle());
        option.setChecked(entity != null && entity.isSelected());
        option.setOnClickListener(v -> {
            if (handler != null && viewModel != null) handler.onItemClick(v, viewModel);
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
