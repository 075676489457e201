/*
 * Shows a GIF in a FrameLayout whose inflated layout follows a LoadState held in the binding.
 * setGif sets it to LOADING and starts a Glide request, and the shared listener then sets it to
 * SHOW or RETRY. After a failure the url is kept in gifUrl. The click listener set in init passes
 * that url back to setGif, so a retry repeats the same request and the same tracking calls.
 */
package com.ixvonex.module.fission_impl.widget

import com.bumptech.glide.load.DataSource
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ellato.InviteCodeQaLanvoTix
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import app.databinding.LoadingImageBinding
import app.image.getRequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import res.LayoutIds
import ui.state.LoadState
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding: LoadingImageBinding
    private val gifLoadListener by lazy {
        object : RequestListener<GifDrawable> {
            override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                InviteCodeQaLanvoTix.trackGifResult(true)
                binding.imageModel = LoadState.SHOW
                // Returning false lets Glide still put the drawable into the image view.
                return false
            }

            // Remembers the failed url so a click can retry it.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                InviteCodeQaLanvoTix.trackGifResult(false)
                gifUrl = model as? String
                binding.imageModel = LoadState.RETRY
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target's own failure handling.
                return true
            }
        }
    }

    /**
     * Stays null until a load fails, and a model that is not a String leaves it null, so clicks
     * before then only track a retry.
     */
    private var gifUrl: String? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.loading_image, this, true)
        binding.imageModel = LoadState.LOADING
        binding.clickListener = OnClickListener {
            InviteCodeQaLanvoTix.trackGifRetry()
            gifUrl?.let { url ->
                if (url.isNotEmpty()) {
                    setGif(url)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun setGif(url: String) {
        InviteCodeQaLanvoTix.trackGifLoadStart()
        binding.imageModel = LoadState.LOADING
        binding.imageView.getRequestManager().asGif()
            .load(url)
            .listener(gifLoadListener)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.imageView)
    }

}
