// Stand-in for the Vungle SDK's API response (the SDK is not available here): its HTTP code and body.
package o80;

public class ApiResponse<T> {
    private final int code;
    private final T body;

    public ApiResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
