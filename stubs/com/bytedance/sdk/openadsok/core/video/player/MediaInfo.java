// Stand-in for the bytedance SDK class MediaInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.video.player;

public class MediaInfo {
}
