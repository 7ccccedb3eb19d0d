/*
 * Binds the matchup scoring card and turns its clicks into screens. Each bind stores the team,
 * refreshes one reusable MatchupScoringData with the sport and scores, and registers this holder
 * as both the "more" link listener and the score listener. The "more" link opens the scores screen
 * for the stored team. A score click opens the game tracker with matchup, period and team extras.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.ScoresAndRostersSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionMatchupBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerActivity
import com.renvivex.sports.fantasy.ui.scores.ScoresActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.widget.apphome.scoring.MatchupScoringData
import com.renvivex.sports.fantasy.widget.apphome.scoring.ScoringView

class MatchupScoreViewHolder internal constructor(private val binding: ListItemSectionMatchupBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener, ScoringView.OnClickScoreListener {
    /**
     * Created once per holder from the item's context; bind updates it in place instead of
     * replacing it.
     */
    private val mMatchupScoringData: MatchupScoringData
    var mTeam: FantasyTeam? = null
    fun bind(section: ScoresAndRostersSection?, team: FantasyTeam?) {
        mTeam = team
        val sport = team?.sport
        val scores = section?.data?.scores
        mMatchupScoringData.update(sport, scores)
        binding.card.bind(mMatchupScoringData)
        binding.card.setMoreLinkOnClickListener(this)
        binding.card.setOnClickScoreListener(this)
    }

    override fun onClick(v: View) {
        val context = itemView.context
        val scoresIntentBuilder = ActivityUtils.IntentBuilder(v.context, ScoresActivity::class.java)
        // The bound FantasyTeam is converted to a MyFantasyTeam for the scores screen, the same
        // conversion the score click uses.
        context.startActivity(scoresIntentBuilder.myFantasyTeam(MyFantasyTeam.CREATOR.create(mTeam!!)).build())
    }

    override fun onClick(v: View?, period: String?, matchId: String?, teamId: String?) {
        // A score click before any team is bound, or after binding a null team, is ignored.
        if (mTeam == null) return

        val intentBuilder = ActivityUtils.IntentBuilder(
            itemView.context,
            GameTrackerActivity::class.java
        )
            .myFantasyTeam(MyFantasyTeam.CREATOR.create(mTeam!!))
        val intent = intentBuilder.build()


        val sport = mTeam!!.sport

        // For basketball and hockey, no team id is passed to the game tracker.
        val team = when (sport) {
            "basketball", "hockey" -> {
                null
            }
            else -> {
                teamId
            }
        }
        // These extras go onto the intent returned by build(), so they travel with whatever the
        // builder set. For basketball or hockey, "team_id" is put with a null value.
        intent.putExtra("is_myteam_matchup", true)
        intent.putExtra("team_id", team)
        intent.putExtra("matchup_id", matchId)
        intent.putExtra("period", period)
        itemView.context.startActivity(intent)
    }

    init {
        mMatchupScoringData = MatchupScoringData(itemView.context)
    }
}
