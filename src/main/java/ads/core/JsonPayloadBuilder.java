/*
 * Serializer that lets an optional Consumer adjust the object before a subclass turns it into JSON
 * through toJson.
 */
package ads.core;

import org.json.JSONException;

public abstract class JsonPayloadBuilder<P> implements Serializer<P> {
    public abstract String toJson(P p) throws JSONException;

    @Override
    public String serialize(P obj, Consumer decoratorCallback) throws JSONException {
        // A null decorator is allowed, and the object is then serialized unchanged.
        if (decoratorCallback != null) {
            decoratorCallback.accept(obj);
        }
        return toJson(obj);
    }
}
