/*
 * Holds the error panel's four views and the values that drive them: icon, message and button-text
 * resource ids, a visibility flag and a RetryListener. Subclasses implement the abstract setters,
 * which store into these fields and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import page.RetryListener;

public abstract class ErrorPanelBinding extends ViewDataBinding {
  public Integer buttonTextRes;

  public RetryListener clickListener;

  public final ImageView errorIcon;

  public final TextView messageText;

  public Integer messageRes;

  public Integer iconRes;

  public final Button retryButton;

  public Boolean visible;

  public final TextView titleText;

  public ErrorPanelBinding(Object component, View root, int localFieldCount, Button retryButton, ImageView errorIcon, TextView messageText, TextView titleText) {
    super(component, root, localFieldCount);
    this.retryButton = retryButton;
    this.errorIcon = errorIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * Each setter must both store its value and mark it dirty; a field written directly only reaches
   * the views on the next full rebind.
   */
  public abstract void setButtonTextRes(Integer buttonTextRes);

  public abstract void setClickListener(RetryListener clickListener);

  public abstract void setIconRes(Integer iconRes);

  public abstract void setMessageRes(Integer messageRes);

  public abstract void setVisible(Boolean visible);
}
