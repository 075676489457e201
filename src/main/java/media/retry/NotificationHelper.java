package media.retry;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * The player's media session: media buttons (headset, notification MediaStyle) arrive through
 * handleIntent and go to the callback; the session token is given to the notification.
 */
public class NotificationHelper implements Player.Listener {

    /** What the session asks of the player. */
    public interface Callback {
        void play();

        void pause();

        void stop();

        void onPause();

        void skipToQueueItem(int index);

        int getCurrentIndex();

        int getQueueSize();

        MediaDescriptionCompat getQueueItem(int index);
    }

    private final ExoPlayer player;
    private final Callback callback;
    private MediaSessionCompat session;

    public NotificationHelper(Context context, ExoPlayer player, Callback callback) {
        this.player = player;
        this.callback = callback;
        session = new MediaSessionCompat(context, "MediaSessionHelper");
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                callback.play();
            }

            @Override
            public void onPause() {
                callback.onPause();
            }

            @Override
            public void onSkipToNext() {
                callback.pause();
            }

            @Override
            public void onSkipToPrevious() {
                callback.stop();
            }

            @Override
            public void onSkipToQueueItem(long id) {
                callback.skipToQueueItem((int) id);
            }
        });
        session.setActive(true);
        player.addListener(this);
        updateState();
    }

    public MediaSessionCompat.Token getSessionToken() {
        return session.getSessionToken();
    }

    /**
     * Hands a MEDIA_BUTTON intent's key (on key down) to the session callback: play, pause,
     * play/pause (headset hook too), next and previous; true when one was handled.
     */
    public boolean handleIntent(Intent intent) {
        if (session == null || intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return false;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                callback.play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                callback.onPause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (player.getPlayWhenReady()) {
                    callback.onPause();
                } else {
                    callback.play();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                callback.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                callback.stop();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onEvents(Player p, Player.Events events) {
        updateState();
    }

    private void updateState() {
        if (session == null) {
            return;
        }
        int state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        int index = callback.getCurrentIndex();
        if (index > 0) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (index >= 0 && index + 1 < callback.getQueueSize()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, player.getCurrentPosition(), player.getPlaybackParameters().speed)
                .setActiveQueueItemId(index)
                .build());
    }

    public void dispose() {
        player.removeListener(this);
        if (session != null) {
            session.setActive(false);
            session.release();
            session = null;
        }
    }
}
