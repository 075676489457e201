/*
 * ShareDelegate implementation with no members of its own.
 */
package share.ui

import app.fission.contract.ShareDelegate

class ShareTabSource : ShareDelegate
