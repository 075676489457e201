// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target), the view that renders an
// ExoPlayer; the source is not in the repo: only the member the bundled ExoVideoPlayer calls.
package com.my.targot;

import com.google.android.exoplayer2.ExoPlayer;

public interface ExoPlayerHolder {
    void setExoPlayer(ExoPlayer player);
}
