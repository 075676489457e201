/*
 * Banner settings with a clicked flag, defaulting to the MINIMAL format; copyFrom builds a new
 * instance by copying a fixed set of fields from any AdSettingsBase.
 */
package ad.core;

public class CompanionBanner extends AdSettingsBase {

    public boolean clicked;

    /**
     * Fields are assigned directly, so the source's format overwrites the MINIMAL default, while
     * clicked and any field not listed keep their constructor defaults.
     */
    public static CompanionBanner copyFrom(AdSettingsBase source) {
        CompanionBanner banner = new CompanionBanner();

        banner.imageUrl = source.imageUrl;
        banner.buttonText = source.buttonText;
        banner.argAdType = source.argAdType;
        banner.advertiser = source.advertiser;
        banner.title = source.title;
        banner.muted = source.muted;
        banner.autoPlay = source.autoPlay;
        banner.domain = source.domain;
        banner.format = source.format;
        banner.rating = source.rating;
        banner.position = source.position;
        banner.label = source.label;
        banner.header = source.header;
        banner.subtitle = source.subtitle;

        return banner;
    }

    public boolean getClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public CompanionBanner() {
        this.format = AdFlags.MINIMAL;
    }
}
