/*
 * Fixed record of an ad view's identity: a weak reference to the view, the view's class name, the
 * ad source and the slot id.
 */
package app.visibility;

import android.view.View;

import adsession.AdSource;
import viewref.WeakViewRef;

public class ViewInfo {
    public final String slotId;
    public final AdSource source;
    public final String viewClassName;
    public final WeakViewRef viewRef;

    public ViewInfo(View view, AdSource adSource, String slotId) {
        this.viewRef = new WeakViewRef(view);
        // The class name is captured at construction, so it stays readable after the weak
        // reference is cleared. getCanonicalName returns null for anonymous or local classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.source = adSource;
        this.slotId = slotId;
    }

    public WeakViewRef getViewRef() {
        return this.viewRef;
    }

    public String getViewClassName() {
        return this.viewClassName;
    }

    public AdSource getSource() {
        return this.source;
    }

    public String getSlotId() {
        return this.slotId;
    }
}
