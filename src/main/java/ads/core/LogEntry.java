/*
 * Holds one log record: tag, level, module, timing and thread metadata, plus a message buffer
 * filled by chained append calls. toText renders only the bracketed header, formatBody renders
 * only the space-prefixed message, and toString joins the two.
 */
package ads.core;

import app.util3.DateFormatCache;
import app.util3.DeviceInfoUtil;

import java.text.SimpleDateFormat;

public class LogEntry {
    public int processId;

    public String threadName;

    /**
     * The buffer grows through append and is never cleared, so one entry accumulates every value
     * appended to it.
     */
    public final StringBuilder message = new StringBuilder();

    public String tag = null;

    public String module = "HA";

    public int level = 0;

    public long timestamp = 0;

    public <T> LogEntry append(T content) {
        message.append(content);
        return this;
    }

    public String toText() {
        StringBuilder builder = new StringBuilder();
        appendHeader(builder);
        return builder.toString();
    }

    public final StringBuilder appendHeader(StringBuilder builder) {
        SimpleDateFormat sdf = DateFormatCache.getDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String processName = "";
        // The process name is looked up only when the event manager instance exists; otherwise it
        // stays empty in the header.
        ScreenEventManager eventManager = ScreenEventManager.peekInstance();
        if (null != eventManager) {
            processName = DeviceInfoUtil.getProcessName(eventManager.getContext());
        }
        // The header layout is [time LEVEL/tag/module pid-processName:thread], with the time shown
        // to milliseconds; a null tag prints as "null".
        builder.append('[')
                .append(sdf.format(timestamp))
                .append(' ')
                .append(LogLevels.toName(level))
                .append('/')
                .append(tag)
                .append('/')
                .append(module)
                .append(' ')
                .append(processId)
                .append('-')
                .append(processName)
                .append(':')
                .append(threadName)
                .append(']');
        return builder;
    }

    public String formatBody() {
        StringBuilder builder = new StringBuilder();
        appendMessage(builder);
        return builder.toString();
    }

    public final StringBuilder appendMessage(StringBuilder builder) {
        builder.append(' ').append(message);
        return builder;
    }

    public LogEntry(String tag, int level, String module) {
        this.tag = tag;
        this.level = level;
        // A null module keeps the default "HA".
        if (null != module) {
            this.module = module;
        }
        refreshMetadata();
    }

    /**
     * Re-stamps the time, thread name and pid from the calling thread; the constructor calls it,
     * so a new entry reflects where it was created.
     */
    public final LogEntry refreshMetadata() {
        timestamp = System.currentTimeMillis();
        threadName = Thread.currentThread().getName();
        processId = android.os.Process.myPid();
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        appendHeader(builder);
        appendMessage(builder);
        return builder.toString();
    }
}
