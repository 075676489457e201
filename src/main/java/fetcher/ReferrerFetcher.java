package fetcher;

import com.ixvonex.channel.v1_interface.IFetcher;

import protocol.ReferrerCallback;

/**
 * A set of channel sources asked in turn: getFetcher gives the first with a valid referrer.
 */
public interface ReferrerFetcher {
    IFetcher getFetcher();

    void start(ReferrerCallback handler);

    void startKochavaIfNeed(ReferrerCallback handler);
}
