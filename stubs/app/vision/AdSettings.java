// Stand-in for the Vungle SDK's ad report (name as the code gives it; the SDK is not available
// here): where it is sent and its status.
package app.vision;

public class AdSettings {
    public static final int SENT = 2;
    private final String url;
    private int status;

    public AdSettings(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
