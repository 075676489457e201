/*
 * Binds the playlist description row: the title gets a trailing icon picked from the playlist's
 * privacy value, and the description toggles between three ellipsized lines and full length.
 * bindView sets the title first. It then measures the description to decide whether the expand
 * button shows, and installs a DescriptionToggleListener that changes the TextView and the button
 * icon together. The toggle state is kept only in the bound view's maxLines, not in this item.
 */
package playlist.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.playlist.binding.DescriptionBinding
import app.recycler.ViewBindingAdapter
import app.util.DensityUtils
import app.util.getStyledResourceId
import app.util.measureSingeWith
import com.ixvonex.module.playlist_impl.PlaylistApp
import playlist.model.PlaylistDetailDelegate
import res.Dimens
import res.IconResources
import yx.LayoutIds
import res.PrivacyIcons

class DescriptionItem(
    private val info: PlaylistDetailDelegate,
) : ViewBindingAdapter<DescriptionBinding>() {

    class DescriptionToggleListener(private val binding: DescriptionBinding) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // A maxLines of exactly three counts as collapsed; any other value, including one set
            // by the layout, makes the next click collapse the text.
            if (binding.tvDesc.maxLines == 3) {
                binding.tvDesc.maxLines = Int.MAX_VALUE
                binding.tvDesc.ellipsize = null
                binding.ivMore.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.tvDesc.context,
                        getStyledResourceId(
                            binding.ivMore, IconResources.collapseIcon
                        )
                    )
                )
            } else {
                binding.tvDesc.maxLines = 3
                binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
                binding.ivMore.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.tvDesc.context,
                        getStyledResourceId(
                            binding.ivMore, IconResources.expandIcon
                        )
                    )
                )
            }

        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.layout_playlist_info_item
    }

    override fun createBinding(itemView: View): DescriptionBinding {
        return DescriptionBinding.bindView(itemView)
    }

    override fun bindView(binding: DescriptionBinding, position: Int, payloads: List<Any>) {
        binding.presenter = info

        setTitleWithPrivacy(binding.tvTitle)

        // With no description the method returns before touching ivMore, so its visibility and
        // click listener stay as the layout or an earlier bind left them.
        if (TextUtils.isEmpty(info.desc)) {
            return
        }
        val desc = info.desc
        // The single-line text width is compared with three lines of usable width. For example, a
        // 1080 px screen minus 64 px of padding gives 3048 px, so a 3100 px description shows the
        // button.
        val descMaxWidth = desc.measureSingeWith(binding.tvDesc.textSize)
        // Offer the expand button only when the description needs more than three lines
        if (descMaxWidth > (DensityUtils.getScreenWidth(
                PlaylistApp.app
            ) - PlaylistApp.app.resources.getDimension(Dimens.descriptionHorizontalPadding)) * 3
        ) {
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
        }
        binding.ivMore.setOnClickListener(DescriptionToggleListener(binding))
    }

    private fun setTitleWithPrivacy(tvTitle: TextView) {
        val drawableRes = when (info.privacySelected) {
            "PRIVACY_PRIVATE" -> {
                PrivacyIcons.privateIcon
            }
            "PRIVACY_PUBLIC" -> {
                PrivacyIcons.publicIcon
            }
            "PRIVACY_UNLISTED" -> {
                PrivacyIcons.unlistedIcon
            }
            else -> {
                null
            }
        }
        // This is null when the privacy value is unknown or the drawable can't be loaded, and then
        // the plain title is used below.
        val ss = drawableRes?.let { resId ->
            val privacyDrawable =
                AppCompatResources.getDrawable(tvTitle.context, resId) ?: return@let null
            // ImageSpan draws within the drawable's bounds, so they are set to its minimum size
            // before the span is made.
            privacyDrawable.setBounds(0, 0, privacyDrawable.minimumWidth, privacyDrawable.minimumHeight)
            // The last character is replaced by the privacy icon
            val content = info.title + " d"
            SpannableString(content).also {
                // For the title "Mix" the content is "Mix d" (length 5), so the span covers index
                // 4 to 5, the placeholder letter.
                it.setSpan(
                    ImageSpan(privacyDrawable),
                    content.length - 1,
                    content.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (ss == null) {
            tvTitle.text = info.title
        } else {
            tvTitle.text = ss
        }
    }

}
