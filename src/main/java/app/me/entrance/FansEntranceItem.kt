/*
 * Builds the fan-privilege entry row on the "me" page. On bind, the member's privilege holder
 * picks the level icon, the flags and the texts by its runtime type. A click tracks the event,
 * opens the privilege screen with a "me" transmit bundle, then runs the caller's callback.
 */
package app.me.entrance

import android.content.Intent
import android.view.View
import app.ellato.WelmeTecLanvoTix
import app.databinding.ShareEntranceBinding
import app.fans.privilege.ExpiringPrivilege
import app.fans.privilege.ForeverWelmeTec
import app.fans.privilege.GeneralWelmeTec
import app.fans.privilege.PrivilegeHolder
import app.fans.privilege.QuantifiedPrivilege
import app.fans.privilege.TimeLimitPrivilege
import app.recycler.ViewBindingAdapter
import app.text.getFormattedStringNoContext
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import com.ixvonex.module.member_interface.IMemberComponents
import fission.DrawableIds
import fission.LayoutIds
import fission.StringIds

class FansEntranceItem(val clickCall: () -> Unit) :
    ViewBindingAdapter<ShareEntranceBinding>() {

    /**
     * The id includes the level, so a level change gives the row a new id.
     */
    override fun getItemId(): Long =
        ("FansEntrance" + itemModel.getLevel()).hashCode().toLong()

    override fun getLayout(): Int =
        LayoutIds.FANS_ENTRANCE

    override fun createBinding(itemView: View): ShareEntranceBinding {
        return ShareEntranceBinding.bind(itemView)
    }

    /**
     * Resolved on first access and kept for the life of this item, so a later membership change
     * shows only in a newly created item.
     */
    val itemModel: PrivilegeHolder by lazy {
        IMemberComponents.getMember()
    }

    override fun bind(
        binding: ShareEntranceBinding,
        position: Int,
        payloads: List<Any>
    ) {
        // Time-limited and expiring holders get the active icon, and every other type gets the
        // plain one.
        val levelIconRes = when (itemModel) {
            is TimeLimitPrivilege, is ExpiringPrivilege -> DrawableIds.FANS_LEVEL_ACTIVE
            else -> DrawableIds.FANS_LEVEL
        }
        binding.fansLevel = levelIconRes
        binding.isVip = itemModel is QuantifiedPrivilege
        val levelText = when (itemModel) {
            is ForeverWelmeTec -> getFormattedStringNoContext(StringIds.PRIVILEGE_FOREVER)
            is GeneralWelmeTec -> getFormattedStringNoContext(StringIds.PRIVILEGE_GENERAL)
            else -> ""
        }
        // The level text goes into the binding field named avatarUrl, and types other than the two
        // checked leave it empty.
        binding.avatarUrl = levelText
        binding.vipFlag = itemModel is ExpiringPrivilege
        binding.nickname = getFormattedStringNoContext(
            StringIds.PRIVILEGE_EXPIRE,
            (itemModel as? ExpiringPrivilege)?.getExpireTime().toString()
        )
        binding.root.setOnClickListener {
            WelmeTecLanvoTix.trackMeClick()
            it.context.startActivity(
                Intent(
                    it.context,
                    WelmeTecActivity::class.java
                ).apply {
                    val transmitBundle =
                        ILanvoTixTransmitManager.createBundle("me")
                    putExtras(transmitBundle)
                }
            )
            clickCall()
        }
    }

    override fun unbind(binding: ShareEntranceBinding) {
        super.unbind(binding)
        // Clearing the listener drops the view's reference to this item and its callback when the
        // view is unbound.
        binding.root.setOnClickListener(null)
    }
}
