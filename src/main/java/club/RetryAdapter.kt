/*
 * A retry row whose button runs the retryCall passed in and then reports a "retry" click.
 * Attaching the view reports an empty state. unbind releases the binding and the button listener.
 */
package club

import android.view.View
import app.ellato.ClubLanvoTix
import app.databinding.CongratulationBaseBinding
import app.recycler.ViewBindingAdapter
import res.LayoutIds

class RetryAdapter(val retryCall: () -> Unit) : ViewBindingAdapter<CongratulationBaseBinding>() {

    override fun bind(binding: CongratulationBaseBinding, position: Int, payloads: List<Any>) {
        binding.actionButton.setOnClickListener {
            retryCall()
            ClubLanvoTix.trackClick("retry")
        }
    }

    override fun getLayoutRes(): Int = LayoutIds.vipClubRetry

    /**
     * A constant id, so the retry row keeps one identity across list updates.
     */
    override fun getItemId(): Long = 1588174282L

    override fun createBinding(itemView: View): CongratulationBaseBinding = CongratulationBaseBinding.bind(itemView)

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<CongratulationBaseBinding>) {
        super.onViewAttached(viewHolder)
        ClubLanvoTix.trackEmpty()
    }

    override fun unbind(binding: CongratulationBaseBinding) {
        binding.unbind()
        binding.actionButton.setOnClickListener(null)
    }
}
