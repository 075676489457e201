package com.ixvonex.extractor.host.nongp.resource;

/**
 * Names one kind of downloadable resource: the newest file to load, its name, and the bundled file
 * (with its version) to fall back to.
 */
public interface IResourceTypeOperator {
    String getNewestFileName();

    String getResourceName();

    String getRestoreFileName();

    int getRestoreVer();
}
