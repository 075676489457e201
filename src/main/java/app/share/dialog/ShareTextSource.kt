/*
 * Chooses the text to share for a platform. A short link wins, and so does a non-blank install
 * link. Otherwise the configured link is used: the GP link on a GP channel, else the APK link with
 * {platform} replaced by a key from the target's package name.
 */
package app.share.dialog

import app.labeled.LabeledItem
import app.link.Link
import app.link.ShortLink
import app.share.adblock.ApkShareType
import app.evtatro.MyselfContentConfig
import app.intent3.IntentProvider
import com.ixvonex.activation_interface.IChannelTypeRegistrar

internal interface ShareTextSource {

  val shareFrom: IntentProvider
  var shareType: Link

  fun getShareText(platformBean: LabeledItem): String = ShareTextHelpers.buildShareText(this, platformBean)
  val texts: MyselfContentConfig

  fun buildShareText(shareType: Link, platformBean: LabeledItem): String =
    ShareTextHelpers.resolveShareText(this, shareType, platformBean)

  object ShareTextHelpers {
    fun buildShareText(source: ShareTextSource, platformBean: LabeledItem): String {
      return if (IChannelTypeRegistrar.isGpChannel) {
        source.texts.getGpLink()
      } else {
        source.texts.getApkLink().let {
          // Takes the second dot-separated part, so "com.example.app" gives "example". A name with
          // no dot is used whole.
          val key = platformBean.packageName.split(".").run {
            if (size <= 1) null else get(1)
          } ?: platformBean.packageName
          it.replace("{platform}", key)
        }
      }
    }

    fun resolveShareText(source: ShareTextSource, shareType: Link, platformBean: LabeledItem): String {
      return when (shareType) {
        is ShortLink -> shareType.getShortLink()
        is ApkShareType -> {
          // A blank install link counts as none, and the configured link is used instead.
          if (shareType.getInstallLink().isNotBlank()) {
            shareType.getInstallLink()
          } else {
            source.getShareText(platformBean)
          }
        }
        else -> source.getShareText(platformBean)
      }
    }
  }
}
