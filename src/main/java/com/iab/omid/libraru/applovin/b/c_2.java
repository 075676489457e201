/*
 * Immutable record of one friendly obstruction: its view wrapped in an e.a_2, the view's class
 * name, its purpose and a string given by the caller.
 */
package com.iab.omid.libraru.applovin.b;

import android.view.View;

import com.iab.omid.libraru.applovin.adsession.FriendlyObstructionPurpose;

public class c_2 {
    private final String b;
    private final String d;
    private final FriendlyObstructionPurpose c;
    private final com.iab.omid.libraru.applovin.e.a_2 a;

    public c_2(View view, FriendlyObstructionPurpose friendlyObstructionPurpose, String str) {
        this.a = new com.iab.omid.libraru.applovin.e.a_2(view);
        // getCanonicalName returns null for anonymous or local view classes, so b() can return
        // null.
        this.b = view.getClass().getCanonicalName();
        this.c = friendlyObstructionPurpose;
        this.d = str;
    }

    public com.iab.omid.libraru.applovin.e.a_2 a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    public FriendlyObstructionPurpose c() {
        return this.c;
    }

    public String d() {
        return this.d;
    }
}
