package media.retry;

import android.content.Context;
import android.media.AudioManager;

/** The music stream's volume, read and set by the player's volume gesture and volume bar. */
public class AudioReactor {
    private final AudioManager audioManager;

    public AudioReactor(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
