// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import com.my.targot.PermissionHelper;

import models.ImageData;

/** The base of a banner's parts (sections, slots, settings): id, images, trackers, statistics, network. */
public abstract class AdBase {
    public String id;
    public String category;
    public ImageData image;
    public ImageData icon;
    public ImageData posterImage;
    public PermissionHelper tracker;
    public boolean allowBackButton = true;
    public final StatHolder statHolder = new StatHolder();
    public final AdConfig3 network = AdConfig3.getInstance();
    public final TimeProvider timeProvider = TimeProvider.getInstance();

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public ImageData getImage() {
        return image;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getPosterImage() {
        return posterImage;
    }

    public PermissionHelper getTracker() {
        return tracker;
    }

    public boolean isAllowBackButton() {
        return allowBackButton;
    }

    public StatHolder getStatHolder() {
        return statHolder;
    }

    public AdConfig3 getNetwork() {
        return network;
    }

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }
}
