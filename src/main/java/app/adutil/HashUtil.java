/*
 * Computes lowercase hex SHA-1 digests. It returns "" when hashing throws.
 */
package app.adutil;

import java.security.MessageDigest;
import java.util.Formatter;

public class HashUtil {

    /**
     * Writes two lowercase hex digits per byte, so bytes {0x0a, -1} give "0aff".
     */
    public static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    /**
     * Hashes the plain concatenation of text, app id and key as UTF-8.
     */
    public static String sha1(String normalText, String appId, String appKey) {
        String sha1 = "";
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            crypt.update((normalText + appId + appKey).getBytes("UTF-8"));
            sha1 = toHex(crypt.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sha1;
    }
}
