/*
 * Classifies network failures. It maps HTTP status codes to internal codes, and decides whether an
 * IOException should be retried by checking the exception and its cause chain against fixed
 * connection, protocol and SSL exception types.
 */
package app.util3;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public class NetworkExceptionUtil {

    public static int mapHttpErrorCode(int responseCode) {
        // Only 404 maps to a nonzero code, 8, and every other status gives 0. Under
        // DateTimeUtil.isBelowThreshold, 8 is not below the threshold while 0 is.
        switch (responseCode) {
            case 404:
                return 8;
            default:
                return 0;
        }
    }

    public static boolean isRetryable(final IOException ex) {
        if (ex == null) {
            return false;
        }

        // 遍历异常链，防止无限循环，设置最大深度
        boolean retryable = false;
        int depth = 0;
        // The cap stops a cyclic cause chain from looping forever, and it limits the check to the
        // exception and its first nine causes.
        final int maxDepth = 10;
        Throwable cause = ex;
        while ((cause != null) && (depth < maxDepth)) {
            // For example, an IOException wrapping a SocketTimeoutException is false at depth 0
            // and true at depth 1, so the loop stops and returns true.
            retryable = isRetryableException(cause);
            if (retryable) {
                break;
            }
            // getCause returns null at the end of the chain, which ends the loop.
            cause = cause.getCause();
            ++depth;
        }

        return retryable;
    }

    /**
     * Matching uses instanceof, so subclasses of any listed type also count; for example, any
     * SSLException subtype returns true.
     */
    public static boolean isRetryableException(final Throwable e) {
        if (e == null) {
            return false;
        }
        if (e instanceof PortUnreachableException) {
            return true;
        }
        if (e instanceof ConnectException) {
            // 连接异常
            return true;
        }
        if (e instanceof HttpRetryException) {
            // HTTP协议异常
            return true;
        }
        if (e instanceof SocketTimeoutException) {
            // 请求超时
            return true;
        }
        if (e instanceof UnknownHostException) {
            // 服务器地址未知（比如书写url错误，DNS解析错误）
            return true;
        }
        if (e instanceof NoRouteToHostException) {
            // 无法访问主机
            return true;
        }
        if (e instanceof UnknownServiceException) {
            // 未知服务
            return true;
        }
        if (e instanceof ProtocolException) {
            // HTTP协议错误
            return true;
        }
        if (e instanceof SSLKeyException) {
            return true;
        }
        if (e instanceof SSLPeerUnverifiedException) {
            return true;
        }
        if (e instanceof SSLProtocolException) {
            return true;
        }
        if (e instanceof SSLHandshakeException) {
            return true;
        }
        if (e instanceof SSLException) {
            return true;
        }
        // Other failures, such as a plain IOException, an EOFException or a bare SocketException,
        // return false.
        return false;
    }
}
