/*
 * Exposes a provider that builds the account entrance list item; the companion forwards each call
 * to the implementation obtained once through load when the companion initializes.
 */
package com.ixvonex.module.account_interface

import app.service.load
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService

interface IAccountEntranceProvider : IKeepAutoService {

    fun getAccountEntranceGroup(clickCall: () -> Unit): ListItem

    companion object : IAccountEntranceProvider {

        private val provider = load(IAccountEntranceProvider::class.java)

        override fun getAccountEntranceGroup(clickCall: () -> Unit): ListItem {
            return provider.getAccountEntranceGroup(clickCall)
        }
    }

}
