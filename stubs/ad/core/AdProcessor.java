// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package ad.core;

import android.content.Context;

/** Readies a loaded result for display; null means nothing usable is left. */
public abstract class AdProcessor<T> {
    public abstract T process(T obj, AdConfig2 adConfig, Context context);
}
