package club

import android.view.View
import app.databinding.EnterPageBinding
import app.ellato.ClubLanvoTix
import app.recycler.ViewBindingAdapter
import fans2.FansManager
import fans2.FansUpdateType
import res.LayoutIds

/**
 * The club page's invite-code row. A stored code is shown checked and can't be edited, and the row
 * goes below the others; otherwise the typed code (kept after a rejection) is sent as a club
 * input code when the row's button is tapped.
 */
class InputCodeAdapter(
    private val code: String,
    private val stored: Boolean,
    private val isError: Boolean
) : ViewBindingAdapter<EnterPageBinding>(), ClubEditItem {

    private var bound: EnterPageBinding? = null

    /** A code already entered needs no more attention, so its row comes last. */
    val isDeferred: Boolean get() = stored

    override fun bind(binding: EnterPageBinding, position: Int, payloads: List<Any>) {
        bound = binding
        binding.setTitle(code)
        binding.setChecked(stored)
        binding.setEnabled(!stored)
        binding.setVisible(false)
        binding.setClickListener(View.OnClickListener {
            val typed = binding.input.text?.toString()?.trim().orEmpty()
            if (stored || typed.isEmpty()) return@OnClickListener
            binding.setVisible(true)
            FansManager.fetchFans(FansUpdateType.CLUB_INPUT_CODE, typed)
            ClubLanvoTix.trackClick("input_code")
        })
        binding.executePendingBindings()
    }

    override fun getLayoutRes(): Int = LayoutIds.LAYOUT_VIP_CLUB_INPUT_CODE

    /** Changes with the stored state and a rejection, so the row is rebuilt for either. */
    override fun getItemId(): Long = ("input_code$stored$isError").hashCode().toLong()

    override fun createBinding(itemView: View): EnterPageBinding = EnterPageBinding.bind(itemView)

    override fun unbind(binding: EnterPageBinding) {
        binding.setClickListener(null)
        bound = null
    }

    override fun hasInput(): Boolean = !bound?.input?.text.isNullOrBlank()

    override fun fillInviteCode(code: String) {
        bound?.input?.setText(code)
    }

    override fun editText() = bound?.input
}
