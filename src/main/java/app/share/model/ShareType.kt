/*
 * Kinds of share content; ShareBean pairs one with a ShareDetail.
 */
package app.share.model

enum class ShareType {
  TEXT
}
