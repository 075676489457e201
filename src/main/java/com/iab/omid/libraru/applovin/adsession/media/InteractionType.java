/*
 * Enum of the two interaction kinds; toString returns each constant's stored string, such as
 * "click" for CLICK.
 */
package com.iab.omid.libraru.applovin.adsession.media;

public enum InteractionType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public String interactionType;

    InteractionType(String str) {
        this.interactionType = str;
    }

    @Override // java.lang.Enum, java.lang.Object
    public String toString() {
        return this.interactionType;
    }
}
