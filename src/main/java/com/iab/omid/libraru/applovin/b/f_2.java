/*
 * Singleton that reacts when the a_2 registry gains its first active session or loses its last.
 * b() registers as the b_2 listener, starts b_2 tracking, then calls TreeWalker a() and the
 * observer's a(); c() undoes these steps. Foreground changes from b_2 switch TreeWalker between
 * a() and c(). Volume changes are stored and sent to every active session.
 */
package com.iab.omid.libraru.applovin.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.libraru.applovin.walking.TreeWalker;

public class f_2 implements com.iab.omid.libraru.applovin.a.c_2, b_2.a_2 {
    private static f_2 a;
    private final com.iab.omid.libraru.applovin.a.e_2 c;
    private com.iab.omid.libraru.applovin.a.d_2 e;
    private final com.iab.omid.libraru.applovin.a.b_2 d;
    private a_2 f;
    private float b = 0.0f;

    public f_2(com.iab.omid.libraru.applovin.a.e_2 e2, com.iab.omid.libraru.applovin.a.b_2 b2) {
        this.c = e2;
        this.d = b2;
    }

    /**
     * Created lazily on the first call with fresh a.e_2 and a.b_2 helpers.
     */
    public static f_2 a() {
        if (a == null) {
            com.iab.omid.libraru.applovin.a.b_2 b2 = new com.iab.omid.libraru.applovin.a.b_2();
            a = new f_2(new com.iab.omid.libraru.applovin.a.e_2(), b2);
        }
        return a;
    }

    private a_2 e() {
        if (this.f == null) {
            this.f = a_2.a();
        }
        return this.f;
    }

    @Override // com.iab.omid.libraru.applovin.a.c_2
    public void a(float volume) {
        this.b = volume;
        for (com.iab.omid.libraru.applovin.adsession.a_2 adSession : e().c()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    /**
     * Must run before b() or c(), which call methods on the observer set here; new Handler() binds
     * to the calling thread's Looper.
     */
    public void a(Context context) {
        this.e = this.c.a(new Handler(), context, this.d.a(), this);
    }

    @Override // com.iab.omid.libraru.applovin.b.b_2.a_2
    public void a(boolean foreground) {
        if (foreground) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }
    }

    public void b() {
        b_2.a().a(this);
        b_2.a().b();
        TreeWalker.getInstance().a();
        this.e.a();
    }

    public void c() {
        TreeWalker.getInstance().b();
        b_2.a().c();
        this.e.b();
    }

    public float d() {
        return this.b;
    }
}
