/*
 * Lists MIME type strings for GIF, MP4, JPEG and PNG. JPEG is covered by both image/jpeg and
 * image/jpg, so a JPEG check may need both.
 */
package com.huawei.openalliance.constant;

public interface MimeType {
    /**
     * GIF图片类型
     */
    String GIF = "image/gif";

    /**
     * MP4视频类型
     */
    String MP4 = "video/mp4";

    /**
     * JPEG图片类型
     */
    String JPEG = "image/jpeg";

    /**
     * JPEG图片类型
     */
    String JPG = "image/jpg";

    /**
     * PNG图片类型
     */
    String PNG = "image/png";
}
