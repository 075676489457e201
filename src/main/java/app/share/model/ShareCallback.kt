/*
 * Callback for the share outcome; a failure may carry an optional error message.
 */
package app.share.model

interface ShareCallback {

  fun onShareSuccess()
  fun onShareFail(errorMsg: String? = null)

}
