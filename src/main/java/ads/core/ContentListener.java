/*
 * Callback for content updates, passed as two string-keyed maps of lists, and an integer status.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;

import java.util.List;
import java.util.Map;

public interface ContentListener {
    void onContentUpdated(Map<String, List<AdContentData>> waiting, Map<String, List<AdContentData>> cached);

    void onResult(int status);
}
