/*
 * Caches the year and pick text views and their caret icons from one draft-pick chooser row, so an
 * adapter can bind them without repeated lookups.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R

class DraftPickChooserRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var year: TextView? = itemView.findViewById(R.id.year)
    var pick: TextView? = itemView.findViewById(R.id.pick)
    var yearCaret: ImageView? = itemView.findViewById(R.id.year_caret)
    var pickCaret: ImageView? = itemView.findViewById(R.id.pick_caret)
}
