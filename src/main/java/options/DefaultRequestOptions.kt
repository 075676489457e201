package options

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide options of a cover image: cached in full, center-cropped. */
class DefaultRequestOptions : RequestOptions() {
    init {
        diskCacheStrategy(DiskCacheStrategy.ALL)
        centerCrop()
    }
}
