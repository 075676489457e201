/*
 * Open class with two hooks, attachRecyclerView and bindViewHolder, each of which throws
 * NullPointerException for any argument.
 */
package app.loadmore

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class LoadMoreHelperBase {


    fun attachRecyclerView(recyclerView: RecyclerView?) {
        throw NullPointerException()
    }


    fun bindViewHolder(holder: BaseViewHolder?) {
        throw NullPointerException()
    }

}
