/*
 * Binds the waiver section title row with fixed text, a tinted offer icon and a call-to-action
 * that reports clicks to the adapter callbacks. bind takes no item, so every row it binds looks
 * the same.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSectionHeaderBinding
import com.renvivex.sports.fantasy.ui.adddrop.AddDropAdapterCallbacks
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class TransactionCardTitleViewHolder(val binding: ListItemSectionHeaderBinding, val callbacks: AddDropAdapterCallbacks) :
        RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.title.setText(binding.root.context.getString(R.string.add_drop_waiver_section_title))
        binding.icon.setImageResource(R.drawable.icon_offer_filled)
        // The tint is resolved from the graphicInformation theme attribute, so it follows the
        // active theme.
        binding.icon.imageTintList = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(binding.root.context, R.attr.graphicInformation))
        binding.icon.visibility = View.VISIBLE

        binding.ctaContainer.visibility = View.VISIBLE
        // The listener is on the whole container, so a tap anywhere in it counts.
        binding.ctaContainer.setOnClickListener { callbacks.onWaiverOrderClicked() }
        binding.cta.setText(binding.root.context.getString(R.string.add_drop_waiver_section_cta))
    }
}
