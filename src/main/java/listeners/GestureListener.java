package listeners;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer;
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl;
import playerhelper.PlayerPreferences;
import ui.hint.TouchSlopTracker;

/**
 * Touch handling of the player view. A tap shows or hides the controls; a double tap seeks
 * backwards on the left third and forwards on the right third; a long press plays at double
 * speed until the finger lifts. In the main player a vertical scroll on the right half changes
 * the volume and on the left half the brightness. In the popup a scroll drags the window (the
 * close overlay shows while dragging and a drop on the close button closes the popup) and a
 * pinch resizes it.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    private final VideoPlayerImpl player;
    private final MainPlayer service;
    private final TouchSlopTracker speedTracker;

    private boolean dragging;
    private int initialX;
    private int initialY;
    private float scaleStartWidth;
    private float pendingVolume;

    public GestureListener(VideoPlayerImpl player, MainPlayer service, TouchSlopTracker speedTracker) {
        this.player = player;
        this.service = service;
        this.speedTracker = speedTracker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (player.getScaleGestureDetector() != null && player.isPopup()) {
            player.getScaleGestureDetector().onTouchEvent(event);
        }
        player.getGestureDetector().onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean consumed = speedTracker.onRelease();
            if (dragging) {
                onPopupDragEnd(event);
                consumed = true;
            }
            player.getVolumeLayout().setVisibility(View.GONE);
            player.getBrightnessLayout().setVisibility(View.GONE);
            return consumed;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (player.isPopup() && player.getPopupLayoutParams() != null) {
            initialX = player.getPopupLayoutParams().x;
            initialY = player.getPopupLayoutParams().y;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (player.isControlsVisible()) {
            player.setControlsTimeout(150L, 0L);
        } else {
            player.showControlsTimed();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float width = player.getRootView().getWidth();
        if (e.getX() > width * 2 / 3) {
            player.fastForward();
        } else if (e.getX() < width / 3) {
            player.rewind();
        } else {
            player.onPlayPauseToggle();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (player.isPlaying()) {
            speedTracker.onLongPress();
        }
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
        if (down == null || speedTracker.isPressed()) {
            return false;
        }
        if (player.isPopup()) {
            return onPopupDrag(down, e);
        }
        if (!player.isVideoMode() || Math.abs(distanceY) <= Math.abs(distanceX)) {
            return false;
        }
        float height = Math.max(1, player.getRootView().getHeight());
        float delta = distanceY / height;
        // each side's gesture only while its switch on the general settings page is on
        if (down.getX() > player.getRootView().getWidth() / 2f) {
            if (!PlayerPreferences.isVolumeGestureEnabled(service)) {
                return false;
            }
            changeVolume(delta);
        } else {
            if (!PlayerPreferences.isBrightnessGestureEnabled(service)) {
                return false;
            }
            changeBrightness(delta);
        }
        return true;
    }

    private boolean onPopupDrag(MotionEvent down, MotionEvent e) {
        WindowManager.LayoutParams params = player.getPopupLayoutParams();
        if (params == null) {
            return false;
        }
        float dx = e.getRawX() - down.getRawX();
        float dy = e.getRawY() - down.getRawY();
        if (!dragging && Math.hypot(dx, dy) < player.getDragThreshold()) {
            return false;
        }
        if (!dragging) {
            dragging = true;
            player.showCloseOverlay();
        }
        params.x = (int) (initialX + dx);
        params.y = (int) (initialY + dy);
        player.clampPopupPosition();
        player.windowManager.updateViewLayout(player.getRootView(), params);
        return true;
    }

    private void onPopupDragEnd(MotionEvent e) {
        dragging = false;
        if (isOverCloseButton(e)) {
            player.closePopup();
            return;
        }
        player.hideCloseButton();
        player.savePopupPosition();
    }

    private boolean isOverCloseButton(MotionEvent e) {
        View close = player.closeButton;
        if (close == null || close.getWidth() == 0) {
            return false;
        }
        int[] location = new int[2];
        close.getLocationOnScreen(location);
        float cx = location[0] + close.getWidth() / 2f;
        float cy = location[1] + close.getHeight() / 2f;
        return Math.hypot(e.getRawX() - cx, e.getRawY() - cy) <= player.getCloseButtonRadius();
    }

    private void changeVolume(float delta) {
        if (player.getAudioReactor() == null) {
            return;
        }
        int max = player.getAudioReactor().getMaxVolume();
        pendingVolume += delta * max;
        int step = (int) pendingVolume;
        pendingVolume -= step;
        int volume = Math.max(0, Math.min(max, player.getAudioReactor().getVolume() + step));
        player.getAudioReactor().setVolume(volume);
        player.getVolumeProgressBar().setProgress(max == 0 ? 0 : volume * player.getVolumeProgressBar().getMax() / max);
        player.getVolumeLayout().setVisibility(View.VISIBLE);
        player.getBrightnessLayout().setVisibility(View.GONE);
    }

    private void changeBrightness(float delta) {
        Activity activity = player.getParentActivity();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, current + delta));
        activity.getWindow().setAttributes(lp);
        player.getBrightnessProgressBar().setProgress((int) (lp.screenBrightness * player.getBrightnessProgressBar().getMax()));
        player.getBrightnessLayout().setVisibility(View.VISIBLE);
        player.getVolumeLayout().setVisibility(View.GONE);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleStartWidth = player.getPopupLayoutParams() == null ? 0 : player.getPopupLayoutParams().width;
        player.getResizingIndicator().setVisibility(View.VISIBLE);
        return scaleStartWidth > 0;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getCurrentSpan() / Math.max(1f, detector.getPreviousSpan());
        scaleStartWidth = scaleStartWidth * factor;
        player.resizePopup((int) scaleStartWidth, -1);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        player.getResizingIndicator().setVisibility(View.GONE);
        player.savePopupPosition();
    }
}
