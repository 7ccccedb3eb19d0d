/*
 * Shows a player's profile overview as a RecyclerView of cards. An Overview object supplies the
 * card count, the card type at each position and the state object behind it. onCreateViewHolder
 * inflates one view binding per card type. onBindViewHolder casts the holder and state to that
 * type and sends them to a bind method that fills in text, images, nested adapters or stat grids.
 * Some state lives in adapter fields and outlasts single binds: which news rows are expanded,
 * whether the outlook is expanded, the nested adapters installed by their holders, and the trends
 * holder whose chart setShowTrendsData can show or hide later.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FuboPlacementBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileContractCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileFantasyTrendsCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileMatchupBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileMatchupCardFootballBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileNewsBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileNewsCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileNotificationCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileOutlookBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileProjectedStatsBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileSnapshotBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileStatsCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileVideoCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.profile.Events
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.overview.binder.MatchupBinder
import com.renvivex.sports.fantasy.ui.profile.overview.binder.SnapshotBinder
import com.renvivex.sports.fantasy.ui.profile.overview.state.FantasyTrendsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.FuboPlacementState
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupListState
import com.renvivex.sports.fantasy.ui.profile.overview.state.MatchupState
import com.renvivex.sports.fantasy.ui.profile.overview.state.NewsState
import com.renvivex.sports.fantasy.ui.profile.overview.state.NotificationState
import com.renvivex.sports.fantasy.ui.profile.overview.state.OutlookState
import com.renvivex.sports.fantasy.ui.profile.overview.state.ProjectedStatsListState
import com.renvivex.sports.fantasy.ui.profile.overview.state.SnapshotState
import com.renvivex.sports.fantasy.ui.profile.overview.state.VideoState
import com.renvivex.sports.fantasy.ui.profile.overview.state.WildcardsState
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import org.greenrobot.eventbus.EventBus

class OverviewViewAdapter(private val mActivity: Activity?, positionMode: PositionMode?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by an article's index inside the news card, not by adapter position. A missing key
     * reads as false, so every article starts collapsed.
     */
    private val mExpandedNewsPositions = SparseBooleanArray()
    private var mOutlookExpanded = false
    /**
     * Set by the init of each MatchupListCardViewHolder, so it points at the adapter of the most
     * recently created matchup-list holder. bindMatchupList relies on such a holder having been
     * created first.
     */
    private var mMatchupAdapter: MatchupAdapter? = null
    /**
     * Set by each ProjectedStatsViewHolder's init in the same way, and read by bindProjectedStats.
     */
    private var mProjectedStatsAdapter: ProjectedStatsAdapter? = null
    private var mPositionMode: PositionMode? = null
    private var mOverview: Overview? = null
    /**
     * The last trends holder created. updateTrendsVisibility acts only on its chart and does
     * nothing while it is null.
     */
    private var trendsViewHolder: FantasyTrendsViewHolder? = null
    
    /**
     * showTrendsData comes from setShowTrendsData. hasAnimatedTrends is set the first time the
     * chart is shown and is never cleared, so the entrance animation plays at most once per
     * adapter.
     */
    private var showTrendsData = false
    private var hasAnimatedTrends = false

    init {
        mPositionMode = positionMode
    }

    /**
     * A null argument clears the current overview in place and refreshes the list,
     * while a non-null one replaces it and rebinds every card.
     */
    fun setData(overview: Overview?) {
        if (overview == null) {
            if (null != mOverview) {
                mOverview!!.clear()
            }
            notifyDataSetChanged()
            return
        }
        mOverview = overview
        notifyDataSetChanged()
    }

    /**
     * A null mode is ignored and the previous one stays. The new mode reaches the matchup list
     * only when that card is next bound, because this method triggers no refresh.
     */
    fun setPositionMode(positionMode: PositionMode?) {
        if (positionMode == null) {
            return
        }
        mPositionMode = positionMode
    }

    /**
     * Each view type maps to one inflated binding, and an unlisted type throws. The matchup-list
     * holder reads mOverview's player position, so that branch needs data to be set already.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Overview.TYPE_NOTIFICATION -> {
                NotificationCardViewHolder(ListItemPlayerProfileNotificationCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_VIDEO -> {
                VideoCardViewHolder(ListItemPlayerProfileVideoCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_NEWS -> {
                NewsCardViewHolder(ListItemPlayerProfileNewsCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_OUTLOOK -> {
                OutlookCardViewHolder(ListItemPlayerProfileOutlookBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_SNAPSHOT -> {
                SnapshotCardViewHolder(ListItemPlayerProfileSnapshotBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_MATCHUP_LIST -> {
                MatchupListCardViewHolder(ListItemPlayerProfileMatchupBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false),
                        mOverview!!.playerPosition)
            }

            Overview.TYPE_STATS -> {
                StatsViewHolder(ListItemPlayerProfileStatsCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_CONTRACT -> {
                ContractViewHolder(ListItemPlayerProfileContractCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_STATS_LIST -> {
                ProjectedStatsViewHolder(ListItemPlayerProfileProjectedStatsBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }

            Overview.TYPE_MATCHUP -> {
                MatchupCardViewHolder(ListItemPlayerProfileMatchupCardFootballBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
            }
            
            // Keeps a reference so setShowTrendsData can reach the chart outside of a bind.
            Overview.TYPE_FANTASY_TRENDS -> {
                FantasyTrendsViewHolder(ListItemPlayerProfileFantasyTrendsCardBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false))
                        .also { trendsViewHolder = it }
            }

            Overview.TYPE_FUBO_PLACEMENT -> {
                FuboPlacementViewHolder(FuboPlacementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                throw IllegalArgumentException("Unknown card type")
            }
        }
    }

    /**
     * Zero is returned only when there is no overview, and then getItemCount is also zero, so
     * RecyclerView never asks for a holder of that type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mOverview == null) {
            0
        } else mOverview!!.getCardTypeAtPosition(position)
    }

    /**
     * Both casts rely on Overview reporting the card type and card object for the same position
     * consistently.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            Overview.TYPE_NOTIFICATION -> bindNotification(holder as NotificationCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as NotificationState)

            Overview.TYPE_VIDEO -> bindVideo(holder as VideoCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as VideoState)

            Overview.TYPE_NEWS -> bindNews(holder as NewsCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as NewsState)

            Overview.TYPE_OUTLOOK -> bindOutlook(holder as OutlookCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as OutlookState)

            Overview.TYPE_SNAPSHOT -> bindSnapshot(holder as SnapshotCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as SnapshotState)

            Overview.TYPE_MATCHUP_LIST -> bindMatchupList(holder as MatchupListCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as MatchupListState)

            Overview.TYPE_STATS -> bindStats(holder as StatsViewHolder,
                    mOverview!!.getCardAtPosition(position) as StatsCard)

            Overview.TYPE_CONTRACT -> bindWildcards(holder as ContractViewHolder,
                    mOverview!!.getCardAtPosition(position) as WildcardsState)

            // The holder is not passed because this card's content lives in the shared nested
            // adapter.
            Overview.TYPE_STATS_LIST -> bindProjectedStats(
                    mOverview!!.getCardAtPosition(position) as ProjectedStatsListState)

            Overview.TYPE_MATCHUP -> bindMatchup(holder as MatchupCardViewHolder,
                    mOverview!!.getCardAtPosition(position) as MatchupState)
            
            Overview.TYPE_FANTASY_TRENDS -> bindFantasyTrends(holder as FantasyTrendsViewHolder,
                    mOverview!!.getCardAtPosition(position) as FantasyTrendsState)

            Overview.TYPE_FUBO_PLACEMENT -> bindFuboPlacement(holder as FuboPlacementViewHolder,
                mOverview!!.getCardAtPosition(position) as FuboPlacementState)
        }
    }

    override fun getItemCount(): Int {
        return if (null == mOverview) 0 else mOverview!!.getCardCount()
    }

    private fun bindNotification(holder: NotificationCardViewHolder, state: NotificationState) {
        holder.binding.notificationMessage.text = state.message
    }

    private fun bindVideo(holder: VideoCardViewHolder, state: VideoState) {
        // Resets the recycled view first so fields from a previous card don't remain.
        holder.binding.videoCard.clear()
        holder.binding.videoCard.videoTitle.text = state.title
        holder.binding.videoCard.videoDate.text = state.date
        // The image source is chosen from the screen's display metrics, and a placeholder is shown
        // until Glide finishes loading.
        GlideApp.with(holder.binding.videoCard.context).load(state.getImageSrc(holder.binding.videoCard.context.resources.displayMetrics)).placeholder(R.drawable.ic_placeholder).into(holder.binding.videoCard.videoImage)
        // A tap posts a PlayVideoEvent carrying this bind's video on the default EventBus.
        holder.binding.videoCard.setOnClickListener { v: View? -> EventBus.getDefault().post(Events.PlayVideoEvent(state.mVideo)) }
    }

    /**
     * Rebuilds the article rows on every bind. Old rows are removed, then one row per article is
     * inflated, bound and appended, so a card whose numArticles is 0 ends up empty.
     */
    private fun bindNews(holder: NewsCardViewHolder, state: NewsState) {
        holder.binding.newsCardItems.removeAllViews()
        val count = state.numArticles
        for (i in 0 until count) {
            val newsBinding = ListItemPlayerProfileNewsBinding.inflate(LayoutInflater.from(holder.binding.newsCardItems.context), holder.binding.newsCardItems, false)
            bindNewsRow(NewsItemViewHolder(newsBinding), state, i)
            holder.binding.newsCardItems.addView(newsBinding.root)
        }
    }

    private fun bindNewsRow(holder: NewsItemViewHolder, state: NewsState, position: Int) {
        holder.binding.title.text = state.getTitle(position)
        holder.binding.text.text = state.getBody(position)
        holder.binding.datetime.text = state.getByLine(position)
        // Restores the saved state for this index, so an article that was expanded before the card
        // was recycled comes back expanded.
        if (mExpandedNewsPositions[position]) {
            expandNewsText(holder.binding.text)
        } else {
            collapseNewsText(holder.binding.text)
        }
        // A tap reads the current maxLines rather than the saved flag, flips it, and stores the
        // result for the next bind.
        holder.binding.newsContainer.setOnClickListener {
            val expand = !isTextExpanded(holder.binding.text)
            if (expand) expandNewsText(holder.binding.text) else collapseNewsText(holder.binding.text)
            mExpandedNewsPositions.put(position, expand)
        }
    }
    
    /**
     * Calls updateTrendsVisibility so a show or hide choice made before this holder existed is
     * applied now.
     */
    private fun bindFantasyTrends(holder: FantasyTrendsViewHolder, state: FantasyTrendsState) {
        holder.binding.trendsChart.setData(state.fantasyTrends)
        updateTrendsVisibility()
    }

    /**
     * Sends an impression analytics event on every bind, so rebinding the card sends it again.
     */
    private fun bindFuboPlacement(holder: FuboPlacementViewHolder, state: FuboPlacementState) {
        holder.binding.run {
            // Maps the team's sport to a short code used in moduleLocation. For example, football
            // gives player-nfl.
            val sportCode = when (state.myFantasyTeam?.sport) {
                "baseball" -> "mlb"
                "hockey" -> "nhl"
                "football" -> "nfl"
                "basketball" -> "nba"
                else -> null
            }

            val moduleName = "fubo tv fantasy"
            val moduleLocation = "player-$sportCode"
            val moduleAction = "impression"
            val trackAction: Map<String, String> = mapOf(
                "moduleName" to moduleName,
                "moduleLocation" to moduleLocation,
                "moduleAction" to moduleAction)

            OmnitureOntology.sendOmnitureTrackAction(
                root.context,
                "FragmentPlayerProfile",
                state.myFantasyTeam,
                moduleAction,
                trackAction
            )

            // A tap sends a click event with the same module name and location. It then opens the
            // promotional page with a VIEW intent from the card's context.
            content.setOnClickListener {
                val clickText = "watch on fubo"
                OmnitureOntology.sendOmnitureTrackAction(
                    root.context,
                    "FragmentPlayerProfile",
                    state.myFantasyTeam,
                    "fuboTV promo interaction",
                    mapOf(
                        "moduleName" to moduleName,
                        "moduleLocation" to moduleLocation,
                        "moduleAction" to "click",
                        "clickText" to clickText)
                )

                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.fubo.tv/welcome/leagues/191277?irad=356362&irmp=416484&sharedid=Fantasy")
                );
                root.context.startActivity(intent);
            }
        }
    }
    
    /**
     * Can be called before or after the trends card is bound. Whichever happens last applies the
     * flag through updateTrendsVisibility.
     */
    fun setShowTrendsData(showData: Boolean) {
        this.showTrendsData = showData
        updateTrendsVisibility()
    }
    
    /**
     * There are three outcomes. The first show animates and sets hasAnimatedTrends. Later shows
     * display the data at once. A hide calls showGraphData(false) whatever the animation state.
     */
    private fun updateTrendsVisibility() {
        trendsViewHolder?.binding?.trendsChart?.let { chart ->
            if (showTrendsData) {
                if (!hasAnimatedTrends) {
                    chart.animateTrends()
                    hasAnimatedTrends = true
                } else {
                    // Already animated once, so just show the graph data immediately
                    chart.showGraphData(true)
                }
            } else {
                chart.showGraphData(false)
            }
        }
    }    

    /**
     * Uses the same max-lines toggle as the news rows, but the expansion state is the single
     * mOutlookExpanded flag rather than a per-row map.
     */
    private fun bindOutlook(holder: OutlookCardViewHolder, state: OutlookState) {
        holder.binding.text.text = state.body
        holder.binding.datetime.text = state.time
        if (mOutlookExpanded) {
            expandNewsText(holder.binding.text)
        } else {
            collapseNewsText(holder.binding.text)
        }
        // A new listener is attached on every bind, tied to this holder's text view.
        holder.binding.outlookContainer.setOnClickListener(CollapseExpandClickListener(holder.binding.text))
    }

    private fun bindSnapshot(holder: SnapshotCardViewHolder, state: SnapshotState) {
        SnapshotBinder.bind(holder, state)
    }

    private fun bindMatchup(holder: MatchupCardViewHolder, state: MatchupState) {
        MatchupBinder.bind(holder.binding, state)
    }

    /**
     * Pushes the current position mode into the state before asking it for the title and matchups.
     * The matchups go to the shared nested adapter, and the non-null assertion throws if no
     * matchup-list holder has been created yet.
     */
    private fun bindMatchupList(holder: MatchupListCardViewHolder, state: MatchupListState) {
        state.setPositionMode(mPositionMode)
        holder.binding.title.text = state.getTitle()
        mMatchupAdapter!!.update(state.getMatchups())
    }

    /**
     * Lays the stats out in a grid of at most two rows taken from the holder. Each stat at index i
     * goes to row i / numOfColumns and column i % numOfColumns. With numOfColumns 3 and five
     * stats, indices 0 to 2 fill row 0 and indices 3 and 4 fill row 1, leaving the last cell
     * hidden.
     */
    private fun bindStats(holder: StatsViewHolder, model: StatsCard) {
        holder.binding.title.text = model.title
        // loadStats runs before stats and numOfColumns are read, and it runs again on every bind.
        model.loadStats()
        // Hides every cell first so a recycled holder shows none left over from a previous card.
        for (cells in holder.rowsOfCells) for (c in cells) c.itemView!!.visibility = View.GONE
        // The second row and its divider appear only when the stats overflow the first row. With
        // exactly numOfColumns stats they stay hidden.
        if (model.stats.size > model.numOfColumns) {
            holder.binding.rowDivider.visibility = View.VISIBLE
            (holder.rows[1]).visibility = View.VISIBLE
        } else {
            holder.binding.rowDivider.visibility = View.GONE
            (holder.rows[1]).visibility = View.GONE
        }
        var stat: Pair<String, String>?
        var cell: CellHolder
        // Starts at -1 so the first index, whose column is 0, moves it to row 0.
        var row = -1
        for (i in model.stats.indices) {
            val col = i % model.numOfColumns
            if (col == 0) {
                row++
            }
            // The stats must fit the cells the holder found, otherwise indexing rowsOfCells
            // throws.
            cell = holder.rowsOfCells[row][col]
            stat = model.stats[i]
            cell.itemView!!.visibility = View.VISIBLE
            cell.title!!.text = stat.first
            cell.stat!!.text = stat.second
        }
    }

    /**
     * Uses the same grid layout as bindStats, applied to the contract card's wildcard stats, with
     * the same hide-all first step and the same two-row limit.
     */
    private fun bindWildcards(holder: ContractViewHolder, state: WildcardsState) {
        holder.binding.title.text = state.title
        state.loadStats()
        for (cells in holder.rowsOfCells) for (c in cells) c.itemView!!.visibility = View.GONE
        if (state.stats.size > state.numOfColumns) {
            holder.binding.rowDivider.visibility = View.VISIBLE
            (holder.rows[1]).visibility = View.VISIBLE
        } else {
            holder.binding.rowDivider.visibility = View.GONE
            (holder.rows[1]).visibility = View.GONE
        }
        var stat: Pair<String, String>?
        var cell: CellHolder
        var row = -1
        for (i in state.stats.indices) {
            val col = i % state.numOfColumns
            if (col == 0) {
                row++
            }
            cell = holder.rowsOfCells[row][col]
            stat = state.stats[i]
            cell.itemView!!.visibility = View.VISIBLE
            cell.title!!.text = stat.first
            cell.stat!!.text = stat.second
        }
    }

    /**
     * Nulls are dropped before the list reaches the shared projected-stats adapter, which exists
     * only after a ProjectedStatsViewHolder has been created.
     */
    private fun bindProjectedStats(state: ProjectedStatsListState) {
        mProjectedStatsAdapter!!.update(state.statsList.filterNotNull())
    }

    /**
     * Expansion is judged from maxLines alone: any value above COLLAPSED_MAX_LINES counts as
     * expanded.
     */
    private fun isTextExpanded(textView: TextView): Boolean {
        return textView.maxLines > COLLAPSED_MAX_LINES
    }

    /**
     * The checks here and in collapseNewsText make repeated calls do nothing. Expanding sets
     * Int.MAX_VALUE, which lifts the line limit.
     */
    private fun expandNewsText(textView: TextView) {
        if (!isTextExpanded(textView)) {
            textView.maxLines = Int.MAX_VALUE
        }
    }

    private fun collapseNewsText(textView: TextView) {
        if (isTextExpanded(textView)) {
            textView.maxLines = COLLAPSED_MAX_LINES
        }
    }

    class NotificationCardViewHolder(val binding: ListItemPlayerProfileNotificationCardBinding) : RecyclerView.ViewHolder(binding!!.root)
    class VideoCardViewHolder(val binding: ListItemPlayerProfileVideoCardBinding) : RecyclerView.ViewHolder(binding!!.root)
    class NewsCardViewHolder(val binding: ListItemPlayerProfileNewsCardBinding) : RecyclerView.ViewHolder(binding.root)
    class NewsItemViewHolder(val binding: ListItemPlayerProfileNewsBinding) : RecyclerView.ViewHolder(binding.root)
    class OutlookCardViewHolder(val binding: ListItemPlayerProfileOutlookBinding) : RecyclerView.ViewHolder(binding!!.root)
    class SnapshotCardViewHolder(val binding: ListItemPlayerProfileSnapshotBinding) : RecyclerView.ViewHolder(binding!!.root)
    class MatchupCardViewHolder(val binding: ListItemPlayerProfileMatchupCardFootballBinding) : RecyclerView.ViewHolder(binding!!.root)
    /**
     * Inner so that its init can store a fresh MatchupAdapter, built for the player position, in
     * the outer adapter's field. The holder's list shows that adapter with horizontal dividers.
     */
    inner class MatchupListCardViewHolder(val binding: ListItemPlayerProfileMatchupBinding, playerPosition: String?) : RecyclerView.ViewHolder(binding!!.root) {
        init {
            mMatchupAdapter = MatchupAdapter(playerPosition)
            binding.matchups.adapter = mMatchupAdapter
            binding.matchups.addItemDecoration(DividerItemDecoration(binding.matchups.context, DividerItemDecoration.HORIZONTAL))
        }
    }

    /**
     * Inner for the same reason: its init replaces the outer adapter's projected-stats adapter
     * with the one attached to this holder's list.
     */
    inner class ProjectedStatsViewHolder(val binding: ListItemPlayerProfileProjectedStatsBinding) : RecyclerView.ViewHolder(binding!!.root) {
        init {
            mProjectedStatsAdapter = ProjectedStatsAdapter()
            binding.projectedStatsCards.adapter = mProjectedStatsAdapter
        }
    }

    /**
     * Indexes the cell views once per holder. rows lists the two row containers, and rowsOfCells
     * holds one CellHolder per child in child order, so rowsOfCells[r][c] is column c of row r.
     */
    class StatsViewHolder(val binding: ListItemPlayerProfileStatsCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val rows: List<ViewGroup> = listOf(binding.row1.root, binding.row2.root)
        var rowsOfCells: ArrayList<ArrayList<CellHolder>> = arrayListOf()

        init {
            for (group in rows) {
                val cells = arrayListOf<CellHolder>()
                rowsOfCells.add(cells)
                for (i in 0 until group.childCount) {
                    val cell = CellHolder()
                    cell.itemView = group.getChildAt(i)
                    // Each child must contain stat_title and stat_value views. If one is missing,
                    // findViewById returns null and the cast throws.
                    cell.title = cell.itemView!!.findViewById<View>(R.id.stat_title) as TextView
                    cell.stat = cell.itemView!!.findViewById<View>(R.id.stat_value) as TextView
                    cells.add(cell)
                }
            }
        }
    }

    /**
     * Same cell indexing as StatsViewHolder, except that the row containers are the binding's row1
     * and row2 views themselves rather than their roots.
     */
    private class ContractViewHolder(val binding: ListItemPlayerProfileContractCardBinding) : RecyclerView.ViewHolder(binding.root) {
        val rows: List<ViewGroup> = listOf(binding.row1, binding.row2)
        var rowsOfCells: ArrayList<ArrayList<CellHolder>> = arrayListOf()

        init {
            for (group in rows) {
                val cells = arrayListOf<CellHolder>()
                rowsOfCells.add(cells)
                for (i in 0 until group.childCount) {
                    val cell = CellHolder()
                    cell.itemView = group.getChildAt(i)
                    cell.title = cell.itemView!!.findViewById<View>(R.id.stat_title) as TextView
                    cell.stat = cell.itemView!!.findViewById<View>(R.id.stat_value) as TextView
                    cells.add(cell)
                }
            }
        }
    }
    
    class FantasyTrendsViewHolder(val binding: ListItemPlayerProfileFantasyTrendsCardBinding) : RecyclerView.ViewHolder(binding.root)
    class FuboPlacementViewHolder(val binding: FuboPlacementBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds one grid cell's root view and its title and value text views. The holder's init fills
     * these fields once, and the bind methods only toggle visibility and text.
     */
    class CellHolder {
        var itemView: View? = null
        var title: TextView? = null
        var stat: TextView? = null
    }

    /**
     * A null text view makes a click do nothing. Every toggle of the outlook
     * card writes the new state to mOutlookExpanded, which bindOutlook reads on its next bind.
     */
    private inner class CollapseExpandClickListener(var mTextView: TextView?) : View.OnClickListener {
        override fun onClick(v: View) {
            if (mTextView == null) return
            if (isTextExpanded(mTextView!!)) {
                collapseNewsText(mTextView!!)
                mOutlookExpanded = false
            } else {
                expandNewsText(mTextView!!)
                mOutlookExpanded = true
            }
        }
    }

    companion object {
        /**
         * Collapsed news and outlook text show at most this many lines. It is also the threshold
         * that isTextExpanded compares against.
         */
        private const val COLLAPSED_MAX_LINES = 3
    }
}
