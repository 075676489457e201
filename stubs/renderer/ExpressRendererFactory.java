// Stand-in for the ad SDK class ExpressRendererFactory: a plain placeholder with only the members the bundled SDK copies call.
package renderer;

public class ExpressRendererFactory {
    public static <R> R create(android.app.Activity a0, com.bytedance.sdk.openadsok.core.model.AdModel a1, java.lang.String a2) { return null; }
}
