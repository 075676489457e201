package free.tube.premium.mariodev.tuber.ptoapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * The player's video surface. It keeps the video's aspect ratio inside the space it gets, by the
 * resize mode (fit, fill, zoom: AspectRatioFrameLayout's RESIZE_MODE_* values), with the height
 * bounded by setHeights (the detail screen's and the popup's sizes) and an extra zoom scale.
 */
public class ExpandableSurfaceView extends SurfaceView {

    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private int maxHeight;
    private int minHeight;
    private float videoAspectRatio;
    private float scaleFactor = 1f;

    public ExpandableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoAspectRatio <= 0f || Float.isInfinite(videoAspectRatio) || Float.isNaN(videoAspectRatio)) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = maxHeight > 0 ? maxHeight : MeasureSpec.getSize(heightMeasureSpec);
        if (width <= 0 || height <= 0) {
            return;
        }
        float viewRatio = (float) width / height;
        int w = width;
        int h = height;
        if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
            if (viewRatio > videoAspectRatio) {
                w = (int) (height * videoAspectRatio);
            } else {
                h = Math.max(minHeight, (int) (width / videoAspectRatio));
            }
        } else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
            if (viewRatio > videoAspectRatio) {
                h = (int) (width / videoAspectRatio);
            } else {
                w = (int) (height * videoAspectRatio);
            }
        }
        setMeasuredDimension(w, h);
        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
    }

    /** Bounds the surface's height; 0 for maxHeight leaves the height to the layout. */
    public void setHeights(int maxHeight, int minHeight) {
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        requestLayout();
    }

    public void setAspectRatio(float aspectRatio) {
        if (videoAspectRatio != aspectRatio) {
            videoAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        requestLayout();
    }

    public float getZoomScale() {
        return scaleFactor;
    }

    /** Back to fit mode at scale 1, with no height bounds. */
    public void reset() {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        scaleFactor = 1f;
        maxHeight = 0;
        minHeight = 0;
        requestLayout();
    }
}
