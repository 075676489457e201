/*
 * Supplies the fan privilege page with observable state and click handlers. refreshMemberState
 * reads the current member, FanPrivilegePrefs and the privilege list, then writes texts, level
 * flags and an ordered list of icon and text pairs into ObservableFields. onFirstCreate tracks the
 * show event, refreshes once, calls FansManager.checkActivation and subscribes to member change
 * broadcasts through MemberFlow, so each broadcast repeats the refresh. The copy and share
 * handlers report clicks through the lazily built transmit.
 */
package com.ixvonex.module.fission_impl.fans.page.fans

import app.analytics3.toTransmitFromBundle
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import backgroundplay.BackgroundPlayHelper
import app.fans3.WelmeTecBean
import app.ellato.WelmeTecLanvoTix
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.member_interface.IMemberComponents
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import com.ixvonex.module.share_interface.IShareMyselfManager
import gate.FeatureGate
import app.flexbox.SelectableItemEvent
import app.settings.fanclub.FanPrivilegePrefs
import app.member.invite.MemberInviteState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import logging.Logger
import fans2.FansManager
import app.fans.privilege.ExpiringPrivilege
import app.fans.privilege.FansLevel
import app.fans.privilege.ForeverWelmeTec
import app.fans.privilege.GeneralWelmeTec
import app.fans.privilege.PrivilegeEntry
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.PrivilegeType
import app.fans.privilege.TimeLimitPrivilege
import res.DrawableIds
import res.StringIds
import app.text.getStringOrDefault

@Suppress("DEPRECATION_ERROR")
class WelmeTecViewModel : PageViewModel(), SelectableItemEvent<WelmeTecBean>, MemberInviteState {

    /**
     * Set only by refreshMemberState; reading it before the first refresh throws
     * UninitializedPropertyAccessException.
     */
    lateinit var member: PrivilegeHolder

    val privilegeItems = ObservableField<List<WelmeTecBean>>()
    val privilegeSet = ObservableField<Set<WelmeTecBean>>()
    val appName = StringIds.fans_app_name.getStringOrDefault("Pure Tuber")

    override val inviteCode = ObservableField<String>()
    override val inviteCount = ObservableField<Int>()

    val foreverFans = ObservableField<Boolean>()
    val upgradable = ObservableField<Boolean>()

    val countText = ObservableField<String>()
    val shareText = ObservableField<String>()
    val memberTypeText = ObservableField<String>()

    /**
     * Built on first access of transmit and then cached, including a null result, so a bundle
     * absent at that moment leaves transmit null for this view model's life; a non-null transmit
     * gets from set to fan_privilege.
     */
    private val transmitLazy = lazy {
        bundle.getValue()?.toTransmitFromBundle()?.apply {
            from = "fan_privilege"
        }
    }

    val transmit: ILanvoTixTransmit?
        get() = transmitLazy.value

    /**
     * The when has no else branch, so it must cover every PrivilegeType; adding a type requires a
     * branch here and in getPrivilegeText.
     */
    @DrawableRes
    private fun PrivilegeEntry.getPrivilegeIcon() = when (getPrivilege()) {
        PrivilegeType.Download -> DrawableIds.ic_privilege_download
        PrivilegeType.Background -> DrawableIds.ic_privilege_background
        PrivilegeType.Popup -> DrawableIds.ic_privilege_popup
        PrivilegeType.HD -> DrawableIds.ic_privilege_hd
    }

    @StringRes
    private fun PrivilegeEntry.getPrivilegeText(): Int = when (getPrivilege()) {
        PrivilegeType.Download -> StringIds.fans_privilege_download
        PrivilegeType.Background -> StringIds.fans_privilege_background
        PrivilegeType.Popup -> StringIds.fans_privilege_popup
        PrivilegeType.HD -> StringIds.fans_privilege_hd
    }

    fun onBackClick(view: View) {
        onBackPressedEvent.setValue(true)
    }

    /**
     * The first matching type wins, so a holder matching several of these types gets the earlier
     * text; ExpiringPrivilege inserts its expire time, converted with toString, into the string,
     * and any other holder gets the general text.
     */
    private fun PrivilegeHolder.getTimeLimitText(): String = when (this) {
        is TimeLimitPrivilege -> StringIds.fans_member_time_limit.getStringOrDefault()
        is ExpiringPrivilege -> StringIds.fans_member_expire.getStringOrDefault(getExpireTime().toString())
        is ForeverWelmeTec -> StringIds.fans_member_forever.getStringOrDefault()
        is GeneralWelmeTec -> StringIds.fans_member_general.getStringOrDefault()
        else -> StringIds.fans_member_general.getStringOrDefault()
    }

    override fun refreshMemberState() {
        val member = IMemberComponents.getMember()
        this.member = member

        bindInviteValues()

        val holder = FanPrivilegePrefs
        // The share and count texts take their numbers from FanPrivilegePrefs, not from the
        // inviteCount field.
        shareText.setValue(
            StringIds.fans_invite_count.getStringOrDefault(holder.inviteCount.toString())
        )

        memberTypeText.setValue(
            member.getTimeLimitText()
        )

        countText.setValue(
            StringIds.fans_privilege_count.getStringOrDefault(holder.privilegeCount.toString())
        )

        foreverFans.setValue(member.getLevel() == FansLevel.ForeverFans)

        // Only ForeverFans hides the upgrade option. Every other level, including ones
        // added later, shows it.
        upgradable.setValue(
            when (member.getLevel()) {
                FansLevel.ForeverFans -> false
                else -> true
            }
        )

        // Download is kept only while FeatureGate reports downloads as not allowed, Popup and
        // Background only while their play features are enabled, and every other type is kept. The
        // let then keeps the first entry of each type in the fixed order Download, Background,
        // Popup, HD: for entries HD, Popup, HD with popup play enabled the result is Popup, HD,
        // and with it disabled just HD.
        val privileges = IMemberComponents.getPrivileges().filter {
            when (it.getPrivilege()) {
                PrivilegeType.Download -> !FeatureGate.isDownloadAllowed()
                PrivilegeType.Popup -> IPopupPlayConfProvider.isPopupPlayEnabled()
                PrivilegeType.Background -> BackgroundPlayHelper.isBackgroundPlayEnable2()
                else -> true
            }
        }.let { enabled ->
            // one entry per type, in display order
            listOf(PrivilegeType.Download, PrivilegeType.Background, PrivilegeType.Popup, PrivilegeType.HD)
                .mapNotNull { type -> enabled.firstOrNull { it.getPrivilege() == type } }
        }.map {
            WelmeTecBean(
                it.getPrivilegeIcon(), it.getPrivilegeText()
            )
        }
        privilegeItems.setValue(privileges)
    }

    /**
     * The click is tracked before copying, so it is recorded even when the copy fails. A missing
     * clipboard service gives the short failure toast; the copied text is whatever inviteCode
     * holds at click time.
     */
    fun copyInviteCode(view: View) {
        WelmeTecLanvoTix.trackCopyClick(transmit)
        val context = view.context
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clip is ClipboardManager) {
            // An exception from setPrimaryClip is logged and not rethrown; the failure toast is shown.
            try {
                clip.setPrimaryClip(ClipData.newPlainText("text", inviteCode.getValue()))
            } catch (e: java.lang.Exception) {
                Logger.error(e)
                toast(StringIds.copy_failed, isLong = false)
                return
            }
            toast(StringIds.copy_success)
        } else {
            toast(StringIds.copy_failed, isLong = false)
        }
    }

    fun shareMyself(view: View) {
        WelmeTecLanvoTix.trackInviteClick(transmit)
        // When the bundle yielded no transmit, a new one is created with the same fan_privilege
        // source.
        IShareMyselfManager.shareMyself(
            view.context,
            transmit ?: ILanvoTixTransmitManager.createTransmit("fan_privilege")
        )
    }

    /**
     * The subscription starts after the first refresh and lives until viewModelScope is cancelled;
     * flowOn(Dispatchers.Main) applies to MemberFlow and the channel upstream, so
     * refreshMemberState runs on the main thread.
     */
    override fun onFirstCreate() {
        WelmeTecLanvoTix.trackShow(transmit)
        refreshMemberState()
        FansManager.checkActivation()
        MemberFlow(IMemberComponents.getMemberChangeBroadcastChannel().asFlow(), this)
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Wraps the member change flow so that each value from it first refreshes the view model, then
     * passes Unit on; each collect creates a fresh MemberFlowCollector around the downstream
     * collector.
     */
    class MemberFlow(
        private val flow: Flow<Unit>,
        val viewModel: WelmeTecViewModel
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            flow.collect(MemberFlowCollector(collector, this))
        }

        class MemberFlowCollector(private val collector: FlowCollector<Unit>, private val memberFlow: MemberFlow) : FlowCollector<Unit> {

            override suspend fun emit(value: Unit) {
                memberFlow.viewModel.refreshMemberState()
                collector.emit(Unit)
            }
        }
    }
}
