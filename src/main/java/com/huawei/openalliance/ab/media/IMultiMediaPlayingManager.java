/*
 * Interface of five operations, each taking a MediaPlayingCallback; four of them are also keyed by
 * a content id.
 */
package com.huawei.openalliance.ab.media;

import media.MediaPlayingCallback;

public interface IMultiMediaPlayingManager {
    void a(MediaPlayingCallback callback);

    void b(String contentId, MediaPlayingCallback callback);

    void c(String contentId, MediaPlayingCallback callback);

    void d(String contentId, MediaPlayingCallback callback);

    void e(String contentId, MediaPlayingCallback callback);
}
