/*
 * Represents one node in a tree of ad sections, identified by a type and an optional key. It
 * carries a settings object, child sections, an event list and a tracker list, media files, a
 * promo banner, and layout and playback attributes. Boolean attributes use the wrapper type, so
 * null means the value was never set, while numeric attributes start at -1 to mean the same.
 * Children are added through addChild, but the parent link is a separate field that nothing here
 * assigns.
 */
package ad.core;

import java.util.ArrayList;

public final class AdSection {
    //~ Instance fields --------------------------------------------------------

    public final ArrayList<AdSection> children = new ArrayList<>();
    /**
     * Grows only through addEvent. It is filtered by getEventsByType and is separate from the
     * trackers list.
     */
    public final ArrayList<PendingEvent> events = new ArrayList<>();
    public final String key;
    /**
     * Each section builds its own settings instance at construction.
     */
    public final AdConfig3 settings = AdConfig3.create();

    public final String type;

    /**
     * addChild does not set this, so a child's parent stays null unless it is assigned directly.
     */
    public AdSection parent;
    public PromoBanner promoBanner;

    /**
     * These are tri-state flags: null means unspecified, as distinct from an explicit true or
     * false.
     */
    public Boolean autoClose;
    public Boolean required;
    public Boolean clickable;
    public Boolean skippable;
    public Boolean looping;
    public Boolean visible;
    public Boolean repeatable;
    public Boolean closable;

    /**
     * This stays null until setTrackers or addTrackers supplies a list.
     */
    public ArrayList<PendingEvent> trackers;
    public ArrayList<VastMediaFile> ads;

    public String name;

    public boolean sticky;
    public boolean expanded;

    /**
     * -1 marks these as unset. position has no such sentinel and defaults to 0.
     */
    public int duration = -1;
    public int priority = -1;
    public int index = -1;
    public int position;

    /**
     * -1.0f marks each float as unset.
     */
    public float opacity = -1.0f;
    public float scale = -1.0f;
    public float ratio = -1.0f;

    //~ Constructors -----------------------------------------------------------

    public AdSection(String newType, String newKey) {
        this.type = newType;
        this.key = newKey;
    }

    //~ Methods ----------------------------------------------------------------

    public Boolean getVisible() {
        return visible;
    }

    public void setAutoClose(Boolean time) {
        autoClose = time;
    }

    public Boolean getAutoClose() {
        return autoClose;
    }

    public void setRepeatable(Boolean rep) {
        repeatable = rep;
    }

    public Boolean getRepeatable() {
        return repeatable;
    }

    public static AdSection create(String type, String key) {
        return new AdSection(type, key);
    }

    /**
     * Builds a section with a null key.
     */
    public static AdSection createOfType(String type) {
        return create(type, null);
    }

    public void setLooping(Boolean isLooping) {
        looping = isLooping;
    }

    public AdConfig3 getSettings() {
        return settings;
    }

    public ArrayList<AdSection> getChildren() {
        return children;
    }

    public void setRequired(Boolean req) {
        required = req;
    }

    public Boolean getClosable() {
        return closable;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<VastMediaFile> getAds() {
        return ads;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setTrackers(ArrayList<PendingEvent> trackers) {
        this.trackers = trackers;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public Boolean getLooping() {
        return looping;
    }

    /**
     * Appends without checking for duplicates, so the same event added twice appears twice.
     */
    public void addEvent(PendingEvent event) {
        events.add(event);
    }

    public float getRatio() {
        return ratio;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Scans events in insertion order and returns a new list of those whose type equals the
     * argument. Events with a null type never match. A null argument throws, because equals is
     * called on it.
     */
    public ArrayList<PendingEvent> getEventsByType(String type) {
        ArrayList<PendingEvent> items = new ArrayList<>();

        for (PendingEvent event : events) {
            if (type.equals(event.getType())) {
                items.add(event);
            }
        }

        return items;
    }

    public void setPromoBanner(PromoBanner promoBanner) {
        this.promoBanner = promoBanner;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSticky() {
        return sticky;
    }

    public Boolean getClickable() {
        return clickable;
    }

    /**
     * On the first call the given list is adopted by reference, so later calls append into that
     * caller's list. For example, addTrackers(A) then addTrackers(B) leaves trackers == A with B's
     * items added to A. A null argument on a later call is ignored.
     */
    public void addTrackers(ArrayList<PendingEvent> trackers) {
        if (this.trackers == null) {
            this.trackers = trackers;
        } else if (trackers != null) {
            this.trackers.addAll(trackers);
        }
    }

    public void setSkippable(Boolean isSkippable) {
        skippable = isSkippable;
    }

    public void setAds(ArrayList<VastMediaFile> ads) {
        this.ads = ads;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public Boolean getSkippable() {
        return skippable;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setClosable(Boolean flag) {
        closable = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PromoBanner getPromoBanner() {
        return promoBanner;
    }

    public void addChild(AdSection inner) {
        children.add(inner);
    }

    public void setClickable(Boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Returns a copy, so callers cannot change the stored list through it. Returns null when no
     * trackers were ever set.
     */
    public ArrayList<PendingEvent> getTrackers() {
        if (trackers != null) {
            return new ArrayList<>(trackers);
        }

        return null;
    }

    public AdSection getParent() {
        return parent;
    }

    public float getScale() {
        return scale;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
