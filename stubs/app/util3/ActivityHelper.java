// Stand-in for ActivityHelper, a window helper of the Huawei kit copy (not in the repo): a plain placeholder with
// only the members the copy calls. It sets the window's display-cutout mode to the one given.
package app.util3;

public class ActivityHelper {
    public static void configure(android.app.Activity activity, int cutoutMode) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode = cutoutMode;
        }
    }
}
