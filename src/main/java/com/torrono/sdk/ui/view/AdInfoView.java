/*
 * Shows an ad info icon with a text label, inflating a compact or full layout chosen by a styled
 * attribute. Once bindListeners has run, the first icon click reveals the label and later icon
 * clicks open the privacy policy page, while label clicks open the page directly. Every click
 * first reports an "overlay" action for the bound ad through AdEventReporter.
 */
package com.torrono.sdk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.adutil.AdEventReporter;

import com.torrono.sdk.response.AdContent;

import res.LayoutIds;
import app.sdk.ViewIds;
import res.StyleIds;

public class AdInfoView extends FrameLayout {

    public String policyUrl;
    public ImageView imageView;
    public TextView textView;
    public final boolean compact;
    /**
     * Set by the first icon click and not cleared anywhere in this class, so every later icon
     * click opens the policy page instead.
     */
    public boolean infoShown;

    public AdInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public AdInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleIds.adInfoView);
        // Read before initView runs because it selects which layout is inflated; being final, it
        // stays fixed for the life of the view.
        compact = array.getBoolean(StyleIds.adInfoViewCompact, false);
        array.recycle();
        initView(context);
    }

    private void onOverlayClick(AdContent data, String placements, View view) {
        reportOverlayEvent(data, placements);
        if (!infoShown) {
            textView.setVisibility(View.VISIBLE);
            infoShown = true;
        } else {
            openPolicyUrl();
        }
    }

    private void onActionClick(AdContent data, String placements, View view) {
        reportOverlayEvent(data, placements);
        openPolicyUrl();
    }

    public final void openPolicyUrl() {
        // The view's Context need not be an Activity, and starting an activity from such a context
        // needs FLAG_ACTIVITY_NEW_TASK; the BROWSABLE category limits matches to activities
        // declared browsable.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public final void initView(Context context) {
        if (!compact) {
            LayoutInflater.from(context).inflate(LayoutIds.adInfoView, this);
        } else {
            LayoutInflater.from(context).inflate(LayoutIds.adInfoViewCompact, this);
        }
        imageView = findViewById(ViewIds.adInfoIcon);
        textView = findViewById(ViewIds.adInfoText);
        policyUrl = "https://www.vendor.example/en/privacy-policy";
    }

    /**
     * Until this runs, clicks do nothing; the ad data and placement are captured by the lambdas
     * and sent with each click's report.
     */
    public void bindListeners(AdContent temp, String placement) {

        imageView.setOnClickListener(v -> onOverlayClick(temp, placement, v));
        textView.setOnClickListener(v -> onActionClick(temp, placement, v));
    }

    public final void reportOverlayEvent(AdContent data, String placements) {
        // The video flag is "1" only when showType is "video" or "vast" and "0" otherwise,
        // including when showType is null; data itself must not be null because showType is read
        // from it.
        String is_video = "0";
        if (null != data.showType && (data.showType.equals("video") ||
                data.showType.equals("vast"))) {
            is_video = "1";
        }
        AdEventReporter.reportAdAction(data, getContext(), is_video, null, "overlay", placements);
    }
}
