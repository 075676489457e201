// Written for the build: VideoPresenter with the members its callers use.
package ads.core;

public class VideoPresenter {
    public boolean isReady() { return false; }
}
