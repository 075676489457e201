// Stand-in for the flat-ads SDK's RequestClient (its source is not in the repo): posts the params as a
// JSON body to the url through the SDK's own HttpUtil and hands the reply, read with Gson as the
// command's type, to the command.
package request;

import app.adutil.HttpUtil;
import app.sdk.SdkInitializer;
import callback.BaseAdCmd;
import com.google.gson.Gson;
import com.torrono.sdk.response.StringCallbackListener;

import response.HttpResponse;

import java.util.HashMap;
import java.util.Map;

public class RequestClient {
    private final String url;
    private final Map<String, String> params = new HashMap<>();

    private RequestClient(String url) { this.url = url; }

    public static RequestClient create(String url) { return new RequestClient(url); }

    public RequestClient params(Map<String, String> more) {
        if (more != null) params.putAll(more);
        return this;
    }

    public <T> void execute(BaseAdCmd<T> cmd) {
        Gson gson = new Gson();
        HttpUtil.postRequest(SdkInitializer.appContext, url, new StringCallbackListener() {
            @Override
            public void onSuccess(String body) {
                if (cmd != null) cmd.onSuccess(gson.<T>fromJson(body, cmd.type()));
            }

            @Override
            public void onError(Exception e) {
                if (cmd != null) cmd.onError(new HttpResponse<>(-1, String.valueOf(e.getMessage())));
            }
        }, null, true, gson.toJson(params));
    }
}
