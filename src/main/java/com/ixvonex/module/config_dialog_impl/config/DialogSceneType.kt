package com.ixvonex.module.config_dialog_impl.config

import android.os.Parcel
import android.os.Parcelable

/** Where a server-configured dialog may show; the config's filter names these in "scene". */
enum class DialogSceneType : Parcelable {
    Launch,
    ConfigUpdate,
    CheckUpdate,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        /** Matches names ignoring case; null or unknown gives null. */
        fun parse(name: String?): DialogSceneType? = values().find { it.name.equals(name, ignoreCase = true) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogSceneType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<DialogSceneType>(size)
        }
    }
}
