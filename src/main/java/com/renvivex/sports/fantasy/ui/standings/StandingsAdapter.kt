/*
 * Turns a StandingsBody into a flat list of rows, with a header row per division followed by its
 * team rows, and shows them in a RecyclerView with sticky division headers and up to six
 * horizontally scrolling stat columns. setData rebuilds standingsItems through buildStandingsRows,
 * then setStandingsRowsStats fills each row from the stats array, so stats must be non-null
 * whenever setData has standings to show. Header holders bind the stat names as column titles and
 * data holders bind the values computed by getValueForStat. Both holder types read the shared
 * standingsItems by position, and tapping a team row posts a roster navigation event on the
 * default EventBus.
 */
package com.renvivex.sports.fantasy.ui.standings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.data.standings.Team
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import org.greenrobot.eventbus.EventBus

/**
 * myTeamId marks the user's own row, sport and isRoto decide when baseball columns are left blank,
 * and stats gives the column stat names in display order.
 */
class StandingsAdapter(var myTeamId: String, var sport: String?, var isRoto: Boolean, var stats: Array<String>?) : RecyclerView.Adapter<StandingsAdapter.StandingsViewHolder>(), DataTableAdapter, StickyHeaderAdapter {
    /**
     * Common base so one adapter can hold both row kinds; bind reads standingsItems at the given
     * position and reset clears text left over from a recycled view.
     */
    abstract inner class StandingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(pos: Int)
        abstract fun reset()
    }

    /**
     * A header row carries only divisionName; a data row carries a team, or a null team for an
     * empty division. statsNames is filled on every row, while stats is filled only on data rows,
     * in the same order as statsNames.
     */
    class StandingsItem(var team: Team? = null, var divisionName: String? = null, var isHeader: Boolean = false) {
        var statsNames: MutableList<String> = ArrayList()
        var stats: MutableList<String> = ArrayList()
    }

    /**
     * Rows in display order, so an index here is also the adapter position used by every bind and
     * by getItemViewType.
     */
    val standingsItems: MutableList<StandingsItem> = ArrayList()

    /**
     * Sticky views use the ordinary view types, which makes the division header rows the only
     * sticky ones.
     */
    override fun getStickyViewType(position: Int): Int {
        return getItemViewType(position)
    }

    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) == ROW_STANDINGS_STICKY_HEADER
    }

    /**
     * Sticky copies of a header go through the same bind as in-list headers, so both show the same
     * title and column names.
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StandingsViewHolder).bind(position)
    }

    /**
     * Always inflates the header layout whatever viewType is passed; onCreateViewHolder also
     * delegates here for header rows.
     */
    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): StandingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_standings_standings_sticky_header_row, parent, false)
        return StandingsHeaderViewHolder(view)
    }

    /**
     * A null body or a null overall_standings leaves the list empty but still notifies, so old
     * rows disappear from the screen.
     */
    fun setData(standingsBody: StandingsBody?) {
        standingsItems.clear()
        if (standingsBody?.overall_standings == null) {
            notifyDataSetChanged()
            return
        }
        val overall_standings = standingsBody.overall_standings!!
        // With divisions, each one becomes its own group titled by its id, or "-" when the id is
        // null; otherwise all teams form one group titled "".
        if (overall_standings.divisions != null && overall_standings.divisions!!.isNotEmpty()) {
            for (div in overall_standings.divisions!!) {
                buildStandingsRows(div.id ?: "-", div.teams)
            }
        } else {
            // Example: three teams and no divisions give four rows, a "" header and then three
            // team rows.
            buildStandingsRows("", overall_standings.teams)
        }
        // Has to run after the rows are built, because it walks standingsItems to fill them.
        setStandingsRowsStats(stats)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds both lists on every row. Example: for stats ["W-L-T", "PF"], a header ends with
     * statsNames of size 2 and an empty stats list, while a team row gets two names and two
     * values.
     */
    private fun setStandingsRowsStats(stats: Array<String>?) {
        for (standingsItem in standingsItems) {
            standingsItem.statsNames.clear()
            standingsItem.stats.clear()
            for (stat in stats!!) {
                if (standingsItem.isHeader) {
                    // do nothing
                } else {
                    // getValueForStat gives null only for an empty name, so every stat name has to
                    // be non-empty here.
                    standingsItem.stats.add(getValueForStat(stat, standingsItem.team)!!)
                }
                standingsItem.statsNames.add(stat)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * An empty stat name gives null and an unrecognised name gives "". TOTAL, BATT and PITCH
     * prefer roto_points and fall back to points. Stats that read team.Total, batting or pitching
     * show "-" when that object is missing.
     */
    private fun getValueForStat(stat: String?, team: Team?): String? {
        // A null stat has a null length, falls to the inner when, matches no branch and yields "".
        return when (stat?.length) {
            0 -> {
                null
            }
            else -> {
                when (stat) {
                    "W-L-T" -> {
                        FantasyDataUtils.formatWinLossTies(team?.wins?.toString(), team?.losses?.toString(), team?.ties?.toString())
                    }
                    "DIV" -> {
                        FantasyDataUtils.formatWinLossTies(team?.division_wins?.toString(), team?.division_losses?.toString(), team?.division_ties?.toString())
                    }
                    "PF" -> {
                        FantasyDataUtils.formatStatNumberNoDecimal(team?.points_scored?.toString())
                    }
                    "PA" -> {
                        FantasyDataUtils.formatStatNumberNoDecimal(team?.points_against?.toString())
                    }
                    "PCT" -> {
                        FantasyDataUtils.formatAverage(team?.winning_pct?.toString())
                    }
                    "BEH" -> {
                        if (team?.Total != null) FantasyDataUtils.formatStatNumberOnePlaces(team.Total!!.behind) else "-"
                    }
                    "TOTAL" -> {
                        // Example: Total present with roto_points null and points 12.5 shows the
                        // formatted 12.5.
                        if (team?.Total == null) "-" else if (team.Total?.roto_points != null) FantasyDataUtils.formatStatNumberOnePlaces(team.Total!!.roto_points) else FantasyDataUtils.formatStatNumberOnePlaces(team.Total?.points)
                    }
                    "RANK" -> {
                        if (team?.Total != null) FantasyDataUtils.formatStatNumberOnePlaces(team.Total!!.rank) else "-"
                    }
                    "DIF" -> {
                        if (team?.Total != null) FantasyDataUtils.formatStatNumberOnePlaces(team.Total!!.diff) else "-"
                    }
                    "BATT" -> {
                        // Unlike PITCH, which uses formatStatNumberOnePlaces, BATT formats through
                        // formatAverage with a one-decimal pattern.
                        if (team?.Batting == null) "-" else if (team.Batting!!.roto_points != null) FantasyDataUtils.formatAverage(team.Batting!!.roto_points, "%.1f") else FantasyDataUtils.formatAverage(team.Batting!!.points, "%.1f")
                    }
                    "PITCH" -> {
                        if (team?.Pitching == null) "-" else if (team.Pitching!!.roto_points != null) FantasyDataUtils.formatStatNumberOnePlaces(team.Pitching!!.roto_points) else FantasyDataUtils.formatStatNumberOnePlaces(team.Pitching!!.points)
                    }
                    else -> ""
                }
            }
        }
    }

    fun clear() {
        standingsItems.clear()
        notifyDataSetChanged()
    }

    /**
     * The header is added before its teams so that it sits directly above them in the list.
     */
    private fun buildStandingsRows(divisionName: String, teamList: List<Team?>) {
        val header = StandingsItem(divisionName = divisionName, isHeader = true)
        standingsItems.add(header)
        val divisionTeams: MutableList<Team?> = ArrayList()
        divisionTeams.addAll(teamList)
        for (team in divisionTeams) {
            val item = StandingsItem(team = team, divisionName = divisionName)
            standingsItems.add(item)
        }
        // The placeholder has a null team, and the data holder's bind stops after reset, so it
        // shows as a blank row.
        if (divisionTeams.isEmpty()) {
            // placeholder row for a division without teams
            val item = StandingsItem(divisionName = divisionName)
            standingsItems.add(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (standingsItems[position].isHeader) {
            ROW_STANDINGS_STICKY_HEADER
        } else {
            ROW_STANDINGS_DATA
        }
    }

    /**
     * Any viewType other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingsViewHolder {
        return when (viewType) {
            ROW_STANDINGS_DATA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_standings_standings_data_row, parent, false)
                StandingsDataViewHolder(view)
            }
            ROW_STANDINGS_STICKY_HEADER -> {
                onCreateStickyViewHolder(parent, viewType)
            }
            else -> throw IllegalArgumentException("Unknown viewType -> $viewType")
        }
    }

    override fun onBindViewHolder(holder: StandingsViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return standingsItems.size
    }

    /**
     * Every row, headers included, reports true for both of these table settings.
     */
    override fun canScrollHorizontally(position: Int): Boolean {
        return true
    }

    override fun hasVerticalShadow(position: Int): Boolean {
        return true
    }

    inner class StandingsDataViewHolder(itemView: View) : StandingsViewHolder(itemView), View.OnClickListener {
        var teamLogo: ImageView? = null
        var indicator: View? = null
        var bigText: TextView? = null
        var smallText: TextView? = null
        /**
         * Fixed to six views in init, so stats beyond the sixth are computed but never shown.
         */
        private val statColumns: List<TextView?>
        var rippleView: View? = null
        override fun bind(pos: Int) {
            val item = standingsItems[pos]
            // Hiding first means that columns past item.stats.size stay gone when a recycled view
            // previously showed more columns.
            hideAllStats()

            //reset the view to prevent wrong data
            reset()
            // A placeholder row with no team stops here and stays blank.
            val team = item.team ?: return

            //set the view data
            if (item.team != null) {
                teamLogo?.apply {
                    setVisibility(View.VISIBLE)
                    // The default photo appears while loading and also when the logo fails to
                    // load.
                    GlideApp.with(itemView.context).load(item.team!!.logo).placeholder(R.drawable.default_player_photo).error(R.drawable.default_player_photo).into(this)
                }
                bigText?.setText(item.team!!.name)
                // Owners with a null name add an empty entry, and no owners give an empty string.
                val ownerNames = team.owners.joinToString(", ") { it.name ?: "" }
                smallText?.setText(ownerNames)
                // INVISIBLE rather than GONE keeps the indicator's space, so rows line up whether
                // or not they belong to the user.
                indicator?.setVisibility(if (myTeamId.isNotEmpty() && myTeamId == item.team!!.id) View.VISIBLE else View.INVISIBLE)
            }
            // For baseball roto before batting roto points exist, the columns stay visible but
            // empty so the table keeps its shape.
            if ("baseball" == sport && isRoto && team.Batting?.roto_points == null) {
                // no roto points yet: show the columns empty
                val size = Math.min(statColumns.size, item.stats.size)
                for (x in 0 until size) {
                    val columnView = statColumns[x]
                    columnView?.setVisibility(View.VISIBLE)
                    columnView?.setText("")
                }
            } else {
                // Example: eight stats and six views show the first six values.
                val size = Math.min(statColumns.size, item.stats.size)
                for (i in 0 until size) {
                    val columnView = statColumns[i]
                    columnView?.setVisibility(View.VISIBLE)
                    val columnText = if (i >= 0 && i < item.stats.size) item.stats[i] else ""
                    columnView?.setText(columnText)
                }
            }
        }

        /**
         * Clears text and hides the logo, but the stat column visibility is left to hideAllStats.
         */
        override fun reset() {
            teamLogo?.setVisibility(View.GONE)
            indicator?.setVisibility(View.INVISIBLE)
            bigText?.setText("")
            smallText?.setText("")
            for (textView in statColumns) {
                textView?.setText("")
            }
        }

        fun hideAllStats() {
            for (textView in statColumns) {
                textView?.setVisibility(View.GONE)
            }
        }

        /**
         * layoutPosition can be outside the list after a data change, in which case the tap is
         * ignored.
         */
        override fun onClick(v: View) {
            val item = standingsItems.getOrNull(layoutPosition) ?: return
            val teamId = item.team?.id
            // Only rows with a non-blank team id navigate, and the team name is then read with !!,
            // so it must be non-null.
            if (teamId?.isNotBlank() == true) {
                EventBus.getDefault().post(Events.NavigateToTeamRosterEvent(item.team?.id!!, item.team?.name!!))
            }
        }

        init {
            teamLogo = itemView.findViewById(R.id.team_logo)
            indicator = itemView.findViewById(R.id.indicator)
            bigText = itemView.findViewById(R.id.big_title)
            smallText = itemView.findViewById(R.id.small_title)
            statColumns = listOf(
                    itemView.findViewById(R.id.stat_value_1),
                    itemView.findViewById(R.id.stat_value_2),
                    itemView.findViewById(R.id.stat_value_3),
                    itemView.findViewById(R.id.stat_value_4),
                    itemView.findViewById(R.id.stat_value_5),
                    itemView.findViewById(R.id.stat_value_6))
            rippleView = itemView.findViewById(R.id.selvimex_ripple_view_id)
            // Only the ripple view listens for taps, not the whole item view.
            rippleView?.setOnClickListener(this)
        }
    }

    /**
     * Binds a division header: its title plus the stat names used as column headings.
     */
    inner class StandingsHeaderViewHolder(itemView: View) : StandingsViewHolder(itemView) {
        var title: TextView? = null
        var statColumns: List<TextView?>
        override fun bind(pos: Int) {
            val item = standingsItems[pos]

            title?.setText(item.divisionName)
            hideAllStats()
            // One header column is shown per stat name, up to the six header views, taken from the
            // names stored on the header item by setStandingsRowsStats.
            val size = Math.min(statColumns.size, item.statsNames.size)
            for (i in 0 until size) {
                val headerView = statColumns[i]
                headerView?.setVisibility(View.VISIBLE)
                val headerText = if (i >= 0 && i < item.statsNames.size) item.statsNames[i] else ""
                headerView?.setText(headerText)
            }
        }

        /**
         * Clears text only; column visibility is reset by hideAllStats during bind.
         */
        override fun reset() {
            title?.setText("")
            for (textView in statColumns) {
                textView?.setText("")
            }
        }

        fun hideAllStats() {
            for (textView in statColumns) {
                textView?.setVisibility(View.GONE)
            }
        }

        init {
            title = itemView.findViewById(R.id.title)
            statColumns = listOf(
                    itemView.findViewById(R.id.stat_header_1),
                    itemView.findViewById(R.id.stat_header_2),
                    itemView.findViewById(R.id.stat_header_3),
                    itemView.findViewById(R.id.stat_header_4),
                    itemView.findViewById(R.id.stat_header_5),
                    itemView.findViewById(R.id.stat_header_6))
        }
    }

    /**
     * These values serve both as RecyclerView view types and as sticky view types.
     */
    companion object {
        const val ROW_STANDINGS_DATA = 0
        const val ROW_STANDINGS_STICKY_HEADER = 1
    }
}
