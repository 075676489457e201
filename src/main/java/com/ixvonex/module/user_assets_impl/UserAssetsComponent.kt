/*
 * Implements IUserAssetsComponent by returning LibraryFragment's class from libraryClass on every
 * read.
 */
package com.ixvonex.module.user_assets_impl

import androidx.fragment.app.Fragment
import com.ixvonex.module.user_assets_interface.IUserAssetsComponent
import ui.library.LibraryFragment

class UserAssetsComponent : IUserAssetsComponent {

    override val libraryClass: Class<out Fragment>
        get() = LibraryFragment::class.java
}
