/*
 * Shows hub articles in a RecyclerView with ad rows mixed in, building on an ad-aware base adapter
 * that decides where the ads go. setData replaces the article list and asks the base class for the
 * total row count, which getItemCount then returns. getItemViewType asks the base class which
 * positions are ads. onBindViewHolder maps each article position back to an index in the article
 * list through indexInWrappedAdapter. Each article row loads a thumbnail, shows the author and a
 * friendly time converted from UTC to the device zone, and opens the article screen with the row's
 * slug when tapped.
 */
package com.renvivex.sports.fantasy.ui.draftadvice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.hub.HubArticle
import com.renvivex.sports.fantasy.databinding.ListItemFantasyAdviceBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyAdviceArticleActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class DraftAdviceAdapter(
    context: Context,
    pref: FantasySharedPref,
    myFantasyTeam: MyFantasyTeam
) :
    BaseAdRecyclerViewAdapter<RecyclerView.ViewHolder>(context, pref, myFantasyTeam) {
    /**
     * Holds only articles; ad rows are never stored here, so positions in the list must be
     * translated before indexing.
     */
    private val dataList = arrayListOf<HubArticle>()
    /**
     * Cached row count covering articles and ads; it stays 0 until the first setData call, so
     * nothing is shown before data arrives.
     */
    var numArticlesAndAds = 0
    /**
     * View type codes are shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * the two values must stay distinct.
     */
    val AD_ROW = 0
    val ARTICLE_ROW = 1
    /**
     * Article date strings must match this exact pattern; LocalDateTime.parse throws
     * DateTimeParseException on any other shape.
     */
    private val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    init {
        createAdView("advice")
    }

    val data: List<HubArticle>
        get() = dataList

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * alter the rows.
     */
    fun setData(items: List<HubArticle>) {
        dataList.clear()
        dataList.addAll(items)
        // The count is recomputed before notifyDataSetChanged so RecyclerView reads the new size.
        numArticlesAndAds = getDataAndAdsCount(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == AD_ROW) {
            val inflated = inflate(parent, R.layout.list_item_ad_row)
            viewHolder = AdViewHolder(inflated)
        } else if (viewType == ARTICLE_ROW) {
            val binding = ListItemFantasyAdviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = HubArticleViewHolder(binding)
        } else {
            // Only the two codes from getItemViewType are expected; any other view type is a hard
            // failure.
            throw IllegalArgumentException("Unknown viewType: $viewType")
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return numArticlesAndAds
    }

    override fun getItemViewType(position: Int): Int {
        if (isAdPosition(position)) {
            return AD_ROW
        }
        return ARTICLE_ROW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == AD_ROW) {
            setUpAdBanner(holder as AdViewHolder)
        } else if (viewType == ARTICLE_ROW) {
            // Ad rows before this position are not counted, so the adapter position is converted
            // to an article index first.
            val article = dataList[indexInWrappedAdapter(position)]
            (holder as HubArticleViewHolder).bind(article)
        }
    }

    inner class HubArticleViewHolder (binding: ListItemFantasyAdviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val _thumbnail = binding.thumbnail
        private val _title = binding.title
        private val _description = binding.description
        private val _authorAndDate = binding.authorAndDate
        private var _slug: String? = null

        /**
         * If the image load fails, default_avatar is shown.
         */
        fun bind(article: HubArticle) {
            GlideApp.with(itemView.context)
                .load(article.image?.path)
                .error(R.drawable.default_avatar)
                .into(_thumbnail)
            _title.text = article.title
            _description.text = article.description
            // A missing or empty author name falls back to a generic writer label.
            val authorName = if (article.author?.name.isNullOrEmpty()) {
                itemView.resources.getString(R.string.fantasy_advice_writer)
            } else {
                article.author?.name
            }
            // The stored timestamp has no zone, so it is read as UTC and shifted to the device
            // zone. For example, 14:30:00 becomes 09:30 in a UTC-5 zone.
            val articleDate = LocalDateTime.parse(article.date, dtf)
                .atOffset(ZoneOffset.UTC) // parse as UTC
                .atZoneSameInstant(ZoneId.systemDefault()) // Convert to device default zone
            val authorAndDate = itemView.context.getString(
                R.string.draft_advice_author_and_date,
                authorName,
                FantasyDataUtils.formatToFriendlyTime(itemView.context, articleDate.toEpochSecond())
            )
            _authorAndDate.text = authorAndDate
            // The slug is kept for the click listener; a recycled holder overwrites it on each
            // bind.
            _slug = article.slug
        }

        init {
            // The listener is attached once per holder and reads _slug when clicked, so it always
            // opens the article bound most recently.
            itemView.setOnClickListener {
                val context = itemView.context
                val intent = ActivityUtils.IntentBuilder(
                    context, FantasyAdviceArticleActivity::class.java
                )
                    .myFantasyTeam(myFantasyTeam)
                    .build()
                // The article screen receives the slug under this key.
                intent.putExtra("extra_fantasy_advice_story_id", _slug)
                context.startActivity(intent)
            }
        }
    }

}
