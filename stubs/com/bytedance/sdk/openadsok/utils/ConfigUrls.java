// Stand-in for the bytedance SDK class ConfigUrls: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class ConfigUrls {
}
