// Stand-in for RequestClient, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package request;

public class RequestClient {
    public static <R> R create(java.lang.String a0) { return null; }
}
