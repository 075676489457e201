// Stand-in for the torrono SDK class BaseActivity: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.ui.activity;

public class BaseActivity extends android.app.Activity {
    public <R> R getSupportFragmentManager() { return null; }
    public void onBackPressed() { }
    public void onCreate(android.os.Bundle a0) { }
    public void onDestroy() { }
    public void onPause() { }
    public void onResume() { }
    public <R> R runOnUiThread(Object a0) { return null; }
    public void setupToolbar(androidx.appcompat.widget.Toolbar a0, boolean a1, java.lang.String a2) { }
}
