/*
 * Sealed set of states a download task reports: progress with byte counts and a fraction, an error
 * with a code and cause, a resume position, and completion with the file, elapsed time and md5.
 * Every state carries its SilentTask and a from string, so a when over TaskState must handle all
 * four cases.
 */
package app.download2

import java.io.File
import silent.task.SilentTask

internal sealed class TaskState {
    abstract val from: String
    abstract val silentTask: SilentTask

    class Progress(
        override val silentTask: SilentTask,
        override val from: String,
        val currentLength: Long,//当前已经下载的字节数
        val length: Long, //文件总字节数
        val process: Float //下载进度
    ) : TaskState()

    class Error(
        override val silentTask: SilentTask,
        override val from: String,
        val errorCode: Int,
        val t: Throwable
    ) : TaskState() {
        companion object
    }

    class Resume(
        override val silentTask: SilentTask,
        override val from: String,
        val startPos: Long //断点续传的位置
    ) : TaskState()

    class Complete(
        override val silentTask: SilentTask,
        override val from: String,
        val file: File, //视频最后文件
        val elapsed: Long, //任务下载时间
        val md5: String //md5
    ) : TaskState()
}
