/*
 * Sends rating events through ILanvoTixManager's log call. Rate actions go under "rate_action";
 * popup choices and popup display both go under "rate_popup". Every event includes the shared
 * mutable scene, so callers must set scene before reporting, or the last value set is sent.
 */
package app.rating

import com.ixvonex.buried_point_interface.ILanvoTixManager

internal object RateTracker : RateActionReporter {

    var scene: String = ""

    override fun reportRateAction(
        pkg: String,
        link: String,
        result: Boolean
    ) {
        ILanvoTixManager.getInstance().log(
            "rate_action",
            Pair("scene", scene),
            Pair("pkg", pkg),
            Pair("link", link),
            Pair("result", result.toString())
        )
    }

    /**
     * The star is sent as its decimal string, for example 4 becomes "4".
     */
    fun reportRatePopup(type: String, star: Int) {
        ILanvoTixManager.getInstance().log(
            "rate_popup",
            Pair("scene", scene), Pair("type", type), Pair("star", star.toString())
        )
    }

    /**
     * Uses the same event name as reportRatePopup. It is told apart by type "show" and has no star
     * pair.
     */
    fun reportPopupShown() {
        ILanvoTixManager.getInstance().log(
            "rate_popup",
            Pair("scene", scene), Pair("type", "show")
        )
    }
}
