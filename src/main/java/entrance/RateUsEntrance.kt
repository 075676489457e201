package entrance

import android.view.View
import app.ext.getActivity
import app.rating.prompt.ReviewBindingIds
import app.recycler.ViewBindingAdapter
import com.ixvonex.module.review_interface.IReviewManager
import reviewbinding.LayoutRateUsEntranceBinding

/** The Me tab's rate-us row: opens the rating prompt in the normal scene, then runs the caller's click report. */
class RateUsEntrance(val clickCall: () -> Unit) : ViewBindingAdapter<LayoutRateUsEntranceBinding>() {
    override fun getItemId(): Long = -1110324870L

    override fun getLayout(): Int = ReviewBindingIds.layout_rate_us_entrance

    override fun createBinding(itemView: View): LayoutRateUsEntranceBinding = LayoutRateUsEntranceBinding(null, itemView)

    override fun bind(binding: LayoutRateUsEntranceBinding, position: Int, payloads: List<Any>) {
        binding.root.setOnClickListener {
            it.context.getActivity()?.let { activity -> IReviewManager.open(activity, IReviewManager.SCENE_NORMAL) }
            clickCall()
        }
    }

    override fun unbind(binding: LayoutRateUsEntranceBinding) {
        super.unbind(binding)
        binding.root.setOnClickListener(null)
    }
}
