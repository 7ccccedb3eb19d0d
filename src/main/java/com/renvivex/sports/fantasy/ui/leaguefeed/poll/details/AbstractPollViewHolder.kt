/*
 * Base holder for poll detail rows that looks up the subject, author and date text views once and
 * can blank them. Subclasses fill the rows in setupPolls and may extend clear for their own views.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.poll.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content

/**
 * Abstract view holder for poll responses
 * Subclass must implement [AbstractPollViewHolder.setupPolls].
 */
abstract class AbstractPollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var subject: TextView?
    var author: TextView?
    var date: TextView?


    abstract fun setupPolls(content: Content?)

    open fun clear() {
        subject!!.text = ""
        author!!.text = ""
        date!!.text = ""
    }

    init {
        subject = itemView.findViewById(R.id.subject)
        author = itemView.findViewById(R.id.author)
        date = itemView.findViewById(R.id.date)
    }
}
