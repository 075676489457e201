/*
 * Fetcher that gets its values asynchronously: start registers a callback, and onReceive hands in
 * raw referrer text.
 */
package com.ixvonex.channel.v1_impl.logic.i;

import com.ixvonex.channel.v1_interface.IFetcher;

import protocol.ReferrerCallback;

public interface IReferrer extends IFetcher {
    void start(ReferrerCallback callback);

    void onReceive(String source);
}
