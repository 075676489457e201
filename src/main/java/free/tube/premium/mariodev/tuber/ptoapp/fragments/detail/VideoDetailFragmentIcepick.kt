package free.tube.premium.mariodev.tuber.ptoapp.fragments.detail

import android.os.Bundle
import icepick.Bundler
import icepick.Injector

class `VideoDetailFragment$$Icepick`<T : VideoDetailFragment> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H: Injector.Helper = Injector.Helper("free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle leaves every field unchanged.
        if (state == null) return
        target.name = H.getString(state, "name")
        target.thumbnailUrl = H.getString(state, "thumbnailUrl")
        target.url = H.getString(state, "url")
        target.serviceId = H.getInt(state, "serviceId")
        target.bottomSheetState = H.getInt(state, "bottomSheetState")
        target.autoPlayEnabled = H.getBoolean(state, "autoPlayEnabled")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putString(state, "name", target.name)
        H.putString(state, "thumbnailUrl", target.thumbnailUrl)
        H.putString(state, "url", target.url)
        H.putInt(state, "serviceId", target.serviceId)
        H.putInt(state, "bottomSheetState", target.bottomSheetState)
        H.putBoolean(state, "autoPlayEnabled", target.autoPlayEnabled)
    }
}
