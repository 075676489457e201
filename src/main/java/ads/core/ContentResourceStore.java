/*
 * Keyed store of per-resource state, all addressed by a resource id string. It holds a status, a
 * priority, a timestamp, a flag with extra text, and the ContentResource entries themselves.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentResource;

import java.util.List;

public interface ContentResourceStore {
    int getStatus(String resourceId);

    void setStatus(String resourceId, int status);

    List<ContentResource> getResources(String resourceId);

    void setPriority(String resourceId, int priority);

    void setTimestamp(String resourceId, long timestamp);

    void putResource(String resourceId, ContentResource resource);

    void setFlag(String resourceId, boolean flag, String extra);
}
