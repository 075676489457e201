// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

/** The view ids of a Pangle native ad layout. */
public class PangleAdViewBinder {
    public final int layoutId, callToActionId, decriptionTextId, iconImageId, logoViewId, titleId, mediaViewId;

    PangleAdViewBinder(Builder b) {
        layoutId = b.layoutId; callToActionId = b.callToActionId; decriptionTextId = b.decriptionTextId;
        iconImageId = b.iconImageId; logoViewId = b.logoViewId; titleId = b.titleId; mediaViewId = b.mediaViewId;
    }

    public static class Builder {
        final int layoutId;
        int callToActionId, decriptionTextId, iconImageId, logoViewId, titleId, mediaViewId;

        public Builder(int layoutId) { this.layoutId = layoutId; }

        public Builder callToActionId(int id) { callToActionId = id; return this; }

        public Builder decriptionTextId(int id) { decriptionTextId = id; return this; }

        public Builder iconImageId(int id) { iconImageId = id; return this; }

        public Builder logoViewId(int id) { logoViewId = id; return this; }

        public Builder titleId(int id) { titleId = id; return this; }

        public Builder mediaViewIdId(int id) { mediaViewId = id; return this; }

        public PangleAdViewBinder build() { return new PangleAdViewBinder(this); }
    }
}
