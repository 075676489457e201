package com.ixvonex.silent_interface

import android.os.Parcel
import android.os.Parcelable

/** One package downloaded for a silent install: its name, version code and channel. */
data class SilentKey(val packageName: String, val versionCode: Long, val channel: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeLong(versionCode)
        dest.writeString(channel)
    }

    companion object CREATOR : Parcelable.Creator<SilentKey> {
        override fun createFromParcel(source: Parcel) =
            SilentKey(source.readString().orEmpty(), source.readLong(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<SilentKey?> = arrayOfNulls(size)
    }
}
