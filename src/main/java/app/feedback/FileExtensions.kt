/*
 * Path helpers on nullable strings return the existing file or directory at a path or create it,
 * and return null for a null or empty path or a failed creation. The JvmName wrappers expose them
 * to Java under other names, and createFileAt turns a null result into an IOException.
 */
package app.feedback

import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun String?.getOrCreateFile(): File? {
    this?.takeIf { it.isNotEmpty() }?.let {
        val dstFile = File(it)
        // createNewFile does not make missing parent directories and may throw IOException itself.
        return if (dstFile.exists() || dstFile.createNewFile() && dstFile.exists()) {
            dstFile
        } else {
            null
        }
    }
    return null
}

/** The path's file, created if missing; an IOException when it can't be made. */
@Throws(IOException::class)
@JvmName("createFileAt")
fun getOrCreateFile(path: String): File = path.getOrCreateFile() ?: throw IOException("Cannot create $path")

@JvmName("createDirAt")
fun getOrCreateDir(path: String): File? = path.getOrCreateDir()

fun String?.getOrCreateDir(): File? {
    this?.takeIf { it.isNotEmpty() }?.let {
        val dstFile = File(it)
        // A plain file already at the path gives null, since it is not a directory and mkdirs
        // fails.
        return if ((dstFile.exists() && dstFile.isDirectory) || (dstFile.mkdirs() && dstFile.exists() && dstFile.isDirectory)) {
            dstFile
        } else {
            null
        }
    }
    return null
}
