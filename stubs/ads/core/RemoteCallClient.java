// Stand-in for RemoteCallClient, the Huawei kit's client of the HMS core service (not in the repo): a plain
// placeholder with only the members the copy calls. No HMS core runs here, so no call is answered.
package ads.core;

public class RemoteCallClient {
    private static final RemoteCallClient INSTANCE = new RemoteCallClient();

    public static RemoteCallClient getInstance(android.content.Context a0) { return INSTANCE; }

    public <T> void callRemote(String method, String content, KeyedCallbackRegistry<T> callback, Class<T> resultType) { }
}
