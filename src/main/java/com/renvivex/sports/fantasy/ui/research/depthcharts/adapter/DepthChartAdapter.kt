/*
 * Draws one position's depth chart as a table in a RecyclerView. Adapter position 0 is a sticky
 * header row with one title per column. Every later position is a team row: a logo, the team
 * abbreviation with optional bye text, and actualColumnCount player cells. Each holder builds its
 * cells once, and binding fills them from PositionChart by chart row (adapter position minus one)
 * and column index. Tapping a player cell opens the profile directly when the cell has one player,
 * or a PlayerListDialogFragment to choose when it has several.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemDepthChartHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemDepthChartRowBinding
import com.renvivex.sports.fantasy.databinding.TableCellDepthchartPlayersBinding
import com.renvivex.sports.fantasy.databinding.TableHeaderDepthChartPlayersBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.research.depthcharts.PlayerListDialogFragment
import com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel.PositionChart
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.ViewUtils

class DepthChartAdapter(private val mDepthChart: PositionChart) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DataTableAdapter, StickyHeaderAdapter {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_STICKY_HEADER_ROW) {
            return onCreateStickyViewHolder(parent, viewType)
        } else {
            val binding = ListItemDepthChartRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DepthChartViewHolder(binding, mDepthChart.actualColumnCount)
        }
    }

    override fun getItemCount(): Int {
        // The extra item is the header row at position 0, so a chart with 32 rows gives 33 items.
        return mDepthChart.getRowCount() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_STICKY_HEADER_ROW) {
            onBindStickyViewHolder(holder, position)
        } else {
            val vhDepthChartCell = holder as DepthChartViewHolder
            // Data rows start at adapter position 1, so adapter position 5 reads chart row 4.
            val row = position - 1
            bindTeamView(vhDepthChartCell, row)
            var col = 0
            // Holder cells were created from actualColumnCount, so col runs from 0 up to that
            // count in the same order the header titles use.
            for (vhDepthChartPlayers in vhDepthChartCell.playerColumns) {
                bindPlayerView(vhDepthChartPlayers, row, col)
                col++
            }
        }
    }

    private fun bindPlayerView(
        vhDepthChartPlayers: DepthChartPlayersViewHolder,
        row: Int,
        col: Int
    ) {
        val players = mDepthChart.getChartPlayers(row, col) ?: emptyList()
        // Hiding first clears leftovers from a recycled holder. For example, binding 2 players
        // into a cell that last showed 4 leaves text3 and text4 gone. Setting playerList makes
        // clicks use this row's players.
        vhDepthChartPlayers.hideAll()
        vhDepthChartPlayers.playerList = players
        val size = players.size
        // Each cell has only four TextViews, so this loop expects at most four players per cell.
        for (i in 0 until size) {
            updatePlayerText(vhDepthChartPlayers.players[i], players[i])
        }
    }

    private fun updatePlayerText(tv: TextView, player: PositionChart.ChartPlayer?) {
        // note: trending values are used for player depth chart icons
        // 1 = hot player (on the rise)
        val icon: Int = when (player!!.trending) {
            PositionChart.ChartPlayer.TRENDING_HOT -> R.drawable.player_status_icon_hot_player
            // 2 = cold player (on the decline)
            PositionChart.ChartPlayer.TRENDING_COLD -> R.drawable.player_status_icon_cold_player
            else -> 0
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        tv.visibility = View.VISIBLE
        // In the outfield chart, a LF, RF or CF player gets that position as a styled prefix, such
        // as "CF " before the name. Every other case passes an empty title, so only the name
        // shows.
        if ("OF" == mDepthChart.position &&
            ("LF" == player.position || "RF" == player.position || "CF" == player.position)
        ) {
            tv.text = ViewUtils.createStyledTitleAndDetail(
                tv.context,
                "${player.position} ",
                player.fullName ?: "",
                R.style.DepthChart_PlayerName_Position,
                R.style.DepthChart_PlayerName
            )
        } else {
            tv.text = ViewUtils.createStyledTitleAndDetail(
                tv.context,
                "",
                player.fullName ?: "",
                R.style.DepthChart_PlayerName_Position,
                R.style.DepthChart_PlayerName
            )
        }
    }

    private fun bindTeamView(vhDepthChartCell: DepthChartViewHolder, row: Int) {
        val team = mDepthChart.getProTeam(row)
        vhDepthChartCell.binding.teamLogo.setImageResource(team.teamResource)
        vhDepthChartCell.binding.teamAbbr.text = team.teamAbbreviation

        val title = team.teamAbbreviation
        // A null or empty byeWeek gives an empty detail. Otherwise trimIndent drops the blank
        // first and last lines and the shared five-space indent, leaving one newline before the
        // formatted bye string, so the bye text shows on its own line under the abbreviation.
        val bye = if (team.byeWeek.isNullOrEmpty()) "" else ("\n\n     " + vhDepthChartCell.itemView.context.getString(R.string.depth_chart_dialog_title_bye, team.byeWeek) + "\n     ").trimIndent()
        vhDepthChartCell.binding.teamAbbr.text = ViewUtils.createStyledTitleAndDetail(vhDepthChartCell.itemView.context, title,bye, R.style.DepthChart_TeamAbbrev, R.style.DepthChart_TeamAbbrev_Bye)
    }

    override fun isItemSticky(position: Int): Boolean {
        // Only the header row at position 0 stays pinned.
        return getItemViewType(position) == VIEW_TYPE_STICKY_HEADER_ROW
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vhHeader = holder as DepthChartHeaderViewHolder
        var i = 0
        for (header in vhHeader.headerColumns) {
            // i is the column index. The header holder has the same column count as the row
            // holders, so each title lines up with the player cells below it.
            header.header.text = mDepthChart.columnConfig.getColumnTitleForCell(i)
            i++
        }
    }

    override fun onCreateStickyViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ListItemDepthChartHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DepthChartHeaderViewHolder(binding, mDepthChart.actualColumnCount)
    }

    override fun canScrollHorizontally(position: Int): Boolean {
        return true
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_STICKY_HEADER_ROW else VIEW_TYPE_DATA_ROW
    }

    override fun getStickyViewType(position: Int): Int {
        // There is only one sticky type, so every position reports the header type.
        return VIEW_TYPE_STICKY_HEADER_ROW
    }

    override fun hasVerticalShadow(position: Int): Boolean {
        return true
    }

    inner class DepthChartHeaderViewHolder(
        val binding: ListItemDepthChartHeaderBinding,
        val numColumns: Int
    ) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * The header cells are inflated once in init and attached to playerHeaders. This list
         * keeps their bindings in column order for onBindStickyViewHolder.
         */
        val headerColumns: MutableList<TableHeaderDepthChartPlayersBinding> = ArrayList()

        init {
            for (i in 0 until numColumns) {
                val headerBinding = TableHeaderDepthChartPlayersBinding.inflate(
                    LayoutInflater.from(binding.playerHeaders.context),
                    binding.playerHeaders,
                    false
                )
                binding.playerHeaders.addView(headerBinding.root)
                headerColumns.add(headerBinding)
            }
        }
    }

    inner class DepthChartViewHolder(
        val binding: ListItemDepthChartRowBinding,
        numColumns: Int
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * One cell holder per column, in the order that onBindViewHolder walks when it passes col
         * to bindPlayerView.
         */
        val playerColumns: MutableList<DepthChartPlayersViewHolder> = ArrayList()

        init {
            for (i in 0 until numColumns) {
                val columnBinding = TableCellDepthchartPlayersBinding.inflate(
                    LayoutInflater.from(binding.playersColumns.context),
                    binding.playersColumns,
                    false
                )
                binding.playersColumns.addView(columnBinding.root)
                playerColumns.add(DepthChartPlayersViewHolder(columnBinding))
            }
        }
    }

    inner class DepthChartPlayersViewHolder(
        val binding: TableCellDepthchartPlayersBinding
    ) : View.OnClickListener {
        /**
         * The four fixed TextViews set the most players a cell can display.
         */
        var players: Array<TextView> = arrayOf(binding.text1, binding.text2, binding.text3, binding.text4)
        /**
         * Holds the players last bound to this cell, for onClick to read. The entries are nullable
         * and are force-unwrapped when the cell is tapped.
         */
        var playerList: List<PositionChart.ChartPlayer?>? = null
            set(players) {
                field = players
            }

        fun hideAll() {
            for (tv in players) {
                tv.visibility = View.GONE
            }
        }

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val players = playerList
            // A cell that is unbound or empty ignores taps. So does a cell whose context is not a
            // BaseActivity, because both the fantasy team and the fragment manager come from that
            // activity.
            if (players.isNullOrEmpty())
                return
            if (v.context is BaseActivity) {
                val activity = v.context as BaseActivity
                if (players.size == 1) {
                    val player = players[0]
                    val intent = ActivityUtils.IntentBuilder(
                        v.context,
                        PlayerProfileActivity::class.java
                    )
                        .myFantasyTeam(activity.myFantasyTeam)
                        .playerId(player!!.id)
                        .build()
                    activity.startActivity(intent)
                } else {
                    val fm = activity.supportFragmentManager
                    val ft = fm.beginTransaction()
                    // The old dialog is removed in the same transaction that shows the new one, so
                    // only one chooser is on screen under this tag.
                    val prev = fm.findFragmentByTag("PlayerListDialogFragment")
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    // Builds the parallel name and id arrays the dialog needs, with a null name or
                    // id becoming an empty string at the same index.
                    val names = Array(players.size) { "" }
                    val ids = Array(players.size) { "" }
                    for (i in players.indices) {
                        names[i] = players[i]!!.fullName ?: ""
                        ids[i] = players[i]!!.id ?: ""
                    }
                    // Create and show the dialog.
                    val newFragment = PlayerListDialogFragment.newInstance(activity.myFantasyTeam, names, ids)
                    newFragment.show(ft, "PlayerListDialogFragment")
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_STICKY_HEADER_ROW = 0
        const val VIEW_TYPE_DATA_ROW = 1
    }
}
