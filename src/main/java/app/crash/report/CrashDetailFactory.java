package app.crash.report;

import com.tencent.mariodev.crashreport.crash.CrashDetailBean;

import java.util.Map;

/**
 * 生成CrashDetailBean实例的接口
 */
public interface CrashDetailFactory {
    /**
     *  新建一个崩溃信息的实例
     */
    CrashDetailBean createCrashDetail(
            String appId,
            String appVersion,
            long crashTime,
            String processName,
            String threadName,
            String exceptionType,
            String errorMessage,
            String errorStack,
            String jniExcepitonName,
            String traceDetail,
            String tombstoneFile,
            String crashType,
            byte[] buffer,
            Map<String, String> customMessage,
            boolean isJavaCrash, boolean isCppCrash);
}
