/*
 * Connects URLConnection requests to a single process-wide CookieManager backed by an app cookie
 * store. storeCookies passes a connection's response headers to the manager for its URI.
 * loadCookies asks the manager for the headers to send to a URI and adds them to the connection as
 * request properties. Failures in either direction are logged at debug level and swallowed, so a
 * cookie problem never stops a request.
 */
package ad.core;

import android.content.Context;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CookieBridge {
    public volatile static CookieBridge instance;
    public final CookieHandler handler;
    
    public CookieBridge(CookieManager manager) {
        this.handler = manager;
    }
    
    /**
     * Double-checked locking on the volatile instance builds the bridge at most once. The context
     * is used only on that first call, and only its application context is kept by the store.
     */
    public static CookieBridge getInstance(Context context) {
        CookieBridge local = instance;
        
        if (local == null) {
            synchronized (CookieBridge.class) {
                local = instance;
                
                if (local == null) {
                    AppCookieStore store = new AppCookieStore(context.getApplicationContext());
                    CookieManager manager = new CookieManager(store, null);
                    instance = local = new CookieBridge(manager);
                }
            }
        }
        
        return local;
    }
    
    /**
     * Meant for after the response arrives: the manager reads any Set-Cookie headers from the map
     * and records them against the connection's URI.
     */
    public void storeCookies(URLConnection url) {
        Map<String, List<String>> headers = url.getHeaderFields();
        URI uri = URI.create(url.getURL().toString());
        
        try {
            handler.put(uri, headers);
        } catch (Throwable e) {
            MyTargetLog.debug("unable to set cookies from urlconnection: " + e.getMessage());
        }
    }
    
    /**
     * Uses addRequestProperty, so each value is appended alongside any existing values for the
     * same header rather than replacing them.
     */
    public final void applyRequestHeaders(URLConnection url, Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            
            for (String value : entry.getValue()) {
                url.addRequestProperty(key, value);
            }
        }
    }
    
    /**
     * Starts from an empty request-header map, so the result holds only what the manager supplies
     * for this URI, typically a Cookie entry. Must run before the connection is opened, because
     * request properties cannot be added after connecting and the resulting exception would only
     * be logged.
     */
    public void loadCookies(URLConnection url) {
        Map<String, List<String>> headers = new HashMap<>();
        URI uri = URI.create(url.getURL().toString());
        
        try {
            headers = handler.get(uri, headers);
            applyRequestHeaders(url, headers);
        } catch (Throwable e) {
            MyTargetLog.debug("unable to set cookies to urlconnection " + e.getMessage());
        }
    }
}
