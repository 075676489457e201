/*
 * Turns a JSON string into an instance of the class given at construction, using JsonUtil.
 */
package ads.core;

import app.util3.JsonUtil;

import org.json.JSONException;

/**
 * JsonObjDataConverter
 */
public class JsonObjConverter<R> extends DataConverter <R>{
    public Class<R> mClass;

    public JsonObjConverter(Class<R> cls) {
        this.mClass = cls;
    }

    @Override
    public R convert(String data) throws JSONException {
        try {
            return JsonUtil.fromJson(data, mClass);
        } catch (RuntimeException e) {
            Logger.warn("JsonObjDataConverter", "convertStringToData json JSONException");
            throw e;
        }
    }
}
