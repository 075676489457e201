package com.ixvonex.extractor.host.nongp.resource;

/**
 * Told once the bundled plug-in jar has been copied out of the assets (or found in place).
 */
public interface CopyCallback {
    void result();
}
