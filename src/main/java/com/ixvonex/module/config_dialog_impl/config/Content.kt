package com.ixvonex.module.config_dialog_impl.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import config.dialog.ClickAction

/** What a config dialog shows and what its button does (the "content" of a config task). */
data class Content(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("button") val button: String?,
    @SerializedName("icon") val icon: String?,
    @get:JvmName("isPreIcon") @SerializedName("pre_icon") val preIcon: Boolean = false,
    @get:JvmName("isErrorIcon") @SerializedName("error_icon") val errorIcon: Boolean = false,
    @get:JvmName("isCanClose") @SerializedName("can_close") val canClose: Boolean = true,
    @SerializedName("push_name") val pushName: String?,
    @SerializedName("action") val action: Action?
) : Parcelable {

    data class Action(
        @SerializedName("type") val typeName: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("pkg") val pkg: String?,
        @SerializedName("target_ver_c") val targetVerC: Long = 0,
        @SerializedName("target_cha") val targetCha: String?
    ) {
        val type: ClickAction? get() = ClickAction.fromName(typeName)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Content> {
            override fun createFromParcel(source: Parcel): Content = Gson().fromJson(source.readString(), Content::class.java)
            override fun newArray(size: Int) = arrayOfNulls<Content>(size)
        }
    }
}
