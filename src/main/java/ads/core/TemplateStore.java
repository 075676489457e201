/*
 * Storage for TemplateRecord entries: save one, fetch one by name, and list the stored names.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.TemplateRecord;

import java.util.List;

public interface TemplateStore {
    void saveTemplate(TemplateRecord sub);

    TemplateRecord getTemplate(String name);

    List<String> getTemplateNames();
}
