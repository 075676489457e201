/*
 * Gson model of a dialog task's display filter; getSceneTypes parses each scene string and drops
 * the ones that parse to null.
 */
package config.dialog

import com.google.gson.annotations.SerializedName
import com.ixvonex.module.config_dialog_impl.config.DialogSceneType

data class Filter(
    @SerializedName("new_user") var newUser: Int = 0,
    @SerializedName("scene") var scene: List<String>,
    @SerializedName("interval") var interval:Interval?
){
    fun getSceneTypes():List<DialogSceneType>{
        return scene.map { DialogSceneType.parse(it) }.filterIsInstance<DialogSceneType>()
    }
}
