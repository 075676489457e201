package com.ixvonex.silent_interface

/** One package downloaded for a silent install: its name, version code and channel. */
data class SilentKey(val packageName: String, val versionCode: Long, val channel: String)
