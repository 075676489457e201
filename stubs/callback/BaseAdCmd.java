// Stand-in for the flat-ads SDK's BaseAdCmd (its source is not in the repo): the callback of one
// request, typed by the reply it reads.
package callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseAdCmd<T> {
    public abstract void onSuccess(T result);

    public void onError(Exception e) { }

    /** The reply type, from the subclass's type argument (a raw one reads the reply as Object). */
    public Type type() {
        Type t = getClass().getGenericSuperclass();
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
    }
}
