/*
 * A toggle row in a recycler list that reads an optional label and action pair once, lazily, from
 * IConfigDialogLaunch. Binding shows the pair's label unless it equals the default title, and
 * marks the row checked only when a pair exists.
 */
package checkupdate

import android.view.View
import app.ext.toast
import app.recycler.ViewBindingAdapter
import com.ixvonex.module.config_dialog_interface.IConfigDialogLaunch
import os.ToggleBaseBinding
import dialog.tracking.LayoutIds
import dialog.tracking.StringRes

class CheckUpdateItem(val clickCall: () -> Unit) :
    ViewBindingAdapter<ToggleBaseBinding>() {

    private val title = "Check Update"
    private val itemPair: Pair<String?, (() -> Unit)?>? by lazy {
        IConfigDialogLaunch.getMeDialogCall()
    }

    override fun bindView(
        binding: ToggleBaseBinding,
        position: Int,
        payloads: List<Any>
    ) = with(binding) {
        itemPair?.first?.takeIf { it != title }?.let {
            label.text = it
        }

        root.setOnClickListener {
            // With no action configured, the click shows the update tip instead; clickCall runs in
            // both cases.
            itemPair?.second?.invoke() ?: it.toast(StringRes.check_update_tip)
            clickCall.invoke()
        }

        setChecked(itemPair != null)
    }

    /**
     * The id hashes the pair's label, so a null pair or null label hashes the text
     * "CheckUpdatenull".
     */
    override fun getId(): Long = "CheckUpdate${itemPair?.first}".hashCode().toLong()

    override fun getLayout(): Int = LayoutIds.layout_check_update

    override fun createBinding(itemView: View): ToggleBaseBinding {
        return ToggleBaseBinding.bind(itemView)
    }

    override fun onBinding(binding: ToggleBaseBinding) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }
}
