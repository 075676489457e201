/*
 * Named command for rptReqAgPendingIntent that reports under the event name
 * CmdReportReqAgPendingIntentEvent.
 */
package ads.core;

public class ReportPendingIntentCommand extends BaseNamedCommand {
    public ReportPendingIntentCommand() {
        super("rptReqAgPendingIntent");
    }

    @Override
    public String getEventName() {
        return "CmdReportReqAgPendingIntentEvent";
    }
}
