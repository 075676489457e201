package toast;

import android.content.Context;
import android.widget.Toast;

/** Toasts built from string resources. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
