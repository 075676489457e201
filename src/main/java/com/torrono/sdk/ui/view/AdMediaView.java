/*
 * Stacks three layers in a FrameLayout: an inflated layout, a full-size background ImageView and a
 * centered MediaView on top. A styled attribute read at construction decides whether the media
 * fills the height or the width. setBgFuzzy fills the background with a blurred copy of a bitmap,
 * skipping it when the bitmap is at least as large as the runtime's current heap.
 */
package com.torrono.sdk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adutil.BlurUtils;

import res.LayoutIds;
import res.StyleIds;

public class AdMediaView extends FrameLayout {

    public ImageView background;
    public MediaView mediaView;
    public final boolean fullWidth;

    public AdMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public AdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.obtainStyledAttributes(attrs, StyleIds.adMediaView);
        // Must be read before initView, which picks the media view's layout params from this flag.
        fullWidth = array.getBoolean(StyleIds.adMediaViewFullWidth, false);
        array.recycle();
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.adMediaView, this);
        background = new ImageView(getContext());
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the inflated layout and before mediaView, so it draws under the media.
        addView(background, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaView = new MediaView(getContext());
        FrameLayout.LayoutParams parma;
        // In full width mode the media fills the height and wraps its width; otherwise it fills
        // the width and wraps its height. Either way it is centered.
        if (fullWidth) {
            parma = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        } else {
            parma = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        parma.gravity = Gravity.CENTER;
        addView(mediaView, parma);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setBgFuzzy(Bitmap bitmap) {
        final Runtime runtime = Runtime.getRuntime();
        if (bitmap != null) {
            try {
                // totalMemory is the heap currently held by the runtime, not the free part.
                // Example: a 1080x1920 bitmap at 4 bytes per pixel is 8,294,400 bytes, so the blur
                // is skipped whenever the heap is that size or smaller.
                if (runtime.totalMemory() <= bitmap.getByteCount()) {
                    return;
                }
                Bitmap blur = BlurUtils.blur(bitmap, 15, false, 0.5F);
                background.setImageBitmap(blur);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
