/*
 * Immutable snapshot of one animated WebP frame. The constructor reads the frame's position, size,
 * duration, and blend and dispose flags once from the WebpFrame and pairs them with a frame index.
 * toString joins all of them into one line for logging.
 */
package image.webp;

import com.bumptech.glide.integration.webp.WebpFrame;

public class FrameInfo {
    public final int frameNumber;
    public final int width;
    public final int height;
    public final int xOffset;
    public final int yOffset;
    public final int durationMs;
    public final boolean blendWithPreviousFrame;
    public final boolean disposeToBackgroundColor;

    public FrameInfo(int frameNumber, WebpFrame frame) {
        // The index is not read from the frame; the caller decides the numbering.
        this.frameNumber = frameNumber;
        this.xOffset = frame.getXOffest();
        this.yOffset = frame.getYOffest();
        this.width = frame.getWidth();
        this.height = frame.getHeight();
        this.durationMs = frame.getDurationMs();
        this.blendWithPreviousFrame = frame.isBlendWithPreviousFrame();
        this.disposeToBackgroundColor = frame.shouldDisposeToBackgroundColor();
    }

    @Override
    public String toString() {
        String temp = "frameNumber=" + this.frameNumber
            + ", xOffset=" + this.xOffset
            + ", yOffset=" + this.yOffset
            + ", width=" + this.width
            + ", height=" + this.height
            + ", duration=" + this.durationMs
            + ", blendPreviousFrame=" + this.blendWithPreviousFrame
            + ", disposeBackgroundColor=" + this.disposeToBackgroundColor;
        return temp;
    }
}
