package ui.dialog

/**
 * Guide - 引导弹窗
 * Config - 配置化弹窗
 * Manual - 手动弹窗
 * Permission - 权限弹窗
 * System - 系统弹窗
 * Update - 更新弹窗
 */
enum class DialogType {

    /**
     * Names appear in logged dialog text, so renaming changes tracked values.
     */
    Guide, Config, Manual, Permission, System, Update
}
