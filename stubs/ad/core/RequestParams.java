// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), its ad request parameters; the
// source is not in the repo: only the provider base its bundled copy under ad/core extends.
package ad.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    /** Supplies the timeout and the extra query parameters of a request. */
    public static class ParamsProvider {
        public int getTimeout(AdConfig2 config, Context context) {
            return 10;
        }

        public Map<String, String> getExtraParams(AdConfig2 config, Context context) {
            return new HashMap<>();
        }
    }
}
