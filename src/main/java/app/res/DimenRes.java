// Written for the build: DimenRes with the members its callers use.
package app.res;

public class DimenRes {
    public static final int tt_video_container_maxheight = 0x7f0ab2fe;
    public static final int tt_video_container_minheight = 0x7f0a00bf;
    public static final int tt_video_cover_padding_horizon = 0x7f0a7d54;
    public static final int tt_video_cover_padding_vertical = 0x7f0a38d0;
}
