package ads.core;

import android.media.AudioManager;

public class AudioVolumeUtil {
    // Audio volume ratio
    public static float getVolumeRatio(AudioManager audioManager, boolean verbose) {
        // Returns the music stream volume as a fraction of its maximum, so 6 of 15 gives 0.4. A null
        // manager gives 0.
        if (audioManager != null) {
            float maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int ringerMode = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A zero system stream volume, or verbose set, forces 0 whatever the music volume is.
            if (ringerMode == 0 || verbose) {
                return 0f;
            }
            // Guards against dividing by a zero maximum.
            if (maxVol > 1e-8f) {
                return (float)currentVol / maxVol;
            }
        }
        return 0f;
    }
}
