// Stand-in for the Kochava location module's listener (the module is not available here).
package com.kochava.dase.location;

public interface LocationTrackerListener {
}
