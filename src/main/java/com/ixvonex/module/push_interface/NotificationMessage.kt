/*
 * Carries a notification message's seven string fields across Parcel boundaries; every field
 * defaults to an empty string, and parcel reads that return null are stored as empty strings too.
 */
package com.ixvonex.module.push_interface

import android.os.Parcel
import android.os.Parcelable

class NotificationMessage() : Parcelable {
    var messageId: String = ""
    var title: String = ""
    var content: String = ""
    var imageUrl: String = ""
    var channelId: String = ""
    var url: String = ""
    var scene: String = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        messageId = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        channelId = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
        scene = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dest != null) {
            dest.writeString(messageId)
            dest.writeString(title)
            dest.writeString(content)
            dest.writeString(imageUrl)
            dest.writeString(channelId)
            dest.writeString(url)
            dest.writeString(scene)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the companion compiles to the static CREATOR field that Android's
     * Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(parcel)
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}
