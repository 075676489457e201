package app.share.dialog

import app.labeled.LabeledItem
import app.link.Link
import app.link.ShortLink
import app.share.adblock.ApkShareType
import app.evtatro.MyselfContentConfig
import com.ixvonex.activation_interface.IChannelTypeRegistrar

internal interface ShareTextSource {

  fun getShareText(platformBean: LabeledItem): String
  val texts: MyselfContentConfig

  object ShareTextHelpers {
    fun buildShareText(source: ShareTextSource, platformBean: LabeledItem): String {
      // Play channel shares one fixed link regardless of target app.
      return if (IChannelTypeRegistrar.isGpChannel()) {
        source.texts.gpLink
      } else {
        source.texts.apkLink.let {
          // Uses the second dotted segment of the package name, e.g. "com.facebook.katana" gives
          // "facebook".
          val key = platformBean.packageName.split(".").run {
            if (size <= 1) null else get(1)
          } ?: platformBean.packageName
          it.replace("{platform}", key)
        }
      }
    }

    /**
     * Short links win; APK shares use their install link only when it is non-blank.
     */
    fun resolveShareText(source: ShareTextSource, shareType: Link, platformBean: LabeledItem): String {
      return when (shareType) {
        is ShortLink -> shareType.shortLink
        is ApkShareType -> {
          if (shareType.installLink.isNotBlank()) {
            shareType.installLink
          } else {
            source.getShareText(platformBean)
          }
        }
        else -> source.getShareText(platformBean)
      }
    }
  }
}
