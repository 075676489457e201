/*
 * Base for loaders that fetch a url and produce a T. execute clears the previous run's state, then
 * hands off to the subclass's load.
 */
package ad.core;

import android.content.Context;

public abstract class AsyncLoader<T> {
    public int errorCode = -1;
    public boolean finished;
    public boolean loading;
    public String errorMessage;
    public T result;

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getResult() {
        return result;
    }

    // Resets the state of any previous run before loading.
    public final T execute(String url, String userAgent, Context context) {
        loading = true;
        finished = false;
        errorCode = -1;
        result = null;
        errorMessage = null;
        // Only loading is raised here. finished, errorCode, errorMessage and result are left for
        // load to set.
        return load(url, userAgent, context);
    }

    public boolean isLoading() {
        return loading;
    }

    public abstract T load(String url, String userAgent, Context context);
}
