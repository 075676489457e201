/*
 * Shows the invite code with copy, share and rules actions and a pulsing view. Tapping the left
 * layout copies the code to the clipboard and toasts the result. The share and rules listeners are
 * stateless singletons set on the binding. The pulse animator is held in a field so that a later
 * bind or unbind can cancel it.
 */
package club

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.ellato.ClubLanvoTix
import app.databinding.ItemHeaderBinding
import app.ext.toast
import app.fans3.ElasticInterpolator
import app.recycler.ViewBindingAdapter
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import com.ixvonex.module.share_interface.IShareMyselfManager
import logging.Logger
import res.LayoutIds
import res.StringIds
import res.ViewIds

class InviteAdapter(val inviteCode: String) : ViewBindingAdapter<ItemHeaderBinding>() {

    companion object {
        private const val BUTTON_KEY = "invite"
    }

    private var pulseAnimator: AnimatorSet? = null

    override fun bind(binding: ItemHeaderBinding, position: Int, payloads: List<Any>) {
        binding.setHint(inviteCode)
        binding.leftLayout.setOnClickListener {
            // If the clipboard service is missing, a failure toast is shown and nothing is
            // tracked.
            val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard == null) {
                binding.root.toast(StringIds.copy_failed)
                return@setOnClickListener
            }
            // A failure in setPrimaryClip is logged and not rethrown; a failure toast is shown and nothing is tracked.
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText("text", inviteCode))
            } catch (e: Exception) {
                Logger.error(e)
                binding.root.toast(StringIds.copy_failed)
                return@setOnClickListener
            }
            binding.root.toast(StringIds.copy_success)
            // Only a successful copy is reported, under its own "copy" key.
            ClubLanvoTix.trackClick("copy")
        }

        binding.leftClickListener = ShareClickListener
        binding.rightClickListener = RulesClickListener

        // If the layout has no view with this id, no pulse starts.
        binding.root.findViewById<View>(ViewIds.animatedInviteView)?.startPulse()
    }

    override fun getLayoutRes(): Int = LayoutIds.vipClubInvite

    override fun getItemId(): Long = inviteCode.hashCode().toLong()

    override fun createBinding(itemView: View): ItemHeaderBinding = ItemHeaderBinding.bind(itemView)

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<ItemHeaderBinding>) {
        super.onViewAttached(viewHolder)
        val position = viewHolder.bindingAdapterPosition
        ClubLanvoTix.trackContentShown(BUTTON_KEY, false, position, inviteCode)
    }

    /**
     * Declared as a member extension so it can reach pulseAnimator. Cancelling the previous set
     * first keeps repeated binds from running several pulses at once.
     */
    fun View.startPulse() {
        // Both axes loop between 0.9 and 0.95 forever, so the animation stops only through cancel.
        val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 0.95f).apply {
            repeatCount = ValueAnimator.INFINITE
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 0.95f).apply {
            repeatCount = ValueAnimator.INFINITE
        }

        pulseAnimator?.cancel()
        pulseAnimator = AnimatorSet().apply {
            // The set's 2000 ms duration and elastic interpolator apply to both child animators.
            duration = 2000
            interpolator = ElasticInterpolator(0.1f)
            playTogether(scaleXAnimator, scaleYAnimator)
            start()
        }
    }

    override fun unbind(binding: ItemHeaderBinding) {
        binding.leftLayout.setOnClickListener(null)
        // Cancelling here stops the endless loop once the item is unbound.
        pulseAnimator?.cancel()
        pulseAnimator = null
        binding.leftClickListener = null
        binding.rightClickListener = null
    }

    object RulesClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            WelmeTecActivity.start(view.context, "club_invite")
            ClubLanvoTix.trackClick("rules")
        }
    }

    object ShareClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            IShareMyselfManager.shareMyself(view.context, ILanvoTixTransmitManager.createTransmit("club_invite"))
            // Reported under the same "invite" key that onViewAttached uses for the shown report.
            ClubLanvoTix.trackClick(BUTTON_KEY)
        }
    }
}
