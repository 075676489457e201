// Stand-in for RequestClient, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls. The SDK's own servers are not here: a
// request collects its params and is never answered.
package request;

import java.util.HashMap;
import java.util.Map;

import callback.BaseAdCmd;

public class RequestClient {
    public final String url;
    public final Map<String, String> params = new HashMap<>();

    private RequestClient(String url) {
        this.url = url;
    }

    public static RequestClient create(String url) {
        return new RequestClient(url);
    }

    public RequestClient params(Map<String, String> more) {
        if (more != null) params.putAll(more);
        return this;
    }

    public <T> void execute(BaseAdCmd<T> callback) { }
}
