// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package callback;

import com.torrono.sdk.response.AdContent;

/** Hears how an ad request ended. */
public interface DownloadApi {
    void onAdLoaded(AdContent ad);

    void onAdFailed(int code, String message);
}
