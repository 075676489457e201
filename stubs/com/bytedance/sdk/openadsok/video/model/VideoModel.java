// Stand-in for the bytedance SDK class VideoModel: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.video.model;

public class VideoModel {
}
