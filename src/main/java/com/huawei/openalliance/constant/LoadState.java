/*
 * Declares three load states as an enum whose ordinals follow UNLOAD, LOADING, LOADED.
 */
package com.huawei.openalliance.constant;

public enum LoadState {
    UNLOAD,
    LOADING,
    LOADED
}
