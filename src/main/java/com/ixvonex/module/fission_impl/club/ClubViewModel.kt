/*
 * Builds the club page list and reports the results of code activations. onCreate subscribes twice
 * to FansManager.updateFlow: one subscriber rebuilds the list on each update, and the other shows
 * one toast per result. updateGroups and reloadGroups choose between the full list from
 * buildGroups and a single retry or placeholder item, depending on clubInit. Both hand their list
 * to submitGroups, which replaces groups only when the item ids change.
 */
package com.ixvonex.module.fission_impl.club

import app.analytics3.toTransmitFromBundle
import app.settings.fanclub.FanPrivilegePrefs
import club.CheckInAdapter
import club.HeadAdapter
import club.InputCodeAdapter
import club.InviteAdapter
import club.PlaceholderAdapter
import club.RetryAdapter
import club.SignInAdapter
import click.AdapterItem
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.member_interface.IMemberComponents
import fans.ClubFunction
import fans2.ActivationCode
import fans2.FansManager
import fans2.FansUpdateType
import strings.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import lifecycle.ObservableField
import lifecycle.ViewModelScope

class ClubViewModel : PageViewModel() {

    val groups: ObservableField<List<ListItem>> = ObservableField()

    /**
     * Resolved once, on the first read of transmit. It falls back to a transmit created with
     * "unknown" when there are no arguments or they carry no transmit.
     */
    private val lazyTransmit = lazy {
        val bd = bundle.get()
        if (bd != null) {
            val ts = bd.toTransmitFromBundle()
            ts ?: ILanvoTixTransmitManager.createTransmit("unknown")
        } else {
            ILanvoTixTransmitManager.createTransmit("unknown")
        }
    }

    val transmit: ILanvoTixTransmit
        get() = lazyTransmit.value

    override fun onCreate() {
        super.onCreate()
        // With SharingStarted.Eagerly, collection of updateFlow starts at once in
        // ViewModelScope.of(this). flowOn(Dispatchers.Main) moves the onEach step above it onto
        // the main dispatcher.
        FansManager.updateFlow
            .shareIn(ViewModelScope.of(this), SharingStarted.Eagerly)
            .onEach {
                // Only a rejected code entered on the club page marks the input as failed
                val isError = it.first == FansUpdateType.CLUB_INPUT_CODE &&
                    it.second?.status != ActivationCode.SUCCESS.code &&
                    it.second?.status != ActivationCode.VIP_INPUT_CODE.code
                // For example, a CLUB_INPUT_CODE update with status CODE_NOT_EXIST, or with a null
                // response, gives isError true and passes it.third as codeStr. A SUCCESS status,
                // or any other update type, rebuilds the list with no error and an empty code.
                updateGroups(isError, if (isError) it.third else "")
            }
            .flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))
        // This second subscriber skips GET updates. A success toast is shown only for the two
        // code-input update types.
        FansManager.updateFlow
            .shareIn(ViewModelScope.of(this), SharingStarted.Eagerly)
            .filter { it.first != FansUpdateType.GET }
            .onEach {
                val response = it.second
                // A null response matches none of the codes, so it falls to the else branch and
                // toasts the text "null".
                when (response?.status) {
                    ActivationCode.SUCCESS.code, ActivationCode.VIP_INPUT_CODE.code -> {
                        if (it.first == FansUpdateType.INPUT_CODE || it.first == FansUpdateType.CLUB_INPUT_CODE) {
                            toast(resId = StringIds.inputCodeSuccess)
                        }
                    }
                    ActivationCode.CODE_NOT_EXIST.code -> toast(resId = StringIds.codeNotExist)
                    ActivationCode.YOUR_OWN_CODE.code -> toast(resId = StringIds.yourOwnCode)
                    ActivationCode.CODE_ALREADY_ACTIVATED.code -> toast(resId = StringIds.codeAlreadyActivated)
                    else -> toast(text = response?.msg ?: "null")
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))
    }

    /**
     * Walks the section names from getSortAndFilter in order and ignores any unknown name. An
     * adapter that reports isDeferred, seventhDay or signedIn goes into the deferred group, which
     * is placed after the main group. The head item always comes first. For example, the order
     * [invite, check_in] with seventhDay true yields head, invite, check-in.
     */
    fun buildGroups(isError: Boolean, codeStr: String): List<ListItem> {
        val deferredGroup = mutableListOf<ListItem>()
        val mainGroup = mutableListOf<ListItem>()
        ClubFunction().getSortAndFilter().forEach { name ->
            when (name) {
                "invite" -> {
                    mainGroup.add(
                        InviteAdapter(FanPrivilegePrefs.instance.inviteCode)
                    )
                }

                "input_code" -> {
                    // Shows the stored code if one exists, else codeStr. The second argument tells
                    // the adapter whether a code is already stored.
                    val adapter = InputCodeAdapter(
                        FanPrivilegePrefs.instance.inputCode.takeIf { s -> s.isNotBlank() } ?: codeStr,
                        FanPrivilegePrefs.instance.inputCode.isNotBlank(), isError
                    )
                    if (adapter.isDeferred) {
                        deferredGroup.add(adapter)
                    } else {
                        mainGroup.add(adapter)
                    }
                }

                "check_in" -> {
                    // signInGift is read as comma-separated integers. A blank value or any
                    // non-integer entry makes toInt throw NumberFormatException.
                    val adapter = CheckInAdapter(
                        FanPrivilegePrefs.instance.signInCount,
                        FanPrivilegePrefs.instance.signInGift.split(",").map { it.toInt() }.toIntArray(),
                        FanPrivilegePrefs.instance.nextSignIn
                    )
                    if (adapter.seventhDay) {
                        deferredGroup.add(adapter)
                    } else {
                        mainGroup.add(adapter)
                    }
                }

                "sign_in" -> {
                    val adapter = SignInAdapter(FanPrivilegePrefs.instance.ytbBind)
                    if (adapter.signedIn) {
                        deferredGroup.add(adapter)
                    } else {
                        mainGroup.add(adapter)
                    }
                }
            }
        }
        return ArrayList<ListItem>().apply {
            add(HeadAdapter(IMemberComponents.getMember()))
            addAll(mainGroup)
            addAll(deferredGroup)
        }
    }

    /**
     * 更新 adapter
     * 重要：直接赋值，不 clear
     */
    fun submitGroups(newGroups: List<ListItem>) {
        val oldGroups = groups.get()
        // Only AdapterItem entries take part in the comparison, and a missing old list counts as
        // hash 0.
        val oldIds = oldGroups?.filterIsInstance<AdapterItem<*>>()?.map { it.itemId }
        val newIds = newGroups.filterIsInstance<AdapterItem<*>>().map { it.itemId }
        val newIdsHashCode = newIds.hashCode()
        // Only the hash codes of the two id lists are compared. A rebuild with the same sections
        // but a new isError or codeStr therefore leaves groups as it was. The first submit of any
        // list sets it, since an empty list hashes to 1.
        if ((oldIds?.hashCode() ?: 0) != newIdsHashCode) {
            groups.set(newGroups)
        }
    }

    fun updateGroups(isError: Boolean, codeStr: String) {
        // Without clubInit, the page shows a single retry item, and clicking it calls
        // reloadGroups.
        val list = if (FanPrivilegePrefs.instance.clubInit) {
            buildGroups(isError, codeStr)
        } else {
            mutableListOf<ListItem>().apply {
                add(RetryAdapter { reloadGroups() })
            }
        }
        submitGroups(list)
    }

    fun reloadGroups() {
        val list = if (FanPrivilegePrefs.instance.clubInit) {
            buildGroups(false, "")
        } else {
            // Without clubInit, a placeholder is shown while FansManager.fetchPrivilege is
            // requested.
            mutableListOf<ListItem>().apply {
                add(PlaceholderAdapter())
            }.also {
                FansManager.fetchPrivilege()
            }
        }
        submitGroups(list)
    }
}
