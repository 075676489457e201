/*
 * Process-wide holder of a Context, read back through b().
 */
package com.iab.omid.libraru.applovin.b;

import android.annotation.SuppressLint;
import android.content.Context;

public class d_2 {
    @SuppressLint({"StaticFieldLeak"})
    private static d_2 a = new d_2();
    private Context b;

    private d_2() {
    }

    public static d_2 a() {
        return a;
    }

    /**
     * Keeps only the application context, so an Activity passed in is not retained; a null
     * argument clears the stored value.
     */
    public void a(Context context) {
        Context applicationContext;
        if (context != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        this.b = applicationContext;
    }

    public Context b() {
        return this.b;
    }
}
