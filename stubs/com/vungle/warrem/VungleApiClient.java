// Stand-in for the Vungle SDK's API client (obfuscated member names kept; the SDK is not
// available here): B(url) makes a report call, whose A() fails as there is no network to Vungle;
// t(response) is the retry delay a response asks for (none).
package com.vungle.warrem;

import com.google.gson.JsonObject;

import java.io.IOException;

import o80.ApiResponse;

public class VungleApiClient {
    public interface Call<T> {
        ApiResponse<T> A() throws IOException;
    }

    public Call<JsonObject> B(String url) {
        return () -> {
            throw new IOException("no Vungle server here: " + url);
        };
    }

    public long t(ApiResponse<?> response) {
        return 0L;
    }
}
