/*
 * Shows a player's matchups in a RecyclerView using two card layouts: a pitching-staff card for
 * items whose isPitchingStaff is true, and a baseball matchup card for all others. update replaces
 * the whole list and resets the period-header state. Both bind paths then share mCurrentPeriod and
 * mFirstMatchupsOfPeriod so that a period label appears only on the first row of each new period.
 * The header positions are recorded as rows are bound, which means the labels depend on rows
 * arriving in ascending period order. The position string given to the constructor decides,
 * through FantasyDataUtils.isPitcher, whether career stat lines are shown.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileMatchupCardBaseballBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileMatchupPitchingStaffBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupState
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class MatchupAdapter(position: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids that getItemViewType returns and onCreateViewHolder matches against.
         */
        private const val NORMAL_MATCHUP = 0
        private const val PITCHING_STAFF_MATCHUP = 1
    }

    private val mMatchups: MutableList<MatchupState?> = mutableListOf()
    /**
     * mCurrentPeriod and mFirstMatchupsOfPeriod persist across binds and are reset by each update call.
     */
    private var mCurrentPeriod = 0
    /**
     * Adapter positions that show a period label; a position is added at most once per update,
     * because mCurrentPeriod rises to that row's period.
     */
    private val mFirstMatchupsOfPeriod = ArrayList<Int>()
    private var mPosition: String = ""

    init {
        // A null position is stored as an empty string, which FantasyDataUtils.isPitcher then
        // receives on every bind.
        mPosition = position ?: ""
    }

    /**
     * matchups must be non-null, since the !! throws otherwise; the header state is reset so the
     * labels are worked out again from the new list.
     */
    fun update(matchups: List<MatchupState?>?) {
        mMatchups.clear()
        mCurrentPeriod = 0
        mFirstMatchupsOfPeriod.clear()
        mMatchups.addAll(matchups!!)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val matchup = mMatchups[position]!!
        return if (matchup.isPitchingStaff) PITCHING_STAFF_MATCHUP else NORMAL_MATCHUP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == PITCHING_STAFF_MATCHUP) {
            val binding = ListItemPlayerProfileMatchupPitchingStaffBinding.inflate(inflater, parent, false)
            return PitchingStaffViewHolder(binding)
        }

        val binding = ListItemPlayerProfileMatchupCardBaseballBinding.inflate(inflater, parent, false)
        return MatchupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val matchup = mMatchups[position] ?: return

        if (getItemViewType(position) == PITCHING_STAFF_MATCHUP) {
            bindPitchingStaffViewHolder((holder as PitchingStaffViewHolder), matchup, position)
        } else {
            bindMatchupViewHolder((holder as MatchupViewHolder), matchup, position)
        }

    }

    private fun bindMatchupViewHolder(holder: MatchupViewHolder, matchup: MatchupState, position: Int) {
        // The label is cleared first because holders are recycled, and a holder that last showed a
        // header would otherwise keep it.
        holder.binding.period.text = null
        // Example: with periodInt values 1, 1, 2 bound in order, positions 0 and 2 are recorded,
        // so rows 0 and 2 get labels; a row with periodInt 0 never gets one after a reset.
        if (mCurrentPeriod < matchup.periodInt) {
            mFirstMatchupsOfPeriod.add(position)
            mCurrentPeriod = matchup.periodInt
        }
        if (mFirstMatchupsOfPeriod.contains(position)) {
            holder.binding.period.text = matchup.period
        }
        holder.binding.matchupDate.text = matchup.date
        holder.binding.opponentInfo.text = matchup.whenWhere
        holder.binding.opponentName.text = matchup.opponentName
        holder.binding.opponentYtdRecord.text = matchup.opponentRecord
        holder.binding.careerVsTitle.text = matchup.careerVsTitle
        holder.binding.careerRecord.text = matchup.careerRecord
        // mPosition is fixed for the adapter, so every row takes the same branch; for pitchers the
        // layout's own visibility for these views is left untouched.
        if (!FantasyDataUtils.isPitcher(mPosition)) {
            holder.binding.careerStatsLine1.visibility = View.VISIBLE
            holder.binding.careerStatsLine1.text = matchup.careerStatsLine1
            holder.binding.careerStatsLine2.visibility = View.VISIBLE
            holder.binding.careerStatsLine2.text = matchup.careerStatsLine2
            holder.binding.careerRecord.visibility = View.GONE
        }

        val photoResId = matchup.opponentTeamLogoResourceId
        val defaultPlayerResId = matchup.defaultPlayerPhotoResourceId
        var playerUri: String? = null
        // An empty photo string is sent to Glide as null; both the placeholder and the error image
        // use the default player drawable.
        if ("" != matchup.opponentPlayerPhoto) {
            playerUri = matchup.opponentPlayerPhoto
        }

        GlideApp.with(holder.binding.opponentImage.context)
                .load(playerUri)
                .placeholder(defaultPlayerResId)
                .error(defaultPlayerResId)
                .into(holder.binding.opponentImage)
        // A resource id of 0 means there is no logo, so the view is hidden; the else branch
        // restores VISIBLE on recycled holders.
        if (photoResId == 0) {
            holder.binding.teamLogo.visibility = View.GONE
        } else {
            holder.binding.teamLogo.visibility = View.VISIBLE
            GlideApp.with(holder.binding.teamLogo.context)
                    .load(photoResId).into(holder.binding.teamLogo)
        }
    }

    private fun bindPitchingStaffViewHolder(holder: PitchingStaffViewHolder, matchup: MatchupState, position: Int) {
        // This uses the same period-header logic and shared state as the matchup card, so headers
        // follow one sequence across both row types.
        holder.binding.period.text = null
        if (mCurrentPeriod < matchup.periodInt) {
            mFirstMatchupsOfPeriod.add(position)
            mCurrentPeriod = matchup.periodInt
        }
        if (mFirstMatchupsOfPeriod.contains(position)) {
            holder.binding.period.text = matchup.period
        }
        holder.binding.matchupDate.text = matchup.date
        holder.binding.opponentTeam.text = matchup.whenWhere
        holder.binding.opponentInfo.text = matchup.opponentInfo
        holder.binding.opponentRecord.text = matchup.opponentRecord
        holder.binding.vsOrAt.text = matchup.vsOrAt
        holder.binding.startingPitcherInfo.text = matchup.startingPitcherInfo
        holder.binding.startingPitcherRecord.text = matchup.startingPitcherRecord
    }

    override fun getItemCount(): Int {
        return mMatchups.size
    }

    /**
     * Holders only expose their binding, and all field assignment happens in the adapter's bind
     * methods.
     */
    class MatchupViewHolder(val binding: ListItemPlayerProfileMatchupCardBaseballBinding) : RecyclerView.ViewHolder(binding.root)

    class PitchingStaffViewHolder(val binding: ListItemPlayerProfileMatchupPitchingStaffBinding) : RecyclerView.ViewHolder(binding.root)
}
