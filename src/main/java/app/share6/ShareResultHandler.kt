package app.share6

import app.ui.overlay.OverlayStateSource

/**
 * 分享结果落点 — 把分享是否成功的结果送进 VM.
 */
interface ShareResultHandler : OverlayStateSource {
    /**
     * @param pkg 分享目标的包名
     * @param result true = RESULT_OK, 否则为 false
     */
    fun onShareResult(pkg: String, result: Boolean)
}
