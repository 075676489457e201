// Written for the build: BaseConverter2 with the members its callers use.
package ads.core;

public class BaseConverter2 {
    public java.lang.Object convert(java.lang.String a0) { return null; }
}
