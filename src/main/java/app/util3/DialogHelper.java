/*
 * Builds and shows two-button alert dialogs. showDialog picks a themed builder and sets the
 * message, then createDialog adds the title and buttons, wires both buttons and cancellation to
 * one DialogCallback, and the dialog is shown. The positive button maps to onConfirm, while the
 * negative button and cancellation both map to onDismiss. Dialogs built from a non-Activity
 * context get an overlay window type so they can appear without an activity window.
 */
package app.util3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import ads.core.DeviceManager;
import app.theme.ThemeStyles;

public abstract class DialogHelper
{
    /**
     * Receives the user's choice. A null callback is accepted, and every listener then does
     * nothing.
     */
    public interface DialogCallback
    {
        void onConfirm();

        void onDismiss();
    }

    public static class PositiveClickListener implements DialogInterface.OnClickListener
    {
        public final DialogCallback callback;

        public PositiveClickListener(DialogCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            if (callback != null) callback.onConfirm();
        }
    }

    public static class NegativeClickListener implements DialogInterface.OnClickListener
    {
        public final DialogCallback callback;

        public NegativeClickListener(DialogCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            if (callback != null) callback.onDismiss();
        }
    }

    public static class CancelListener implements DialogInterface.OnCancelListener
    {
        public final DialogCallback callback;

        public CancelListener(DialogCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onCancel(DialogInterface dialog)
        {
            // Cancellation is reported exactly like the negative button, so callers cannot tell
            // the two apart.
            if (callback != null) callback.onDismiss();
        }
    }

    /**
     * Theme choice goes in order. Devices flagged by DeviceManager keep the context's theme. API
     * 22 and up follow night mode with a dark or light DeviceDefault alert. API 21 uses the light
     * Material alert theme.
     */
    public static AlertDialog.Builder createAlertDialogBuilder(Context context)
    {
        if (DeviceManager.isHuaweiPhone(context)) return new AlertDialog.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            if (DateFormatCache.isNightMode(context))
            {
                return new AlertDialog.Builder(
                    context, android.R.style.Theme_DeviceDefault_Dialog_Alert);
            }

            return new AlertDialog.Builder(
                context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return new AlertDialog.Builder(
                context, android.R.style.Theme_Material_Light_Dialog_Alert);
        }

        // Reached only below API 21, where the app's own dialog theme is used.
        return new AlertDialog.Builder(context, ThemeStyles.dialogTheme);
    }

    public static Dialog createDialog(Context context, AlertDialog.Builder builder,
        String title, String positive, String negative, DialogCallback callback)
    {
        // A null title leaves the builder's title unset, and the buttons are added whatever their
        // labels are.
        if (title != null) builder.setTitle(title);
        builder.setPositiveButton(
            positive, new PositiveClickListener(callback));
        builder.setNegativeButton(
            negative, new NegativeClickListener(callback));
        AlertDialog dialog = builder.create();
        // The cancel listener is set on the built dialog rather than the builder. Back-press or
        // outside-touch cancellation therefore still reaches onDismiss.
        dialog.setOnCancelListener(new CancelListener(callback));
        // Without an Activity there is no activity window to attach to, so the dialog's window is
        // retyped as an overlay.
        if (!(context instanceof Activity))
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                // From Android O, apps must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE is only
                // used on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }
                else
                {
                    window.setType(WindowManager.LayoutParams.TYPE_PHONE);
                }
            }
        }

        return dialog;
    }

    public static Dialog showDialog(Context context, String title, String message,
        String positive, String negative, DialogCallback callback)
    {
        Dialog dialog;
        AlertDialog.Builder builder = createAlertDialogBuilder(context);
        // The message must be on the builder before createDialog, because create() builds the
        // dialog from the builder's current content.
        if (message != null) builder.setMessage(message);
        dialog = createDialog(context, builder, title, positive, negative, callback);
        // The dialog is already visible when returned, so the caller only keeps it to dismiss it
        // later.
        dialog.show();
        return dialog;
    }
}
