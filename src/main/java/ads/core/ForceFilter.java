/*
 * Content filter that accepts every Content item unconditionally, reporting priority 99 and the
 * name ForceFilter to the BaseContentFilter framework.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.metadata.Content;

public class ForceFilter extends BaseContentFilter {
    public ForceFilter(Context context) {
        super(context);
    }

    @Override
    public int getPriority() {
        return 99;
    }

    @Override
    public String getName() {
        return "ForceFilter";
    }

    @Override
    public boolean accept(Content content) {
        return true;
    }
}
