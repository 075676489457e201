package media

import free.tube.premium.dzapk.R

/** The media notification templates (androidx.media's) that MediaStyleExtender builds its views from. */
object LayoutResources {
    @JvmField val actionButton = R.layout.notification_media_action
    @JvmField val collapsedFewActions = R.layout.notification_template_big_media_narrow
    @JvmField val collapsedManyActions = R.layout.notification_template_big_media
    @JvmField val expanded = R.layout.notification_template_media
}

/** The views of the media notification templates. */
object ViewIds {
    @JvmField val mediaActions = R.id.media_actions
    @JvmField val cancelAction = R.id.cancel_action
    @JvmField val endSpacer = R.id.end_padder
    @JvmField val actionIcon = R.id.action0
}

/** The cancel button's alpha in the media notification templates. */
object IntegerResources {
    @JvmField val cancelButtonAlpha = R.integer.cancel_button_image_alpha
}
