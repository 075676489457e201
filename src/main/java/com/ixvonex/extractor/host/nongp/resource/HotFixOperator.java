/*
 * Supplies the hotfix resource's name and jar file names. The newest name uses the version stored
 * by ResourceSpHelper, falling back to 10501002 when that is 0; 10501002 is also the fixed restore
 * version.
 */
package com.ixvonex.extractor.host.nongp.resource;

import com.ixvonex.extractor.host.nongp.jar.HotFixJarHelper;

public class HotFixOperator implements IResourceTypeOperator {

    @Override
    public String getNewestFileName() {
        long fileNewestVersion = ResourceSpHelper.getFileNewestVersion();
        if (fileNewestVersion == 0) {
            fileNewestVersion = 10501002L;
        }
        return HotFixJarHelper.getJarFileName(fileNewestVersion);
    }

    @Override
    public String getResourceName() {
        return ResConst.RESOURCE_NAME_HOTFIX;
    }

    @Override
    public String getRestoreFileName() {
        return HotFixJarHelper.getJarFileName(10501002);
    }

    @Override
    public int getRestoreVer() {
        return 10501002;
    }
}
