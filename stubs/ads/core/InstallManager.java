// Stand-in for InstallManager, the Huawei kit's package installer (not in the repo): a plain placeholder with only
// the members the copy calls. Nothing is installed here, so every install completes unsuccessfully.
package ads.core;

public class InstallManager {
    private static final InstallManager INSTANCE = new InstallManager();

    public static InstallManager getInstance(android.content.Context context) { return INSTANCE; }

    public void install(String path, String packageName, String callerPackage, BooleanCallback callback) {
        callback.onCompleted(false);
    }
}
