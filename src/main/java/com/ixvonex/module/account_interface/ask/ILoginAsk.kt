/*
 * Contract for a login request carrying a source and a name; the companion forwards ask to the
 * implementation loaded once.
 */
package com.ixvonex.module.account_interface.ask

import app.service.load
import com.ixvonex.modularization.IKeepAutoService

interface ILoginAsk : IKeepAutoService {

    fun ask(from: String, name: String)

    companion object : ILoginAsk {

        private val loginAsk = load(ILoginAsk::class.java)

        override fun ask(from: String, name: String) {
            loginAsk.ask(from, name)
        }
    }
}
