// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that builds the media source of
// an ad video; the source is not in the repo: a progressive ExoPlayer source for the uri.
package core;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public class MediaSourceFactory {
    public static MediaSource create(Uri uri, Context context) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
