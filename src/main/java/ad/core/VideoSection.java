/*
 * Mutable state for a video ad section: button labels, on and off switches for close, replay,
 * skip, end card and sound, timing values, progress, trackers and the player, whose size it
 * reports. Values are set through plain fields or setters, and no method checks or orders them.
 */
package ad.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import models.AdResult;
import models.ImageData;

import java.util.ArrayList;

public final class VideoSection<T extends VideoPlayback> extends AdSettingsBase {

    @NonNull
    public String closeLabel = "Close";

    @NonNull
    public String replayLabel = "Replay";

    /**
     * Holds one %d placeholder; formatted with 5 it reads "Ad can be skipped after 5s".
     */
    @NonNull
    public String skipLabelFormat = "Ad can be skipped after %ds";

    /**
     * Final list; getTrackers hands out a copy, so addTracker is the way to add through the API.
     */
    public final ArrayList<VastMediaFile> trackers = new ArrayList<>();
    public final ArrayList<Object> extras = new ArrayList<>();

    @Nullable
    public T player;

    @Nullable
    public ImageData posterImage;

    /**
     * Close starts hidden, while replay, skip, end card, close and sound start enabled.
     */
    public boolean closeShown = false;
    public boolean replayEnabled = true;
    public boolean skipEnabled = true;
    public boolean endCardEnabled = true;
    public boolean closeEnabled = true;
    public boolean soundEnabled = true;

    public boolean fullscreen2 = false;
    public boolean muted2 = false;
    public boolean completed = false;
    public boolean autoPlay2 = true;

    public int index = 0;

    public float progress = 0.0f;
    /**
     * Both delays stay at -1 until their setters run.
     */
    public float skipDelay = -1;
    public float endDelay = -1;

    public static <T extends VideoPlayback> VideoSection<T> create() {
        return new VideoSection<>();
    }

    public boolean getSkipEnabled() {
        return skipEnabled;
    }

    public boolean getCloseEnabled() {
        return closeEnabled;
    }

    @Override
    public int getWidth() {
        // Size comes from the player and is 0 while no player is set; getHeight works the same
        // way.
        return player != null ? player.getWidth() : 0;
    }

    /**
     * The argument is stored as is, so passing true enables sound.
     */
    public void setSoundEnabled(boolean isMuted) {
        soundEnabled = isMuted;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * autoPlay2 is separate from the inherited autoPlay field, and getAutoPlay reads autoPlay2.
     */
    public void setAutoPlay2(boolean autoPlay) {
        autoPlay2 = autoPlay;
    }

    /**
     * Fixes the type parameter to AdResult; create infers it from the return type.
     */
    public static VideoSection<AdResult> createVideoSection() {
        return create();
    }

    public int getHeight() {
        return player != null ? player.getHeight() : 0;
    }

    public void addTracker(VastMediaFile tracker) {
        trackers.add(tracker);
    }

    public float getProgress() {
        return progress;
    }

    public void setEndCardEnabled(boolean ec) {
        endCardEnabled = ec;
    }

    @NonNull
    public String getCloseLabel() {
        return closeLabel;
    }

    @NonNull
    public String getSkipLabelFormat() {
        return skipLabelFormat;
    }

    public void setCloseShown(boolean isShowing) {
        closeShown = isShowing;
    }

    public void setReplayEnabled(boolean replayEnabled) {
        this.replayEnabled = replayEnabled;
    }

    public void setCloseLabel(@NonNull String label) {
        closeLabel = label;
    }

    public void setSkipLabelFormat(@NonNull String skipLabelFormat) {
        this.skipLabelFormat = skipLabelFormat;
    }

    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
    }

    @NonNull
    public ArrayList<VastMediaFile> getTrackers() {
        // A new list each call, so callers cannot change the section's trackers through it.
        return new ArrayList<>(trackers);
    }

    @Nullable
    public T getPlayer() {
        return player;
    }

    /**
     * The field starts null, so getPlayer returns null until this is called.
     */
    public void setPlayer(@NonNull T player) {
        this.player = player;
    }

    public int getIndex() {
        return index;
    }

    public void setSkipDelay(float delay) {
        this.skipDelay = delay;
    }

    public void setEndDelay(float delay) {
        this.endDelay = delay;
    }

    public void setPosterImage(@Nullable ImageData posterImage) {
        this.posterImage = posterImage;
    }

    @Nullable
    public ImageData getPosterImage() {
        return posterImage;
    }

    @NonNull
    public String getReplayLabel() {
        return replayLabel;
    }

    public void setReplayLabel(@NonNull String replayLabel) {
        this.replayLabel = replayLabel;
    }

    public void setCloseEnabled(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    public boolean getSoundEnabled() {
        return soundEnabled;
    }

    public boolean getAutoPlay() {
        return autoPlay2;
    }

    public boolean getEndCardEnabled() {
        return endCardEnabled;
    }

    public boolean getCloseShown() {
        return closeShown;
    }

    public boolean getReplayEnabled() {
        return replayEnabled;
    }
}
