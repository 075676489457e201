package bindingadapter

import com.ixvonex.module.fission_impl.widget.GifImageView

/** Binding adapter of the invite-code guide's animation. */
object GifBindingAdapter {

    /** Loads the gif at [url] into [view]; no url leaves it as it is. */
    @JvmStatic
    fun setGifUrl(view: GifImageView, url: String?) {
        url?.let(view::setGif)
    }
}
