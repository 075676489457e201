/*
 * Fetches the user's fans privilege from the invite API and publishes every result. fetchPrivilege
 * requests only once a device id exists; checkActivation either calls it at once or waits for an
 * activation start event. fetchFans sends updates tagged with a source such as a login or an input
 * code. Both are gated by FeatureFlags.fansEnabled and end in handleResponse, which may inject the
 * level into the member component and store privilege fields in FanPrivilegePrefs before emitting
 * to updateFlow.
 */
package fans2

import com.ixvonex.activation_interface.IActEventManager
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.member_interface.IMemberComponents
import com.ixvonex.network_interface.INetworkManager
import app.ext.joinToString
import fu.FeatureFlags
import app.ellato.FanMonitorLanvoTix
import app.ellato.WelmeTecLanvoTix
import app.settings.fanclub.FanPrivilegePrefs
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import invite.InviteApi
import invite.InviteResponse
import app.activation3.ChannelCallback
import app.debug2.DebugConfig
import app.fans.privilege.parseFansLevel

object FansManager {

    /**
     * Replays the latest (source, response, typeParam) so late collectors still see the last
     * result; the response is null when there was no device id or the request failed.
     */
    val updateFlow =
        MutableSharedFlow<Triple<FansUpdateType, InviteResponse?, String>>(replay = 1)

    /**
     * Reports each outcome to the monitor tracker, then always publishes as GET with an empty
     * typeParam.
     */
    fun fetchPrivilege() {
        if (!FeatureFlags.fansEnabled) {
            return
        }

        GlobalScope.launch(Dispatchers.Default) {
            val lanvoTix = FanMonitorLanvoTix()
            lanvoTix.trackStart()

            var fansModel: InviteResponse? = null
            val activationData =
                ISPActivationDataReader.getInstance().did

            // No request is made without a device id, so a null model is published.
            if (activationData.isNullOrBlank()) {
                lanvoTix.trackDidNull()
            } else {
                try {
                    val api = INetworkManager.getInstance()
                        .getApi<InviteApi>(InviteApi::class.java)
                    val params = mutableMapOf("privilege_ver" to "2")
                    val testTimestamp = DebugConfig.testTimestamp().value
                    // Only sent when a positive test timestamp is configured
                    if (testTimestamp.toLong() > 0L) {
                        params["test_timestamp"] = testTimestamp.toLong().toString()
                    }
                    // A returned response may still have null data; that is tracked but passed on
                    // unchanged.
                    fansModel = api.getInvite(params)
                    if (fansModel.data == null) {
                        lanvoTix.trackDataNull(fansModel.toString())
                    } else {
                        lanvoTix.trackDone()
                    }
                } catch (exception: Exception) {
                    // Any failure publishes a null model so collectors still get a GET update.
                    lanvoTix.trackRequestException(exception)
                    fansModel = null
                }
            }
            handleResponse(FansUpdateType.GET, "", fansModel)
        }
    }

    /**
     * from.type is the value sent as the request's type; INPUT_CODE and CLUB_INPUT_CODE both send
     * input_code and differ only in the tag collectors receive.
     */
    fun fetchFans(from: FansUpdateType, typeParam: String) {
        if (!FeatureFlags.fansEnabled) {
            return
        }
        // Any exception but a cancellation leaves the model null, so collectors still get an update
        // tagged with this source.
        GlobalScope.launch {
            var fansModel: InviteResponse? = null
            try {
                val api = INetworkManager.getInstance().getApi<InviteApi>(InviteApi::class.java)
                val params = mutableMapOf(
                    "privilege_ver" to "2",
                    "type" to from.type,
                    "type_param" to typeParam
                )
                val testTimestamp = DebugConfig.testTimestamp().value
                // Only sent when a positive test timestamp is configured
                if (testTimestamp.toLong() > 0L) {
                    params["test_timestamp"] = testTimestamp.toLong().toString()
                }
                fansModel = api.updateInvite(params)
            } catch (e: Exception) {
                // Rethrown so a cancelled coroutine is not logged as a failed request.
                if (e is CancellationException) throw e
                Logger.logError(e, "updateInvite failed")
            }

            handleResponse(from, typeParam, fansModel)
        }
    }

    /**
     * Member state and prefs change only when data and a user level exist and the status is
     * SUCCESS (1) or VIP_INPUT_CODE (40406). For example, status 40401 changes nothing, but the
     * result is still emitted.
     */
    suspend fun handleResponse(
        updateFrom: FansUpdateType,
        typeParam: String,
        fansModel: InviteResponse?
    ) {
        val status = fansModel?.status
        val data = fansModel?.data
        val userLevel = data?.getUserLevel()
        if (data != null && userLevel != null) {
            // A null status counts as 0, which matches neither code.
            if (status ?: 0 == ActivationCode.SUCCESS.code ||
                status ?: 0 == ActivationCode.VIP_INPUT_CODE.code
            ) {
                val fansLevel = parseFansLevel(userLevel, data.getEndTime())
                // Scaled by 1000 before injection; for example, an end time of 5 gives 5000.
                val fansExpiredTime = data.getEndTime() * 1000
                IMemberComponents.fansInject(fansLevel, fansExpiredTime)
                WelmeTecLanvoTix.trackStats(
                    fansLevel,
                    data.getInviteCode(),
                    data.getInputCode(),
                    data.getInviteCount()
                )
                FanPrivilegePrefs.ytbBind = data.isYtbBind()
                FanPrivilegePrefs.signInCount = data.getSignInCount()
                FanPrivilegePrefs.nextSignIn = data.getNextSignIn()
                // Gift days are stored comma-joined, so [3, 7] becomes "3,7", and a null gift list
                // falls back to "3,7".
                FanPrivilegePrefs.signInGift =
                    data.getSignInGift()?.toList()?.map { it.toString() }?.joinToString(",")
                        ?: "3,7"
                // Marks that the club prefs have been filled from an accepted response.
                FanPrivilegePrefs.clubInit = true
                // The invite and input codes are overwritten only when present, so a null keeps
                // the stored code.
                data.getInviteCode()?.let { FanPrivilegePrefs.inviteCode = it }
                FanPrivilegePrefs.inviteCount = data.getInviteCount()
                data.getInputCode()?.let { FanPrivilegePrefs.inputCode = it }
                FanPrivilegePrefs.privilegeCount = data.getPrivilegeCount()

            }
        }
        // Emitted on every call, failures included, so collectors always learn the request
        // finished.
        updateFlow.emit(Triple(updateFrom, fansModel, typeParam))
    }

    /**
     * Fetches now if a device id exists; otherwise the listener fetches on the first activation
     * start.
     */
    fun checkActivation() {
        val activationData = ISPActivationDataReader.getInstance().did
        if (!activationData.isNullOrBlank()) {
            fetchPrivilege()
        } else {
            IActEventManager.getInstance().addActEventListener(actEventListener)
        }
    }

    /**
     * Skipped while the fans component reports closed. The mail is never sent directly, only the
     * hash of it wrapped as VIP#mail#Club; with no login mail, the literal No mail is sent.
     */
    fun fetchLoginFans() {
        if (IFansComponents.isClose) {
            return
        }
        val userInfo = IAccountComponent.loginUserInfo
        val mail = userInfo?.mail
        fetchFans(
            FansUpdateType.YTB_LOGIN, (if (mail == null) "No mail" else "VIP#$mail#Club".hashCode().toString())
        )
    }

    private val actEventListener = ActivationListener()

    private class ActivationListener : ChannelCallback {

        override fun onStart() {
            // Unregisters before fetching, so later starts do not fetch again.
            IActEventManager.getInstance().removeActEventListener(this)
            fetchPrivilege()
        }

        override fun onStop() {

        }

        override fun onChannelChanged(channelChanaged: Boolean) {

        }
    }
}
