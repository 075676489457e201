package history;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;

import app.playqueue.StreamItem;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import playback.StreamInfo;
import s90.Interval;

/**
 * The player's saved playback positions, one per stream URL, kept in the app's preferences:
 * loadStream stores a position (0 resets it), loadProgress reads one back (empty when none).
 */
public class StreamLoader {

    private final SharedPreferences store;

    public StreamLoader(Context context) {
        this.store = context.getSharedPreferences("stream_progress", Context.MODE_PRIVATE);
    }

    public Completable loadStream(StreamInfo streamInfo, long position) {
        return Completable.fromAction(() -> store.edit().putLong(streamInfo.getUrl(), position).apply());
    }

    public Maybe<Interval> loadProgress(StreamItem item, String aim, String loc, ILanvoTixTransmit transmit) {
        return Maybe.fromCallable(() -> store.contains(item.getUrl())
                ? new Interval(0, store.getLong(item.getUrl(), 0)) : null);
    }
}
