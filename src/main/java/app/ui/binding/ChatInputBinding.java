/*
 * Binds a chat input row layout that has six view slots and no bound variables. The two-argument
 * constructor maps the root's views into an array. The three-argument constructor hands slots 1 to
 * 5 to the superclass and keeps slot 0 as rootLayout. executeBindings only clears the dirty flag,
 * so pending state is all this binding tracks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

import androidx.databinding.DataBindingComponent;

public class ChatInputBinding extends SearchItemBinding {
  /**
   * Included layouts
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to their slot in the bindings array, and each slot must match the cast in the
   * three-argument constructor; for example, R.id.et_content goes to slot 3 and is cast to
   * EditText.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.tv_title, 1);
    viewsWithIds.put(R.id.iv_avatar, 2);
    viewsWithIds.put(R.id.et_content, 3);
    viewsWithIds.put(R.id.v_send, 4);
    viewsWithIds.put(R.id.vShadow, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // ------------------------------------------------------------------
  // Dirty Flag
  // ------------------------------------------------------------------
  public long dirtyFlags = -1L;

  public ChatInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the array size: slot 0 for the root plus the five ids mapped above.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  public ChatInputBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (EditText) bindings[3]
      , (CircleImageView) bindings[2]
      , (TextView) bindings[1]
      , (Button) bindings[4]
      , (View) bindings[5]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  // ------------------------------------------------------------------
  // Internal ViewDataBinding Methods
  // ------------------------------------------------------------------
  /* (non-Javadoc)
   * @see androidx.databinding.ViewDataBinding#T()
   */
  @Override
  public void executeBindings() {
    // Nothing is bound, so this pass only resets the flag, and hasPendingBindings then returns
    // false until the next invalidateAll.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /* (non-Javadoc)
   * @see androidx.databinding.ViewDataBinding#p0()
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  /* (non-Javadoc)
   * @see androidx.databinding.ViewDataBinding#v0()
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  // ------------------------------------------------------------------
  // Binding Implementation
  // ------------------------------------------------------------------
  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // No variables are declared, so every id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }
}
