/*
 * Describes one video ad slot: a format image, a slot id, a timeout, a parent slot, companion
 * banners, and a result callback, plus loadable and shown flags. A slot stops counting as loadable
 * as soon as a callback is attached, whatever its loadable flag says.
 */
package ad.core;

import models.AdResult;
import models.ImageData;

import java.util.ArrayList;
import java.util.List;

public class VideoAdSlot extends AdBase {
    public ImageData format;
    public VideoSection<AdResult> callback;
    public String slotId;
    public AdBase parentSlot;
    public int timeout;
    public boolean loadable = true;
    public boolean shown = false;
    
    /**
     * The list is created with the slot and only ever appended to, and getBanners returns this
     * same live list.
     */
    public final List<CompanionBanner> banners = new ArrayList<>();
    /**
     * Each slot gets its own style object from the factory.
     */
    public final ButtonStyle stats = ButtonStyle.create();
    
    public static VideoAdSlot create() {
        return new VideoAdSlot();
    }
    
    public int getTimeout() {
        return timeout;
    }
    
    public VideoSection<AdResult> getCallback() {
        return callback;
    }
    
    /**
     * An attached callback takes precedence: with a callback set this returns false even when
     * loadable is true. Without one it returns the flag, which defaults to true.
     */
    public boolean isLoadable() {
        if (callback != null)
            return false;
        else
            return loadable;
    }
    
    public boolean isShown() {
        return shown;
    }
    
    public void setFormat(ImageData format) {
        this.format = format;
    }
    
    public void setSlotId(String id) {
        slotId = id;
    }
    
    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }
    
    public void setParentSlot(AdBase parent) {
        this.parentSlot = parent;
    }
    
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    
    public void setCallback(VideoSection<AdResult> callback) {
        this.callback = callback;
    }
    
    public void setShown(boolean shown) {
        this.shown = shown;
    }
    
    public void addBanner(CompanionBanner banner) {
        this.banners.add(banner);
    }
    
    public ImageData getFormat() {
        return format;
    }
    
    public String getSlotId() {
        return slotId;
    }
    
    public AdBase getParentSlot() {
        return parentSlot;
    }
    
    public List<CompanionBanner> getBanners() {
        return banners;
    }
    
    public ButtonStyle getStats() {
        return stats;
    }
}
