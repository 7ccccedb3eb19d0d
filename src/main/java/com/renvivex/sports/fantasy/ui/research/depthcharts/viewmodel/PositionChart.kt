/*
 * Holds a table of depth-chart players for one position, with one row per pro team and a column
 * layout set by ColumnConfig. Callers get or create a row by team abbreviation and then add
 * players to logical columns. Row turns each logical column into physical cell indexes using the
 * spans in ColumnConfig, and caps each cell at maxAllowedItemsInCell. Readers walk rows by index
 * and cells by physical index. Rows are sorted again whenever a new team is added, so a row index
 * only holds until the next row is created.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel

import android.util.SparseArray
import android.util.SparseIntArray

import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.Collections
import java.util.Comparator

/**
 * Model for the position chart.
 * Similar to a table, has a configurable number of columns
 * and an infinite number of rows. Rows are stored by pro teams
 *
 * @property columnConfig the format of the chart cells
 * @property position position for the chart
 */
class PositionChart(
    private val mLeagueKey: FantasyLeagueKey,
    val columnConfig: ColumnConfig,
    val position: String
) {
    /**
     * Kept in the order set by mRowComparator; the row index taken by getProTeam and
     * getChartPlayers is a position in this list.
     */
    private val mRows: MutableList<Row>
    /**
     * Lookup by abbreviation, so each team gets at most one row even though mRows is reordered.
     */
    private val mTeamToRow: MutableMap<String, Row>
    private val mRowComparator: Comparator<Row>

    /**
     * Gets or creates if not already existing, a row for the given team.
     *
     * @param proTeam, teamAbbreviation for a pro team (eg: BAL)
     * @return Row
     */
    fun getOrCreateRowForProTeam(proTeam: String): Row {
        // A new team is added and then the whole list is sorted again, so existing rows can move;
        // for example, with rows BAL and DEN, adding CHI moves DEN from index 1 to index 2.
        var result = mTeamToRow[proTeam]
        if (result == null) {
            result = Row(proTeam)
            mTeamToRow[proTeam] = result
            mRows.add(result)
            Collections.sort(mRows, mRowComparator)
        }
        return result
    }

    /**
     * Throws if row is outside 0 until getRowCount(), as List indexing does.
     */
    fun getProTeam(row: Int): ProTeam {
        return mRows[row].proTeam
    }

    fun getRowCount(): Int {
        return mRows.size
    }

    /**
     * Counts physical cells, not logical columns, so it gives the range of column indexes that
     * getChartPlayers accepts.
     */
    val actualColumnCount: Int
        get() = columnConfig.getCellCount()

    /**
     * column is a physical cell index; a cell that never received a player comes back as an empty
     * list.
     */
    fun getChartPlayers(row: Int, column: Int): List<ChartPlayer> {
        return mRows[row].getCell(column)
    }

    /**
     * Maps logical columns to physical cells; each column spans one cell unless setColumnSize
     * gives it more.
     */
    class ColumnConfig(
        val columnCount: Int,
        val maxAllowedItemsInCell: Int
    ) {
        private val mColumnTitles: ArrayList<String>
        private val mColumnCellCounts: SparseIntArray
        /**
         * Spans below 1 are ignored, so the earlier span, or the default of 1, stays in place.
         */
        fun setColumnSize(columnIndex: Int, numberOfCellsToSpan: Int) {
            if (numberOfCellsToSpan < 1) {
                return
            }
            mColumnCellCounts.put(columnIndex, numberOfCellsToSpan)
        }

        fun getCellCountInColumn(columnIndex: Int): Int {
            return mColumnCellCounts.get(columnIndex, 1)
        }

        /**
         * Sums the spans of columnCount columns; with three columns where column 1 spans 2 cells,
         * this is 1 + 2 + 1 = 4.
         */
        fun getCellCount(): Int {
            var count = 0
            for (i in 0 until columnCount) {
                count += getCellCountInColumn(i)
            }
            return count
        }

        fun setTitle(column: Int, title: String) {
            if (column < 0) {
                return
            }
            // Pads the list with empty titles until column is a valid index; with no titles yet
            // and column 2, three blanks are added and then index 2 is set. When column is already
            // in range, idx is zero or less and nothing is added.
            val idx: Int = column - mColumnTitles.size + 1
            for (i in 0 until idx) {
                mColumnTitles.add("")
            }
            mColumnTitles[column] = title
        }

        fun getTitle(column: Int): String {
            return if (column in 0 until mColumnTitles.size) mColumnTitles.get(column) else ""
        }

        /**
         * Only the first cell of each column carries the title; in the three-column example, cells
         * 0, 1 and 3 return the titles of columns 0, 1 and 2, and cell 2 returns an empty string.
         */
        fun getColumnTitleForCell(cellIndex: Int): String {
            var cells = 0
            for (i in 0 until columnCount) {
                if (cellIndex == cells) {
                    return getTitle(i)
                }
                cells += getCellCountInColumn(i)
            }
            return ""
        }

        init {
            mColumnTitles = ArrayList<String>()
            mColumnCellCounts = SparseIntArray()
        }
    }

    /**
     * An inner class, so it reads the enclosing chart's ColumnConfig and league key; its identity
     * is its ProTeam.
     */
    inner class Row(teamAbbreviation: String) {
        private val mPlayers: SparseArray<MutableList<ChartPlayer>>
        val proTeam: ProTeam
        /**
         * This tries the first cell of the logical column, then the cells after it, up to that
         * column's span. The player goes into the first cell that has room, and is not stored at
         * all if every cell is full.
         */
        fun addChartPlayer(logicalColumnIndex: Int, player: ChartPlayer) {
            val columnCount: Int = columnConfig.getCellCountInColumn(logicalColumnIndex)
            // Each earlier column adds its extra cells, so a negative index still maps to no cell.
            var firstCellIndex = logicalColumnIndex
            // Worked case: for logical column 2, where column 0 spans 1 cell and column 1 spans 2
            // cells, firstCellIndex is 2 + 0 + 1 = 3.
            for (i in 0 until logicalColumnIndex) {
                firstCellIndex += columnConfig.getCellCountInColumn(i) - 1
            }
            for (column in 0 until columnCount) {
                val actualColumnIndex = firstCellIndex + column
                // Cell lists are created on first use; getCell covers cells that never got one.
                var playerCellList: MutableList<ChartPlayer>? = mPlayers[actualColumnIndex]
                if (playerCellList == null) {
                    playerCellList = ArrayList()
                    mPlayers.put(actualColumnIndex, playerCellList)
                }
                // Each cell holds at most maxAllowedItemsInCell players; when this cell is full,
                // the loop moves on to the next cell in the span.
                if (playerCellList.size < columnConfig.maxAllowedItemsInCell) {
                    playerCellList.add(player)
                    return
                }
            }
        }

        fun getCell(index: Int): List<ChartPlayer> {
            val result = mPlayers[index]
            return result ?: emptyList()
        }

        val columnConfig: ColumnConfig
            get() = this@PositionChart.columnConfig

        /**
         * Two rows are equal when their ProTeam values match, meaning the same team resource and
         * abbreviation; the player cells are not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val row = other as Row
            return proTeam == row.proTeam
        }

        override fun hashCode(): Int {
            return proTeam.hashCode()
        }

        /**
         * The team resource is looked up once, from the league's sport and the abbreviation, when
         * the row is built.
         */
        init {
            mPlayers = SparseArray()
            proTeam = ProTeam(
                FantasyDataUtils.getResourceForTeam(mLeagueKey.sport, teamAbbreviation),
                teamAbbreviation
            )
        }
    }

    /**
     * Equality and the hash use only teamResource and teamAbbreviation; byeWeek is left out, so it
     * can change without affecting Row equality.
     */
    inner class ProTeam(val teamResource: Int, teamAbbreviation: String?) {
        val teamAbbreviation: String

        var byeWeek: String? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            val team = other as ProTeam
            return teamResource == team.teamResource &&
                    teamAbbreviation == team.teamAbbreviation
        }

        override fun hashCode(): Int {
            var result: Int = teamResource
            result = 31 * result + teamAbbreviation.hashCode()
            return result
        }

        init {
            // A null abbreviation becomes an empty string, so the row comparator and hashCode
            // always get a non-null value.
            this.teamAbbreviation = teamAbbreviation ?: ""
        }
    }

    /**
     * A plain holder filled in by callers; trending takes one of the companion constants and
     * starts at NO_TREND.
     */
    class ChartPlayer {
        var fullName: String? = null
        var position: String? = null
        var id: String? = null
        var trending: Int = NO_TREND

        companion object {
            const val NO_TREND = 0
            const val TRENDING_HOT = 1
            const val TRENDING_COLD = 2
        }
    }

    init {
        mRows = ArrayList()
        mTeamToRow = mutableMapOf()
        // rows are kept sorted by team abbreviation
        mRowComparator = Comparator<Row>({ first, second ->
            first.proTeam
                .teamAbbreviation.compareTo(second.proTeam.teamAbbreviation)
        })
    }
}
