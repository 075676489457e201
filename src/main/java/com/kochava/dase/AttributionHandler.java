/*
 * Declares the contract of an attribution component: token and last-sync getters, state flags, an
 * enable switch, JSON response handling, and listener-based update requests.
 */
package com.kochava.dase;

import org.json.JSONObject;

// Local interface for attribution processing component.
interface AttributionHandler {

    String getToken();
    long getLastSyncTime();

    boolean isActive();
    boolean isEnabled();
    void setEnabled(final boolean isEnabled);

    boolean isSent();

    boolean isFirstLaunch();

    void handleResponse(final JSONObject response);

    void requestUpdate(final AttributionUpdateListener listener, final boolean ignoreSecurity);
}
