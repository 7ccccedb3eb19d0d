package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.recyclerview.widget.DiffUtil

val reorderAddDropsDiffUtil: DiffUtil.ItemCallback<ReorderAddDropItem> = object : DiffUtil.ItemCallback<ReorderAddDropItem>() {
    override fun areItemsTheSame(oldItem: ReorderAddDropItem, newItem: ReorderAddDropItem): Boolean {
        return if (oldItem is ReorderAddDropItem.AddDrop && newItem is ReorderAddDropItem.AddDrop) {
            // Matching AddDrop items by id lets the diff treat a reorder as a move.
            oldItem.addDropInfo.id == newItem.addDropInfo.id
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: ReorderAddDropItem, newItem: ReorderAddDropItem): Boolean {
        // Always true, so matched items are never rebound.
        return true
    }
}
