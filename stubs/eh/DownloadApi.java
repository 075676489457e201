// Stand-in for the ad SDK class DownloadApi: a plain placeholder with only the members the bundled SDK copies call.
// The consent-need values of the kit's consent config reply.
package eh;

public enum DownloadApi {
    NEED_CONSENT(1);

    private final int value;

    DownloadApi(int value) { this.value = value; }

    public int getValue() { return value; }
}
