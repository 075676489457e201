/*
 * Grabs one video frame at a millisecond offset on a background thread and returns it through a
 * callback. loadFrame starts a new FrameTask on each call. doInBackground reads the frame with
 * MediaMetadataRetriever, and onPostExecute passes the Bitmap, or null on failure, to the callback
 * on the main thread.
 */
package com.bytedance.sdk.openadsok.core.video.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import ads.core.Logger;

import java.util.HashMap;

public class FrameUtils {
    public static void loadFrame(long timeMs, String videoOss, final FrameCallback callback) {
        FrameTask frameTask = new FrameTask(callback, timeMs);
        frameTask.execute(videoOss);
    }

    public interface FrameCallback {
        void onFrameReady(Bitmap frame);
    }

    public static class FrameTask extends AsyncTask<String, Void, Bitmap> {
        private FrameCallback callback;
        private long timeMs;

        public FrameTask(FrameCallback callback, long timeMs) {
            this.callback = callback;
            this.timeMs = timeMs;
        }

        @Override
        public Bitmap doInBackground(String... url) {
            Bitmap bitmap = null;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    String oss = url[0];
                    // Sources starting with "http" go through the overload that takes a header
                    // map, here an empty one; anything else is opened as a path.
                    if (oss.startsWith("http")) {
                        retriever.setDataSource(oss, new HashMap<String, String>());
                    }else {
                        retriever.setDataSource(oss);
                    }
                    // getFrameAtTime takes microseconds, so 1500 ms becomes 1500000;
                    // OPTION_CLOSEST picks the frame nearest that time, not only a sync frame.
                    bitmap = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                } finally {
                    retriever.release();
                }
            } catch (Throwable throwable) {
                // Any Throwable is logged here and bitmap stays null, including one from an empty
                // url array or a null source.
                Logger.error("MediaUtils", "MediaUtils doInBackground : ", throwable);
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (callback != null) {
                callback.onFrameReady(bitmap);
            }
        }
    }

}
