// Stand-in for BaseAdCmd, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseAdCmd<T> {
    public void onSuccess(T result) { }

    public void onError(response.HttpResponse<T> response) { }

    /** The reply type, from the subclass's type argument (a raw one reads the reply as Object). */
    public Type type() {
        Type t = getClass().getGenericSuperclass();
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }
}
