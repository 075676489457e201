/*
 * Builds a linked chain of action handlers for an ad content record from the list of integer
 * action codes that the record's W() returns. createChain checks its inputs and asks createActions
 * to turn each code into a handler. It then links the handlers in list order through setNext and
 * returns the head. It falls back to a NoActionHandler when an input is null or no handler
 * results, and every handler gets the same auto-click flag.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionFactory {
    /**
     * Tag passed to Logger when an unsupported action code is skipped.
     */
    public static final String logTag = "tc";

    /**
     * Never returns null: a null context, content or obj map short-circuits to a NoActionHandler
     * before the record's codes are read.
     */
    public static ActionHandler createChain(Context context, ContentRecord content, Map<String, String> obj, boolean isAutoClick) {
        if (context == null || content == null || obj == null) {
            return new NoActionHandler();
        }

        ActionHandler first = null;
        List<ActionHandler> actions = createActions(context, content, obj, content.W(), isAutoClick);
        // Covers both a null result (no codes) and an empty list (every code unsupported).
        // Example: codes [1, 2] give a ReportAction whose next is a ClickAction, and the
        // ReportAction is returned.
        if (actions != null && actions.size() > 0) {
            // Link every handler to the one after it; the first handler starts the chain
            ActionHandler pre = null;
            for (ActionHandler action : actions) {
                if (pre != null) {
                    pre.setNext(action);
                }
                pre = action;
            }
            first = actions.get(0);
        } else {
            first = new NoActionHandler();
        }
        return first;
    }

    /**
     * Returns null, not an empty list, for a null or empty code list. Output keeps input order,
     * and duplicate codes yield separate handler instances.
     */
    public static List<ActionHandler> createActions(Context context, ContentRecord content, Map<String, String> obj, List<Integer> alist, boolean isAutoClick) {
        if (alist != null && alist.size() > 0) {
            List<ActionHandler> actions = new ArrayList<>(alist.size());
            for (Integer integer : alist) {
                // Unboxing throws NullPointerException if the list holds a null element.
                int action = integer;
                ActionHandler ah = null;
                switch (action) {
                    case 0:
                        ah = new NoActionHandler();
                        break;

                    case 1:
                        ah = new ReportAction(context, content, false, "3.4.45.304", obj);
                        break;

                    case 2:
                        ah = new ClickAction(context, content, obj);
                        break;

                    case 3:
                        ah = new DownloadAction(context, content);
                        break;

                    case 4:
                        // Codes 1 and 4 build the same handler type, differing only in the boolean
                        // flag passed to ReportAction.
                        ah = new ReportAction(context, content, true, "3.4.45.304", obj);
                        break;

                    case 5:
                        ah = new OpenPageAction(context, content);
                        break;

                    case 6:
                        ah = new AppEnterAction(context, content);
                        break;

                    case 7:
                        ah = new PlayVideoAction(context, content);
                        break;

                    case 8:
                        ah = new RewardAction(context, content);
                        break;

                    case 9:
                        ah = new ShowLandingAction(context, content);
                        break;

                    case 300:
                        ah = new ArAction(context, content, true, "3.4.45.304");
                        break;

                    default:
                        // ah stays null here, so the code is dropped and the result can be shorter
                        // than the input.
                        Logger.warn(logTag, "unsupport action:" + action);
                }

                if (ah != null) {
                    // The flag is applied to each handler before it is added, so every link in the
                    // chain shares it.
                    ah.setAutoClick(isAutoClick);
                    actions.add(ah);
                }
            }
            return actions;
        } else {
            return null;
        }
    }
}
