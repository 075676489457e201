// Stand-in for StringSerializer, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls: a String body is sent as it is.
package ads.core;

public class StringSerializer extends JsonPayloadBuilder<String> {
    @Override
    public String getContentType() { return "text/plain"; }

    @Override
    public String toJson(String value) { return value; }
}
