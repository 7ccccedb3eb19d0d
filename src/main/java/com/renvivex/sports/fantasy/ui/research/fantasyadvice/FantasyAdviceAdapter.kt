/*
 * Shows a list of fantasy advice headlines in a RecyclerView, with ad rows placed among them by
 * the base ad adapter. setData replaces the headline list and caches the combined count of
 * headlines and ads. getItemViewType asks the base class whether a position is an ad. Data
 * positions are mapped back to list indexes through indexInWrappedAdapter, both when binding and
 * when a row is tapped. Tapping a headline opens the article screen for that story's id.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadLinesBody
import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadline
import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadlinePhoto
import com.renvivex.sports.fantasy.databinding.ListItemAdRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemFantasyAdviceBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.research.fantasyadvice.article.FantasyAdviceArticleActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter

/**
 * Lists fantasy advice headlines, interleaved with ad rows.
 */
class FantasyAdviceAdapter(
    context: Context,
    pref: FantasySharedPref?,
    myFantasyTeam: MyFantasyTeam?
) : BaseAdRecyclerViewAdapter<RecyclerView.ViewHolder>(context, pref, myFantasyTeam) {
    /**
     * The ad and data view types; any other value that reaches onCreateViewHolder throws.
     */
    companion object{
        private const val AD_ROW: Int = -1000
        private const val DATA_ROW: Int = 1
    }

    /**
     * Cached total of headlines plus ads, returned by getItemCount; it must be recomputed after
     * every change to mHeadLinesUpdateList, or the adapter reports a stale size.
     */
    private var mDataAndAdsCount: Int = 0
    /**
     * Public and mutable; direct changes here neither update mDataAndAdsCount nor notify the view.
     */
    val mHeadLinesUpdateList: MutableList<FantasyAdviceHeadline> = ArrayList()

    init {
        // The ad view is created once, at construction, under the "advice" key.
        setFantasySharedPref(pref)
        createAdView("advice")
    }

    private fun updateDataAndAdsCount() {
        mDataAndAdsCount = getDataAndAdsCount(mHeadLinesUpdateList)
    }

    /**
     * A null body, or a missing or empty headline list, leaves the adapter empty; both branches
     * recompute the count and refresh the whole list.
     */
    fun setData(headLinesBody: FantasyAdviceHeadLinesBody?) {
        mHeadLinesUpdateList.clear()
        if (!headLinesBody?.fantasy_headlines.isNullOrEmpty()) {
            mHeadLinesUpdateList.addAll(headLinesBody!!.fantasy_headlines!!)
            updateDataAndAdsCount()
            notifyDataSetChanged()
        } else {
            updateDataAndAdsCount()
            notifyDataSetChanged()
        }
    }

    /**
     * The base class decides the view type for each position, so ads and headlines share one
     * position space.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isAdPosition(position)) {
            AD_ROW
        } else DATA_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            AD_ROW -> {
                val binding: ListItemAdRowBinding = ListItemAdRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                viewHolder = BaseAdRecyclerViewAdapter.AdViewHolder(binding.getRoot())
            }
            DATA_ROW -> {
                val binding: ListItemFantasyAdviceBinding = ListItemFantasyAdviceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                viewHolder = AdviceViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            AD_ROW -> setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
            DATA_ROW -> {
                // The adapter position includes ads, so it is mapped to an index in the headline
                // list before the lookup.
                val dataRow: Int = indexInWrappedAdapter(position)
                (holder as AdviceViewHolder).bind(mHeadLinesUpdateList.get(dataRow))
            }
        }
    }

    /**
     * Includes ad rows, unlike dataCount.
     */
    override fun getItemCount(): Int {
        return mDataAndAdsCount
    }

    /**
     * Counts headlines only, without ad rows.
     */
    val dataCount: Int
        get() = mHeadLinesUpdateList.size

    /**
     * Keeps the view references from the binding so that bind does not look them up again.
     */
    inner class AdviceViewHolder(binding: ListItemFantasyAdviceBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private final val _thumbnail: ImageView
        private final val _title: TextView
        private final val _description: TextView
        private final val _authorAndDate: TextView

        init {
            _thumbnail = binding.thumbnail
            _title = binding.title
            _description = binding.description
            _authorAndDate = binding.authorAndDate

            itemView.setOnClickListener(View.OnClickListener { view ->
                val dataRow: Int = indexInWrappedAdapter(getLayoutPosition())
                val headline: FantasyAdviceHeadline = mHeadLinesUpdateList.get(dataRow)

                // The team is passed on to the article screen along with the story id set below.
                val intent: Intent = ActivityUtils.IntentBuilder(view.context, FantasyAdviceArticleActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build()

                intent.putExtra("extra_fantasy_advice_story_id", headline.id)
                view.context.startActivity(intent)
            })
        }

        /**
         * A null headline leaves the views showing whatever they last held.
         */
        fun bind(headline: FantasyAdviceHeadline?) {
            // Only the first photo is used, and its src may be null when there are no photos;
            // default_avatar is the error image for a failed load.
            val photo: FantasyAdviceHeadlinePhoto? = headline?.photos?.firstOrNull()
            if (headline != null) {
                GlideApp.with(itemView.context)
                    .load(photo?.src)
                    .error(R.drawable.default_avatar)
                    .into(_thumbnail)

                // A missing title or synopsis is shown as empty text, which also clears text left
                // over from a recycled row.
                _title.text = (headline.title ?: "")
                _description.text = (headline.synopsis ?: "")
                // fall back to the default writer when no author is given
                val writer: String = headline.author?.takeIf { it.isNotEmpty() }
                    ?: itemView.resources.getString(R.string.fantasy_advice_writer)
                _authorAndDate.text = FantasyDataUtils.formatNewsByLine(
                    itemView.context, writer, headline.timestamp
                )
            }
        }
    }
}
