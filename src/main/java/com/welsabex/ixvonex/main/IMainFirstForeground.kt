/*
 * Builds on IFirstForeground with the fixed key "MainActivity" and a processFirst flag. The flag
 * lives in one static companion field, starts at true and is shared by every implementer for the
 * life of the process.
 */
package com.welsabex.ixvonex.main

import android.content.Intent
import com.ixvonex.util.IFirstForeground

interface IMainFirstForeground : IFirstForeground {
    override val firstForegroundKey: String
        get() = "MainActivity"

    override var processFirst: Boolean
        get() = Companion.processFirst
        set(value) {
            Companion.processFirst = value
        }

    override fun onPageFirstForeground(from: String)
    override fun onProcessFirstForeground(from: String)

    override fun onFirstForeground(intent: Intent?, from: String) {
        super.onFirstForeground(intent, from)
    }

    override fun transfer(from: Intent?, to: Intent?) {
        super.transfer(from, to)
    }

    companion object {
        var processFirst: Boolean = true
    }
}
