/*
 * Keeps two lists of AdViews, registered and visible, and drives VisibilityManager with them.
 * Activation happens when the visible list goes from empty to non-empty, and deactivation happens
 * when it becomes empty again.
 */
package app.visibility;

import adsession.AdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ViewTracker {
    public static ViewTracker INSTANCE = new ViewTracker();
    public final ArrayList<AdView> registeredViews = new ArrayList<>();
    public final ArrayList<AdView> visibleViews = new ArrayList<>();

    public static ViewTracker getInstance() {
        return INSTANCE;
    }

    public void register(AdView adView) {
        // Duplicates are not checked, and each unregister call removes only one occurrence.
        this.registeredViews.add(adView);
    }

    public Collection<AdView> getRegistered() {
        // Returns a read-only view of the live list, so callers see later changes but cannot
        // modify it.
        return Collections.unmodifiableCollection(this.registeredViews);
    }

    public void addVisible(AdView adView) {
        // Checked before the add so that only the first visible view triggers activate().
        boolean hasVisible = hasVisible();
        this.visibleViews.add(adView);
        if (!hasVisible) {
            VisibilityManager.getInstance().activate();
        }
    }

    public Collection<AdView> getVisible() {
        return Collections.unmodifiableCollection(this.visibleViews);
    }

    public void unregister(AdView adView) {
        boolean hasVisible = hasVisible();
        this.registeredViews.remove(adView);
        this.visibleViews.remove(adView);
        // Deactivation happens only on the transition to empty, so unregistering a view that was
        // never visible changes nothing.
        if (hasVisible && !hasVisible()) {
            VisibilityManager.getInstance().deactivate();
        }
    }

    public boolean hasVisible() {
        return this.visibleViews.size() > 0;
    }
}
