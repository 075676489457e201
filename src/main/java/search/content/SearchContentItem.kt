/*
 * Provides the list item that inflates R.layout.empty for search content; the search page uses it
 * as the default, empty and error item of its paging model. bindView and unbindItem add nothing to
 * the base class. emptyPageEvent is created lazily from the transmit with the "search_content"
 * tag.
 */
package search.content

import android.view.View
import app.recycler.ViewBindingAdapter
import app.tracking5.EmptyPageEvent
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.search_impl.R
import app.search.databinding.EmptyBinding

class SearchContentItem(val transmit: ILanvoTixTransmit) : ViewBindingAdapter<EmptyBinding>() {

    private val emptyPageEvent by lazy {
        EmptyPageEvent(transmit, "search_content")
    }

    override fun createBinding(itemView: View): EmptyBinding {
        return EmptyBinding.bindEmpty(itemView)
    }

    override fun getLayout(): Int {
        return R.layout.empty
    }

    override fun bindView(binding: EmptyBinding, position: Int, payloads: List<Any>) {

    }

    override fun unbindItem(holder: ViewBindingAdapter.ViewBindingHolder<EmptyBinding>) {
        super.unbindItem(holder)
    }

}
