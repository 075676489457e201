/*
 * Fetcher whose values come from parsing one raw channel string handed to parse.
 */
package com.ixvonex.channel.v1_impl.logic.i;

import com.ixvonex.channel.v1_interface.IFetcher;

public interface IParser extends IFetcher {
    void parse(String source);
}
