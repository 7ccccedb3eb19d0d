/*
 * Fills a RecyclerView with a fixed number of dummy rows, inflating one binding per view holder
 * and labelling each row by its one-based position.
 */
package com.renvivex.sports.fantasy.ui.placeholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.PlaceholderRecyclerViewItemBinding

class PlaceHolderAdapter : RecyclerView.Adapter<PlaceholderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = PlaceholderRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceholderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // Position is zero-based, so row 0 shows Placeholder Item #1.
        holder.binding.title.text = "Placeholder Item #${(position + 1)}"
    }

    /**
     * Constant count with no backing data.
     */
    override fun getItemCount(): Int = 30
}
