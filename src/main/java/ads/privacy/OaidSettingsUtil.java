/*
 * syncOaidToSettings runs on a background executor from Android N upward. Under LOCK, it compares
 * the current OAID and track-limit flag with pps_oaid and pps_track_limit in Settings.Global. When
 * both match, it rewrites only a digest that differs from the one KeyStore2 saved. Otherwise it
 * writes both values and both digests. The plain digest is signed locally with the KeyStore2
 * private key and saved. The PSS digest comes from RiskResultChecker and is written only while
 * FailureCounter(3) reports it available.
 */
package ads.privacy;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import ads.core.FailureCounter;
import ads.core.Logger;
import ads.core.RiskResultChecker;

import java.io.UnsupportedEncodingException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

import app.util3.AsyncExecutor;
import app.util3.CommentsBinding;
import app.util3.DigestUtils;
import app.util3.KeyStore2;
import app.util3.Masker;

/**
 * Mirrors the OAID and its limit-tracking flag into global settings, together with signed digests.
 */
public abstract class OaidSettingsUtil {
    /**
     * Every sync task takes this lock through getLock, so overlapping runs handle the
     * read-compare-write of the settings one at a time.
     */
    public static final byte[] LOCK = new byte[0];


    public static String generateDigest(Context context, String oaid, String limitTracking) {
        return generateRsaSign(context, oaid, limitTracking);
    }

    public static String generateRsaSign(Context context, String oaid, String limitTracking) {
        // Empty input gives "", and nothing is signed or saved.
        if (TextUtils.isEmpty(oaid) || TextUtils.isEmpty(limitTracking)) {
            return "";
        }

        if (Logger.isDebugEnabled()) {
            Logger.debug("OaidSettingsUtil", "generateRSASign");
        }

        // The two strings are joined with no separator, so oaid "abc" with flag "true" signs the
        // digest of "abctrue".
        String signBase64 = signBase64(DigestUtils.digest(oaid + limitTracking), KeyStore2.getPrivateKey(context));
        // The false flag selects the plain-signature slot, which the sync later reads back as the
        // expected digest. The value is saved even when signing failed and it is "".
        KeyStore2.saveDigest(context, signBase64, false);
        return signBase64;
    }

    /**
     * Returns "" if UTF-8 is unsupported. A signing failure gives an empty array, which also
     * encodes to "". Flag 0 is Base64.DEFAULT, so the text wraps long lines and ends with a
     * newline.
     */
    public static String signBase64(String content, PrivateKey privateKey) {
        String encodeToString = "";
        try {
            encodeToString = Base64.encodeToString(signBytes(content.getBytes("UTF-8"), privateKey), 0);
        } catch (UnsupportedEncodingException e) {
            Logger.error("OaidSettingsUtil", "sign UnsupportedEncodingException: " + e.getClass().getSimpleName());
        }
        return encodeToString;
    }

    /**
     * Returns an empty array, never null, for null input or any signing error.
     */
    public static byte[] signBytes(byte[] content, PrivateKey privateKey) {
        byte[] sign = new byte[0];
        if (content == null || privateKey == null) {
            Logger.warn("OaidSettingsUtil", "content or privateKey is null , or length is too short");
        } else {
            try {
                Signature instance;
                // From API 24 up, this uses RSA-PSS with SHA-256, MGF1-SHA256, a 32-byte salt and
                // trailer field 1. API 23 and below use PKCS#1 v1.5 SHA256WithRSA.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    instance = Signature.getInstance("SHA256WithRSA/PSS");
                    instance.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
                } else {
                    instance = Signature.getInstance("SHA256WithRSA");
                }

                instance.initSign(privateKey);
                instance.update(content);
                return instance.sign();
            } catch (Throwable th) {
                Logger.warn("OaidSettingsUtil", "sign Exception: " + th.getClass().getSimpleName());
            }
        }
        return sign;
    }

    public static String generatePssDigest(Context context, String oaid, String limitTracking) {
        return generateRsaSignPss(context, oaid, limitTracking);
    }

    public static String generateRsaSignPss(Context context, String oaid, String limitTracking) {

        if (TextUtils.isEmpty(oaid) || TextUtils.isEmpty(limitTracking)) {
            return "";
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug("OaidSettingsUtil", "generateRSASignPSSPadding");
        }
        String rSAEncryptPssBase64 = RiskResultChecker.sign("PPSRSAEncrypt", DigestUtils.digest(oaid + limitTracking));
        // An empty result is recorded as a failure and nothing is saved, so the previously saved
        // PSS digest stays. A non-empty result resets the counter to success and is saved in the
        // PSS slot.
        if (TextUtils.isEmpty(rSAEncryptPssBase64)) {
            FailureCounter.getInstance(3).recordResult("PPSRSAEncrypt");
        } else {
            FailureCounter.getInstance(3).recordSuccess();
            KeyStore2.saveDigest(context, rSAEncryptPssBase64, true);
        }
        return rSAEncryptPssBase64;
    }

    public static void syncOaidToSettings(final Context context, final OaidInfo info) {
        // Below Android N nothing is written. The task itself runs later on AsyncExecutor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (getLock()) {
                        if (context == null) {
                            return;
                        }
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver == null) {
                            return;
                        }

                        String currentOaid = info.getOaid();
                        String valueOf = String.valueOf(info.getTrackLimit());
                        if (TextUtils.isEmpty(currentOaid) || TextUtils.isEmpty(valueOf)) {
                            Logger.info("OaidSettingsUtil", "oaid or limitTracking is empty");
                            return;
                        }

                        String storedOaid = Settings.Global.getString(contentResolver, "pps_oaid");
                        String storedLimitTracking = Settings.Global.getString(contentResolver, "pps_track_limit");
                        String storedSignDigest = Settings.Global.getString(contentResolver, "pps_oaid_digest");
                        String storedPssDigest = Settings.Global.getString(contentResolver, "pps_oaid_digest_pss");
                        String expectedSignDigest = KeyStore2.getSavedDigest(context, false);
                        String expectedPssDigest = KeyStore2.getSavedDigest(context, true);


                        // When the values already match, only drifted digests are rebuilt.
                        // Example: the same OAID and "false" are stored, but pps_oaid_digest
                        // differs from the saved one, so only that key is rewritten.
                        if (TextUtils.equals(currentOaid, storedOaid) && TextUtils.equals(valueOf, storedLimitTracking)) {
                            if (!CommentsBinding.isEqual(storedSignDigest, expectedSignDigest)) {
                                Settings.Global.putString(contentResolver, "pps_oaid_digest", generateDigest(context, currentOaid, valueOf));
                            }
                            // The PSS digest is rebuilt only while FailureCounter(3) is available.
                            // Otherwise the stale value stays.
                            if (!CommentsBinding.isEqual(storedPssDigest, expectedPssDigest) && FailureCounter.getInstance(3).isAvailable()) {
                                Settings.Global.putString(contentResolver, "pps_oaid_digest_pss", generatePssDigest(context, currentOaid, valueOf));
                            }
                        } else {
                            if (Logger.isDebugEnabled()) {
                                Logger.debugFormat("OaidSettingsUtil", "rewrite oaid: %s limit: %s", Masker.mask(currentOaid), valueOf);
                            }
                            // The values are written before the digests. Each digest is generated
                            // from the same currentOaid and valueOf that were just stored.
                            Settings.Global.putString(contentResolver, "pps_oaid", currentOaid);
                            Settings.Global.putString(contentResolver, "pps_track_limit", valueOf);
                            Settings.Global.putString(contentResolver, "pps_oaid_digest", generateDigest(context, currentOaid, valueOf));
                            if (FailureCounter.getInstance(3).isAvailable()) {
                                Settings.Global.putString(contentResolver, "pps_oaid_digest_pss", generatePssDigest(context, currentOaid, valueOf));
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any failure is logged by class name only, and the task ends. Settings
                    // already written before the failure stay.
                    Logger.warn("OaidSettingsUtil", "exception happen " + th.getClass().getSimpleName());
                }
            }
        });
    }

    public static byte[] getLock() {
        return LOCK;
    }
}
