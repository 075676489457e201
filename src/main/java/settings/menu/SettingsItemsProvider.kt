/*
 * Assembles the settings list. It holds an optional debug summary row, added only when verbose
 * logging is on, followed by the background-play choice row. That row's title is the debug
 * override text when it is set, otherwise the name of the current background play mode.
 */
package settings.menu

import app.debug2.DebugConfig
import app.settings.item2.ChoiceItemBean
import app.settings.item2.SummaryItemBean
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import com.ixvonex.module.settings_impl.bean.IItemBean
import androidx.lifecycle.MutableLiveData
import settings3.ItemIcons
import settings3.ItemIds

class SettingsItemsProvider {
    val backgroundPlayModeTitle: String
        get() {
            val debugModeI = DebugConfig.textI.value
            // A non-empty debug text always takes priority over the real mode name.
            return if (debugModeI.isNotEmpty()) {
                debugModeI
            } else {
                val backgroundPlayMode = IBackgroundPlayInfo.getInstance().getBackgroundPlayMode()
                backgroundPlayMode.name
            }
        }

    fun buildItems() = mutableListOf<IItemBean>().apply {
        if (DebugConfig.verboseLog.value) add(
            SummaryItemBean(
                ItemIds.debugSummary,
                ""
            )
        )

        add(
            ChoiceItemBean(
                ItemIds.backgroundPlay, backgroundPlayModeTitle, ItemIcons.backgroundPlay, ItemIcons.backgroundPlay
            )
        )
    }

    /**
     * Each read rebuilds the list and wraps it in a new MutableLiveData, so two reads return
     * separate objects.
     */
    val itemsResult: MutableLiveData<List<IItemBean>>
        get() = MutableLiveData(buildItems())
}
