package protocol;

import com.ixvonex.channel.v1_interface.IFetcher;

/**
 * Told by a channel source (zip comment, Walle, install referrers, Kochava) once it has data.
 */
public interface ReferrerCallback {
    void dispatch(IFetcher fetcher);
}
