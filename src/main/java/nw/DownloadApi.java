package nw;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mebinding.FragmentMeBinding;

/** The me_impl mapper's binding of fragment_me (the Me tab): FragmentMeBinding's views and view model. */
public class DownloadApi extends FragmentMeBinding {
    public DownloadApi(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
