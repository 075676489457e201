/*
 * Share payload contract; every implementation names the ShareChannel it targets.
 */
package app.share.model

interface ShareDetail {

  val channel: ShareChannel

}
