/*
 * Posts a crash record made of file name, message, stack and extra map. If any of the first three
 * is null, it logs a warning and returns without posting. Otherwise it logs the file name and
 * message and hands everything, with the thread, to the reporting API.
 */
package app.crash2;

import crashreport.DownloadApi;

import logging.Logger;

import java.util.Map;

public class H5CrashReporter {
    public static void postH5Crash(Thread thread, final String filename, final String message, final String stack, final Map<String, String> extra) {
        if (filename == null || message == null || stack == null) {
            Logger.warn("post h5 fail args null");
            return;
        }
        Logger.info("post h5 crash %s %s", filename, message);
        DownloadApi.postException(thread, 8, filename, message, stack, extra);
    }
}
