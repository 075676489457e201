package ads.placement

import app.ads2.AdFunctionKey

/** The "mediation" function of the "ad" config section: every placement with its waterfall. */
class MediationConfig : AdFunctionKey("mediation") {

    val lazyPlacements: List<AdPlacement>? by lazy {
        function.getObject(KEY_PLACEMENTS, Array<AdPlacement>::class.java)?.toList()
    }

    companion object {
        const val KEY_PLACEMENTS = "placements"
    }
}
