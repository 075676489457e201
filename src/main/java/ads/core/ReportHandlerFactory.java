/*
 * Maps an event type string to an integer code and builds the matching EventReporter around a
 * Context and a LocalStore.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

public abstract class ReportHandlerFactory {
    public static int eventTypeOf(String eventType) {
        // Empty, null and unknown strings all map to 3; for example "click" gives 2 and "view"
        // gives 3.
        if (TextUtils.isEmpty(eventType)) {
            return 3;
        }
        switch (eventType) {
            case "imp":
                return 1;
            case "click":
                return 2;
            case "exception":
                return 4;
            default:
                return 3;
        }
    }

    public static EventReporter createHandler(Context context, LocalStore localStore, int eventType) {
        switch (eventType) {
            case 1:
                return new ImpEventReporter(context, localStore);
            case 2:
                return new ClickEventReporter(context, localStore);
            // Code 3 and any unrecognized code fall through to ExceptionHandler, so "exception"
            // (code 4) gets AnalysisEventReporter instead.
            case 3:
            default:
                return new ExceptionHandler(context, localStore);
            case 4:
                return new AnalysisEventReporter(context, localStore);
        }
    }

    public static EventReporter createHandlerByType(Context context, LocalStore localStore, String eventType) {
        return createHandler(context, localStore, eventTypeOf(eventType));
    }
}
