package com.ixvonex.module.search_impl;

/** Written for the build: the binding variable ids the search pages use, on the app's shared ids (host_interface BR). */
public final class BR {
    public static final int vm = com.ixvonex.extractor.host.host_interface.BR.vm;

    private BR() {
    }
}
