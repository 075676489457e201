/*
 * Extends the ad settings with a media url and a duration. create builds an empty slot, and
 * createFrom copies fields from a VastMediaFile.
 */
package ad.core;

public class PlayableSlot extends AdSettingsBase {
    public String mediaUrl;
    public float duration;

    public static PlayableSlot createFrom(VastMediaFile provider) {
        PlayableSlot adMedia = create();
        adMedia.setImageUrl(provider.getImageUrl());
        adMedia.setMediaUrl(provider.getMediaUrl());
        // Merges the source's network data into this slot's own with 0 as the second argument.
        // duration is not copied and stays 0.
        adMedia.getNetwork().merge(provider.getNetwork(), 0.f);
        adMedia.category = provider.category;
        return adMedia;
    }

    public static PlayableSlot create() {
        return new PlayableSlot();
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public float getDuration() {
        return duration;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
