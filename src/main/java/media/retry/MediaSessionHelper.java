package media.retry;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The player's audio focus: activate asks for it when playback starts, deactivate and release give
 * it back. Losing focus pauses the player; a transient loss resumes it when focus returns.
 */
public class MediaSessionHelper implements AudioManager.OnAudioFocusChangeListener {

    private final ExoPlayer player;
    private final AudioManager audioManager;
    private final AudioFocusRequest request;
    private boolean resumeOnGain;

    public MediaSessionHelper(Context context, ExoPlayer player) {
        this.player = player;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                        .build())
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    public void activate() {
        audioManager.requestAudioFocus(request);
    }

    public void deactivate() {
        resumeOnGain = false;
        audioManager.abandonAudioFocusRequest(request);
    }

    public void release() {
        deactivate();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnGain) {
                    player.setPlayWhenReady(true);
                }
                resumeOnGain = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                resumeOnGain = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                resumeOnGain = false;
                player.setPlayWhenReady(false);
                break;
            default:
                break;
        }
    }
}
