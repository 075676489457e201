/*
 * Signs text with an RSA private key held in the Android keystore under an alias, creating a
 * 3072-bit PSS-only key pair for that alias on first use, and checks signatures against a supplied
 * RSA public key. sign and verifySignaturePss give up below API 23. On bad input or any thrown
 * error, sign returns an empty string and the verify methods return false, logging only the
 * error's class name. getKeyEntry links sign to the keystore: it generates the pair when the alias
 * is missing, then reloads the store to fetch the entry.
 */
package ads.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public class RiskResultChecker {
    // RSA密钥对签名与验签工具
    private static final String RSA_ALGORITHM = "RSA";

    private static final String KEY_PROVIDER = "AndroidKeyStore";

    private static final String TAG_NAME = "RSAEncryptUtil";

    /**
     * 用私钥对内容进行签名，并返回Base64编码的签名字符串
     */
    public static String sign(String alias, String content) {
        String resultStr = "";
        String errorMsg;
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(content)) {
            errorMsg = "alias or content is null";
            Logger.warn(TAG_NAME, errorMsg);
            return resultStr;
        }
        // 用keystore来保存密钥时，需要API 23以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The first call for a new alias also pays for generating a 3072-bit key pair.
                java.security.KeyStore.Entry keyEntry = getKeyEntry(alias);
                if (keyEntry instanceof KeyStore.PrivateKeyEntry) {
                    PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey();
                    // PSS is the only padding the generated key permits, so these signatures
                    // verify with verifySignaturePss, not verifySignature, which uses PKCS#1 v1.5.
                    Signature s = Signature.getInstance("SHA256withRSA/PSS");
                    s.initSign(privateKey);
                    s.update(content.getBytes("UTF-8"));
                    byte[] ret = s.sign();
                    // A 3072-bit key gives a 384-byte signature, which becomes 512 Base64
                    // characters; DEFAULT wraps them at 76 per line and adds a trailing newline.
                    byte[] encryptedData = Base64.encode(ret, Base64.DEFAULT);
                    resultStr = new String(encryptedData, "UTF-8");
                } else {
                    Logger.warn(TAG_NAME, "Not an instance of a PrivateKeyEntry");
                }
            } catch (Throwable e) {
                errorMsg = "encrypt exception : " + e.getClass().getSimpleName();
                Logger.warn(TAG_NAME, errorMsg);
            }
        } else {
            errorMsg = "sdk version is too low";
            Logger.warn(TAG_NAME, errorMsg);
        }
        return resultStr;

    }


    public static boolean verifySignature(String content, String getSign, RSAPublicKey publicKey) {
        String errorMsg;
        // A null key or one shorter than 3072 bits gets the same log message as empty input;
        // unlike the PSS variant, this method has no API-level check.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(getSign) || !isKeySizeValid(publicKey)) {
            errorMsg = "content or public key or sign value is null";
            Logger.warn(TAG_NAME, errorMsg);
            return false;
        }
        try {
            // 该算法签名利用SHA256的摘要算法MessageDigest保证消息数据不被篡改
            Signature sig = Signature.getInstance("SHA256WithRSA");
            sig.initVerify(publicKey);
            sig.update(content.getBytes("UTF-8"));

            // DEFAULT decoding accepts the line breaks that sign emits; malformed Base64 throws,
            // is caught, and yields false.
            return sig.verify(Base64.decode(getSign, Base64.DEFAULT));
        } catch (Throwable e) {
            errorMsg = "check sign exception: " + e.getClass().getSimpleName();
            Logger.warn(TAG_NAME, errorMsg);
        }
        return false;
    }


    /**
     * A key passes only when its modulus has at least 3072 bits, so 3072 passes and 2048 fails,
     * matching the size generateKeyPair uses.
     */
    public static boolean isKeySizeValid(RSAPublicKey key) {
        if (key == null) {
            return false;
        }
        // 要求密钥长度至少3072bit
        return key.getModulus().bitLength() >= 3072;
    }

    /**
     * getKeyEntry runs only after keyPairExists succeeds, so no key is generated here; a
     * non-private entry under the alias yields false.
     */
    public static boolean hasPrivateKeyEntry(String alias) {
        String errorMsg;
        if (keyPairExists(alias)) {
            java.security.KeyStore.Entry keyEntry = getKeyEntry(alias);
            if (keyEntry instanceof KeyStore.PrivateKeyEntry) {
                return true;
            } else {
                errorMsg = "Not an instance of a PrivateKeyEntry";
            }
        } else {
            errorMsg = "key pair not exists";
        }
        Logger.warn(TAG_NAME, errorMsg);
        return false;
    }


    public static boolean verifySignaturePss(String content, String getSign, RSAPublicKey publicKey) {

        String errorMsg;
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(getSign) || !isKeySizeValid(publicKey)) {
            errorMsg = "content or public key or sign value is null";
            Logger.warn(TAG_NAME, errorMsg);
            return false;
        }
        // Below API 23 this refusal is logged at info level, not warn.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            errorMsg = "sdk version is too low";
            Logger.info(TAG_NAME, errorMsg);
            return false;
        }
        try {
            // SHA256withRSA/PSS采用SHA256摘要算法，PSS填充方式
            Signature sig = Signature.getInstance("SHA256withRSA/PSS");
            sig.initVerify(publicKey);
            sig.update(content.getBytes("UTF-8"));

            return sig.verify(Base64.decode(getSign, 0));
        } catch (Throwable e) {
            errorMsg = "check sign exception: " + e.getClass().getSimpleName();
            Logger.warn(TAG_NAME, errorMsg);
        }
        return false;
    }


    /**
     * If generation fails, the error is only logged inside generateKeyPair, so the lookup below
     * finds nothing and returns null.
     */
    public static KeyStore.Entry getKeyEntry(String alias) {
        if (!keyPairExists(alias)) {
            generateKeyPair(alias);
        }
        KeyStore keyStore;
        KeyStore.Entry entry = null;
        try {
            keyStore = KeyStore.getInstance(KEY_PROVIDER);
            keyStore.load(null);
            entry = keyStore.getEntry(alias, null);
        } catch (Throwable e) {
            String errorMsg = "load entry exception : " + e.getClass().getSimpleName();
            Logger.warn(TAG_NAME, errorMsg);
        }
        return entry;
    }


    /**
     * Any keystore error counts as absent, which makes getKeyEntry attempt generation.
     */
    public static boolean keyPairExists(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_PROVIDER);
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            return key != null;
        } catch (Throwable e) {
            String errorMsg = "key pair exists exciption : " + e.getClass().getSimpleName();
            Logger.warn(TAG_NAME, errorMsg);
        }
        return false;
    }

    @TargetApi(23)
    public static KeyPair generateKeyPair(String alias) {
        // Null means either that the alias already exists or that generation failed.
        if (keyPairExists(alias)) {
            Logger.warn(TAG_NAME, "Key pair exits");
            return null;
        }
        KeyPair keyPair = null;
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM, KEY_PROVIDER);
            // The key allows SHA-256 or SHA-512 digests with PSS padding only, and its size of
            // 3072 bits exactly meets the minimum that isKeySizeValid requires.
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                    .setKeySize(3072)
                    .build();
            keyPairGenerator.initialize(keySpec);
            // The Android keystore stores the generated pair under the alias, which is why
            // getKeyEntry reloads the store instead of using this return value.
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (Throwable e) {
            String errorMsg = "generate keypair exception: " + e.getClass().getSimpleName();
            Logger.warn(TAG_NAME, errorMsg);
        }
        return keyPair;
    }
}
