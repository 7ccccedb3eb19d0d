/*
 * Lists a piece of league [Content] as a header row followed by one row per reply. setData copies
 * the replies into the adapter's own list and refreshes the whole list. getItemCount reserves an
 * extra slot for the header while content is set, getItemViewType marks position 0 as the header,
 * and onBindViewHolder shifts reply positions back by one. The caller sets leagueSportBaseUrl,
 * which every reply row receives when it binds.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.Reply
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeCommon1Binding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeDefaultDetailsHeaderBinding

/**
 * Default list adapter for displaying common categories of [Content]
 */
open class DetailsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var mContent: Content? = null
    /**
     * Adapter-owned copy of the replies, so clearing it leaves the Content's own list untouched.
     */
    protected var mReplyList: MutableList<Reply> = ArrayList()
    var leagueSportBaseUrl: String? = null

    protected open fun inflate(parentView: ViewGroup, resourceId: Int): View {
        return LayoutInflater.from(parentView.context).inflate(resourceId, parentView, false)
    }

    open fun setData(content: Content?) {
        mReplyList.clear()
        mContent = content
        // Null content and content with no replies both leave the list empty, so null content
        // yields zero rows.
        if (content?.replies.isNullOrEmpty()) {
            notifyDataSetChanged()
        } else {
            mReplyList.addAll(mContent!!.replies!!)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            HEADER_ROW -> {
                val binding =
                    ListItemLeagueHomeDefaultDetailsHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                holder = DetailsHeaderViewHolder(binding)
            }
            else -> {
                val binding = ListItemLeagueHomeCommon1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = RepliesViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (HEADER_ROW == getItemViewType(position)) {
            val headerHolder = vh as LeagueDetailsHeader
            headerHolder.bind(mContent)
            return
        }
        val replyHolder = vh as RepliesViewHolder
        // Position 0 is the header, so the reply index is position - 1: position 3 binds index 2.
        // getOrNull passes null rather than throwing when out of range.
        replyHolder.bind(mReplyList.getOrNull(position - 1), leagueSportBaseUrl)
    }

    override fun getItemCount(): Int {
        return if (mContent != null) {
            // One extra row for the header: content with 3 replies gives 4 rows.
            mReplyList.size + 1
        } else {
            mReplyList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_ROW
        } else {
            REPLY_ROW
        }
    }

    companion object {
        const val REPLY_ROW = 1
        const val HEADER_ROW = 2
    }
}
