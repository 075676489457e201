/*
 * Records where a touch lands on an image view and passes that click position to a ClickTracker,
 * which decides whether tracking is on. A layout attribute read during construction sets the
 * initial on/off state. After that, setTrackEnabled changes only the tracker's state. Each touch
 * goes through the tracking check first and is then handled as a normal ImageView touch.
 */
package com.huawei.openalliance.ab.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.huawei.hms.ads.ClickTracker;
import com.huawei.hms.ads.TouchUtil;
import com.huawei.hms.ads.TrackableView;
import com.huawei.hms.ads.TrackListener;
import com.huawei.hms.ads.base.R;

import app.reward.MaterialClickInfo;

public class AdvancedImageView extends ImageView implements TrackableView {

    public float density;

    /**
     * Keeps only the layout attribute value read in init; later setTrackEnabled calls change the
     * tracker but not this field.
     */
    public boolean trackEnabled;

    /**
     * Created in init before any touch can arrive; canTrack reads its enabled flag and trackClick
     * hands it the click data.
     */
    public ClickTracker clickTracker;

    public AdvancedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public final int getMaskedAction(MotionEvent motionEvent) {
        // Masks off the pointer-index bits so multi-touch events compare as their base action.
        return motionEvent.getAction() & MotionEvent.ACTION_MASK;
    }

    /**
     * The tracker must exist before setTrackEnabled runs at the end. The attribute defaults to
     * false, so tracking stays off unless the layout enables it. The TypedArray is recycled once
     * its value is read.
     */
    public final void init(Context context, AttributeSet attributeSet) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.clickTracker = new ClickTracker(this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.hiad_clicktracker);
        this.trackEnabled = obtainStyledAttributes.getBoolean(R.styleable.hiad_clicktracker_trackEnable, false);
        obtainStyledAttributes.recycle();
        setTrackEnabled(this.trackEnabled);
    }

    @Override
    public boolean canTrack() {
        return this.clickTracker.isTrackEnabled();
    }

    @Override
    public void setTrackListener(TrackListener trackListener) {
    }

    @Override
    public void trackClick(MaterialClickInfo materialClickInfo) {
        this.clickTracker.trackClick(materialClickInfo);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Record the click position on ACTION_DOWN
        if (getMaskedAction(motionEvent) == MotionEvent.ACTION_DOWN && canTrack() && !TouchUtil.isInvalidTouch(this, motionEvent)) {
            trackClick(TouchUtil.getClickInfo(this, motionEvent));
        }
        // Tracking never consumes the event, so normal ImageView click and press handling is
        // unchanged.
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void setTrackEnabled(boolean z) {
        this.clickTracker.setTrackEnabled(z);
    }
}
