/*
 * Stores fan privilege state as typed preferences in one key-value store: club setup, the sign-in
 * schedule and count, binding status, and invite codes and counts. The store opens lazily on first
 * access of any property, and each property reads its default until it is written.
 * remindShowInstallDay and privilegeCount default to -1, while the other counters start at 0.
 */
package app.settings.fanclub

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.BooleanPreference
import app.prefs2.IntPreference
import app.prefs2.KeyValueStore
import app.prefs2.LongPreference
import app.prefs2.StringPreference

/**
 * instance returns the object itself, so calls made through it and calls made on FanPrivilegePrefs
 * directly share the same store and values.
 */
object FanPrivilegePrefs {
    /** Callers reach the prefs as FanPrivilegePrefs.instance. */
    val instance get() = this

    /**
     * fan privilege key-value store
     */
    val privilegeKv: KeyValueStore by lazy { IKVProvider.getKV2("fan_privilege") }


    /**
     * club是否已经初始化
     */
    var clubInit by BooleanPreference(privilegeKv, "fans_club_init", false)

    /**
     * 下次签到时间
     */
    var nextSignIn by LongPreference(privilegeKv, "fans_next_sign_in", 0)

    /**
     * 签到礼物
     */
    var signInGift by StringPreference(privilegeKv, "fans_sign_in_gift", "3,7")

    /**
     * 签到天数
     */
    var signInCount by IntPreference(privilegeKv, "fans_sign_in_count", 0)

    /**
     * 是否绑定ytb
     */
    var ytbBind by BooleanPreference(privilegeKv, "fans_ytb_bind", false)

    /**
     * 邀请码
     */
    var inviteCode by StringPreference(privilegeKv, "fans_invite_code", "...")

    /**
     * 邀请人数
     */
    var inviteCount by IntPreference(privilegeKv, "fans_invite_count", 0)

    /**
     * 填写的邀请码
     */
    var inputCode by StringPreference(privilegeKv, "fans_input_code", "")

    /**
     * 提醒显示的安装天数
     */
    var remindShowInstallDay by IntPreference(privilegeKv, "fans_remind_install_day", -1)

    /**
     * 特权数量
     */
    var privilegeCount by IntPreference(privilegeKv, "fans_privilege_count", -1)

    /**
     * 是否点击过toolbar入口
     */
    var isClickToolbarEntrance by BooleanPreference(privilegeKv, "is_click_toolbar_entrance", false)
}
