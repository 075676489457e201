/*
 * Shows a rounded image from a URI string, or clears the view when the string is null or empty.
 */
package app.util.image

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import app.image.ImageLoadHelper

fun loadPicture(imageView: ImageView, picUri: String?) {
    if (TextUtils.isEmpty(picUri)){
        imageView.setImageDrawable(null)
    }else {

        ImageLoadHelper.loadRounded(Uri.parse(picUri), imageView, 2)
    }
}
