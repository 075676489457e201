/*
 * Supplies the account entry list item, passing the click callback straight to
 * AccountEntryFactory.
 */
package com.ixvonex.module.account_impl

import com.ixvonex.module.account_interface.IAccountEntranceProvider

import click.ListItem

import accountentry.AccountEntryFactory

class AccountEntranceProvider : IAccountEntranceProvider {

    override fun getAccountEntranceGroup(clickCall: () -> Unit): ListItem =
        AccountEntryFactory.create(clickCall)
}
