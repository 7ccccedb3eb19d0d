/*
 * Shows a vertical stack of head-to-head score cards, one per matchup, each with an away half and
 * a home half. setMatchups first hides every card it already holds, then reuses cards by position
 * and inflates new ones only when the list is longer than any earlier one, so cards are hidden but
 * never removed. Each card is filled by a binder picked from the sport string. Its click listener
 * keeps the matchup last bound to it and passes it on to whichever OnSectionClickListener is set
 * at click time.
 */
package com.renvivex.sports.fantasy.view.myscores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.Locale

class HeadToHeadView : LinearLayout {

    /**
     * Kept in the same order as the child views and only ever grows; index i holds the card for
     * the i-th matchup of the latest setMatchups call.
     */
    private val mPointsViewHolders = ArrayList<PointsViewHolder>()

    private var inflater: LayoutInflater? = null
    private var mSectionClickListener: OnSectionClickListener? = null

    inner class PointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var awayTeamSection: View
        var homeTeamSection: View

        var homeViews: MiniHolder
        var awayViews: MiniHolder

        /**
         * One listener per card, reused across binds; setMatchups overwrites its matchup each
         * time, so a click reports the entry currently shown.
         */
        var clickListener = SectionClickListener()

        init {
            awayTeamSection = itemView.findViewById(R.id.away_team_score)!!
            homeTeamSection = itemView.findViewById(R.id.home_team_score)!!
            homeViews = MiniHolder(homeTeamSection)
            awayViews = MiniHolder(awayTeamSection)

            // The listener sits on the whole card, so a tap on either the away or the home half
            // reports the same matchup.
            itemView.setOnClickListener(clickListener)
        }

        /**
         * Blanks the text and icon of both halves and hides both sections, leaving the card itself
         * visible.
         */
        fun clear() {
            arrayOf(homeViews, awayViews).forEach { holder ->
                holder.title?.text = ""
                holder.icon?.setImageBitmap(null)
                holder.bigStat?.text = ""
                holder.firstColumn?.text = ""
                holder.secondColumn?.text = ""
                holder.thirdColumn?.text = ""
            }

            awayTeamSection .visibility = View.GONE
            homeTeamSection .visibility = View.GONE
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        inflater = LayoutInflater.from(context)
        orientation = VERTICAL

        // Lets this layout's drawable state, such as pressed, follow the state of its children.
        setAddStatesFromChildren(true)
    }

    fun setMatchups(sport: String, matchups: List<MatchupEntry>) {
        // Hiding everything first leaves surplus cards gone; with 3 cards from an earlier call and
        // 2 matchups now, the third stays GONE.
        hideAllMatchupViews()

        if (matchups.isEmpty()) {
            return
        }

        matchups.forEachIndexed { index, matchup ->
            val entry = matchups[index]
            var pointsViews = mPointsViewHolders.getOrNull(index)

            if (null == pointsViews) {
                // Only the first card uses the first body layout and every later card uses the _2
                // layout; a reused card keeps its position, so it keeps the right layout.
                val greaterThanZero = index > 0
                val layoutId = if (greaterThanZero) {
                    R.layout.include_item_points_score_card_body_2
                } else {
                    R.layout.include_item_points_score_card_body
                }
                // Inflated without attaching so that addView adds it exactly once, at the same
                // index as its holder in mPointsViewHolders.
                val view = inflater!!.inflate(layoutId, this, false)
                pointsViews = PointsViewHolder(view)
                addView(view)
                mPointsViewHolders.add(pointsViews)
            }

            // Needed because hideAllMatchupViews hid every card, including the ones being reused.
            pointsViews.itemView.visibility = View.VISIBLE
            pointsViews.clickListener.matchup = entry

            bindMatchupEntry(sport, pointsViews, entry)
        }
    }

    private fun hideAllMatchupViews() {
        mPointsViewHolders.forEach { pointsViewHolder -> pointsViewHolder?.itemView?.visibility = View.GONE }
    }

    private fun bindMatchupEntry(sport: String?, vh: PointsViewHolder, matchupEntry: MatchupEntry) {
        // A null sport is treated as an empty string and falls to the default binder; matching is
        // exact and case-sensitive, so "Baseball" also uses the default.
        when (sport ?: "") {
            "baseball" ->{
                bindBaseballPointsSection(vh.awayTeamSection, vh.awayViews, matchupEntry.away)
                bindBaseballPointsSection(vh.homeTeamSection, vh.homeViews, matchupEntry.home)
            }
            "football" ->{
                bindFootballPointsSection(vh.awayTeamSection, vh.awayViews, matchupEntry.away)
                bindFootballPointsSection(vh.homeTeamSection, vh.homeViews, matchupEntry.home)
            }
            else ->{
                bindDefaultPointsSection(vh.awayTeamSection, vh.awayViews, matchupEntry.away)
                bindDefaultPointsSection(vh.homeTeamSection, vh.homeViews, matchupEntry.home)
            }
        }
    }

    private fun bindBaseballPointsSection(
            section: View,
            holder: MiniHolder,
            teamInfo: MatchupEntry.TeamInfo?
    ) {
        // Only this half is hidden when its team is missing; the other half of the card can still
        // show.
        if (null == teamInfo || null == teamInfo.team) {
            section.visibility = View.GONE
            return
        }

        // INVISIBLE keeps column two's space in the row; its text is not cleared here.
        holder.secondColumn?.visibility = View.INVISIBLE

        section.visibility = View.VISIBLE
        // The team was checked non-null just above.
        holder.title?.text = teamInfo.team!!.name
        holder.bigStat?.text = teamInfo.points
        holder.firstColumn?.text = teamInfo.team?.let {
            FantasyDataUtils.formatWinLossTies(it.wins, it.loss, it.ties)
        }

        holder.thirdColumn?.visibility = View.VISIBLE
        holder.thirdColumn?.apply {
            // Shows "PSR: " followed by the team's psr formatted through
            // formatStatNumberOnePlaces.
            text = java.lang.String.format(
                    Locale.US, "PSR: %s",
                    teamInfo.team?.let { FantasyDataUtils.formatStatNumberOnePlaces(it.psr) }
            )
        }

        // If the logo load fails, the default avatar is shown; the icon view must exist in the
        // section layout, or the force-unwrap throws.
        GlideApp.with(section.context)
                .load(teamInfo.team?.logo)
                .error(R.drawable.default_avatar)
                .into(holder.icon!!)
    }

    private fun bindFootballPointsSection(
            section: View,
            holder: MiniHolder,
            teamInfo: MatchupEntry.TeamInfo?
    ) {
        if (null == teamInfo || null == teamInfo.team) {
            section.visibility = View.GONE
            return
        }

        section.visibility = View.VISIBLE
        holder.title?.text = teamInfo.team?.name
        holder.bigStat?.text = teamInfo.points
        holder.firstColumn?.text = teamInfo.team?.let {
            FantasyDataUtils.formatWinLossTies(it.wins, it.loss, it.ties)
        }

        holder.secondColumn?.visibility = View.VISIBLE
        holder.secondColumn?.apply {
            // A null pmr gives the text "PMR: " with nothing after it.
            text = String.format(Locale.US, "PMR: %s", teamInfo.team?.pmr ?: "")
        }

        holder.thirdColumn?.visibility = View.VISIBLE
        holder.thirdColumn?.apply {
            text = java.lang.String.format(
                    Locale.US, "PROJ: %s",
                    teamInfo.team?.let { FantasyDataUtils.formatStatNumberTwoPlaces(it.projectedPts) }
            )
        }

        GlideApp.with(section.context)
                .load(teamInfo.team?.logo)
                .error(R.drawable.default_avatar)
                .into(holder.icon!!)
    }

    private fun bindDefaultPointsSection(
            section: View,
            holder: MiniHolder,
            teamInfo: MatchupEntry.TeamInfo?
    ) {
        if (null == teamInfo || null == teamInfo.team) {
            section.visibility = View.GONE
            return
        }

        section.visibility = View.VISIBLE
        holder.title?.text = teamInfo.team?.name
        holder.bigStat?.text = teamInfo.points
        holder.firstColumn?.text = teamInfo.team?.let {
            FantasyDataUtils.formatWinLossTies(it.wins, it.loss, it.ties)
        }

        // Other sports show no extra columns: column two is hidden and cleared, and column three
        // is hidden but keeps any text it already had.
        holder.secondColumn?.visibility = View.INVISIBLE
        holder.secondColumn?.text = ""

        holder.thirdColumn?.visibility = View.INVISIBLE

        GlideApp.with(section.context)
                .load(teamInfo.team?.logo)
                .error(R.drawable.default_avatar)
                .into(holder.icon!!)
    }

    fun setOnSectionClickListener(listener: OnSectionClickListener?) {
        mSectionClickListener = listener
    }

    inner class SectionClickListener : OnClickListener {
        var matchup: MatchupEntry? = null
        override fun onClick(v: View) {
            // A click does nothing when no listener is set or the card has not yet been bound to a
            // matchup.
            if (mSectionClickListener != null && null != matchup) {
                mSectionClickListener!!.onClick(v, matchup!!)
            }
        }
    }

    class MiniHolder(view: View) {
        /**
         * Each field is null when its id is missing from the section layout; the binders skip such
         * fields through safe calls, except icon, which they force-unwrap.
         */
        var title: TextView? = view.findViewById<View>(R.id.title) as TextView?
        var icon: ImageView? = view.findViewById<View>(R.id.icon) as ImageView?
        var bigStat: TextView? = view.findViewById<View>(R.id.big_stat) as TextView?
        var firstColumn: TextView? = view.findViewById<View>(R.id.col_1) as TextView?
        var secondColumn: TextView? = view.findViewById<View>(R.id.col_2) as TextView?
        var thirdColumn: TextView? = view.findViewById<View>(R.id.col_3) as TextView?
    }

    interface OnSectionClickListener {
        /**
         * v is the card view that was tapped.
         */
        fun onClick(v: View?, matchup: MatchupEntry)
    }
}
