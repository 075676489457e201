package ads.core;

public class PlainTextConverter extends JsonPayloadBuilder<Object> {
    @Override
    public String getContentType() {
        return "text/plain";
    }

    @Override
    public String serialize(Object value) {
        return String.valueOf(value);
    }
}
