/*
 * Builds a new settings object holding the presentation fields copied from a PlayerAdConfig, plus
 * a link and a target image that are set separately.
 */
package ad.core;

public class VastAdCopy extends AdSettingsBase {
    static public VastAdCopy copyOf(final PlayerAdConfig conf) {
        // Thirteen fields are copied across. link and target stay null until assigned.
        final VastAdCopy vast = new VastAdCopy();
        vast.buttonText = conf.buttonText;
        vast.argAdType = conf.argAdType;
        vast.advertiser = conf.advertiser;
        vast.title = conf.title;
        vast.muted = conf.muted;
        vast.autoPlay = conf.autoPlay;
        vast.domain = conf.domain;
        vast.format = conf.format;
        vast.rating = conf.rating;
        vast.position = conf.position;
        vast.label = conf.label;
        vast.header = conf.header;
        vast.subtitle = conf.subtitle;
        return vast;
    }

    // Read by the feed model of a card (app/feed/model/FeedChildItem).
    public String link;
    public models.ImageData target;

    public String getLink() {
        return link;
    }

    public models.ImageData getTarget() {
        return target;
    }
}
