/*
 * Shows a fantasy league schedule in a RecyclerView: position 0 is a fixed sticky header and every
 * later row shows one match-up from the selected team's point of view. setData flattens the
 * schedule's periods into one list of match-up/period pairs, placing an empty placeholder first so
 * the header takes index 0. When a row is bound, bindDataRow picks which side to display, then
 * updateCell shows either a blank row (a bye, or a period that has not ended) or a full row with
 * score, result and record. Clicking a row posts an EventBus event to open a team roster.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.data.schedule.MatchUp
import com.renvivex.sports.fantasy.data.schedule.MatchUpTeam
import com.renvivex.sports.fantasy.data.schedule.Period
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.standings.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list stays empty, and getItemCount is 0, until setData or clearData runs; the constructor
 * only stores the selected team and scoring mode.
 */
class ScheduleAdapter(myFantasyTeam: MyFantasyTeam, selectedTeamId: String?)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

  companion object {
    private const val STICKY_HEADER = 0
    private const val DATA_ROW = 1
  }

  /**
   * True when winDetermination is "individual_categories"; fillCell then shows one team's raw
   * points instead of a formatted pair of scores.
   */
  private var mIsEachCatsLeague = false

  private var mTeamId: String? = null
  private val mMatchUpsWithPeriodNumbers = ArrayList<MatchUpWithPeriodNumber>()

  /**
   * Read once at construction, so a period only counts as ended if it ended before this adapter
   * was created.
   */
  private val mToday = System.currentTimeMillis()

  /**
   * One scratch list shared by every setOwnerName call; it is cleared only when the owners list is
   * non-empty.
   */
  var mOwnerNames = arrayListOf<String>()

  init {
    updateAdapter(myFantasyTeam, selectedTeamId)
  }

  // Empty the data, keeping only the sticky header item (with its cells left blank)
  fun clearData() {
    mMatchUpsWithPeriodNumbers.clear()

    val mwpn = MatchUpWithPeriodNumber(null, null)
    mMatchUpsWithPeriodNumbers.add(mwpn)
    notifyDataSetChanged()
  }

  /**
   * Does not call notifyDataSetChanged, so rows already on screen keep their old content until
   * they are rebound.
   */
  fun updateAdapter(myFantasyTeam: MyFantasyTeam, selectedTeamId: String?) {
    mTeamId = selectedTeamId
    mIsEachCatsLeague = "individual_categories" == myFantasyTeam.winDetermination
  }

  fun setData(scheduleBody: ScheduleBody?) {
    val matchUpsWithPeriodNumbers: MutableList<MatchUpWithPeriodNumber> = ArrayList()
    val periods = arrayListOf<Period>()

    mMatchUpsWithPeriodNumbers.clear()

    // Add a sticky header with no data, so it will be ignored for the header row
    val mwpn = MatchUpWithPeriodNumber(null, null)
    mMatchUpsWithPeriodNumbers.add(mwpn)

    // A null body, null schedule or empty period list leaves only the header placeholder.
    if (scheduleBody != null && scheduleBody.schedule?.periods?.isNotEmpty() == true) {

      // Flatten list grouped by period number into single list by match ups
      periods.addAll(scheduleBody.schedule!!.periods)

      for (period in periods) {
        if (period.matchups?.isNotEmpty() == true) {
          for (matchUp in period.matchups) {
            // period.id becomes the week label. If the end date fails to parse, periodEnd stays 0
            // and the period is treated as ended.
            val matchUpWithPeriod = MatchUpWithPeriodNumber(matchUp, period.id)
            matchUpWithPeriod.setEndDate(period.end)
            matchUpsWithPeriodNumbers.add(matchUpWithPeriod)
          }
        }
      }

      mMatchUpsWithPeriodNumbers.addAll(matchUpsWithPeriodNumbers)

    }
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      STICKY_HEADER -> {
        onCreateStickyViewHolder(parent, viewType)
      }
      DATA_ROW -> {
        ScheduleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_league_schedule,
                    parent,
                    false))
      }
      else -> {
        // getItemViewType only returns the two constants, so this branch is reached only through a
        // mismatched call.
        throw IllegalArgumentException("Unknown viewType: $viewType")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      STICKY_HEADER -> {
        // The header has nothing to bind; its layout is static.
        onBindStickyViewHolder(holder, position)
      }
      DATA_ROW -> {
        bindDataRow(holder as ScheduleViewHolder, position)
      }
    }
  }

  override fun getItemCount(): Int {
    return mMatchUpsWithPeriodNumbers.size
  }

  private fun clearCell(vh: ScheduleViewHolder) {
    vh.week.text = ""
    vh.teamName.text = ""
    vh.ownerName.text = ""
    vh.scoreResults.text = ""
    vh.winOrLoss.text = ""
    vh.record.text = ""
  }

  // Binds one match-up row of the main list
  private fun bindDataRow(vh: ScheduleViewHolder, position: Int) {
    var away_team: MatchUpTeam?
    var home_team: MatchUpTeam?
    clearCell(vh)
    if (mMatchUpsWithPeriodNumbers[position] != null) {
      val mwpn = mMatchUpsWithPeriodNumbers[position]

      val week = vh.week
      week.text = mwpn.period ?: ""

      // Rows after index 0 always come from setData with a non-null match-up, so the !! holds
      // there.
      if (mwpn.matchUp!!.away_team == null || mwpn.matchUp!!.home_team == null) {
        clearCell(vh)
      } else {
        home_team = mwpn.matchUp?.home_team
        away_team = mwpn.matchUp?.away_team
        // Branches are tried in order and require a selected team; with mTeamId null only the week
        // is filled. Example: selected "7", home "7", away "3": the first branch fails, the second
        // fails unless home is named BYE, and the third shows away "3".
        when {
          // Show the opponent of the selected team
          mTeamId != null && home_team?.id != null && mTeamId != home_team.id -> {
            updateCell(mwpn, home_team, away_team!!, vh)
          }
          mTeamId != null && home_team?.name != null && home_team.name == "BYE" -> {
            updateCell(mwpn, home_team, away_team!!, vh)
          }
          mTeamId != null && away_team?.id != null && mTeamId != away_team.id -> {
            updateCell(mwpn, away_team, home_team!!, vh)
          }
          mTeamId != null && away_team?.name != null && away_team.name == "BYE" -> {
            updateCell(mwpn, away_team, home_team!!, vh)
          }
        }
      }
    } else {
      clearCell(vh)
    }
  }

  /**
   * team1 is the side shown in the name cell and team2 is the other side. A BYE row always gets
   * dashes, whatever the date.
   */
  private fun updateCell(mwpn: MatchUpWithPeriodNumber, team1: MatchUpTeam, team2: MatchUpTeam, vh: ScheduleViewHolder) {
    if (team1.name == "BYE") {
      vh.ownerName.visibility = View.GONE
      blankCell(team1, vh)
      return
    }

    // Example: periodEnd is 0 after a failed parse, so mToday <= 0 is false and the full row is
    // shown.
    if (mToday <= mwpn.periodEnd) {
      // Period not over yet: fill in just team and owner names, blank score results, W/L and Record
      blankCell(team1, vh)
    } else {
      // Fill in everything
      fillCell(team1, team2, vh)
    }
  }

  private fun blankCell(team1: MatchUpTeam, vh: ScheduleViewHolder) {
    val name = team1.name
    vh.teamName.text = name ?: ""
    setOwnerName(team1.owners, vh)
    vh.scoreResults.text = "-"
    vh.winOrLoss.text = ""
    vh.record.text = "-"
  }

  /**
   * A null team1 id is compared as "", so it never matches a non-null mTeamId and team2 is
   * returned.
   */
  private fun determineMyTeam(team1: MatchUpTeam, team2: MatchUpTeam): MatchUpTeam? {
    return if ((team1.id ?: "") != mTeamId) {
      team2
    } else {
      team1
    }
  }

  // Fill in all cells except the dates row
  private fun fillCell(team1: MatchUpTeam, team2: MatchUpTeam, vh: ScheduleViewHolder) {
    val name = team1.name
    vh.teamName.text = name ?: ""
    setOwnerName(team1.owners, vh)

    // Categories mode shows the selected team's points text as it is, with no formatting.
    if (mIsEachCatsLeague) {
      vh.scoreResults.text = determineMyTeam(team1, team2)?.points
    } else {
      // team2 is formatted first, so the cell reads "team2 - team1", with the side not named in
      // this row listed first.
      val score1 = FantasyDataUtils.formatAverage(team2.points)
      val score2 = FantasyDataUtils.formatAverage(team1.points)
      vh.scoreResults.text = formatScore(score1, score2)
    }

    // Result and record are taken from team2, not from the team named in this row.
    val result = team2.result
    vh.winOrLoss.text = result ?: ""
    vh.record.text = if (TextUtils.isEmpty(team2.record)) "-" else team2.record

    // The colour is set on every bind because recycled holders keep the last colour. Any result
    // other than "L" or "W" gets grey.
    if (team2.result == "L") {
      vh.winOrLoss.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.action_red))
    } else if (team2.result == "W") {
      vh.winOrLoss.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.action_green))
    } else {
      vh.winOrLoss.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.grey4))
    }
  }

  /**
   * Returns "-" only when both scores are empty; otherwise each score goes through
   * genericFormatter with a one-decimal pattern.
   */
  private fun formatScore(score1: String?, score2: String?): String {
    return if (TextUtils.isEmpty(score1) && TextUtils.isEmpty(score2)) {
      "-"
    } else {
      String.format(Locale.US,
          "%s - %s",
          FantasyDataUtils.genericFormatter(score1, "%.1f"),
          FantasyDataUtils.genericFormatter(score2, "%.1f"))
    }
  }

  /**
   * Blank and null names are skipped and the rest are joined with ", ". Example: "A", " ", null
   * gives "A". An empty result hides the view.
   */
  private fun setOwnerName(owners: List<Owner?>?, vh: ScheduleViewHolder) {
    if (owners != null && owners.isNotEmpty()) {
      mOwnerNames.clear()
      owners.forEach {
        it?.name?.takeIf { it.isNotBlank() }?.let { mOwnerNames.add(it) }
      }
      vh.ownerName.text = mOwnerNames.joinToString()
      vh.ownerName.visibility =
          if (TextUtils.isEmpty(vh.ownerName.text)) View.GONE else View.VISIBLE
    } else {
      vh.ownerName.visibility = View.GONE
    }
  }

  //STICKY Header
  override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return StickyHeaderViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_league_schedule_header,
                parent,
                false))
  }

  override fun onBindStickyViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) { /* no-op */
  }

  /**
   * Only index 0 sticks, matching the placeholder that setData and clearData always add.
   */
  override fun isItemSticky(position: Int): Boolean {
    return position == 0
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) STICKY_HEADER else DATA_ROW
  }

  /**
   * Matches STICKY_HEADER, since the header is the only sticky type.
   */
  override fun getStickyViewType(position: Int): Int {
    // All sticky items are the same view type
    return 0
  }

  /**
   * The header placeholder is built with both fields null and never calls setEndDate.
   */
  private class MatchUpWithPeriodNumber(var matchUp: MatchUp?, var period: String?) {
    var periodEnd: Long = 0
    /**
     * Each instance gets its own formatter. Parsing "M/d/yy" yields midnight at the start of that
     * day in the default time zone.
     */
    var mDateFormatter = SimpleDateFormat("M/d/yy", Locale.US)


    fun setEndDate(date: String?) {
      try {
        val parsedDate = mDateFormatter.parse(date)
        periodEnd = parsedDate.time
        Logger.d("DATE: %s %s", parsedDate, periodEnd)
      } catch (e: ParseException) {
        Logger.d("Trouble parsing date", e)
      }
    }
  }

  /**
   * Declared inner so that onClick can read the adapter's list and mTeamId.
   */
  inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
      View.OnClickListener {
    var week: TextView = itemView.findViewById(R.id.week)!!
    var teamName: TextView = itemView.findViewById(R.id.team_name)!!
    var ownerName: TextView = itemView.findViewById(R.id.owner_name)!!
    var scoreResults: TextView = itemView.findViewById(R.id.score_results)!!
    var winOrLoss: TextView = itemView.findViewById(R.id.win_or_loss)!!
    var record: TextView = itemView.findViewById(R.id.record)!!

    init {
      itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
      // layoutPosition may be stale or point at the header; both cases return without posting.
      val mwpn = mMatchUpsWithPeriodNumbers.getOrNull(layoutPosition) ?: return
      val matchUp = mwpn.matchUp ?: return
      if (matchUp.away_team != null && matchUp.home_team != null) {
        val homeTeam = matchUp.home_team
        val awayTeam = matchUp.away_team
        var teamId: String? = null
        var teamName: String? = null
        // Unlike bindDataRow, the BYE check sits inside each branch. If the side picked is named
        // BYE, its partner's id and name are posted instead.
        when {
          // Navigate to the roster of the selected team's opponent
          mTeamId != null && mTeamId != homeTeam?.id -> {
            if (homeTeam?.name == "BYE") {
              teamId = awayTeam?.id
              teamName = awayTeam?.name
            } else {
              teamId = homeTeam?.id
              teamName = homeTeam?.name
            }
          }
          mTeamId != null && mTeamId != awayTeam?.id -> {
            if (awayTeam?.name == "BYE") {
              teamId = homeTeam?.id
              teamName = homeTeam?.name
            } else {
              teamId = awayTeam?.id
              teamName = awayTeam?.name
            }
          }
        }
        // Nothing is posted when no branch matched, which includes the case where no team is
        // selected.
        if (teamId != null) {
          EventBus.getDefault().post(Events.NavigateToTeamRosterEvent(teamId, teamName!!))
        }
      }
    }
  }

  /**
   * Holds no view references, because onBindStickyViewHolder binds nothing.
   */
  class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
