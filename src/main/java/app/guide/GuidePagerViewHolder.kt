/*
 * Wraps a guide page and keeps it as view; view1 goes to RecyclerView.
 */
package app.guide

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GuidePagerViewHolder(val view: View, view1: View) : RecyclerView.ViewHolder(view1)
