/*
 * Serializes any value as plain text via String.valueOf, so null becomes "null".
 */
package ads.core;

public class PlainTextConverter extends JsonPayloadBuilder<Object> {
    @Override
    public String getContentType() {
        return "text/plain";
    }

    @Override
    public String toJson(Object value) {
        return String.valueOf(value);
    }
}
