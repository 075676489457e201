package app.playback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import free.tube.premium.dzapk.R;

/**
 * The player notification's buttons. Action codes: 0 none, 1 previous, 2 next, 3 rewind,
 * 4 fast forward, 5 previous or rewind, 6 next or fast forward (by queue size), 7 play/pause,
 * 8 play/pause with buffering, 9 repeat, 10 shuffle, 11 close. Five slots, each set by a
 * preference; up to three of them also show in the compact (collapsed) view.
 */
public final class NotificationConstants {

    private NotificationConstants() {
    }

    public static final int[] SLOT_DEFAULTS = {5, 8, 6, 9, 11};

    public static final int[] SLOT_PREF_KEYS = {
            R.string.notification_slot_0_key, R.string.notification_slot_1_key,
            R.string.notification_slot_2_key, R.string.notification_slot_3_key,
            R.string.notification_slot_4_key};

    public static final int[] ACTION_ICONS = {
            0,
            com.applovim.sdk.R.drawable.exo_notification_previous,
            com.applovim.sdk.R.drawable.exo_notification_next,
            com.applovim.sdk.R.drawable.exo_notification_rewind,
            com.applovim.sdk.R.drawable.exo_notification_fastforward,
            com.applovim.sdk.R.drawable.exo_notification_previous,
            com.applovim.sdk.R.drawable.exo_notification_next,
            com.applovim.sdk.R.drawable.exo_notification_pause,
            com.applovim.sdk.R.drawable.exo_notification_pause,
            com.applovim.sdk.R.drawable.exo_controls_repeat_all,
            com.applovim.sdk.R.drawable.exo_controls_shuffle_on,
            com.applovim.sdk.R.drawable.exo_notification_stop};

    /**
     * The slots shown in the compact view: the stored list ("0,1,2" by default), without slots
     * at or past slotCount, at most three.
     */
    public static List<Integer> getCompactSlots(Context context, SharedPreferences preferences, int slotCount) {
        String stored = preferences.getString(context.getString(R.string.notification_slots_compact_key), "0,1,2");
        List<Integer> slots = new ArrayList<>();
        for (String part : stored.split(",")) {
            try {
                int slot = Integer.parseInt(part.trim());
                if (slot >= 0 && slot < slotCount && !slots.contains(slot) && slots.size() < 3) {
                    slots.add(slot);
                }
            } catch (NumberFormatException ignored) {
                // a malformed entry is skipped
            }
        }
        return slots;
    }
}
