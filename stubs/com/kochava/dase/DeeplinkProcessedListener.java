// Stand-in for the Kochava SDK's deeplink listener (the SDK is not available here).
package com.kochava.dase;

public interface DeeplinkProcessedListener {
    void onDeeplinkProcessed(Deeplink deeplink);
}
