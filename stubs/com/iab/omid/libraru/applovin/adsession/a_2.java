// Stand-in for the OM SDK's AdSession (adsession.a; not in the repo): a session with no view, not
// started, whose state publisher reports to nobody.
package com.iab.omid.libraru.applovin.adsession;

import com.iab.omid.libraru.applovin.publisher.AdSessionStatePublisher;

public abstract class a_2 {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public android.view.View e() { return null; }

    public boolean f() { return false; }

    public AdSessionStatePublisher getAdSessionStatePublisher() { return publisher; }
}
