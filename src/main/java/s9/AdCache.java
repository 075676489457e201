package s9;

import app.adutil.FileUtils;

import app.sdk.SdkInitializer;

import com.torrono.sdk.response.AdContent;
import com.google.gson.Gson;

import java.io.File;

public class AdCache {
    public static volatile AdCache instance;
    public long maxAgeMillis;
    public final String cacheDir;


    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public AdCache() {
        cacheDir = SdkInitializer.appContext.getFilesDir().getAbsolutePath() + "/";
        maxAgeMillis = 24 * 60 * 60 * 1000L; // default 24h
    }

    private void saveContent(AdContent content) {
        FileUtils.write(cacheDir + content.unitid, new Gson().toJson(content));
    }


    public void remove(String unitId) {
        FileUtils.delete(cacheDir + unitId);
    }

    public AdContent load(String unitId) {
        File file = new File(cacheDir + unitId);
        try {
            if (isFresh(file)) {
                String json = FileUtils.read(file);
                return new Gson().fromJson(json, AdContent.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final boolean isFresh(File file) {
        return file.exists() && System.currentTimeMillis() - file.lastModified() <= maxAgeMillis;
    }

    public void saveAsync(AdContent content) {
        new Thread(() -> {
            saveContent(content);
        }).start();
    }

    public void setMaxAge(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }
}
