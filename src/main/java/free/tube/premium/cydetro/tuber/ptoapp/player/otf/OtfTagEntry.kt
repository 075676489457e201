/*
 * An ExoPlayer metadata entry with no fields: it writes nothing to a parcel, and CREATOR rebuilds
 * a fresh empty instance. Since nothing else is carried, only its presence in a Metadata list can
 * be observed.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.otf

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.Metadata

class OtfTagEntry : Metadata.Entry {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun toString(): String = "OtfTag()"
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtfTagEntry> = object : Parcelable.Creator<OtfTagEntry> {
            override fun createFromParcel(`in`: Parcel): OtfTagEntry = OtfTagEntry()
            override fun newArray(size: Int): Array<OtfTagEntry?> = arrayOfNulls(size)
        }
    }
}
