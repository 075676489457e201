/*
 * Gson model of the invite and sign-in data carried in an InviteResponse. Gson fills the private
 * fields by their JSON names, and callers read them only through the getters. Every property has
 * an initializer, so Gson can build the object with its no-arg constructor, and any key missing
 * from the JSON leaves its field null, zero or false. deviceId, startTime and userLevelDesc have
 * no getter and are read only by toString.
 */
package invite

import com.google.gson.annotations.SerializedName

class InviteInfo {

    @SerializedName("did")
    private var deviceId: String? = null

    @SerializedName("end_time")
    private var endTime: Long = 0

    @SerializedName("input_code")
    private var inputCode: String? = null

    @SerializedName("invite_code")
    private var inviteCode: String? = null

    @SerializedName("invite_count")
    private var inviteCount = 0

    @SerializedName("start_time")
    private var startTime: Long = 0

    @SerializedName("user_level")
    private var userLevel: String? = null

    @SerializedName("user_level_desc")
    private var userLevelDesc: String? = null

    @SerializedName("privilege_count")
    private var privilegeCount: Int = 0

    @SerializedName("ytb_bind")
    private var ytbBind: Boolean = false

    @SerializedName("sign_in_count")
    private var signInCount: Int = 0

    @SerializedName("next_sign_in")
    private var nextSignIn: Long = 0

    fun getEndTime() = endTime

    fun getGrowthDuration() = growthDuration

    fun getInputCode() = inputCode

    fun getInviteCode() = inviteCode

    fun getInviteCount() = inviteCount

    fun getNextSignIn() = nextSignIn

    fun getPrivilegeCount() = privilegeCount

    fun getSignInCount() = signInCount

    fun getSignInGift() = signInGift

    fun getUserLevel() = userLevel

    fun isYtbBind() = ytbBind

    /**
     * Gson binds this through its annotation wherever it is declared in the class; a missing
     * sign_in_gift leaves it null.
     */
    @SerializedName("sign_in_gift")
    private var signInGift: IntArray? = null

    @SerializedName("growth_duration")
    private var growthDuration: Long = 0

    override fun toString(): String {
        // contentToString prints the array's elements rather than its reference.
        return "FansBean(did=$deviceId, endTime=$endTime, inputCode=$inputCode, inviteCode=$inviteCode, inviteCount=$inviteCount, startTime=$startTime, userLevel=$userLevel, userLevelDesc=$userLevelDesc, privilegeCount=$privilegeCount, ytbBind=$ytbBind, signInCount=$signInCount, nextSignIn=$nextSignIn, signInGift=${signInGift?.contentToString()}, growthDuration=$growthDuration)"
    }

    /**
     * Adds Any's identity hash to the array's reference hash, so two objects parsed from identical
     * JSON usually hash differently.
     */
    override fun hashCode(): Int {
        return super.hashCode() + (signInGift?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        // super.equals is Any's identity check, so this returns true only when other is this same
        // instance.
        return super.equals(other) && (other as? InviteInfo)?.signInGift.contentEquals(signInGift)
    }


}
