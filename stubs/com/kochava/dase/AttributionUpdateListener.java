// Stand-in for the Kochava SDK's attribution listener (the SDK is not available here).
package com.kochava.dase;

public interface AttributionUpdateListener {
    void onAttributionUpdated(String attribution);
}
