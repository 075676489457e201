/*
 * Binds one country option into its row through data binding and makes the whole row clickable.
 */
package app.quadevex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryOptionBinding
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption

class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = CountryOptionBinding.bind(itemView)

    fun bind(
        countryOption: IBusinessQuadeVexOption,
        itemClickListener: ((Int, IBusinessQuadeVexOption) -> Unit)?
    ) {
        binding.option = countryOption
        binding.root.setOnClickListener {
            // layoutPosition is read when the click happens, so the index passed is the row's
            // position at click time rather than at bind time.
            itemClickListener?.invoke(layoutPosition, countryOption)
        }
    }
}
