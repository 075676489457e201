/*
 * Watches system broadcasts and turns them into reason strings for a single listener. register
 * stores the listener and, on first use, registers a receiver for the close-system-dialogs and
 * screen-off actions, which only senders holding WRITE_SECURE_SETTINGS can deliver. unregister
 * removes the receiver and clears the listener. Close-dialog broadcasts are forwarded only for the
 * homekey and recentapps reasons. Screen-off is reported as screenoff or as homekey, depending on
 * AppContexts.isScreenOff.
 */
package com.huawei.openalliance.ab.ppskit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import ads.core.Logger;

import app.util3.AppContexts;

public class SystemActionProcessor {
    public Context context;
    /**
     * Only one listener is held; a later register call replaces it without registering the
     * receiver again.
     */
    public SystemActionListener listener;
    public SystemActionProcessor.SystemActionReceiver receiver;

    public SystemActionProcessor(Context context) {
        this.context = context;
    }

    public final void notifyListener(String reason) {
        if (this.listener != null) {
            this.listener.onAction(this, reason);
        }

    }

    public void register(SystemActionListener listener) {
        this.listener = listener;
        // The null check keeps repeated register calls from registering a second receiver with the
        // context.
        if (this.receiver == null) {
            this.receiver = new SystemActionProcessor.SystemActionReceiver();
            IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            filter.addAction("android.intent.action.SCREEN_OFF");
            this.context.registerReceiver(this.receiver, filter, "android.permission.WRITE_SECURE_SETTINGS", null);
        }

    }

    public void unregister() {
        // Does nothing when no receiver is registered, so a second call returns without touching
        // the context.
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
            // Once this is cleared, register must be called again with a listener before any
            // notification resumes.
            this.listener = null;
        }

    }

    public interface SystemActionListener {
        void onAction(SystemActionProcessor processor, String reason);
    }

    public class SystemActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String reason;
                String action = intent.getAction();
                if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
                    reason = intent.getStringExtra("reason");
                    Logger.debug("SystemActionProcessor", "systemReason:%s", new Object[]{reason});
                    // Reasons other than homekey and recentapps, compared ignoring case, are
                    // dropped; the listener gets the reason with its original casing.
                    if (!TextUtils.isEmpty(reason)) {
                        if (reason.equalsIgnoreCase("homekey")) {
                            Logger.info("SystemActionProcessor", "closedialog SYSTEM_HOME_KEY");
                            SystemActionProcessor.this.notifyListener(reason);
                        } else if (reason.equalsIgnoreCase("recentapps")) {
                            Logger.info("SystemActionProcessor", "closedialog SYSTEM_RECENT_APPS");
                            SystemActionProcessor.this.notifyListener(reason);
                        }
                    }
                } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                    Logger.info("SystemActionProcessor", "receive screen off");
                    // When the screen is not actually off, the event is reported as homekey rather
                    // than screenoff.
                    if (AppContexts.isScreenOff(context)) {
                        SystemActionProcessor.this.notifyListener("screenoff");
                    } else {
                        SystemActionProcessor.this.notifyListener("homekey");
                    }
                }
            } catch (RuntimeException e) {
                // Only the exception class name is logged; together, the two catches keep any
                // failure from escaping onReceive.
                Logger.warn("SystemActionProcessor", "onReceive " + e.getClass().getSimpleName());
            } catch (Throwable e) {
                Logger.warn("SystemActionProcessor", "onReceive ex: " + e.getClass().getSimpleName());
            }

        }
    }
}
