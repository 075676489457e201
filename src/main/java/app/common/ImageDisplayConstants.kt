package app.common

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Glide options of the app's image rows: avatars are cropped to a circle. */
object ImageDisplayConstants {
    @JvmField
    val DISPLAY_AVATAR_OPTIONS = Glide.RequestOptionsFactory { RequestOptions.circleCropTransform() }

    /** Avatars in views that crop themselves (CircleImageView): no transformation, no fade. */
    @JvmField
    val DISPLAY_AVATAR_OPTIONS_CUSTOM = Glide.RequestOptionsFactory { RequestOptions().dontAnimate() }
}
