/*
 * Shows country options in a RecyclerView with one inflated row per option. Each row's holder gets
 * the click listener at bind time. setChoices replaces the whole list and refreshes every row.
 */
package app.quadevex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.music.LayoutIds
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption

class CountryOptionAdapter(
    var itemClickListener: ((Int, IBusinessQuadeVexOption) -> Unit)?
) : RecyclerView.Adapter<CountryViewHolder>() {

    private val choices = ArrayList<IBusinessQuadeVexOption>()

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // A position outside 0 until size is ignored rather than throwing an index error.
        choices.size.takeIf { position in 0 until it }?.run {
            choices[position].run { holder.bind(this, itemClickListener) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.countryOption, parent, false)
        )
    }

    override fun getItemCount(): Int = choices.size

    @SuppressLint("NotifyDataSetChanged")
    fun setChoices(choices: List<IBusinessQuadeVexOption>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until setChoices is called again.
        this.choices.clear()
        this.choices.addAll(choices)
        notifyDataSetChanged()
    }
}
