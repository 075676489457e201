// Stand-in for DataConverter, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class DataConverter<R> {
    public R convert(java.lang.String a0) throws org.json.JSONException { return null; }
}
