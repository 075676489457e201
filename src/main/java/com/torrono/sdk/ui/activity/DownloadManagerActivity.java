/*
 * Shows the entries of DownloadAdapter in a vertical list under a toolbar titled "Reward Manager",
 * and closes itself whenever that list is empty on resume.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.ViewIds;
import app.sdk.AdSdkLayoutIds;

import adapter.DownloadAdapter;

public class DownloadManagerActivity extends BaseActivity  {

    public  RecyclerView recyclerView;
    public  DownloadAdapter adapter;

    public final void initViews() {
        adapter = new DownloadAdapter(this);
        recyclerView = findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdSdkLayoutIds.downloadManager);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setupToolbar(toolbar, true, "Reward Manager");
        // Runs after setContentView because initViews looks up the RecyclerView in the inflated
        // layout.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up entries that changed while another screen was in
        // front; an empty result finishes the screen.
        adapter.refresh();
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }
}
