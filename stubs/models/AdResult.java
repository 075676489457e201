// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package models;

import ad.core.VideoPlayback;

/** A loaded media result of a banner. */
public class AdResult extends VideoPlayback {
    public String url;
    public String localPath;
    public String content;
    public boolean loadable = true;

    public String getUrl() {
        return url;
    }

    public boolean isLoadable() {
        return loadable;
    }

    /** Played from the network, not yet from a local copy. */
    public boolean isRemote() {
        return localPath == null && content == null;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
