/*
 * Stores and fetches templates through a TemplateStore obtained from DbManager, converting
 * incoming Template objects to TemplateRecord rows before saving.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.openalliance.ab.ppskit.beans.metadata.Template;
import com.huawei.openalliance.ab.ppskit.db.bean.TemplateRecord;

import ads.db.DbManager;

import java.util.List;

public class DbTemplateRepository implements TemplateRepository {
    public static final String TAG = "pa";

    public Context appContext;

    public TemplateStore dao;

    public DbTemplateRepository(Context context) {
        this.appContext = context.getApplicationContext();
        this.dao = DbManager.getTemplateStore(context);
    }

    @Override
    public TemplateRecord getTemplate(String id) {
        // A null or empty id returns null without touching the store.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return dao.getTemplate(id);
    }

    @Override
    public void saveTemplates(List<Template> templates) {
        // A null or empty list is only logged.
        if (templates == null || templates.isEmpty()) {
            Log.i(TAG, "templates is empty, don't need to save");
            return;
        }
        for (Template template : templates) {
            TemplateRecord templateRecord = ContentRecordFactory.toTemplateRecord(template);
            // Templates that ContentRecordFactory cannot convert (null result) are skipped; the
            // rest are saved one at a time, each as its own store call.
            if (templateRecord != null) {
                dao.saveTemplate(templateRecord);
            }
        }
    }
}
