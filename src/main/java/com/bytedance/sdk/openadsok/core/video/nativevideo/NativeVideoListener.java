/*
 * Extends VideoStateListener with one callback for a chosen menu item and its title.
 */
package com.bytedance.sdk.openadsok.core.video.nativevideo;

public interface NativeVideoListener extends VideoStateListener {

    void onMenuItemSelected(com.bytedance.sdk.openadsok.core.widget.MenuDialog.MenuItem menu, String title);
}
