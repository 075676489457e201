// Stand-in for an internal class of a bundled ad SDK copy (the flat-ads SDK, com.torrono.sdk) whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package response;

/** A finished HTTP exchange: its status code and message. */
public class HttpResponse<T> {
    private final int code;
    private final String message;

    public HttpResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
