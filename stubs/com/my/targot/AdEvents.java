// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;

import ad.core.AdBase;
import ad.core.EventDispatcher;

/** Reports a banner's clicks through its statistics events. */
public class AdEvents {
    private static final AdEvents INSTANCE = new AdEvents();

    public static AdEvents getInstance() {
        return INSTANCE;
    }

    public void trackClick(AdBase banner, Context context) {
        EventDispatcher.send(banner.getStatHolder().getStats("click"), context);
    }
}
