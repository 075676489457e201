/*
 * Supplies request parameters with the timeout taken from the shared settings instead of the slot
 * config. It adds an "exb" parameter listing the keys currently held in the ad list cache, joined
 * by commas.
 */
package ad.core;

import android.content.Context;

import java.util.Map;

public class ExcludeParamsProvider extends RequestParams.ParamsProvider {
    public static ExcludeParamsProvider create() {
        return new ExcludeParamsProvider();
    }
    
    @Override
    public int getTimeout(AdConfig2 config, Context context) {
        return SettingsProvider.getInstance(context).getTimeout();
    }
    
    @Override
    public Map<String, String> getExtraParams(AdConfig2 config, Context ctx) {
        Map<String, String> map = super.getExtraParams(config, ctx);
        Map<String, String> data = AdList.getCache().snapshot();
        if (data != null && data.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Despite its name, this flag becomes true once a key has been written, so commas go
            // only between keys: keys a, b and c give "a,b,c".
            boolean first = false;
            
            for (String key : data.keySet()) {
                if (first) {
                    sb.append(",");
                } else {
                    first = true;
                }
                
                sb.append(key);
            }
            
            String exclude = sb.toString();
            // Added only when the cache snapshot is non-empty, so an empty cache sends no "exb"
            // parameter at all.
            map.put("exb", exclude);
            
            Logger.debug("Exclude list: " + exclude);
        }
        
        return map;
    }
}
