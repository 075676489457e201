/*
 * Shows a seven-day check-in row with a sign-in button as one list item. bind sets the button
 * state flags on the binding, then rebuilds the day cells from checkedInCount and gifts into a
 * FlexboxLayout split over two rows. A button click sets clicked, expands the item, requests a
 * SIGN_IN fans update and reports the click. Because clicked also feeds getItemId, the item id
 * changes after a click. unbind drops the listener and the cells, and onViewAttached reports the
 * item as shown.
 */
package club

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ellato.ClubLanvoTix
import app.databinding.FlexTagBinding
import app.databinding.ImageTextBinding
import app.ext.joinToString
import app.recycler.ViewBindingAdapter
import app.text.getFormattedStringNoContext
import app.text.intDpToPx
import com.google.android.flexbox.FlexboxLayout
import fans2.FansManager
import fans2.FansUpdateType
import res.DrawableIds
import res.LayoutIds
import res.StringIds

class CheckInAdapter(
    private val checkedInCount: Int,
    private val gifts: IntArray,
    private val nextSignInTime: Long
) : ViewBindingAdapter<FlexTagBinding>() {

    companion object {
        private const val BUTTON_KEY = "check_in"
    }

    var clicked = false
    /**
     * True only when nextSignInTime is exactly zero. This flag, not the time itself, drives the
     * selected state and the item id.
     */
    private val hasNoNextSignIn = nextSignInTime == 0L
    val seventhDay = checkedInCount == 7
    override fun bind(binding: FlexTagBinding, position: Int, payloads: List<Any>) {
        binding.selected = hasNoNextSignIn
        binding.checked = seventhDay
        binding.expanded = false
        binding.clickListener = View.OnClickListener {
            clicked = true
            binding.expanded = true
            FansManager.fetchFans(FansUpdateType.SIGN_IN, "")
            ClubLanvoTix.trackClick(BUTTON_KEY)
        }

        val flexLayout = binding.flexLayout
        // The cells are rebuilt on every bind, so clearing first keeps a rebind from stacking a
        // second set of seven.
        flexLayout.removeAllViews()
        for (day in 1..7) {
            val itemBinding = ImageTextBinding.inflate(LayoutInflater.from(binding.root.context))
            val tvDauNum = itemBinding.textView
            tvDauNum.text = getFormattedStringNoContext(StringIds.checkInDay, day)

            if (day == 7) {
                itemBinding.textView.setPadding(8.intDpToPx(), 0, 8.intDpToPx(), 0)
                itemBinding.textView.gravity = Gravity.START
            } else {
                itemBinding.textView.gravity = Gravity.CENTER_HORIZONTAL
            }


            when {
                // Branch order matters: an already checked day wins over the day-7 and gift
                // styles, and gifts are only drawn on unchecked days 1 to 6, so a gift listed for
                // day 7 is never shown. For example, with checkedInCount 3 and gifts [5], days 1
                // to 3 are dimmed, day 5 shows the gift and day 7 shows the last-day icon.
                day <= checkedInCount -> {
                    itemBinding.root.setBackgroundResource(DrawableIds.checkInItemBackground)
                    itemBinding.iconView.setImageResource(DrawableIds.checkInCheckedIcon)
                    itemBinding.root.alpha = 0.5f
                }
                day == 7 -> {
                    itemBinding.root.setBackgroundResource(DrawableIds.checkInItemBackground)
                    itemBinding.iconView.setImageResource(DrawableIds.checkInLastDayIcon)
                }
                gifts.contains(day) -> {
                    itemBinding.root.setBackgroundResource(DrawableIds.checkInGiftItemBackground)
                    itemBinding.iconView.setImageResource(DrawableIds.checkInGiftIcon)
                }
                else -> {
                    itemBinding.root.setBackgroundResource(DrawableIds.checkInItemBackground)
                    itemBinding.iconView.setImageResource(DrawableIds.checkInDayIcon)
                }
            }
            // The 1dp base width means widths come almost wholly from flexGrow. The first row
            // holds four 66 cells and three 16 spacers (312). The second row holds 66, 16, 66, 16
            // and day 7 at 148 (312). So day 7 spans two cells plus a gap, and both rows line up.
            flexLayout.addView(itemBinding.root, FlexboxLayout.LayoutParams(1.intDpToPx(), 86.intDpToPx())
                .apply {
                    val size = if (day == 7) {
                        66 * 2f + 16
                    } else {
                        66f
                    }
                    flexGrow = size
                    flexShrink = size
                    // Breaks the line before day 5, which puts days 1 to 4 on the first row and
                    // days 5 to 7 on the second.
                    if (day == 5) {
                        isWrapBefore = true
                    }
                })

            // Spacer view between day cells
            if (day == 1 || day == 2 || day == 3 || day == 5 || day == 6) {
                // No spacer follows day 4 or day 7, since each of them ends a row.
                flexLayout.addView(View(binding.root.context), FlexboxLayout.LayoutParams(1.intDpToPx(), 86.intDpToPx())
                    .apply {
                        flexGrow = 16f
                        flexShrink = 16f
                    })
            }
        }
    }

    override fun getLayoutRes(): Int = LayoutIds.vipClubCheckIn

    override fun createBinding(itemView: View): FlexTagBinding = FlexTagBinding.bind(itemView)

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<FlexTagBinding>) {
        super.onViewAttached(viewHolder)
        val position = viewHolder.bindingAdapterPosition
        ClubLanvoTix.trackContentShown(BUTTON_KEY, seventhDay, position,
            "$checkedInCount#${gifts.map { it.toString() }.joinToString(",")}#$nextSignInTime")
    }

    override fun unbind(binding: FlexTagBinding) {
        binding.clickListener = null
        binding.flexLayout.removeAllViews()
    }

    /**
     * Hashes clicked, the count, the gift days and hasNoNextSignIn. nextSignInTime itself is left
     * out, so any two nonzero times give the same id.
     */
    override fun getItemId(): Long = "$clicked#$checkedInCount#${gifts.map { it.toString() }.joinToString(",")}#$hasNoNextSignIn".hashCode().toLong()
}
