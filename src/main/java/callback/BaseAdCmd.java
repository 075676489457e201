// Written for the build: BaseAdCmd with the members its callers use.
package callback;

public class BaseAdCmd<T0> {
    public void onSuccess(com.torrono.sdk.response.Result a0) { }
}
