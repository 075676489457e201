// Stand-in for the Facebook SDK's FacebookCallback (facebook-common, not served here): a share/login result callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
