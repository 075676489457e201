// Stand-in for the bytedance SDK class MenuItem: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.widget.MenuDialog;

public class MenuItem {
}
