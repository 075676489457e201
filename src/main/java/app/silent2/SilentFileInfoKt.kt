/*
 * Extension that wraps a SilentKey in its SilentFileInfo path helper.
 */
package app.silent2

import com.ixvonex.silent_interface.SilentKey

internal fun SilentKey.createSilentFileInfo() = SilentFileInfo(this)
