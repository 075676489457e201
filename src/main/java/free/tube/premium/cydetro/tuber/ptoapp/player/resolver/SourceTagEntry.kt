/*
 * Carries a source string and a MIME type as an ExoPlayer metadata entry. writeToParcel and
 * CREATOR must use the same order, source then mime, or the two values come back swapped.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.resolver

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.Metadata

/**
 * source标记 Metadata 的一种实现
 *
 */
class SourceTagEntry(
    val source: String?,
    val mime: String?
) : Metadata.Entry {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(mime)
    }

    override fun toString(): String {
        return "SourceTag(source=$source, mime=$mime)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceTagEntry> = object : Parcelable.Creator<SourceTagEntry> {
            // Reads in the same order as writeToParcel. Both values may be null, since writeString
            // and readString handle null.
            override fun createFromParcel(`in`: Parcel) = SourceTagEntry(
                source = `in`.readString(),
                mime = `in`.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SourceTagEntry?>(size)
        }
    }
}
