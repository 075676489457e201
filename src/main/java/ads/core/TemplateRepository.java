/*
 * Saves templates from the server and looks up a saved template record by its id.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.Template;
import com.huawei.openalliance.ab.ppskit.db.bean.TemplateRecord;

import java.util.List;

public interface TemplateRepository {

    void saveTemplates(List<Template> Templates);

    TemplateRecord getTemplate(String templateId);
}
