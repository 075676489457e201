/*
 * Holds styling values for an ad view as mutable fields with getters and setters. The values are
 * nine int colors (primary, pressed, text, background, button text, icon, border, description and
 * rating), an opacity and an icon image. Defaults are assigned when an instance is built, and no
 * setter checks the value it stores.
 */
package ad.core;

import models.ImageData;

public class StatsCollector {
    /**
     * Each field starts from its own literal default; several colors share the same constant, and
     * any of them can be replaced independently through its setter.
     */
    public int primaryColor = 0xFF00ABF2;
    public int pressedColor = 0xFF0076A9;
    public int textColor = 0xFFFFFFFF;
    public int backgroundColor = 0xFF000000;
    public int buttonTextColor = 0xFFFFFFFF;
    public int iconColor = 0xFFFFFFFF;
    public int borderColor = 0xFF000000;
    public int descriptionColor = 0xFF5574B0;
    public int ratingColor = 0xFFFFFFFF;
    /**
     * Defaults to half, 0.5.
     */
    public float opacity = 0.5f;
    /**
     * Starts null and stays null until setIcon is called, so getIcon callers must handle null.
     */
    public ImageData icon;

    /**
     * Each call builds a separate instance with the default values; instances share no state.
     */
    public static StatsCollector create() {
        return new StatsCollector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * No range check is made, so values below 0 or above 1 are stored and returned as given.
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setIcon(ImageData icon) {
        this.icon = icon;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setPressedColor(int color) {
        pressedColor = color;
    }

    public int getPressedColor() {
        return pressedColor;
    }

    public void setRatingColor(int color) {
        ratingColor = color;
    }

    public int getRatingColor() {
        return ratingColor;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public ImageData getIcon() {
        return icon;
    }

    public void setButtonTextColor(int color) {
        buttonTextColor = color;
    }

    public void setIconColor(int color) {
        iconColor = color;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public int getIconColor() {
        return iconColor;
    }
}
