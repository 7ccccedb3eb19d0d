/*
 * Turns a standings body into one flat list of division header rows and team rows and shows it in
 * a RecyclerView whose header rows can also stick. setData builds the rows, then hands off to
 * setCategory, which sorts them and refreshes the list. Rows are grouped by division and ordered
 * by each team's rank in the selected category. Both view holders read curCategory and
 * categoryLabels when they bind, so a valid category index must be set before binding. Tapping a
 * team row posts a navigation event on the default EventBus.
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
import com.renvivex.sports.fantasy.data.standings.Category
import com.renvivex.sports.fantasy.data.standings.Division
import com.renvivex.sports.fantasy.data.standings.OverallStandings
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.data.standings.Team
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import org.greenrobot.eventbus.EventBus

/**
 * sport decides which category groups are searched and must be one of the four values handled in
 * getCurCategoryValueForItem, which throws otherwise; myTeamId only drives the row indicator.
 */
class BreakdownAdapter(
    val myTeamId: String?,
    val sport: String?,
    var curCategory: Int = 0
) :
    RecyclerView.Adapter<BreakdownAdapter.BreakdownViewHolder>(), DataTableAdapter, StickyHeaderAdapter {

    companion object {
        /**
         * Header rows use the same view type for normal and sticky display, so one holder class
         * serves both.
         */
        const val ROW_BREAKDOWN_DATA = 0
        const val ROW_BREAKDOWN_STICKY_HEADER = 1
    }

    /**
     * A header row carries divisionName and no team, while a team row carries a team;
     * divisionGroupId ties each team to its header when sorting.
     */
    inner class BreakdownItem(
        var divisionGroupId: Int = 0,
        var isHeader: Boolean = false,
        var divisionName: String = "",
        var team: Team? = null
    )

    /**
     * The list order is the display order, and sorting rewrites this list in place.
     */
    var breakdownItems: MutableList<BreakdownItem> = mutableListOf()
    var categoryLabels: MutableList<Category> = mutableListOf()
    val breakdownComparator: Comparator<BreakdownItem>

    init {
        /**
         * Subtracting ids cannot overflow because setData assigns small sequential ids starting at
         * 0.
         */
        val comparator: Comparator<BreakdownItem> =
            Comparator { b1: BreakdownItem, b2: BreakdownItem -> b1.divisionGroupId - b2.divisionGroupId }

        // Within a division the header comes first, then teams by rank in the current category
        breakdownComparator = Comparator { b1, b2 ->
            var rank = comparator.compare(b1, b2)
            // Within one division the header always sorts first, whatever the teams' ranks.
            if (rank == 0) {
                if (b1.isHeader) {
                    rank = -1
                } else if (b2.isHeader) {
                    rank = 1
                } else {
                    val cat1 = getCurCategoryValueForItem(b1)
                    val cat2 = getCurCategoryValueForItem(b2)
                    // A team with no entry for the current category counts as rank 0, so it sorts
                    // ahead of ranked teams. For example, ranks "3" and "1" give 3 - 1 = 2, which
                    // puts the rank-1 team first.
                    val rank1 = cat1?.rank?.toInt() ?: 0
                    val rank2 = cat2?.rank?.toInt() ?: 0
                    rank = rank1 - rank2
                }
            }

            rank
        }
    }

    /**
     * Reusing the item view type lets the sticky layer create the same header holder as the list.
     */
    override fun getStickyViewType(position: Int): Int {
        return getItemViewType(position)
    }

    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) == ROW_BREAKDOWN_STICKY_HEADER
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BreakdownViewHolder).bind(position)
    }

    /**
     * onCreateViewHolder also calls this for header rows, so header layout inflation lives only
     * here.
     */
    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): BreakdownViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_standings_breakdown_sticky_header_row,
            parent,
            false
        )
        return BreakdownHeaderViewHolder(view)
    }

    /**
     * The labels are copied first so that headers can still read them. Without standings or
     * labels, the rows stay empty and only a refresh is sent. startCategory must be a valid index
     * into categoryLabels.
     */
    fun setData(standingsBody: StandingsBody?, categoryLabels: List<Category>, startCategory: Int) {
        breakdownItems.clear()
        this.categoryLabels.clear()
        this.categoryLabels.addAll(categoryLabels)

        if (standingsBody?.overall_standings == null || categoryLabels.isEmpty()) {
            notifyDataSetChanged()
            return
        }

        val overallStandings: OverallStandings = standingsBody.overall_standings
        if (overallStandings.divisions.isNullOrEmpty()) {
            // Without divisions, all teams go under a single group 0 with an empty header title.
            buildRows(0, "", overallStandings.teams!!)
        } else {
            var id = 0
            for (div: Division in overallStandings.divisions!!) {
                // Divisions get ids in their list order, so sorting by id keeps the server's
                // division order. A missing division id shows as "-".
                buildRows(id++, div.id ?: "-", div.teams!!)
            }
        }

        // setCategory sorts and notifies, so setData does not need its own final refresh.
        setCategory(startCategory)
    }

    /**
     * This appends one header followed by the teams in their given order; the sort reorders them
     * later.
     */
    private fun buildRows(divId: Int, divName: String, teams: List<Team>) {
        breakdownItems.add(BreakdownItem(divId, true, divName))
        for (team in teams) {
            breakdownItems.add(BreakdownItem(divId, false, team = team))
        }
    }

    /**
     * A category change alters both the team order and the header's middle column title, so the
     * whole data set is refreshed.
     */
    fun setCategory(position: Int) {
        this.curCategory = position

        sortBreakdownRows()
        notifyDataSetChanged()
    }

    /**
     * The sorted copy is written back into the same list object instead of replacing the property.
     */
    fun sortBreakdownRows() {
        val set = breakdownItems.sortedWith(breakdownComparator)
        breakdownItems.clear()
        breakdownItems.addAll(set)
    }

    /**
     * Any view type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakdownViewHolder {
        return when (viewType) {
            ROW_BREAKDOWN_DATA -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_standings_breakdown_data_row,
                    parent,
                    false
                )
                BreakdownDataViewHolder(view)
            }
            ROW_BREAKDOWN_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType -> $viewType")
        }
    }

    override fun getItemCount(): Int {
        return breakdownItems.size
    }

    override fun onBindViewHolder(holder: BreakdownViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The row type comes only from isHeader, which buildRows sets for the first row of each
     * division.
     */
    override fun getItemViewType(position: Int): Int {
        return if (breakdownItems[position].isHeader) {
            ROW_BREAKDOWN_STICKY_HEADER
        } else {
            ROW_BREAKDOWN_DATA
        }
    }

    /**
     * A single abstract bind(pos) lets onBindViewHolder and onBindStickyViewHolder bind either row
     * type the same way.
     */
    abstract inner class BreakdownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(pos: Int)
    }

    inner class BreakdownDataViewHolder(itemView: View) :
        BreakdownViewHolder(itemView),
        View.OnClickListener {
        /**
         * Every view is nullable and each use is guarded, so a layout without one of these ids
         * just skips that part.
         */
        var teamLogo: ImageView? = null
        var indicator: View? = null
        var bigText: TextView? = null
        var smallText: TextView? = null
        /**
         * The three columns hold rank, formatted value and roto points, in the same order as the
         * header's titles.
         */
        var categoryColumns: List<TextView?> = listOf()
        var rippleView: View? = null

        init {
            teamLogo = itemView.findViewById(R.id.team_logo)
            indicator = itemView.findViewById(R.id.indicator)
            bigText = itemView.findViewById(R.id.big_title)
            smallText = itemView.findViewById(R.id.small_title)
            categoryColumns = listOf<TextView?>(
                itemView.findViewById(R.id.category_value_1),
                itemView.findViewById(R.id.category_value_2),
                itemView.findViewById(R.id.category_value_3)
            )
            rippleView = itemView.findViewById(R.id.selvimex_ripple_view_id)
            // Clicks are taken on the ripple view, not on itemView.
            rippleView?.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // getOrNull returns null when layoutPosition falls outside the list, for example after
            // clear(). A row without a team id posts nothing.
            val row = breakdownItems.getOrNull(layoutPosition)
            val teamId = row?.team?.id ?: ""
            val teamName = row?.team?.name ?: ""
            if (teamId.isNotEmpty()) {
                EventBus.getDefault().post(Events.NavigateToTeamRosterEvent(teamId, teamName))
            }
        }

        override fun bind(pos: Int) {
            val row = breakdownItems[pos]
            val team = row.team

            // A row without a team is blanked so that a recycled holder shows none of a previous
            // team's data.
            if (team == null) {
                empty()
                return
            }

            teamLogo?.let {
                it.setVisibility(View.VISIBLE)
                GlideApp.with(itemView.context).load(team.logo)
                    .placeholder(R.drawable.default_player_photo)
                    .error(R.drawable.default_player_photo)
                    .into(it)
            }
            bigText?.let {
                it.text = team.name ?: ""
            }

            smallText?.let {
                it.text = team.owners.joinToString(", ") { owner -> owner.name ?: "" }
            }

            indicator?.let {
                // INVISIBLE rather than GONE keeps the indicator's space, so rows stay aligned
                // whether or not they are the user's team.
                it.setVisibility(if (!myTeamId.isNullOrEmpty() && myTeamId == team.id) View.VISIBLE else View.INVISIBLE)
            }

            //set default
            categoryColumns[0]?.let { it.text = ""; it.visibility = View.VISIBLE }
            categoryColumns[1]?.let { it.text = ""; it.visibility = View.VISIBLE }
            categoryColumns[2]?.let { it.text = ""; it.visibility = View.VISIBLE }

            // The reset above matters because holders are recycled: a team with no entry for the
            // current category shows blank columns instead of stale ones.
            val cat = getCurCategoryValueForItem(row)
            if (cat != null) {
                categoryColumns[0]?.let { it.text = cat.rank }
                categoryColumns[1]?.let {
                    it.text = FantasyDataUtils.formatStatForSport(
                        sport,
                        cat.abbr,
                        cat.value
                    )
                }
                categoryColumns[2]?.let { it.text = cat.roto_points }
            }
        }

        fun empty() {
            teamLogo?.let { it.visibility = View.GONE }
            indicator?.let { it.visibility = View.INVISIBLE }
            bigText?.let { it.text = "" }
            smallText?.let { it.text = "" }
            categoryColumns.forEach { tv: TextView? -> tv?.let { it.text = "" } }
        }
    }

    /**
     * This finds the team's stat entry whose abbr matches the selected label. It searches the
     * primary group first, which is Batting for baseball or Offense for the other sports, then the
     * secondary group, Pitching or Defense. It returns null if neither group matches, and throws
     * for any other sport.
     */
    fun getCurCategoryValueForItem(item: BreakdownItem): Category? {
        val primaryCats: List<Category>?
        val secondaryCats: List<Category>?
        when (sport) {
            "baseball" -> {
                primaryCats = item.team?.Batting?.categories
                secondaryCats = item.team?.Pitching?.categories
            }
            "hockey", "football", "basketball" -> {
                primaryCats = item.team?.Offense?.categories
                secondaryCats = item.team?.Defense?.categories
            }
            else -> throw Exception("Unknown sport: $sport")
        }

        // categoryLabels[curCategory] throws if curCategory is out of range. setData's
        // empty-labels check keeps sorting from reaching this with an empty list.
        var cat =
            if (primaryCats == null || primaryCats.isEmpty()) null else primaryCats.firstOrNull { categoryLabels[curCategory].abbr.equals(it.abbr) }
        if (cat == null) {
            cat =
                if (secondaryCats == null || secondaryCats.isEmpty()) null else secondaryCats.firstOrNull { categoryLabels[curCategory].abbr.equals(it.abbr) }
        }

        return cat
    }

    inner class BreakdownHeaderViewHolder(itemView: View) :
        BreakdownViewHolder(itemView) {
        /**
         * Views are looked up once, when the holder is constructed.
         */
        var title: TextView? = itemView.findViewById(R.id.title)
        var categoryColumns: List<TextView?> = listOf<TextView?>(
            itemView.findViewById(R.id.category_title_1),
            itemView.findViewById(R.id.category_title_2),
            itemView.findViewById(R.id.category_title_3)
        )

        /**
         * The middle title is the current label's toString(), which is why setCategory must
         * trigger a rebind. The other two titles are fixed strings.
         */
        override fun bind(pos: Int) {
            title?.let { it.text = breakdownItems[pos].divisionName; it.visibility = View.VISIBLE }
            categoryColumns[0]?.let {
                it.text = itemView.resources.getString(R.string.breakdown_rank)
                it.visibility = View.VISIBLE
            }
            categoryColumns[1]?.let {
                it.text = categoryLabels[curCategory].toString()
                it.visibility = View.VISIBLE
            }
            categoryColumns[2]?.let {
                it.text = itemView.resources.getString(R.string.breakdown_pts)
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This empties the rows but keeps categoryLabels and curCategory as they are.
     */
    fun clear() {
        breakdownItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Every row reports true for both of these DataTableAdapter hooks, whatever its position.
     */
    override fun canScrollHorizontally(position: Int): Boolean {
        return true
    }

    override fun hasVerticalShadow(position: Int): Boolean {
        return true
    }
}
