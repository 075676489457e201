/*
 * Holds only a LockScreenRemindingViewModel field and no view references. The constructor passes
 * its arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.player.background.guide_dialog.LockScreenRemindingViewModel;

public abstract class LockScreenRemindingBaseBinding extends ViewDataBinding {
	
	public LockScreenRemindingViewModel viewModel;
	
	public LockScreenRemindingBaseBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}
}
