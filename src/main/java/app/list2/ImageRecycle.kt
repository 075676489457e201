/*
 * Clears an ImageView and its Glide load, but only while its activity is not destroyed.
 */
package app.list2

import android.widget.ImageView
import app.ext.getActivity
import com.bumptech.glide.Glide

fun ImageView.recycleImage() {
    context.getActivity()?.takeIf {
        !it.isDestroyed
    }?.let {
        setImageDrawable(null)
        Glide.with(it).clear(this)
    }
}
