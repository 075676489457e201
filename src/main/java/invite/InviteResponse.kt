/*
 * Envelope for every invite API reply, exposing msg, status and an optional InviteInfo payload
 * through IModel. All constructor parameters have defaults, so Gson can build it with a no-arg
 * constructor, and a missing key leaves "", 0 or null.
 */
package invite

import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

class InviteResponse(@SerializedName("msg")
                     override val msg: String = "",

                     @SerializedName("status")
                     override val status: Int = 0,

                     @SerializedName("data")
                     override val data: InviteInfo? = null) : IModel<InviteInfo> {
    override fun toString(): String {
        return "FansModel(msg=$msg, status=$status, data=$data)"
    }

    /**
     * Folds the three fields with the usual multiplier of 31; data contributes InviteInfo's hash,
     * which is identity-based.
     */
    override fun hashCode(): Int {
        var result = msg.hashCode()
        result = 31 * result + status
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteResponse) return false

        if (msg != other.msg) return false
        if (status != other.status) return false
        // This goes through InviteInfo.equals, so two responses match only when they share the
        // same InviteInfo instance or both have null data.
        if (data != other.data) return false

        return true
    }

}
