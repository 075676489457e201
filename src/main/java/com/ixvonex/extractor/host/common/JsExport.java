/*
 * Java view of the script's globalExport object, which QuickJs binds so Java can call decode with
 * a string.
 */
package com.ixvonex.extractor.host.common;

import androidx.annotation.Keep;

public interface JsExport {
    @Keep
    String decode(String key);
}
