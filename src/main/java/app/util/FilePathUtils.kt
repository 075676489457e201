/*
 * File path helpers built on java.io.File, plus persisting a content URI grant. ensureParentDir
 * relies on getParentPath to find the directory a path belongs in and creates it when missing.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import java.io.File

object FilePathUtils {
    @JvmStatic
    fun getExternalFile(dirName: String): File = File(Environment.getExternalStorageDirectory(), dirName)

    @JvmStatic
    fun getParentPath(filePath: String): String {
        var result = filePath
        if (!TextUtils.isEmpty(result)) {
            val file = File(result)
            if (!file.exists() || !file.isDirectory) {
                val splitter = File.separator
                val pos = result.lastIndexOf(splitter)
                result =
                    if (pos == -1) "" else result.substring(0, pos)
            }
        }
        return result
    }

    @JvmStatic
    fun exists(filePath: String?): Boolean {
        return if (TextUtils.isEmpty(filePath)) {
            false
        } else File(filePath).exists()
    }

    @JvmStatic
    fun persistUriPermission(context: Context, uriString: String?): Boolean {
        // Null or empty input returns false. A SecurityException, thrown when the URI carries no
        // persistable grant, also returns false.
        if (uriString.isNullOrEmpty()) return false
        return try {
            val uri = Uri.parse(uriString)
            // 申请读写持久权限
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            true
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * 确保文件所在的父目录存在，如果不存在则创建
     */
    @JvmStatic
    fun ensureParentDir(filePath: String): Boolean {
        // Because an existing directory comes back unchanged, passing a directory path ensures
        // that directory itself.
        val parentPath = getParentPath(filePath)
        // A bare file name with no separator has no parent path, so this returns false without
        // creating anything.
        if (TextUtils.isEmpty(parentPath)) {
            return false
        }
        val dir = File(parentPath)
        return if (dir.exists() && dir.isDirectory)
            true
        else
            dir.mkdirs()
    }

}
