/*
 * Singleton registry of ad sessions kept in two lists: one for every added session and one for
 * active sessions. The first session made active calls f_2.a().b(), and removing the last active
 * one calls f_2.a().c().
 */
package com.iab.omid.libraru.applovin.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class a_2 {
    private static a_2 a = new a_2();
    private final ArrayList<com.iab.omid.libraru.applovin.adsession.a_2> c = new ArrayList<>();
    private final ArrayList<com.iab.omid.libraru.applovin.adsession.a_2> b = new ArrayList<>();

    private a_2() {
    }

    public static a_2 a() {
        return a;
    }

    public void a(com.iab.omid.libraru.applovin.adsession.a_2 adSession) {
        this.b.add(adSession);
    }

    public Collection<com.iab.omid.libraru.applovin.adsession.a_2> b() {
        return Collections.unmodifiableCollection(this.b);
    }

    /**
     * Checks for active sessions before adding, so f_2 is started only on the step from empty to
     * non-empty; adding a duplicate keeps both entries.
     */
    public void b(com.iab.omid.libraru.applovin.adsession.a_2 adSession) {
        boolean hasActiveSessions = d();
        this.c.add(adSession);
        if (!hasActiveSessions) {
            f_2.a().b();
        }
    }

    public Collection<com.iab.omid.libraru.applovin.adsession.a_2> c() {
        return Collections.unmodifiableCollection(this.c);
    }

    /**
     * Drops the session from both lists, and stops f_2 only when this call empties the active
     * list.
     */
    public void c(com.iab.omid.libraru.applovin.adsession.a_2 adSession) {
        boolean hasActiveSessions = d();
        this.b.remove(adSession);
        this.c.remove(adSession);
        if (hasActiveSessions && !d()) {
            f_2.a().c();
        }
    }

    public boolean d() {
        return this.c.size() > 0;
    }
}
