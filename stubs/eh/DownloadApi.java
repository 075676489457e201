// Stand-in for the ad SDK class DownloadApi: a plain placeholder with only the members the bundled SDK copies call.
package eh;

public class DownloadApi {
    public static final int NEED_CONSENT = 0x7f0a5d90;
}
