/*
 * Shows a fantasy league's rosters as a scrollable table, with a sticky header row of team names
 * above one row per roster position. Each row has the user's team in a left column and one player
 * cell per column team. In onStart the activity registers the empty-view observer, renders any
 * grid already held by the view model, then posts a LeagueRostersRequest. Responses arrive through
 * rosterGridLD and handleRosterGridResponse, which stores a changed grid in the view model and
 * re-renders. Cell clicks, and retries from the error dialog, come back as EventBus events that
 * the subscriber methods below handle on the main thread.
 */
package com.renvivex.sports.fantasy.ui.rostergrid

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableAdapter
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityRosterGridBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterGridHeaderCellBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterGridPlayersCellBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterGridRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemRosterGridStickyHeaderBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.rostergrid.RosterGrid
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueRostersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RosterGridActivity : BaseActivity() {
    /**
     * Passed to the retry dialog and compared in the retry event handler, so only retries raised
     * by this screen trigger a refetch.
     */
    val RETRY_TAG = "retry_tag_roster_grid"
    private lateinit var binding: ActivityRosterGridBinding
    private val viewModel: RosterGridViewModel by viewModels()
    /**
     * When true, the next render of a missing or empty grid leaves the adapter alone and resets
     * this flag to false.
     */
    private var mFirstLoad: Boolean = false
    /**
     * Created in onCreate; later code dereferences it with !!, so it must not be used before
     * onCreate runs.
     */
    var mRosterGridAdapter: RosterGridRecyclerAdapter? = null
    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so it only reacts
     * while the activity is started.
     */
    private var mAdapterDataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRosterGridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        // LiveData observation is tied to this activity's lifecycle, so responses are only
        // delivered while it is at least started.
        setupViewModel()

        setupToolBarAndActionButtons()

        mRosterGridAdapter = RosterGridRecyclerAdapter()
        // The color tints rows whose zero-based row index is odd.
        mRosterGridAdapter?.setOddRowBackgroundColor(
            ContextCompat.getColor(this, R.color.semi_transparent_overlay)
        )
        with(binding.rosterGridRecyclerView) {
            layoutManager = DataTableLayoutManager(this@RosterGridActivity)
            adapter = mRosterGridAdapter
            // The shadow offset uses the fixed left column width, so the shadow sits at the edge
            // of the non-scrolling team column.
            addItemDecoration(
                DataTableVerticalShadowsWithStickyHeaderDecoration(
                    this@RosterGridActivity,
                    verticalShadowOffsetResId = R.dimen.roster_grid_left_column_width
                )
            )
            enableDataTableScrollGestureDetection()
        }

        // Only onChanged is overridden, which is enough because setRosterGrid reports every change
        // with notifyDataSetChanged.
        mAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val nItems = mRosterGridAdapter!!.itemCount
                if (nItems == 0) {
                    // A grid that loaded but has no rows gets the no-rosters message; while
                    // nothing has loaded yet, the text is blank so no message shows before the
                    // first response.
                    binding.emptyView.text = if (viewModel.rosterGrid != null) {
                        getString(R.string.no_league_rosters_found)
                    } else {
                        ""
                    }
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rosterGridRecyclerView.visibility = View.GONE
                } else {
                    binding.emptyView.text = ""
                    binding.emptyView.visibility = View.GONE
                    binding.rosterGridRecyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    override val omnitureName: String get() {
        return "RosterGrid"
    }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister in onStop, so repeated start/stop cycles never stack
        // duplicate observers.
        mRosterGridAdapter!!.registerAdapterDataObserver(mAdapterDataObserver!!)

        // Renders the grid the view model already holds, for example after returning to the
        // screen, before the refetch below replaces it.
        setupRosterGridUi()
        fetchRosterGrid()
    }

    override fun onStop() {
        mRosterGridAdapter!!.unregisterAdapterDataObserver(mAdapterDataObserver!!)

        super.onStop()
    }

    private fun setupToolBarAndActionButtons() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getString(R.string.title_activity_roster_grid)
        // When up navigation is used, the drawer toggle is disabled and the toolbar's navigation
        // button simply finishes this activity.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }

    private fun toggleProgressBar(enable: Boolean) {
        binding.progressBar.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Pushes the view model's grid into the adapter. If the grid is missing or empty, the adapter
     * gets a fresh RosterGrid instead; its notification fires the observer, which shows the empty
     * view.
     */
    private fun setupRosterGridUi() {
        val rosterGrid = viewModel.rosterGrid
        if (rosterGrid == null || rosterGrid.isEmpty()) {
            if (mFirstLoad) {
                mFirstLoad = false
            } else {
                // Replaces stale rows from an earlier grid rather than keeping them on screen.
                mRosterGridAdapter!!.setRosterGrid(RosterGrid())
            }

            return
        }

        val teams = rosterGrid.getTeams()
        val teamNames = mutableListOf<String>()
        for (i in teams.indices) {
            teamNames.add(teams[i].name ?: "")
        }
        mRosterGridAdapter!!.setRosterGrid(rosterGrid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: RosterGridOnColumnClickEvent) {
        // Open the team's roster
        val rosterGrid = viewModel.rosterGrid
        // Ignores clicks that arrive after the grid has been cleared.
        if (rosterGrid == null || rosterGrid.isEmpty()) return
        // e.column is the zero-based index stored in the cell's tag by RosterGridViewHolder. If no
        // team is found, null id and name are passed on to the intent builder.
        val team = rosterGrid.getTeamAtColumn(e.column)

        startActivity(
            ActivityUtils.IntentBuilder(this, MyTeamActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .opponentTeamId(team?.id)
                .opponentTeamName(team?.name)
                .build()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: RosterGridMyTeamClickEvent) {
        // Open my team
        startActivity(
            ActivityUtils.IntentBuilder(this, MyTeamActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
        )
    }

    /**
     * Adapter position 0 is the sticky header; positions 1..numRows map to grid rows at position -
     * 1. For example, a grid with 3 rows gives an item count of 4.
     */
    class RosterGridRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        DataTableAdapter,
        StickyHeaderAdapter {

        companion object {
            const val VIEW_TYPE_STICKY = 0
            const val VIEW_TYPE_DATA = 1
        }

        private var mRosterGrid: RosterGrid? = null
        /**
         * Stays 0 until setOddRowBackgroundColor is called.
         */
        private var mOddBackgroundColor = 0

        fun setOddRowBackgroundColor(color: Int) {
            mOddBackgroundColor = color
        }

        fun setRosterGrid(rosterGrid: RosterGrid?) {
            mRosterGrid = rosterGrid
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == VIEW_TYPE_STICKY) {
                return onCreateStickyViewHolder(parent, viewType)
            }

            val binding = ListItemRosterGridRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Each row holder builds one player cell per column of the current grid. Holders are
            // only created when the item count is non-zero, which requires a non-null grid.
            return RosterGridViewHolder(binding, mRosterGrid!!.mColumns.size)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == VIEW_TYPE_STICKY) {
                onBindStickyViewHolder(holder, position)
                return
            }

            // Skips the header row: adapter position 1 becomes row 0 and position 4 becomes row 3.
            val rowPosition = position - 1

            holder as RosterGridViewHolder

            holder.binding.rosterGridRowRosterPos.text =
                mRosterGrid!!.getRosterPosForRow(rowPosition).replace("-", "\n")
            holder.binding.myTeamPlayers.text = mRosterGrid!!.getMyTeamPlayersForPos(rowPosition)
            // Both branches set a color because holders are recycled; a holder reused from an odd
            // row would otherwise keep its tint on an even row.
            if (rowPosition % 2 != 0) {
                holder.binding.rightColumnContainer.setBackgroundColor(mOddBackgroundColor)
                holder.binding.leftColumnContainer.setBackgroundColor(mOddBackgroundColor)
            } else {
                holder.binding.rightColumnContainer.setBackgroundColor(Color.TRANSPARENT)
                holder.binding.leftColumnContainer.setBackgroundColor(Color.TRANSPARENT)
            }

            // The cell index col matches the tag set on that cell, so the text shown and the
            // column clicked refer to the same team.
            for ((col, playersColBinding) in holder.columns.withIndex()) {
                playersColBinding.playersColumn.text = mRosterGrid?.getPlayersForGridPos(rowPosition, col)
            }
        }

        override fun getItemCount(): Int {
            return when {
                // Returning 0 for a missing or empty grid means no header row is created either,
                // and the observer shows the empty view.
                mRosterGrid == null || mRosterGrid!!.isEmpty() -> {
                    0
                }

                else -> {
                    // add one extra for the header
                    mRosterGrid!!.numRows + 1
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only the first position is the header; every other position is a data row.
            if (position == 0) return VIEW_TYPE_STICKY
            return VIEW_TYPE_DATA
        }

        /**
         * Fills the header with the user's team name and one team name per column cell.
         */
        override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as RosterGridHeaderViewHolder
            holder.binding.myTeam.text = mRosterGrid?.myTeamName

            for ((col, headerCellBinding) in holder.headers.withIndex()) {
                headerCellBinding.teamName.text = mRosterGrid?.getTeamNameForColumn(col)
            }
        }

        override fun onCreateStickyViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ListItemRosterGridStickyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RosterGridHeaderViewHolder(binding, mRosterGrid!!.mColumns.size)
        }

        /**
         * Every row, header included, scrolls horizontally with the table and gets a vertical
         * shadow; only position 0 is sticky.
         */
        override fun canScrollHorizontally(position: Int): Boolean {
            return true
        }

        override fun getStickyViewType(position: Int): Int {
            return VIEW_TYPE_STICKY
        }

        override fun hasVerticalShadow(position: Int): Boolean {
            return true
        }

        override fun isItemSticky(position: Int): Boolean {
            return position == 0
        }

        /**
         * Builds its player cells once, at construction, inside the row's columns container.
         */
        class RosterGridViewHolder(
            val binding: ListItemRosterGridRowBinding,
            numColumns: Int
        ) : RecyclerView.ViewHolder(binding.root) {
            var columns: MutableList<ListItemRosterGridPlayersCellBinding> = mutableListOf()

            init {
                // A tap on the left column always opens the user's own team, whatever the row.
                binding.leftColumnContainer.setOnClickListener {
                    EventBus.getDefault().post(RosterGridMyTeamClickEvent())
                }

                for (i in 0 until numColumns) {
                    val target = ListItemRosterGridPlayersCellBinding.inflate(
                        LayoutInflater.from(binding.columns.context), binding.columns, false
                    )
                    binding.columns.addView(target.root)
                    // The tag holds the column index that onClickColumn casts back to Int and
                    // sends in the event.
                    target.root.tag = i
                    target.root.setOnClickListener {
                        onClickColumn(it)
                    }
                    columns.add(target)
                }
            }

            private fun onClickColumn(columnView: View) {
                EventBus.getDefault()
                    .post(RosterGridOnColumnClickEvent((columnView.tag as Int)))
            }
        }

        /**
         * Creates one header cell per column so header names line up with the player cells below
         * them.
         */
        class RosterGridHeaderViewHolder(val binding: ListItemRosterGridStickyHeaderBinding,
                                         numColumns: Int
        ) :
            RecyclerView.ViewHolder(binding.root) {
            var headers: MutableList<ListItemRosterGridHeaderCellBinding> = mutableListOf()
            init {
                for (i in 0 until numColumns) {
                    val target = ListItemRosterGridHeaderCellBinding.inflate(
                        LayoutInflater.from(binding.headers.context), binding.headers, false
                    )
                    binding.headers.addView(target.root)
                    headers.add(target)
                }
            }
        }
    }

    /**
     * Maps each Resource state to the progress bar. Only Success changes the grid, and only Error
     * shows a dialog.
     */
    private fun handleRosterGridResponse(rosterGridResponse: Resource<DataOrError<RosterGrid?>>) {
        when (rosterGridResponse) {
            is Resource.Reset -> {
                toggleProgressBar(false)
            }

            is Resource.Loading -> {
                toggleProgressBar(true)
            }

            is Resource.Success -> {
                toggleProgressBar(false)

                rosterGridResponse.data?.let { dataOrError ->
                    dataOrError.data?.let { rosterGrid ->
                        if (rosterGrid != viewModel.rosterGrid) {
                            Logger.d(rosterGrid)
                            viewModel.rosterGrid = rosterGrid
                            setupRosterGridUi()
                        }
                    }
                }
            }

            is Resource.Error -> {
                toggleProgressBar(false)

                // The dialog is tagged with RETRY_TAG, so its retry action comes back as a
                // RetryApiRequestEvent that the handler below matches.
                showMsgDialogWithRetry(
                    RETRY_TAG,
                    getString(R.string.error_dialog_title),
                    rosterGridResponse.data?.getErrorMessage(this)
                )
            }
        }
    }

    /**
     * Requires myFantasyTeam to be set, or the !! dereferences throw. With postValue, several
     * requests posted before dispatch collapse into the last one.
     */
    private fun fetchRosterGrid() {
        viewModel.rosterGridRequest.postValue(
            LeagueRostersRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, myFantasyTeam!!.teamId, null)
        )
    }

    fun setupViewModel() {
        viewModel.rosterGridLD.observe(this) { rosterGridResponse ->
            handleRosterGridResponse(rosterGridResponse)
        }
    }

    /**
     * As a sticky subscriber, this still receives a retry posted before subscription; removing the
     * event stops it from triggering another fetch later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchRosterGrid()
        }
    }

    /**
     * column is the zero-based index of the tapped player cell.
     */
    class RosterGridOnColumnClickEvent(val column: Int)

    class RosterGridMyTeamClickEvent
}
