/*
 * Shows the message text of a message section. A null section or null data leaves the text view
 * untouched, so it keeps whatever an earlier bind set.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.MessageSection
import com.renvivex.sports.fantasy.databinding.ListItemSectionMessageBinding

class MessageSectionViewHolder internal constructor(private val binding: ListItemSectionMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(messageSection: MessageSection?) {
        if (null != messageSection) {
            val messageSectionData = messageSection.data
            if (null != messageSectionData) {
                binding.message.setText(messageSectionData.message)
            }
        }
    }
}
