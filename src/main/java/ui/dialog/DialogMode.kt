package ui.dialog

/**
 * Modes held in DialogLog.permission and logged as text in dialog_collide.
 */
enum class DialogMode {

    Append, //可 附加 显示
    Cover; // 可 覆盖 显示

    companion object
}
