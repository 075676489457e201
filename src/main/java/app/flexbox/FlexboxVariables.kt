package app.flexbox

import ad.scene.FeedbackVariables
import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids of the flexbox item layouts (the app-wide BR ids). */
object FlexboxVariables {
    const val event = BR.itemEvent
    const val item = BR.item
    const val pitchOn = BR.pitchOn
    const val fragmentManager = FeedbackVariables.fragmentManager
}
