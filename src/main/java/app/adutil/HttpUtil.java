/*
 * Sends fire-and-forget POST requests and classifies the current network. postRequest flattens its
 * header map right away, then performs the connection on a shared cached thread pool. It reports
 * the outcome through ResponseCall: doSuccess with the response text on HTTP 200, and doFail
 * otherwise. getNetworkType maps the active ConnectivityManager network to coarse labels, which
 * the reports send as "network".
 */
package app.adutil;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.torrono.sdk.response.ResponseCall;
import com.torrono.sdk.response.StringCallbackListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class HttpUtil {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * The headers map is not sent as HTTP headers. Its entries are joined as key=value pairs with
     * "&" and written through a PrintWriter on the connection's output stream. When jsonData is
     * true, body is encoded as UTF-8 and written first, so body must be non-null in that mode.
     * Connecting times out after 5 s and reading after 10 s.
     */
    public static void postRequest(Context context, String url, StringCallbackListener listener, Map<String, String> headers, boolean jsonData, String body) {
        StringBuffer buffer = new StringBuffer();
        if (headers != null) {
            for (String key : headers.keySet()) {
                if (buffer.length() != 0) {
                    buffer.append("&");
                }
                buffer.append(key).append("=").append(headers.get(key));
            }
        }

        // The caller returns at once; the result arrives only through the listener.
        executor.execute(new Runnable() {
            public PrintWriter out;

            @Override
            public void run() {
                HttpURLConnection connection = null;

                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestProperty("accept", "*/*");
                    connection.setRequestProperty("connection", "Keep-Alive");
                    if (jsonData) {
                        connection.setRequestProperty("Accept-Encoding", " gzip, deflate, br");
                        connection.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");
                    }
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);

                    byte[] bodyRaw = jsonData ? body.getBytes("UTF-8") : null;
                    OutputStream os = connection.getOutputStream();
                    if (jsonData) {
                        os.write(bodyRaw);
                        os.flush();
                        os.close();
                    }

                    out = new PrintWriter(os);
                    out.write(buffer.toString());
                    out.flush();
                    out.close();

                    // A gzip Content-Encoding is unwrapped before reading. Lines are appended
                    // without separators, so a multi-line response arrives as one joined line.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                            inputStream = new GZIPInputStream(inputStream);
                        }
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer resultBuffer = new StringBuffer();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            resultBuffer.append(line);
                        }

                        reader.close();
                        inputStream.close();

                        new ResponseCall<>(context, listener).doSuccess(resultBuffer);
                    } else {
                        // The failure carries the HTTP status code in its message.
                        new ResponseCall<>(context, listener).doFail(new NetworkErrorException("response error code:" + connection.getResponseCode()));
                    }
                } catch (Exception e) {
                    // Exceptions thrown while connecting, writing or reading reach doFail only
                    // when a listener was supplied.
                    if (listener != null) new ResponseCall<>(context, listener).doFail(e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Wi-Fi gives "wifi". Mobile subtypes are bucketed into "weak", "4g" or "5g", so LTE, for
     * example, gives "4g". Other transports and unknown subtypes give "unknow", and no active
     * network gives "noNetwork".
     */
    public static String getNetworkType(Context context) {
        String networkType;
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            networkType = "noNetwork";
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                networkType = "wifi";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()){
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkType = "weak";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19: // LTE carrier aggregation, no public constant
                        networkType = "4g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        networkType = "5g";
                        break;
                    default:
                        networkType = "unknow";
                }
            } else {
                networkType = "unknow";
            }
        }
        return networkType;
    }
}
