package ui.dialog

/**
 * Logged through its generated toString, so field order and names shape the event text.
 */
data class DialogLog(
    val dialogName: String, // 关键弹窗 或 Dialog类名
    val dialogType: DialogType, // 弹窗类型
    val show: Boolean, // 是否显示
    val permission: Set<DialogMode>, // 已具备权限
) {

}
