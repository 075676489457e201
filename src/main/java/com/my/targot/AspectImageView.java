/*
 * Sizes an image view so the picture keeps its aspect ratio inside the parent's limits and
 * optional caps. The source size comes from setSourceSize or setImageData, falling back to the
 * last bitmap recorded by setImageBitmap, which both bitmap paths here go through. onMeasure reads
 * these fields on every measure pass.
 */
package com.my.targot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import models.ImageData;

@SuppressLint("AppCompatCustomView")
public class AspectImageView extends ImageView {
    /**
     * Positive values cap the spec sizes in onMeasure; the overridden setters store them here and
     * leave the base view's own maximum unchanged.
     */
    public int maxWidth;
    public int maxHeight;
    public int sourceWidth;
    public int sourceHeight;

    public Bitmap bitmap;

    public AspectImageView(Context context) {
        super(context);
        init();
    }

    public AspectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        setScaleType(ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
    }

    public void showBitmap(Bitmap bitmap, boolean animate) {
        if (animate) {
            // Alpha is zeroed before the swap so the new bitmap fades in over 300 ms rather than
            // appearing at full opacity.
            setAlpha(0f);
            setImageBitmap(bitmap);
            animate().alpha(1f).setDuration(300);
        } else {
            setImageBitmap(bitmap);
        }
    }

    /**
     * Applies at the next measure pass, which this method does not request.
     */
    public void setSourceSize(int width, int height) {
        this.sourceWidth = width;
        this.sourceHeight = height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int dw = sourceWidth;
        int dh = sourceHeight;

        // A zero on either side discards both source values for the bitmap's size; with no bitmap
        // the view measures 0 by 0.
        if (dw == 0 || dh == 0) {
            if (bitmap == null) {
                setMeasuredDimension(0, 0);
                return;
            } else {
                dw = bitmap.getWidth();
                dh = bitmap.getHeight();
            }
        }

        if (dw > 0 && dh > 0) {
            float wRatio = (float)dw / dh;

            // Caps apply before the mode checks, so exact specs are capped too: width EXACTLY 600
            // with maxWidth 500 gives 500.
            if (maxWidth > 0) {
                widthSize = Math.min(maxWidth, widthSize);
            }
            if (maxHeight > 0) {
                heightSize = Math.min(maxHeight, heightSize);
            }

            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                setMeasuredDimension(widthSize, heightSize);
                return;
            }

            int w;
            int h;
            if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
                w = dw;
                h = dh;
            } else if (widthMode != MeasureSpec.UNSPECIFIED) {
                if (heightMode == MeasureSpec.UNSPECIFIED) {
                    w = widthSize;
                    h = (int)(widthSize / wRatio);
                } else {
                    // fit by whichever side needs the smaller scale
                    final float widthScale = (float)widthSize / dw;
                    // Example: source 800x600 (ratio 1.33) in 400x1000 has width scale 0.5, below
                    // 1.67, so w = 400, h = 300; in 1000x300 the height scale 0.5 is smaller,
                    // giving h = 300, w = 400.
                    if (Math.min(widthScale, (float)heightSize / dh) != widthScale || !(wRatio > 0.0F)) {
                        w = (int)((float)heightSize * wRatio);
                        h = heightSize;
                    } else {
                        w = widthSize;
                        h = (int)((float)widthSize / wRatio);
                    }
                }
            } else {
                h = heightSize;
                w = (int)((float)heightSize * wRatio);
            }

            setMeasuredDimension(w, h);
        } else {
            // Reached only for a negative size or a fallback bitmap with a zero side.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setImageData(ImageData imageData) {
        Bitmap bitmap;
        if (imageData == null) {
            sourceWidth = 0;
            sourceHeight = 0;
            bitmap = null;
        } else {
            sourceWidth = imageData.getWidth();
            sourceHeight = imageData.getHeight();
            bitmap = imageData.getBitmap();
        }
        setImageBitmap(bitmap);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
