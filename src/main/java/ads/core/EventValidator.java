/*
 * Contract for judging whether an ad event's package, slot, content and type fields are valid, and
 * for supplying an event code.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.Content;

public interface EventValidator
{
    boolean isValidEvent(final String packageName, final String slotId, final String contentId, final int type, final int subType, final Content content);
    
    int getEventCode();
}
