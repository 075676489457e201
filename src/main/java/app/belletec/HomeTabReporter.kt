package app.belletec

import analytics.events.TrackingReporter

/**
 * 负责首页 Tab 行为就地埋点。
 * action: home_tab / home_tab_ex
 * 字段: tab / from / type / scene（仅 home_tab_ex）
 */
object HomeTabReporter : TrackingReporter {

    /**
     * 基础点击埋点
     * @param tab tab id
     * @param from 来源名称
     * @param type click/repeat/origin_click/route
     */
    fun reportTab(tab: String, from: String, type: String) {
        // Sends the home_tab action; all three fields are always present, with no scene field.
        report("home_tab", "tab" to tab, "from" to from, "type" to type)
    }

    /**
     * 扩展埋点（携带 scene）
     * @param scene 场景
     */
    fun reportWithScene(tab: String, from: String, type: String, scene: String) {
        // Uses the separate home_tab_ex action, the only one that carries scene.
        report("home_tab_ex", "tab" to tab, "from" to from, "type" to type, "scene" to scene)
    }

    /**
     * 上报 origin_click 类型
     */
    fun reportOriginClick(tab: String, from: String) {
        reportTab(tab, from, "origin_click")
    }

    /**
     * 上报 repeat 类型
     */
    fun reportRepeat(tab: String, from: String) {
        reportTab(tab, from, "repeat")
    }

    /**
     * 按来源上报 click 或 route 类型
     * @param from 调用来源
     */
    fun reportRoute(tab: String, from: String) {
        // from = "click_tab" 视为 click，其他视为 route
        val type = if (from == "click_tab") "click" else "route"
        reportTab(tab, from, type)
    }
}
