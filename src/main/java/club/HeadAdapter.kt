/*
 * Shows the list header with the remaining-privilege text and a back icon. The text is computed
 * once from currentMember and reused for the title, the item id and the shown report.
 */
package club

import android.view.View
import app.ellato.ClubLanvoTix
import app.databinding.ImageTitleBinding
import app.ext.getActivity
import app.fans.privilege.ExpiringPrivilege
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.TimeLimitPrivilege
import app.recycler.ViewBindingAdapter
import app.text.getFormattedStringNoContext
import app.text.getStringOrDefault
import res.LayoutIds
import res.StringIds

class HeadAdapter(val currentMember: PrivilegeHolder) : ViewBindingAdapter<ImageTitleBinding>() {
    override fun bind(binding: ImageTitleBinding, position: Int, payloads: List<Any>) {
        binding.titleView.text = remainingText
        binding.iconView.setOnClickListener(BackClickListener)
    }

    override fun getLayoutRes(): Int = LayoutIds.vipClubHead

    /**
     * Lazy, so it reflects currentMember as of first use. TimeLimitPrivilege is tested before
     * ExpiringPrivilege, so a holder matching both gets the time-limit text. Any other holder
     * shows the count format with 0.
     */
    val remainingText by lazy {
        when (currentMember) {
            is TimeLimitPrivilege -> {
                StringIds.timeLimitRemaining.getStringOrDefault()
            }
            is ExpiringPrivilege -> {
                getFormattedStringNoContext(StringIds.remainingCount, currentMember.getExpireTime())
            }
            else -> getFormattedStringNoContext(StringIds.remainingCount, 0)
        }
    }


    override fun getItemId(): Long = remainingText.hashCode().toLong()

    override fun createBinding(itemView: View): ImageTitleBinding = ImageTitleBinding.bind(itemView)

    override fun onViewAttached(viewHolder: ViewBindingAdapter.ViewBindingHolder<ImageTitleBinding>) {
        super.onViewAttached(viewHolder)
        val position = viewHolder.bindingAdapterPosition
        ClubLanvoTix.trackContentShown("Head", false, position, remainingText)
    }

    override fun unbind(binding: ImageTitleBinding) {
        binding.iconView.setOnClickListener(null)
    }

    /**
     * A singleton shared by every bound header. It does nothing when the view, its context or an
     * activity from that context is missing.
     */
    object BackClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            view?.context?.getActivity()?.onBackPressed()
        }
    }
}
