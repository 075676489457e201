// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

/** The view ids of a static native ad layout. */
public class ViewBinder {
    public final int layoutId, titleId, textId, mainImageId, callToActionId, iconImageId, privacyInformationIconImageId;

    ViewBinder(Builder b) {
        layoutId = b.layoutId; titleId = b.titleId; textId = b.textId; mainImageId = b.mainImageId;
        callToActionId = b.callToActionId; iconImageId = b.iconImageId;
        privacyInformationIconImageId = b.privacyInformationIconImageId;
    }

    public static class Builder {
        final int layoutId;
        int titleId, textId, mainImageId, callToActionId, iconImageId, privacyInformationIconImageId;

        public Builder(int layoutId) { this.layoutId = layoutId; }

        public Builder titleId(int id) { titleId = id; return this; }

        public Builder textId(int id) { textId = id; return this; }

        public Builder mainImageId(int id) { mainImageId = id; return this; }

        public Builder callToActionId(int id) { callToActionId = id; return this; }

        public Builder iconImageId(int id) { iconImageId = id; return this; }

        public Builder privacyInformationIconImageId(int id) { privacyInformationIconImageId = id; return this; }

        public ViewBinder build() { return new ViewBinder(this); }
    }
}
