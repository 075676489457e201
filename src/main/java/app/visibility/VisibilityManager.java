/*
 * Coordinates ad playback state. Volume changes from a VolumeObserver are forwarded to visible
 * AdViews, and foreground changes from ForegroundMonitor become start or pause calls on
 * PlaybackController. ViewTracker calls activate() when the first ad view becomes visible and
 * deactivate() when the last one leaves. register(context) must run before activate(), because
 * activate() and deactivate() use the observer that register() creates.
 */
package app.visibility;

import android.content.Context;
import android.os.Handler;

import adsession.AdView;
import playback.PlaybackController;
import volume.ObserverFactory;
import volume.RatioFactory;
import volume.StateListener;
import volume.VolumeObserver;
import volume.VolumeRatio;

public class VisibilityManager implements StateListener, ForegroundMonitor.ForegroundListener {
    public static VisibilityManager instance;
    public final ObserverFactory observerFactory;
    public VolumeObserver observerRegistration;
    public final RatioFactory receiverFactory;
    public float volume = 0.0f;
    public ViewTracker viewTracker;

    public VisibilityManager(ObserverFactory observerFactory, RatioFactory ratioFactory) {
        this.observerFactory = observerFactory;
        this.receiverFactory = ratioFactory;
    }

    /**
     * Creates the shared instance with default factories on first use.
     */
    public static VisibilityManager getInstance() {
        if (instance == null) {
            RatioFactory ratioFactory = new RatioFactory();
            ObserverFactory observerFactory = new ObserverFactory();
            instance = new VisibilityManager(observerFactory, ratioFactory);
        }
        return instance;
    }

    @Override
    public void onVolumeChanged(float volume) {
        // The last reported volume is kept for getVolume(), and only the views visible at this
        // moment receive the update.
        this.volume = volume;
        for (AdView adView : getViewTracker().getVisible()) {
            adView.getStatePublisher().setVolume(volume);
        }
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        if (foreground) {
            PlaybackController.getInstance().start();
        } else {
            PlaybackController.getInstance().pause();
        }
    }

    public void register(Context context) {
        VolumeRatio volumeRatio = this.receiverFactory.create();
        // new Handler() binds to the calling thread's Looper, so that thread must have one.
        this.observerRegistration = this.observerFactory.create(new Handler(), context, volumeRatio, this);
    }

    public void activate() {
        // The listener is set before start(), since stop() clears it.
        ForegroundMonitor.getInstance().setListener(this);
        ForegroundMonitor.getInstance().start();
        PlaybackController.getInstance().start();
        this.observerRegistration.start();
    }

    public void deactivate() {
        PlaybackController.getInstance().stop();
        ForegroundMonitor.getInstance().stop();
        this.observerRegistration.stop();
    }

    public float getVolume() {
        return this.volume;
    }

    public final ViewTracker getViewTracker() {
        // Looked up once and then cached.
        if (this.viewTracker == null) {
            this.viewTracker = ViewTracker.getInstance();
        }
        return this.viewTracker;
    }
}
