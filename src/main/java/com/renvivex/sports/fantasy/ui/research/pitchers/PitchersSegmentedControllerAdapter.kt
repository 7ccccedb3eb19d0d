/*
 * Adapter for a list that holds exactly one row, a segmented control filled with the given titles.
 * Each bind gives the control its titles, then the selected index passed to the constructor, then
 * the onTabSelected callback for selection changes.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemSegmentedControlsBinding

class PitchersSegmentedControllerAdapter(
    val titles: List<String>,
    val context: Context,
    val selectedSegmentIndex: Int,
    val onTabSelected: (Int) -> Unit,
) : RecyclerView.Adapter<PitchersSegmentedControllerAdapter.PitchersSegmentedControlsViewHolder>() {
    class PitchersSegmentedControlsViewHolder(val binding: ListItemSegmentedControlsBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PitchersSegmentedControllerAdapter.PitchersSegmentedControlsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PitchersSegmentedControlsViewHolder(
            ListItemSegmentedControlsBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: PitchersSegmentedControllerAdapter.PitchersSegmentedControlsViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        // The selected index is assigned on the next line, after this call, so the control ends
        // with selectedSegmentIndex whatever bind applies.
        binding.segmentedControls.bind(titles, 0, true)

        holder.binding.segmentedControls.selectedIndex = selectedSegmentIndex
        holder.binding.segmentedControls.onSelectionChanged = onTabSelected
    }

    override fun getItemCount(): Int {
        // There is always a single row, so the position passed to onBindViewHolder is never read.
        return 1
    }
}
