/*
 * Base for sport-specific game log tables. Subclasses turn game logs into GamelogStatsRow cells
 * and name the column titles. Callers append those rows and GamelogHeaderRow entries to one shared
 * list, which is read back by index in the order added. clear empties the list before a fresh
 * fill.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

import com.renvivex.sports.fantasy.data.profile.Gamelog
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

abstract class GamelogStats {
    var showYearTitles = false
    protected var mGameLogData: MutableList<GamelogRow> = mutableListOf()
    protected var mPositionMode: PositionMode = PositionMode(PositionMode.MODE_PRIMARY)

    abstract fun formatStatsForPosition(position: String?, gamelogs :List<Gamelog>) : List<GamelogStatsRow>
    fun clear() {
        mGameLogData.clear()
    }

    fun addGameLogStats(gameLogData: List<GamelogStatsRow>) {
        mGameLogData.addAll(gameLogData)
    }

    fun addGameLogHeader(gameLogHeader: GamelogHeaderRow) {
        mGameLogData.add(gameLogHeader)
    }

    fun getRow(index: Int): GamelogRow {
        return mGameLogData[index]
    }

    abstract fun getStatTitlesForPosition(position: String?): List<String?>

    val size: Int
        get() = mGameLogData.size

    /**
     * Null or empty input yields "". Any other text must be an eight-digit year-month-day value
     * for BASIC_ISO_DATE, or parse throws DateTimeParseException.
     */
    protected fun formatDate(date: String?): String {
        return if (date.isNullOrEmpty()) {
            ""
        } else {
            LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE)
                .format(FantasyDataUtils.MONTH_YEAR_FORMATTER)
        }
    }
}
