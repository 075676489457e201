/*
 * Builds the header row that shows the current country option and opens a chooser for the country
 * list. A tap on the row opens a `CountryPopup` filled with `countryOptionList`. Choosing an entry
 * forwards the option to `countryOptionSelectedListener`. The popup and the click listener are
 * each created once per item and reused on later binds.
 */
package music.charts.ui

import android.view.View
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption
import app.binding.MusicChartsBinding
import app.music.LayoutIds
import app.quadevex.CountryPopup
import app.recycler.ViewBindingAdapter

class CountryOptionItem(
    val country: IBusinessQuadeVexOption?,
    private val countryOptionList: List<IBusinessQuadeVexOption>,
    private val countryOptionSelectedListener: ((IBusinessQuadeVexOption) -> Unit)?
) : ViewBindingAdapter<MusicChartsBinding>() {

    private var popup: CountryPopup? = null
    private val selectionCallback by lazy {
        // The index argument is ignored and only the chosen option is forwarded; if no listener
        // was given, the choice goes nowhere.
        fun(_: Int, item: IBusinessQuadeVexOption) {
            countryOptionSelectedListener?.invoke(item)
        }
    }

    private val clickListener by lazy {
        // This single listener instance is set again on every bind, and each tap calls showChoices
        // with the full option list.
        View.OnClickListener { view ->
            getPopup(view).showChoices(countryOptionList)
        }
    }

    // The popup is created once, anchored to the first clicked view
    private fun getPopup(anchor: View): CountryPopup {
        // Copying the field into a local lets the null check smart-cast it, so the function
        // returns a non-null popup.
        var current = popup
        if (current == null) {
            current = CountryPopup(
                anchor.context,
                anchor,
                selectionCallback
            )
            popup = current
        }
        return current
    }

    override fun getLayout(): Int = LayoutIds.countryOptionItem
    override fun createBinding(itemView: View): MusicChartsBinding {
        return MusicChartsBinding.inflate(itemView)
    }

    override fun onBinding(binding: MusicChartsBinding) {
        super.onBinding(binding)
        binding.root.setOnClickListener(null)
    }

    override fun bindView(binding: MusicChartsBinding, position: Int, payloads: List<Any>) {
        // A null country shows an empty title.
        binding.titleView.text = country?.title ?: ""
        binding.root.setOnClickListener(clickListener)
    }
}
