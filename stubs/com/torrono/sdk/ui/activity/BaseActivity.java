// Stand-in for the flat-ads SDK's BaseActivity (not in the repo): an AppCompat activity that can put
// up a toolbar with a title and an up button that goes back.
package com.torrono.sdk.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    public void setupToolbar(Toolbar toolbar, boolean showUp, String title) {
        if (toolbar == null) return;
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
