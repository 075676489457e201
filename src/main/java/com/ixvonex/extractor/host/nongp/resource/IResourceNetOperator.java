package com.ixvonex.extractor.host.nongp.resource;

/**
 * Checks the remote config for a newer resource and downloads it; start/stop follow connectivity.
 */
public interface IResourceNetOperator {
    void triggerUpdate();

    void startAllWorld();

    void stopAllWorld();
}
