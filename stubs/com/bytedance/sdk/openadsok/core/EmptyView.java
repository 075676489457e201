// Stand-in for the bytedance SDK class EmptyView (the SDK's show-check view): a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class EmptyView extends android.view.View {
    public EmptyView(android.content.Context context, android.view.View parent) { super(context); }
    public void setNeedCheckingShow(boolean check) { }
}
