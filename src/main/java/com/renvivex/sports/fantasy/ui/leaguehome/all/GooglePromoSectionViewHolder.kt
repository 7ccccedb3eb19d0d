/*
 * Binds a promo card from the section's data. Each bind posts a sticky tracking event when a
 * tracking URL is present, and makes the card open the click URL through a view intent. A null
 * section or null data skips both steps.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.GooglePromoSection
import com.renvivex.sports.fantasy.databinding.ListItemSectionGooglePromoBinding
import com.renvivex.sports.fantasy.ui.leaguehome.Events
import org.greenrobot.eventbus.EventBus

class GooglePromoSectionViewHolder internal constructor(private val binding: ListItemSectionGooglePromoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(section: GooglePromoSection?) {
        val trackingUrl = section?.data?.android_tracking_url
        if (!trackingUrl.isNullOrEmpty()) {
            // Sticky posting keeps the latest event on the default bus, so subscribers registered
            // after this bind still receive it. Each bind with a URL posts again.
            EventBus.getDefault()
                .postSticky(Events.GooglePromoTrackingEvent(trackingUrl))
        }
        val clickUrl = section?.data?.android_click_url
        // With a null or empty click URL, this bind clears any listener on the card.
        if (!clickUrl.isNullOrEmpty()) {
            binding.cardView.setOnClickListener(View.OnClickListener { v: View? ->
                val uri = Uri.parse(clickUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                itemView.context.startActivity(intent)
            })
        } else {
            binding.cardView.setOnClickListener(null)
        }
    }
}
