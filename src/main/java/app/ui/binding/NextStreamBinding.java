/*
 * Base binding for the related-streams header layout, exposing its root RelativeLayout and title
 * TextView. bind attaches it to an existing view using the default component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public abstract class NextStreamBinding extends ViewDataBinding {
  public final RelativeLayout nextStreamLayout;

  public final TextView nextStreamTitle;

  public NextStreamBinding(Object component, View root, int localFieldCount, RelativeLayout nextStreamLayout, TextView nextStreamTitle) {
    super(component, root, localFieldCount);
    this.nextStreamLayout = nextStreamLayout;
    this.nextStreamTitle = nextStreamTitle;
  }

  public static NextStreamBinding bind(View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NextStreamBinding bindWithComponent(View view, Object component) {
    // Binds the view as layout R.layout.related_streams_header and casts the result to this type.
    return (NextStreamBinding) ViewDataBinding.bind(component, view, R.layout.related_streams_header);
  }
}
