package com.ixvonex.extractor.host.common.http;

import ae0.o_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

class DnsFix implements o_2 {

    public static final DnsFix INSTANCE = new DnsFix();

    public DnsFix() {

    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Any failure other than UnknownHostException is rethrown as one, with the original kept
        // as the cause, so callers only handle the declared exception.
        try {
            return o_2.a.lookup(hostname);
        } catch (UnknownHostException e){
            throw e;
        } catch (Exception ex) {
            UnknownHostException unknownHostException = new UnknownHostException(hostname);
            unknownHostException.initCause(ex);
            throw unknownHostException;
        }
    }
}
