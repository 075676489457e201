// Written for the build: StyleIds with the members its callers use.
package res;

public class StyleIds {
    public static final int adInfoView = 0x7f0af5c8;
    public static final int adInfoViewCompact = 0x7f0a0347;
    public static final int adMediaView = 0x7f0a35dd;
    public static final int adMediaViewFullWidth = 0x7f0a793a;
}
