/*
 * Shows a fixed-size dropdown of country options below an anchor view. The constructor first
 * inflates and styles the content view, then finds the RecyclerView inside it and attaches a
 * lazily created adapter. This order is required because the lookup needs contentView. Tapping a
 * row passes the index and option to the caller's listener, then closes the popup.
 */
package app.quadevex

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.music.AttrIds
import app.music.ColorIds
import app.music.LayoutIds
import app.music.OptionDialogTitleId
import app.text.intDpToPx
import androidx.core.content.ContextCompat
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts.IBusinessQuadeVexOption

class CountryPopup(
    context: Context,
    private val anchorView: View,
    private var itemClickListener: ((Int, IBusinessQuadeVexOption) -> Unit)?
) : PopupWindow(context) {

    private lateinit var recyclerView: RecyclerView
    /**
     * Created on first access in initRecyclerView. Its lambda reads itemClickListener when a click
     * happens, not when the adapter is created.
     */
    val adapter by lazy {
        CountryOptionAdapter { index, option ->
            itemClickListener?.invoke(index, option)
            dismissPopup()
        }
    }

    init {
        initContentView()
        initRecyclerView()
    }

    fun dismissPopup() {
        dismiss()
    }

    fun initContentView() {
        contentView = LayoutInflater.from(anchorView.context).inflate(LayoutIds.countryPopup, null)
        // The popup is always 192 by 384 dp, converted to pixels.
        width = 192.intDpToPx()
        height = 384.intDpToPx()
        // Only a GradientDrawable background is tinted with the theme's popupColor. Any other
        // drawable type keeps its own colours.
        setBackgroundDrawable(
            ContextCompat.getDrawable(contentView.context, ColorIds.popupBackground).apply {
                (this as? GradientDrawable)?.setColor(
                    TypedValue().apply {
                        anchorView.context.theme.resolveAttribute(
                            AttrIds.popupColor,
                            this,
                            true
                        )
                    }.data
                )
            }
        )
        // Being focusable lets the popup take key input, such as back to close it.
        isFocusable = true
    }

    fun initRecyclerView() {
        recyclerView = contentView.findViewById<RecyclerView>(OptionDialogTitleId.recyclerView) as RecyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(contentView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    fun showChoices(choices: List<IBusinessQuadeVexOption>) {
        // An empty list returns before showing, so the popup never opens empty and keeps its
        // previous rows.
        if (choices.isEmpty()) return
        adapter.setChoices(choices)
        showAsDropDown(anchorView)
    }
}
