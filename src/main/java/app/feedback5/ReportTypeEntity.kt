/*
 * Selectable report type with id and title; selection starts false and is mutable.
 */
package app.feedback5

data class ReportTypeEntity(val id: String, val title: String, var isSelected: Boolean = false)
