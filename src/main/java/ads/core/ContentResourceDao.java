/*
 * Declares storage operations for ContentResource rows: lookups by content id, by ad id or by a
 * content and resource id pair, bulk save, deletion by content id and status updates.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentResource;

import java.util.List;

public interface ContentResourceDao {
    List<ContentResource> queryByContentId(String adId);

    List<ContentResource> queryByAdId(String adId);

    List<ContentResource> queryByIds(String contentId, String resourceId);

    void saveResources(List<ContentResource> resources);

    void deleteByContentId(String contentId);

    void updateStatus(String contentId, int status, String extra);
}
