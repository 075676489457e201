/*
 * Gives a share host its platform tracker and dialog controller.
 */
package app.share.dialog

import app.dorvotra.PlatformTracker
import app.fission.contract.ShareHostContext

internal interface ShareHostComponents {
  val tracker: PlatformTracker
  val dialogController: ShareHostContext
}
