// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/** The SDK's cookie store; here an in-memory one (the SDK kept it in its preferences). */
public class AppCookieStore implements CookieStore {
    private final CookieStore store = new CookieManager().getCookieStore();

    public AppCookieStore(Context context) {
    }

    @Override public void add(URI uri, HttpCookie cookie) { store.add(uri, cookie); }

    @Override public List<HttpCookie> get(URI uri) { return store.get(uri); }

    @Override public List<HttpCookie> getCookies() { return store.getCookies(); }

    @Override public List<URI> getURIs() { return store.getURIs(); }

    @Override public boolean remove(URI uri, HttpCookie cookie) { return store.remove(uri, cookie); }

    @Override public boolean removeAll() { return store.removeAll(); }
}
