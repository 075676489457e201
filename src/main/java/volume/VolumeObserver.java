/*
 * Tracks the music stream volume as a 0-to-1 ratio and reports changes to a listener. start()
 * reports the current ratio and then watches system settings. Each settings change rereads the
 * ratio and notifies only if it differs. stop() unregisters the observer.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

final public class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeRatio ratio;
    public final StateListener listener;
    public float volume;

    public VolumeObserver(final Handler handler, final Context context, final VolumeRatio ratio, final StateListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.ratio = ratio;
        this.listener = listener;
    }

    public void start() {
        // Reading before registering gives the listener an initial value even if no setting ever
        // changes.
        this.volume = this.readRatio();
        this.notifyListener();
        // Watches every system setting and its descendants, not only volume, so onChange also
        // fires for unrelated changes.
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public final boolean hasChanged(final float nvol) {
        return nvol != this.volume;
    }

    public void stop() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    public final float readRatio() {
        return this.ratio.ratio(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public final void notifyListener() {
        this.listener.onVolumeChanged(this.volume);
    }

    @Override
    public void onChange(final boolean selfChange) {
        super.onChange(selfChange);
        final float nvol = this.readRatio();
        // Exact float comparison filters out those unrelated changes. For example, the listener
        // fires when the ratio moves from 0.5 to 0.6, but not when another setting changes and the
        // ratio stays 0.5.
        if(this.hasChanged(nvol)) {
            this.volume = nvol;
            this.notifyListener();
        }
    }
}
