// Written for the build: RequestClient with the members its callers use.
package request;

public class RequestClient {
    public static <R> R create(java.lang.String a0) { return null; }
}
