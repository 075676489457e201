// Stand-in for BaseAdCmd, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package callback;

public class BaseAdCmd<T> {
    public void onSuccess(T result) { }

    public void onError(response.HttpResponse<T> response) { }
}
