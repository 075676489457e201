/*
 * Trust manager whose trust anchors come from a BKS keystore bundled as an app asset. The
 * constructor loads the keystore into a default X509 TrustManagerFactory and keeps every
 * X509TrustManager it yields. Client and server checks go to the first of these, while
 * getAcceptedIssuers merges the issuers of all of them. A keystore that yields no X509 manager
 * makes construction fail.
 */
package ads.core;

import android.content.Context;

import app.util3.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureX509TrustManager implements X509TrustManager {
    /**
     * Filled once by the constructor; the check methods rely on it being non-empty.
     */
    public List<X509TrustManager> trustManagers = new ArrayList();

    public SecureX509TrustManager(Context context) throws IOException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        // Failing early here avoids a NullPointerException at getAssets.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        InputStream in = null;
        try {
            // The factory algorithm "X509" and keystore type "bks" must be available from the
            // platform's security providers, or getInstance throws NoSuchAlgorithmException or
            // KeyStoreException.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            KeyStore keyStore = KeyStore.getInstance("bks");
            in = context.getAssets().open("hiadrootcas.bks");
            in.reset();
            keyStore.load(in, "".toCharArray());
            tmf.init(keyStore);
            // Managers of other types are skipped, since only X509 chains are checked.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManagers.add((X509TrustManager) tm);
                }
            }
            // Throwing here stops an instance from existing that could never verify a chain.
            if (trustManagers.isEmpty()) {
                throw new CertificateException("X509TrustManager is empty");
            }
        } finally {
            // The asset stream is closed on both success and failure paths.
            StreamUtils.close(in);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // Guard for an empty list; only index 0 is consulted, so any later managers take no part
        // in verification.
        if (trustManagers.isEmpty()) {
            throw new CertificateException("checkClientTrusted CertificateException");
        }
        ((X509TrustManager) trustManagers.get(0)).checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // Same rule as the client check: only the first manager decides, and a rejected chain
        // surfaces as its CertificateException.
        if (trustManagers.isEmpty()) {
            throw new CertificateException("checkServerTrusted CertificateException");
        }
        ((X509TrustManager) trustManagers.get(0)).checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Any exception while collecting is logged by class name only, and an empty array is
        // returned instead of propagating.
        try {
            List<X509Certificate> acceptedIssuers = new ArrayList();
            for (X509TrustManager tm : trustManagers) {
                acceptedIssuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
            }
            // Issuers are concatenated in manager order; duplicates across managers are kept.
            return (X509Certificate[]) acceptedIssuers.toArray(
                    new X509Certificate[acceptedIssuers.size()]);
        } catch (Exception e) {
            Logger.e("SecureX509TrustManager",
                    "getAcceptedIssuers exception : " + e.getClass().getSimpleName());
            return new X509Certificate[0];
        }
    }
}
