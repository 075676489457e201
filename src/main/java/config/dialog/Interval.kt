/*
 * Gson model of a display interval; filterType maps type ignoring case and is null when unknown.
 */
package config.dialog

import com.google.gson.annotations.SerializedName

data class Interval(
    @SerializedName("type") var type: String?,
    @SerializedName("day") var day: Int = 0
){
    val filterType:ShowFrequency?
        get(){
            return ShowFrequency.fromName(type)
        }
}
