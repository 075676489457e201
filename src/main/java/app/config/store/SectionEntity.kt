/*
 * One stored config section: key, content text and update time.
 */
package app.config.store

data class SectionEntity(
    val sectionKey: String,
    val sectionContent: String,
    val updateTime: Long,
)
