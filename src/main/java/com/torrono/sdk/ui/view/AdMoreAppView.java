/*
 * Shows a list of ad entries in a RecyclerView. The constructor inflates nothing: initLayout must
 * run first to inflate the layout, find the list and record the orientation, and only then can
 * setDate bind data to it.
 */
package com.torrono.sdk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrono.sdk.response.AdContent;

import java.util.List;

import res.LayoutIds;
import app.sdk.ViewIds;

public class AdMoreAppView extends FrameLayout {


    public RecyclerView recyclerView;
    public boolean vertical;

    public AdMoreAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public AdMoreAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void initLayout(boolean isVertical) {
        vertical = isVertical;
        LayoutInflater.from(getContext()).inflate(LayoutIds.adMoreAppView, this);
        recyclerView = findViewById(ViewIds.moreAppList);
    }

    /**
     * Makes the view visible and builds a new adapter and LinearLayoutManager on each call,
     * oriented by initLayout's flag; calling it before initLayout fails because recyclerView is
     * still null.
     */
    public void setDate(List<AdContent> data) {
        setVisibility(View.VISIBLE);
        adlist.MoreAppAdapter adapter = new adlist.MoreAppAdapter(getContext(), data);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        if (vertical) {
            manager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

}
