/*
 * Serializes any object to a JSON string through JsonUtil and declares application/json as the
 * content type.
 */
package ads.core;

import app.util3.JsonUtil;

import org.json.JSONException;

public class JsonBeanConverter extends JsonPayloadBuilder<Object> {

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public String toJson(Object params) throws JSONException {
        // A null params yields the empty string rather than null.
        String jsonString = "";
        try {
            if (params != null) {
                jsonString = JsonUtil.toJson(params);
            }
        } catch (RuntimeException e) {
            // Runtime failures are logged as a warning, then rethrown unchanged so the caller
            // still sees them.
            Logger.warn("JsonBeanConverter", "convert json JSONException!");
            throw e;
        }
        return jsonString;
    }
}
