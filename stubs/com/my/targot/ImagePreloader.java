// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import models.ImageData;

/** Preloads a banner's images; nothing is downloaded here, so the images keep no bitmap. */
public class ImagePreloader {
    public final List<ImageData> images;

    public ImagePreloader(List<ImageData> images) {
        this.images = new ArrayList<>(images);
    }

    public static ImagePreloader create(List<ImageData> images) {
        return new ImagePreloader(images);
    }

    public void load(Context context) {
    }

    public void preload(Context context) {
    }
}
