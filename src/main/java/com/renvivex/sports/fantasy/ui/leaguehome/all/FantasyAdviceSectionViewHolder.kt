/*
 * One home-screen section made up of a title, a horizontal-independent inner list of advice cards
 * and a "more" link. bind picks the title from the draft state, league id and sport, remembers the
 * section and passes its headlines to an inner FantasyAdviceCardAdapter created once per holder. A
 * tap on the more link hands the last bound section to the optional click handler.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.HeadlinesSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyAdviceBinding

class FantasyAdviceSectionViewHolder(
    private val binding: ListItemSectionFantasyAdviceBinding,
    private val mAdviceClickHandler: FantasyAdviceClickHandler?
) : RecyclerView.ViewHolder(
    binding.root
), View.OnClickListener {
    /**
     * The last bound section, null until bind; this is what moreClicked receives.
     */
    private var mFantasyAdviceSection: HeadlinesSection? = null
    /**
     * One inner adapter per holder, attached in init and refilled on every bind.
     */
    private val mCardAdapter: FantasyAdviceCardAdapter? = FantasyAdviceCardAdapter()

    init {
        binding.moreLink.setOnClickListener(this)
        // The inner list does not take part in nested scrolling with its parent.
        binding.fantasyAdviceCards.setNestedScrollingEnabled(false)
        binding.fantasyAdviceCards.setAdapter(mCardAdapter)
    }

    fun bind(state: HeadlinesSection, fantasyTeam: FantasyTeam?, isDraftCompleted: Boolean) {
        // A null team makes both checks false. For example, with isDraftCompleted false, a league
        // id of "dummy-league" or a sport of "hockey" still gives the plain title, and any other
        // team gives the draft-research title.
        val dummyLeague: Boolean = "dummy-league" == fantasyTeam?.league_id
        val hockey: Boolean = "hockey" == fantasyTeam?.sport
        val titleId: Int =
            if (!isDraftCompleted && !dummyLeague && !hockey) R.string.fantasy_advice_section_link_draft_research else R.string.fantasy_advice_section_title
        binding.title.setText(titleId)
        mFantasyAdviceSection = state
        mCardAdapter!!.update(state.data, fantasyTeam)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            // With no handler set, the tap is ignored.
            R.id.more_link -> if (mAdviceClickHandler != null) {
                mAdviceClickHandler.moreClicked(mFantasyAdviceSection)
            }
        }
    }

    interface FantasyAdviceClickHandler {
        fun moreClicked(section: HeadlinesSection?)
    }
}
