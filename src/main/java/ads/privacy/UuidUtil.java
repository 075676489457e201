/*
 * Returns a new random version-4 UUID string on every call; getUuid simply delegates to
 * generateUuid.
 */
package ads.privacy;

import java.util.UUID;

public class UuidUtil {

    /**
     * 获取uuid
     *
     * @return uuid
     */
    public static String getUuid() {
        return generateUuid();
    }

    /**
     * 生成uuid
     *
     * @return uuid
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
