/*
 * Result object pairing a validity flag with a file path and an optional real path, all fixed at
 * construction; the two-argument constructor leaves realPath null.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class SpareCheckResult {
    private boolean valid;

    private String filePath;

    private String realPath;

    /**
     * Leaves valid false and both paths null.
     */
    public SpareCheckResult() {
    }

    public SpareCheckResult(boolean valid, String filePath) {
        this.valid = valid;
        this.filePath = filePath;
    }

    public SpareCheckResult(boolean valid, String filePath, String realPath) {
        this.valid = valid;
        this.filePath = filePath;
        this.realPath = realPath;
    }

    public boolean isValid() {
        return valid;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getRealPath() {
        return realPath;
    }
}
