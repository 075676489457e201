// Stand-in for the Vungle SDK's analytics (obfuscated name kept; the SDK is not available here).
package com.vungle.warrem;

public class b_2 {
}
