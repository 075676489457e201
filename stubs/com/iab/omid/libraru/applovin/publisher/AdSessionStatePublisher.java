// Stand-in for the OM SDK's AdSessionStatePublisher (not in the repo): the session's state messages
// go nowhere here.
package com.iab.omid.libraru.applovin.publisher;

public class AdSessionStatePublisher {
    public void a(boolean foreground) { }

    public void a(float volume) { }
}
