// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.network;

/** The answer to a MoPub network request. */
public class MoPubResponse<T> {
    public interface Listener<T> {
        void onResponse(T response);

        void onErrorResponse(MoPubNetworkError networkError);
    }
}
