/*
 * Serializable copy of one image's details taken from an ImageInfo: raw and resolved URL, pixel
 * size, format, caption, density and a local flag. The no-arg constructor or a null ImageInfo
 * leaves every field at its default, so sizes read 0, strings null and isEnabled false.
 */
package app.reward;

import android.text.TextUtils;

import com.huawei.openalliance.ab.beans.metadata.ImageInfo;
import com.huawei.openalliance.constant.ba_2;

import java.io.Serializable;

public class ImageAsset implements Serializable {
    private String url;

    private String resolvedUrl;

    /**
     * 图片的宽
     */
    private int width = 0;

    /**
     * 图片的高
     */
    private int height = 0;

    /**
     * 图片格式
     */
    private String format;

    /**
     * 图片描述
     */
    private String caption;

    /**
     * 密度
     */
    private int density;

    private boolean local;

    public ImageAsset() {
    }

    public ImageAsset(ImageInfo imageInfo) {
        if (imageInfo != null) {
            this.url = imageInfo.p();
            // resolvedUrl starts equal to url, and only resolvedUrl is replaced by the check
            // below, so url keeps the value as received.
            this.resolvedUrl = imageInfo.p();
            // use the alternative address when the URL is set but not http(s)
            if (!TextUtils.isEmpty(this.resolvedUrl) && !this.resolvedUrl.startsWith(ba_2.HTTP.toString())
                && !this.resolvedUrl.startsWith(ba_2.HTTPS.toString())) {
                this.resolvedUrl = imageInfo.F();
            }
            this.width = imageInfo.v();
            this.height = imageInfo.j();
            this.format = imageInfo.o();
            this.caption = imageInfo.t();
            this.density = imageInfo.k();
            // True only when imageInfo.s() returns 0; isEnabled reports this flag.
            this.local = imageInfo.s() == 0;
        }
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public String getFormat() {
        return this.format;
    }

    public boolean isEnabled() {
        return this.local;
    }

    /**
     * Returns the address as received, before the http(s) substitution applied to resolvedUrl.
     */
    public String getUrl() {
        return this.url;
    }
}
