package com.ixvonex.extractor.host.common.http;

import ae0.a0_2;
import ae0.b0_2;
import ae0.c0_2;
import ae0.e_2;
import ae0.q_2;
import ae0.s_2;
import ae0.v_2;
import ae0.x_2;

import android.text.TextUtils;

import app.network.tls.TlsCipherSuiteFixer;

import com.ixvonex.extractor.base.http.HotFixResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ze0.a_2;

public class NetworkManagerHotfix {

    public static final String TAG = "NetworkManagerHotfix";

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance.
     */
    private static volatile NetworkManagerHotfix mInstance;
    private static final byte[] LOCKER = new byte[0];
    private x_2 mOkHttpClient;


    private NetworkManagerHotfix() { }

    /**
     * Returns null if the context cannot be created or initialised, including when TrustAllCerts
     * fails to find a default X509TrustManager.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLContext sc;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllCerts()},
                    new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * An IOException never escapes: it becomes an unsuccessful response with code 10000, and the
     * text is the exception class name, ">>" and its message. Runtime exceptions still propagate.
     */
    private HotFixResponse execute(a0_2 request) {
        initOkHttpClient();
        e_2 call = mOkHttpClient.a(request);

        try {
            c0_2 httpResponse = call.A();
            HotFixResponse response = HotFixResponseWrapper.parseResponse(httpResponse);
            logEvent(httpResponse, response);
            return response;
        } catch (IOException e) {
            final HotFixResponse response = new HotFixResponse();
            response.setSuccessful(false);
            response.setCode(10000);
            response.setResponse(e.getClass().getName() + ">>" + e.getLocalizedMessage());
            // Logs under the request's own value when present and falls back to TAG when that
            // value is null.
            a_2.g(call.C().i() == null ? TAG : call.C().i().toString()).w("code: 10000\uff0cresponse: %s", response.getResponse());
            return response;
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static NetworkManagerHotfix getInstance() {
        if (mInstance == null) {
            synchronized (LOCKER) {
                if (mInstance == null) {
                    mInstance = new NetworkManagerHotfix();
                }
            }
        }
        return mInstance;
    }

    /**
     * This removes the "tag" entry from the caller's map, so it must run before setHeaders or the
     * tag would be sent as a header. Without that entry the result is "NetworkManagerHotfix ->
     * null".
     */
    private String getTag(Map<String, String> headers) {
        if (headers == null)
            return TAG;
        return TAG + " -> " + headers.remove("tag");
    }

    /**
     * synchronized so that concurrent first requests build mOkHttpClient only once, and every
     * later call reuses it.
     */
    private synchronized void initOkHttpClient() {
        if (mOkHttpClient == null) {
            x_2.b_2 builder = TlsCipherSuiteFixer.createBuilder();
            builder.h(DnsFix.INSTANCE);
            builder.f(TlsCipherSuiteFixer.defaultConnectionSpecs());
            builder.a(new UnexpectedExceptionInterceptor());
            builder.p(20, TimeUnit.SECONDS);
            builder.d(15, TimeUnit.SECONDS);
            builder.t(60, TimeUnit.SECONDS);

            // Certificate and host name checks use the platform defaults
            builder.n().remove(null);
            mOkHttpClient = builder.b();
        }
    }



    /**
     * When okResponse is null, -1234 is logged in place of a status code.
     */
    private void logEvent(c0_2 okResponse, HotFixResponse response) {
        final String tag;
        if (okResponse == null || okResponse.A().i() == null)
            tag = TAG;
        else
            tag =okResponse.A().i().toString();
        // The response body is logged only for unsuccessful responses.
        if (!response.isSuccessful())
            a_2.g(tag).j("code: %d, response: %s", okResponse != null ? okResponse.g() : -1234, response.getResponse());
        else
            a_2.g(tag).j("code: %d", okResponse != null ? okResponse.g() : -1234);
    }

    /**
     * 设置请求头
     *
     * @param headers 请求头集合
     */
    private s_2 setHeaders(Map<String, String> headers, String key) {
        // Headers with null or empty values are dropped. Names and values pass through
        // HeaderChecker before they are added.
        s_2.a_2 headerBuilder = new s_2.a_2();
        if (headers != null) {
            for (String headerKey : headers.keySet()) {
                String value = headers.get(headerKey);
                if (!TextUtils.isEmpty(value)) {
                    String name = HeaderChecker.checkName(headerKey);
                    value = HeaderChecker.checkValue(value, name);
                    headerBuilder.a(name, value);
                    a_2.g(key).w("get_headers: %s = %s", name, value);
                }
            }
        }
        return headerBuilder.f();
    }

    /**
     * 设置请求体
     *
     * @param params 请求参数集合
     */
    private b0_2 setRequestBody(Map<String, String> params, String key) {
        // Parameters with null or empty values are left out, and a null map yields an empty form
        // body.
        q_2.a_2 formBody = new q_2.a_2();
        if (params != null) {
            for (String paramKey : params.keySet()) {
                String value = params.get(paramKey);
                if (!TextUtils.isEmpty(value)) {
                    formBody.a(paramKey, value);
                    a_2.g(key).w("post_Params: %s = %s", paramKey, value);
                }
            }
        }
        return formBody.c();
    }

    public HotFixResponse deleteData(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", mBaseUrl);
        b0_2 requestBody = setRequestBody(params, key);

        a0_2 request = new a0_2.a_2()
                .d(requestBody)
                .h(setHeaders(headers, key))
                .q(mBaseUrl)
                .o(key)
                .b();

        return execute(request);
    }

    public HotFixResponse getData(String url, Map<String, String> headers) {
        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", url);
        a0_2 request = new a0_2.a_2()
                .e()
                .h(setHeaders(headers, key))
                .q(url)
                .o(key)
                .b();
        return execute(request);
    }

    public HotFixResponse headData(String mBaseUrl, Map<String, String> headers) {
        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", mBaseUrl);
        a0_2 request = new a0_2.a_2()
                .h(setHeaders(headers, key))
                .f()
                .q(mBaseUrl)
                .o(key)
                .b();

        return execute(request);
    }

    public HotFixResponse patchData(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", mBaseUrl);
        b0_2 requestBody = setRequestBody(params, key);

        a0_2 request = new a0_2.a_2()
                .j(requestBody)
                .h(setHeaders(headers, key))
                .q(mBaseUrl)
                .o(key)
                .b();

        return execute(request);
    }

    public HotFixResponse postForm(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", mBaseUrl);
        b0_2 requestBody = setRequestBody(params, key);

        a0_2 request = new a0_2.a_2()
                .k(requestBody)
                .h(setHeaders(headers, key))
                .q(mBaseUrl)
                .o(key)
                .b();

        return execute(request);
    }

    public HotFixResponse postJson(String url, Map<String, String> headers, String bodyJson) {
        // The media type is parsed again on every call.
        v_2 MEDIA_TYPE_JSON
                = v_2.d("application/json; charset=utf-8");

        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", url);
        a_2.g(key).w("bodyJson: %s", bodyJson);

        // bodyJson is sent as given, without any check that it is valid JSON.
        b0_2 requestBody = b0_2.d(MEDIA_TYPE_JSON, bodyJson);

        a0_2 request = new a0_2.a_2()
                .k(requestBody)
                .h(setHeaders(headers, key))
                .q(url)
                .o(key)
                .b();

        return execute(request);
    }

    public HotFixResponse putData(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        a_2.g(key).j("requestUrl = %s", mBaseUrl);
        b0_2 requestBody = setRequestBody(params, key);

        a0_2 request = new a0_2.a_2()
                .l(requestBody)
                .h(setHeaders(headers, key))
                .q(mBaseUrl)
                .o(key)
                .b();

        return execute(request);
    }

    /**
     * Every check is handed to the platform's default X509 trust manager, so certificate chains
     * are validated as usual.
     */
    public static class TrustAllCerts implements X509TrustManager {
        private final X509TrustManager delegate = defaultTrustManager();

        /**
         * Takes the first X509TrustManager from the default factory. It throws
         * IllegalStateException if there is none or the factory fails, which makes construction of
         * TrustAllCerts fail.
         */
        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    /**
     * Verification is handed to the platform's default hostname verifier.
     */
    public static class HostnameVerifierImpl implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
