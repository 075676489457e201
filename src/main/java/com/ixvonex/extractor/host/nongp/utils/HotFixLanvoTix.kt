/*
 * Reports hot-fix steps (jar download, jar copy, jar load and resource load) through
 * EventTracker.log. Each event is tagged with a type of begin, succ or fail. Every method turns
 * its arguments into string key/value pairs, and nullable text becomes an empty string when null
 * or empty. getExceptionInfo turns an exception into the short text that callers can pass as an
 * error.
 */
package com.ixvonex.extractor.host.nongp.utils

import android.text.TextUtils
import analytics.tracking.EventTracker
import com.ixvonex.extractor.host.nongp.bean.JarInfo

/**
 * 热修相关行为统计
 */
object HotFixLanvoTix : EventTracker {

    /**
     * These action names are the first argument to log. Each name groups the begin, succ and fail
     * events of one step.
     */
    private const val download_jar_action = "download_jar"
    private const val copy_jar_action = "copy_jar"
    private const val load_jar_action = "load_jar"
    private const val load_res_action = "load_res"

    /**
     * 开始下载 Jar 包
     *
     * @param ver jar 包版本号
     */
    @JvmStatic
    fun downloadJar(ver: String?) {
        // A null or empty version is logged as an empty string, so the jar_ver key is always
        // present.
        log(
            download_jar_action, "type" to "begin",
            "jar_ver" to if (TextUtils.isEmpty(ver)) "" else ver!!
        )
    }

    /**
     * Jar 包下载成功
     *
     * @param ver jar 包版本号
     */
    @JvmStatic
    fun downloadJarSucc(ver: String?) {
        log(
            download_jar_action, "type" to "succ",
            "jar_ver" to if (TextUtils.isEmpty(ver)) "" else ver!!
        )
    }

    /**
     * Jar 包下载失败
     *
     * @param error 失败原因
     * @param ver   jar 包版本号
     */
    @JvmStatic
    fun downloadJarFail(error: String?, ver: String?) {
        // The version and the error are each turned into an empty string when null or empty.
        log(
            download_jar_action, "type" to "fail",
            "jar_ver" to if (TextUtils.isEmpty(ver)) "" else ver!!,
            "error" to if (TextUtils.isEmpty(error)) "" else error!!
        )
    }

    /**
     * 开始复制下载好的文件到路径
     *
     * @param fileName jar 包版本号
     */
    @JvmStatic
    fun copyFile(fileName: String) {
        // The file name itself is what gets logged under the jar_ver key.
        log(copy_jar_action, "type" to "begin", "jar_ver" to fileName)
    }

    /**
     * 文件复制成功
     *
     * @param fileName jar 包版本号
     */
    @JvmStatic
    fun copyFileSucc(fileName: String) {
        log(copy_jar_action, "type" to "succ", "jar_ver" to fileName)
    }

    /**
     * 文件复制失败
     *
     * @param fileName jar 包版本号
     * @param error    失败原因
     */
    @JvmStatic
    fun copyFileFail(fileName: String, error: String) {
        log(
            copy_jar_action, "type" to "fail", "error" to error,
            "jar_ver" to fileName
        )
    }

    /**
     * 开始加载 Jar 包
     */
    @JvmStatic
    fun loadJar() {
        log(load_jar_action, "type" to "begin")
    }

    /**
     * 加载 Jar 包成功
     *
     * @param jarInfo jar 包信息
     */
    @JvmStatic
    fun loadJarSucc(jarInfo: JarInfo?) {
        // A null jarInfo is logged as the text "null", not as an empty string, because toString
        // runs on the nullable version.
        log(
            load_jar_action, "type" to "succ", "jar_ver" to (jarInfo?.version).toString()
        )
    }

    /**
     * 加载 Jar 包失败
     *
     * @param resultCode 错误码
     * @param msg        错误原因
     */
    @JvmStatic
    fun loadJarFail(resultCode: Int, msg: String?, jarInfo: JarInfo?) {
        // jar_info carries the full JSON from JarInfo.toString, or an empty string when jarInfo is
        // null. In that case jar_ver still becomes "null".
        log(
            load_jar_action, "type" to "fail",
            "jar_ver" to (jarInfo?.version).toString(),
            "code" to resultCode.toString(),
            "msg" to if (TextUtils.isEmpty(msg)) "" else msg!!,
            "jar_info" to (jarInfo?.toString() ?: "")
        )
    }

    @JvmStatic
    fun loadRes(scene: String, resource: String) {
        // Resource events reuse the jar_ver key for the resource name and add the calling scene.
        log(
            load_res_action, "type" to "begin",
            "scene" to scene, "jar_ver" to resource
        )
    }

    @JvmStatic
    fun loadResSucc(scene: String, resource: String) {
        log(
            load_res_action, "type" to "succ",
            "scene" to scene, "jar_ver" to resource
        )
    }

    @JvmStatic
    fun loadResFail(scene: String, resource: String, error: String) {
        log(
            load_res_action, "type" to "fail",
            "scene" to scene, "jar_ver" to resource, "error" to error
        )
    }

    @JvmStatic
    fun getExceptionInfo(e: Exception?): String {
        // The message is preferred. An exception with a null or empty message yields its simple
        // class name, so a bare IllegalStateException gives "IllegalStateException". A null
        // exception gives an empty string.
        return if (e == null) ""
        else if (TextUtils.isEmpty(e.message)) e::class.java.simpleName
        else {
            e.message!!
        }
    }
}
