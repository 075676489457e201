/*
 * Records where an ad creative was clicked, plus its size string; the coordinates are boxed
 * Integers, so either can be null.
 */
package app.reward;

public class MaterialClickInfo {
    public Integer clickX;

    public Integer clickY;

    public String creativeSize;

    public MaterialClickInfo(Integer clickX, Integer clickY, String creativeSize) {
        this.clickX = clickX;
        this.clickY = clickY;
        this.creativeSize = creativeSize;
    }

    public Integer getClickX() {
        return clickX;
    }

    public String getCreativeSize() {
        return this.creativeSize;
    }

    public Integer getClickY() {
        return clickY;
    }

    /**
     * For (10, 20, "300x250") this yields MaterialClickInfo{clickX=10, clickY=20,
     * creativeSize='300x250'}; null values print as null.
     */
    @Override
    public String toString() {
        return "MaterialClickInfo{" +
                "clickX=" + this.clickX +
                ", clickY=" + this.clickY +
                ", creativeSize='" + this.creativeSize + '\'' +
                '}';
    }
}
