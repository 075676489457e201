package history;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The item the player plays now, kept in the app's preferences as the player's progress updates
 * arrive: url, title, uploader and duration (-1 for a live stream). Writes only when the item
 * changes, so a progress tick costs nothing.
 */
public class HistoryRecorder {

    private final SharedPreferences store;
    private String lastUrl;

    public HistoryRecorder(Context context) {
        this.store = context.getSharedPreferences("play_history_last", Context.MODE_PRIVATE);
    }

    public void update(String url, String title, String uploader, long duration) {
        if (url == null || url.equals(lastUrl)) {
            return;
        }
        lastUrl = url;
        store.edit().putString("url", url).putString("title", title).putString("uploader", uploader)
                .putLong("duration", duration).apply();
    }
}
