/*
 * Builds the dialog task map once, on the first getTasks call. Tasks from the tasks function go in
 * first, then tasks from every function whose name starts with "tasks_"; a later map replaces
 * entries with the same key. After that, a task whose content_by names another key takes that
 * task's content.
 */
package config.dialog

import com.google.gson.reflect.TypeToken
import com.ixvonex.config_interface.IConfigCenter
import remoteconfig.ConfigSource
import remoteconfig.RemoteConfig

class TasksConfigSection : ConfigSection("tasks") {

    private val taskMap: LinkedHashMap<String, Task> by lazy {
        linkedMapOf<String, Task>().apply {
            val tasks = function.readTaskMap()
            if (tasks != null) {
                putAll(tasks)
            }

            val additionalTasks = mutableListOf<LinkedHashMap<String, Task>>()
            val moduleFunctions = IConfigCenter.getInstance().getFunctionNames(sectionKey)
            // mapNotNullTo skips functions whose task_map reads as null.
            moduleFunctions.filter { it.startsWith("tasks_") }
                .mapNotNullTo(additionalTasks) { RemoteConfig(sectionKey, it).readTaskMap() }
            for (task in additionalTasks) {
                putAll(task)
            }

            //内容覆盖
            //先获取需要覆盖的key，也就是有content_by的
            val fromKeys = keys
            // For example, if task b has content_by "a", b is replaced by a copy holding a's
            // content and keeps its own filter, priority and cover flag.
            val coverMap =
                entries.asSequence().filter { it.value.contentBy in fromKeys }
            for (entry in coverMap) {
                val key = entry.key
                //覆盖
                val task = entry.value.copy(content = get(entry.value.contentBy)?.content)
                put(key, task)
            }
        }
    }

    fun getTasks(): LinkedHashMap<String, Task> {
        return taskMap
    }

    @Suppress("UNCHECKED_CAST")
    private fun ConfigSource.readTaskMap(): LinkedHashMap<String, Task>? {
        // The TypeToken subclass carries the full LinkedHashMap<String, Task> type, which erasure
        // would otherwise lose.
        return getObject<LinkedHashMap<String, Task>>("task_map", TaskMapTypeToken().type)
    }

    private class TaskMapTypeToken : TypeToken<LinkedHashMap<String, Task>>()
}
