package settings.data

import free.tube.premium.dzapk.R.string as PrefKeyRes

/** The string resources whose values are the keys of the settings in config.*Settings. */
object PreferenceKey {
    @JvmField val A = PrefKeyRes.A
    @JvmField val B = PrefKeyRes.B
    @JvmField val C = PrefKeyRes.C
    @JvmField val D = PrefKeyRes.D
    @JvmField val E = PrefKeyRes.E
    @JvmField val F = PrefKeyRes.F
    @JvmField val G = PrefKeyRes.G
    @JvmField val H = PrefKeyRes.H
    @JvmField val P = PrefKeyRes.P
    @JvmField val Q = PrefKeyRes.Q
    @JvmField val R = PrefKeyRes.R
    @JvmField val S = PrefKeyRes.S
    @JvmField val T = PrefKeyRes.T
    @JvmField val U = PrefKeyRes.U
    @JvmField val V = PrefKeyRes.V
    @JvmField val W = PrefKeyRes.W
    @JvmField val Y = PrefKeyRes.Y
    @JvmField val Z = PrefKeyRes.Z
    @JvmField val a0 = PrefKeyRes.a0
    @JvmField val b = PrefKeyRes.b
    @JvmField val b0 = PrefKeyRes.b0
    @JvmField val c0 = PrefKeyRes.c0
    @JvmField val d = PrefKeyRes.d
    @JvmField val d0 = PrefKeyRes.d0
    @JvmField val e = PrefKeyRes.e
    @JvmField val e0 = PrefKeyRes.e0
    @JvmField val f = PrefKeyRes.f
    @JvmField val f0 = PrefKeyRes.f0
    @JvmField val g = PrefKeyRes.g
    @JvmField val g0 = PrefKeyRes.g0
    @JvmField val h = PrefKeyRes.h
    @JvmField val h0 = PrefKeyRes.h0
    @JvmField val i = PrefKeyRes.i
    @JvmField val j0 = PrefKeyRes.j0
    @JvmField val k = PrefKeyRes.k
    @JvmField val k0 = PrefKeyRes.k0
    @JvmField val l = PrefKeyRes.l
    @JvmField val l0 = PrefKeyRes.l0
    @JvmField val m = PrefKeyRes.m
    @JvmField val m0 = PrefKeyRes.m0
    @JvmField val n = PrefKeyRes.n
    @JvmField val n0 = PrefKeyRes.n0
    @JvmField val o = PrefKeyRes.o
    @JvmField val o0 = PrefKeyRes.o0
    @JvmField val p = PrefKeyRes.p
    @JvmField val p0 = PrefKeyRes.p0
    @JvmField val q = PrefKeyRes.q
    @JvmField val q0 = PrefKeyRes.q0
    @JvmField val r = PrefKeyRes.r
    @JvmField val r0 = PrefKeyRes.r0
    @JvmField val s = PrefKeyRes.s
    @JvmField val s0 = PrefKeyRes.s0
    @JvmField val t = PrefKeyRes.t
    @JvmField val t0 = PrefKeyRes.t0
    @JvmField val u = PrefKeyRes.u
    @JvmField val u0 = PrefKeyRes.u0
    @JvmField val v = PrefKeyRes.v
    @JvmField val v0 = PrefKeyRes.v0
    @JvmField val w = PrefKeyRes.w
    @JvmField val w0 = PrefKeyRes.w0
    @JvmField val x = PrefKeyRes.x
    @JvmField val y = PrefKeyRes.y
    @JvmField val z = PrefKeyRes.z

}
