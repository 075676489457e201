/*
 * Width and height pair for banner ads; both presets share width 1080 and differ only in height,
 * 170 versus 432.
 */
package app.reward;

public final class AdSize {
    public static final AdSize SMALL_BANNER = new AdSize(1080, 170);
    public static final AdSize LARGE_BANNER = new AdSize(1080, 432);
    public int width;
    public int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
