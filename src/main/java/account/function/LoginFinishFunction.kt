/*
 * Reads the "login_finish" account setting: two addresses used when sign-in finishes and two
 * JavaScript snippets, each with a built-in default and each looked up lazily once.
 */
package account.function

class LoginFinishFunction : AccountFunction("login_finish") {

    val loginFinishByNormalUrl by lazy {
        function.getString(KEY_LOGIN_FINISH_BY_NORMAL_URL, "https://m.youtube.com/?noapp=1")
    }

    val loginFinishByChannelUrl by lazy {
        function.getString(KEY_LOGIN_FINISH_BY_CHANNEL_URL, "https://m.youtube.com/?mode=identity_prompt&next=%2F&noapp=1")
    }

    /**
     * The default script defines close(), which finds the menu's close button by id and, if it
     * exists, makes clicking it call window.switcher.close(); it then calls window.close().
     */
    val closeSwitchJs by lazy {
        function.getString(KEY_CLOSE_SWITCH_JS, "javascript: function close() { var close = document.getElementById(\"simple-menu-header-close-button\"); if (close !== null && close !== undefined) { close.onclick = function () { window.switcher.close(); }; } } window.close();")
    }

    /**
     * The default script takes the second element with class compact-link-endpoint; when fewer
     * exist, index 1 is undefined and the check skips wiring the click to
     * window.switcher.logout().
     */
    val webviewLogoutJs by lazy {
        function.getString(KEY_WEBVIEW_LOGOUT_JS, "javascript: function logout() { var logout = document.getElementsByClassName(\"compact-link-endpoint\")[1]; if (logout !== null && logout !== undefined) { logout.onclick = function () { window.switcher.logout(); }; } } window.logout();")
    }

    companion object {
        const val KEY_LOGIN_FINISH_BY_NORMAL_URL = "login_finish_by_normal"
        const val KEY_LOGIN_FINISH_BY_CHANNEL_URL = "login_finish_by_channel"
        const val KEY_CLOSE_SWITCH_JS = "close_switch_js"
        const val KEY_WEBVIEW_LOGOUT_JS = "webview_logout_js"
    }
}
