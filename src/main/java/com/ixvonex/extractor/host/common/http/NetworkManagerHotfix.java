/*
 * Sends blocking HTTP requests through one lazily built OkHttp client and turns each outcome into
 * a HotFixResponse. Each public request method (get, head, form post, JSON post, put, patch,
 * delete) first derives a log tag from the caller's header map, then builds a Headers set and,
 * where needed, a form or JSON body, and hands the Request to execute. execute builds the shared
 * client on first use, runs the call on the current thread, parses the reply through
 * HotFixResponseWrapper and logs it. An IOException becomes a failed response with code 10000
 * instead of propagating. All callers share the singleton instance and its client.
 */
package com.ixvonex.extractor.host.common.http;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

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

import timber.log.Timber;

public class NetworkManagerHotfix {

    public static final String TAG = "NetworkManagerHotfix";

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully
     * constructed object visible to threads that skip the lock.
     */
    private static volatile NetworkManagerHotfix mInstance;
    /**
     * Zero-length array used only as the monitor while the singleton is created.
     */
    private static final byte[] LOCKER = new byte[0];
    /**
     * Built once by initOkHttpClient and reused by every request; it stays null until the first
     * execute.
     */
    private OkHttpClient mOkHttpClient;


    private NetworkManagerHotfix() { }

    /**
     * Builds a TLS socket factory whose trust decisions go through TrustAllCerts, which forwards
     * them to the platform's default X509 trust manager. Any failure in getting or initialising
     * the context is swallowed and null is returned, so a caller must check for null.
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
     * Blocks the calling thread until a reply arrives or one of the client's timeouts fires.
     */
    private HotFixResponse execute(Request request) {
        // Ensures the shared client exists; that method is synchronized, so concurrent first
        // requests still build only one client.
        initOkHttpClient();
        Call call = mOkHttpClient.newCall(request);

        try {
            Response httpResponse = call.execute();
            HotFixResponse response = HotFixResponseWrapper.parseResponse(httpResponse);
            // logEvent reads its tag from the request, and every public method sets that tag to
            // the key returned by getTag.
            logEvent(httpResponse, response);
            return response;
        } catch (IOException e) {
            // Network failures, including an UnknownHostException raised by DnsFix and timeouts,
            // are returned as a failed response rather than thrown. The text is the exception
            // class name and message joined by >>, for example java.net.SocketTimeoutException>>
            // followed by its message.
            final HotFixResponse response = new HotFixResponse();
            response.setSuccessful(false);
            // 10000 is outside the HTTP status range, so callers can tell a transport failure from
            // a server reply.
            response.setCode(10000);
            response.setResponse(e.getClass().getName() + ">>" + e.getLocalizedMessage());
            Timber.tag(call.request().tag() == null ? TAG : call.request().tag().toString()).w("code: 10000\uff0cresponse: %s", response.getResponse());
            return response;
        }
    }

    /**
     * The unlocked null test keeps the common path free of locking. The second test inside the
     * lock stops two threads that both saw null from each creating an instance.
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
     * Returns TAG alone when headers is null. Otherwise it removes the tag entry from the caller's
     * own map, so that entry becomes the log and request tag and is not sent as a header. With no
     * tag entry the result is the text NetworkManagerHotfix -> null.
     */
    private String getTag(Map<String, String> headers) {
        if (headers == null)
            return TAG;
        return TAG + " -> " + headers.remove("tag");
    }

    /**
     * Builds the client lazily while holding the singleton's monitor. Starting from
     * TlsCipherSuiteFixer's builder, it adds DnsFix for name lookup, the fixer's connection specs
     * and UnexpectedExceptionInterceptor. Timeouts are 15 s to connect, 20 s per read and 60 s per
     * write.
     */
    private synchronized void initOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = TlsCipherSuiteFixer.createBuilder();
            builder.dns(DnsFix.INSTANCE);
            builder.connectionSpecs(TlsCipherSuiteFixer.defaultConnectionSpecs());
            builder.addInterceptor(new UnexpectedExceptionInterceptor());
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);

            // Certificate and host name checks use the platform defaults
            builder.interceptors().remove(null);
            mOkHttpClient = builder.build();
        }
    }



    /**
     * Logs at debug level, and adds the body text only for unsuccessful responses. When okResponse
     * is null, -1234 is logged as the code.
     */
    private void logEvent(Response okResponse, HotFixResponse response) {
        final String tag;
        if (okResponse == null || okResponse.request().tag() == null)
            tag = TAG;
        else
            tag =okResponse.request().tag().toString();
        if (!response.isSuccessful())
            Timber.tag(tag).d("code: %d, response: %s", okResponse != null ? okResponse.code() : -1234, response.getResponse());
        else
            Timber.tag(tag).d("code: %d", okResponse != null ? okResponse.code() : -1234);
    }

    /**
     * 设置请求头
     *
     * @param headers 请求头集合
     */
    private Headers setHeaders(Map<String, String> headers, String key) {
        // Entries with a null or empty value are dropped instead of being sent empty. A null map
        // yields an empty Headers set.
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (String headerKey : headers.keySet()) {
                String value = headers.get(headerKey);
                if (!TextUtils.isEmpty(value)) {
                    // Name and value pass through HeaderChecker before Headers.Builder.add, which
                    // throws on characters not allowed in headers; the value check also receives
                    // the checked name.
                    String name = HeaderChecker.checkName(headerKey);
                    value = HeaderChecker.checkValue(value, name);
                    headerBuilder.add(name, value);
                    // Each added header name and value is logged at warn level under the request's
                    // tag.
                    Timber.tag(key).w("get_headers: %s = %s", name, value);
                }
            }
        }
        return headerBuilder.build();
    }

    /**
     * 设置请求体
     *
     * @param params 请求参数集合
     */
    private RequestBody setRequestBody(Map<String, String> params, String key) {
        // Returns a form body even for a null or empty map, so PUT, PATCH, POST and DELETE
        // requests built with it carry an empty form body rather than none. Keys with null or
        // empty values are left out, and FormBody percent-encodes names and values.
        FormBody.Builder formBody = new FormBody.Builder();
        if (params != null) {
            for (String paramKey : params.keySet()) {
                String value = params.get(paramKey);
                if (!TextUtils.isEmpty(value)) {
                    formBody.add(paramKey, value);
                    Timber.tag(key).w("post_Params: %s = %s", paramKey, value);
                }
            }
        }
        return formBody.build();
    }

    public HotFixResponse deleteData(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        // getTag must run before setHeaders, because it removes the tag entry from the same map
        // that setHeaders reads.
        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", mBaseUrl);
        RequestBody requestBody = setRequestBody(params, key);

        // OkHttp's delete(body) sends the form body with the DELETE request.
        Request request = new Request.Builder()
                .delete(requestBody)
                .headers(setHeaders(headers, key))
                .url(mBaseUrl)
                .tag(key)
                .build();

        return execute(request);
    }

    public HotFixResponse getData(String url, Map<String, String> headers) {
        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", url);
        // Follows the same tag-then-headers order as the other methods, but builds no body because
        // GET sends none.
        Request request = new Request.Builder()
                .get()
                .headers(setHeaders(headers, key))
                .url(url)
                .tag(key)
                .build();
        return execute(request);
    }

    public HotFixResponse headData(String mBaseUrl, Map<String, String> headers) {
        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", mBaseUrl);
        // The server sends no body for HEAD, so only the status and headers carry information.
        Request request = new Request.Builder()
                .headers(setHeaders(headers, key))
                .head()
                .url(mBaseUrl)
                .tag(key)
                .build();

        return execute(request);
    }

    public HotFixResponse patchData(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", mBaseUrl);
        RequestBody requestBody = setRequestBody(params, key);

        Request request = new Request.Builder()
                .patch(requestBody)
                .headers(setHeaders(headers, key))
                .url(mBaseUrl)
                .tag(key)
                .build();

        return execute(request);
    }

    public HotFixResponse postForm(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", mBaseUrl);
        RequestBody requestBody = setRequestBody(params, key);

        Request request = new Request.Builder()
                .post(requestBody)
                .headers(setHeaders(headers, key))
                .url(mBaseUrl)
                .tag(key)
                .build();

        return execute(request);
    }

    public HotFixResponse postJson(String url, Map<String, String> headers, String bodyJson) {
        // Parsed on every call. The charset parameter makes OkHttp encode bodyJson as UTF-8.
        MediaType MEDIA_TYPE_JSON
                = MediaType.parse("application/json; charset=utf-8");

        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", url);
        // The whole JSON body is logged at warn level before sending.
        Timber.tag(key).w("bodyJson: %s", bodyJson);

        // bodyJson is sent exactly as given, and it is not checked to be valid JSON.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, bodyJson);

        Request request = new Request.Builder()
                .post(requestBody)
                .headers(setHeaders(headers, key))
                .url(url)
                .tag(key)
                .build();

        return execute(request);
    }

    public HotFixResponse putData(String mBaseUrl, Map<String, String> headers, Map<String, String> params) {
        String key = getTag(headers);
        Timber.tag(key).d("requestUrl = %s", mBaseUrl);
        RequestBody requestBody = setRequestBody(params, key);

        Request request = new Request.Builder()
                .put(requestBody)
                .headers(setHeaders(headers, key))
                .url(mBaseUrl)
                .tag(key)
                .build();

        return execute(request);
    }

    /**
     * Forwards every trust check to the platform's default X509 trust manager, so a chain the
     * platform rejects still raises CertificateException.
     */
    public static class TrustAllCerts implements X509TrustManager {
        /**
         * Resolved when each instance is constructed; construction fails with
         * IllegalStateException if no default manager can be found.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default set of trusted CA
                // certificates.
                tmf.init((KeyStore) null);
                // Returns the first X509TrustManager the factory offers and ignores any others.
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
     * Delegates to HttpsURLConnection's default verifier, so host names are checked the way the
     * platform checks them by default.
     */
    public static class HostnameVerifierImpl implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
