/*
 * Resolves host names through OkHttp's system resolver and reports every exception as
 * UnknownHostException, so callers handling IOException also catch resolver errors;
 * NetworkManagerHotfix installs the shared INSTANCE on its client.
 */
package com.ixvonex.extractor.host.common.http;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

class DnsFix implements Dns {

    public static final DnsFix INSTANCE = new DnsFix();

    public DnsFix() {

    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e){
            throw e;
        } catch (Exception ex) {
            // A runtime failure inside the resolver is wrapped with the original kept as its
            // cause, so the real reason still appears in stack traces.
            UnknownHostException unknownHostException = new UnknownHostException(hostname);
            unknownHostException.initCause(ex);
            throw unknownHostException;
        }
    }
}
