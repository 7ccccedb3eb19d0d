/*
 * Hosts the transactions section. Each bind passes the section's data to a card list nested in
 * this item. A tap on the more link reports the last bound section to the click handler.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.TransactionsSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionTransactionsBinding

class TransactionsSectionViewHolder(
    private val binding: ListItemSectionTransactionsBinding,
    private val mClickHandler: TransactionsClickHandler?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private val mAdapter = TransactionsCardAdapter()
    /**
     * Stays null until the first bind, so moreClicked can get null.
     */
    private var mSection: TransactionsSection? = null

    interface TransactionsClickHandler {
        fun moreClicked(section: TransactionsSection?)
    }

    init {
        binding.moreLink.setOnClickListener(this)
        // Turns off nested scrolling so the outer list alone handles scrolling.
        binding.transactionsCards.isNestedScrollingEnabled = false
        binding.transactionsCards.adapter = mAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_link -> mClickHandler?.moreClicked(mSection)
        }
    }

    fun bind(state: TransactionsSection, fantasyTeam: FantasyTeam?) {
        mSection = state
        // Rebuilds the cards on every bind. update replaces the adapter's whole list and refreshes
        // it.
        mAdapter.update(state.data, fantasyTeam, itemView.context)
    }
}
