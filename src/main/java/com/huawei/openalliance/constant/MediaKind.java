/*
 * Names two media kinds by the short strings "img" and "gif".
 */
package com.huawei.openalliance.constant;

public interface MediaKind {
    public static final String IMG_TYPE = "img";

    public static final String GIF_TYPE = "gif";
}
