/*
 * Feeds the pager an intro page at position 0, followed by one page for each feature entry.
 * getItemViewType chooses the layout from the position, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder fills in only the feature pages and leaves the intro layout
 * as it was inflated.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ViewWhatsNewFirstPageBinding
import com.renvivex.sports.fantasy.databinding.ViewWhatsNewPageBinding
import com.renvivex.sports.fantasy.glide.GlideApp

class WhatsNewPagerAdapter(val whatsNewPages: List<WhatsNewPage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FIRST_PAGE -> {
                WhatsNewFirstPageViewHolder(
                    ViewWhatsNewFirstPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                WhatsNewPageViewHolder(
                    ViewWhatsNewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_WHATS_NEW_PAGE -> {
                // Position 1 shows the first entry, and with three entries position 3 shows the
                // last. getOrNull skips binding when a position has no entry, so no exception is
                // thrown.
                val whatsNewPageViewHolder = holder as WhatsNewPageViewHolder
                // The first adapter position is the intro page, so pages are offset by one
                whatsNewPages.getOrNull(position - 1)?.let { page ->
                    GlideApp.with(holder.itemView.context)
                        .load(page.imageResource)
                        .into(whatsNewPageViewHolder.binding.whatsNewPageImage)
                    // All content is set again on each bind, so a recycled holder shows the page
                    // for its new position.
                    whatsNewPageViewHolder.binding.whatsNewPageTitle.text =
                        holder.itemView.context?.getString(page.titleResource).orEmpty()
                    whatsNewPageViewHolder.binding.whatsNewPageDescription.text =
                        holder.itemView.context?.getString(page.descriptionResource).orEmpty()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra item is the intro page. The activity's button logic depends on this count.
        return whatsNewPages.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_FIRST_PAGE else VIEW_TYPE_WHATS_NEW_PAGE
    }

    /**
     * This holder keeps no binding because the intro page is never bound.
     */
    private class WhatsNewFirstPageViewHolder(binding: ViewWhatsNewFirstPageBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class WhatsNewPageViewHolder(val binding: ViewWhatsNewPageBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * onCreateViewHolder treats any view type other than the first-page value as a feature
         * page.
         */
        const val VIEW_TYPE_FIRST_PAGE = 0
        const val VIEW_TYPE_WHATS_NEW_PAGE = 1
    }
}
