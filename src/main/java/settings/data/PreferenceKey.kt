package settings.data

import free.tube.premium.dzapk.R

/**
 * String resource ids of the settings store's keys (and of some defaults), read through
 * SettingsDataManager.getStringOrEmpty.
 */
object PreferenceKey {
    @JvmField val A = R.string.pref_key_A
    @JvmField val B = R.string.pref_default_B
    @JvmField val BOOLEAN_SETTING = R.string.pref_key_BOOLEAN_SETTING
    @JvmField val C = R.string.pref_key_C
    @JvmField val D = R.string.pref_key_D
    @JvmField val E = R.string.pref_key_E
    @JvmField val EXTRA_TEST_FLAG = R.string.pref_key_EXTRA_TEST_FLAG
    @JvmField val EXTRA_TEXT_SETTING = R.string.pref_key_EXTRA_TEXT_SETTING
    @JvmField val F = R.string.pref_key_F
    @JvmField val G = R.string.pref_key_G
    @JvmField val H = R.string.pref_key_H
    @JvmField val INT_SETTING = R.string.pref_key_INT_SETTING
    @JvmField val LAST_TIMESTAMP = R.string.pref_key_LAST_TIMESTAMP
    @JvmField val P = R.string.pref_key_P
    @JvmField val PAGE_ENABLED = R.string.pref_key_PAGE_ENABLED
    @JvmField val Q = R.string.pref_default_Q
    @JvmField val R = R.string.pref_key_R
    @JvmField val S = R.string.pref_key_S
    @JvmField val T = R.string.pref_default_T
    @JvmField val TEST_FLAG = R.string.pref_key_TEST_FLAG
    @JvmField val TEXT_SETTING = R.string.pref_key_TEXT_SETTING
    @JvmField val U = R.string.pref_key_U
    @JvmField val V = R.string.pref_key_V
    @JvmField val VERBOSE_LOG = R.string.pref_key_VERBOSE_LOG
    @JvmField val VERSION_CODE = R.string.pref_key_VERSION_CODE
    @JvmField val W = R.string.pref_key_W
    @JvmField val Y = R.string.pref_key_Y
    @JvmField val Z = R.string.pref_key_Z
    @JvmField val a0 = R.string.pref_default_a0
    @JvmField val b = R.string.pref_key_b
    @JvmField val b0 = R.string.pref_key_b0
    @JvmField val c0 = R.string.pref_key_c0
    @JvmField val d = R.string.pref_key_d
    @JvmField val d0 = R.string.pref_default_d0
    @JvmField val e = R.string.pref_default_e
    @JvmField val e0 = R.string.pref_key_e0
    @JvmField val f = R.string.pref_key_f
    @JvmField val f0 = R.string.pref_key_f0
    @JvmField val g = R.string.pref_key_g
    @JvmField val g0 = R.string.pref_key_g0
    @JvmField val h = R.string.pref_key_h
    @JvmField val h0 = R.string.pref_key_h0
    @JvmField val i = R.string.pref_key_i
    @JvmField val j0 = R.string.pref_key_j0
    @JvmField val k = R.string.pref_key_k
    @JvmField val k0 = R.string.pref_key_k0
    @JvmField val l = R.string.pref_key_l
    @JvmField val l0 = R.string.pref_key_l0
    @JvmField val m = R.string.pref_key_m
    @JvmField val m0 = R.string.pref_key_m0
    @JvmField val n = R.string.pref_default_n
    @JvmField val n0 = R.string.pref_key_n0
    @JvmField val o = R.string.pref_default_o
    @JvmField val o0 = R.string.pref_key_o0
    @JvmField val p = R.string.pref_default_p
    @JvmField val p0 = R.string.pref_key_p0
    @JvmField val q = R.string.pref_key_q
    @JvmField val q0 = R.string.pref_key_q0
    @JvmField val r = R.string.pref_default_r
    @JvmField val r0 = R.string.pref_key_r0
    @JvmField val s = R.string.pref_key_s
    @JvmField val s0 = R.string.pref_key_s0
    @JvmField val t = R.string.pref_default_t
    @JvmField val t0 = R.string.pref_default_t0
    @JvmField val u = R.string.pref_default_u
    @JvmField val u0 = R.string.pref_key_u0
    @JvmField val v = R.string.pref_key_v
    @JvmField val v0 = R.string.pref_key_v0
    @JvmField val w = R.string.pref_default_w
    @JvmField val w0 = R.string.pref_key_w0
    @JvmField val x = R.string.pref_key_x
    @JvmField val y = R.string.pref_key_y
    @JvmField val z = R.string.pref_key_z
}
