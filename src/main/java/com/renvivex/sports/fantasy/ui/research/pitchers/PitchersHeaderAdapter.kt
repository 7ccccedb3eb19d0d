/*
 * Supplies exactly one section header row whose title is the date range given at construction,
 * drawn on the primary surface background. getItemCount is fixed at 1, so this header shows even
 * when no other rows do.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class PitchersHeaderAdapter(val dateRange: String, val context: Context) :
    RecyclerView.Adapter<PitchersHeaderAdapter.PitchersHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PitchersHeaderViewHolder {
        val binding: ListItemSectionHeaderBinding =
            ListItemSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PitchersHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PitchersHeaderViewHolder, position: Int) {
        with(holder.binding) {
            title.text = dateRange

            // The theme color is resolved from the constructor's context rather than the row
            // view's context, so it follows that context's theme.
            root.setBackgroundColor(
                FantasyViewUtils.getThemeColor(
                    context,
                    R.attr.surfacePrimary
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    class PitchersHeaderViewHolder(val binding: ListItemSectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
