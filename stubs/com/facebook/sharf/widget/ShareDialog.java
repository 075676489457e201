// Stand-in for the Facebook share SDK's ShareDialog (not served here). The Facebook app is not on
// this device, so a native share fails: the registered callback gets an error.
package com.facebook.sharf.widget;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.sharf.Sharer;
import com.facebook.sharf.model.ShareLinkContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public ShareDialog(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content, Mode mode) {
        if (callback != null) callback.onError(new FacebookException("Facebook app is not installed"));
    }
}
