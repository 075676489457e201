// Stand-in for the Kochava SDK's deeplink result (the SDK is not available here): its data and
// the destination it was made for.
package com.kochava.dase;

import org.json.JSONObject;

public final class Deeplink {
    public final JSONObject raw;
    public final String destination;

    Deeplink(JSONObject raw, String destination) {
        this.raw = raw;
        this.destination = destination;
    }
}
