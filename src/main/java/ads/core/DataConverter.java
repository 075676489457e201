// Written for the build: DataConverter with the members its callers use.
package ads.core;

public class DataConverter {
    public java.lang.Object convert(java.lang.String a0) { return null; }
}
