/*
 * Chooses the pair of formatters for a player row. The first is never null; the second is null
 * unless a secondary line applies. Football always gets the single roster formatter whatever the
 * flags. Other sports split by daily versus weekly league, then by rolling locks.
 */
package com.renvivex.sports.fantasy.util.format

object OpponentFormatterUtil {
    fun getOpponentFormatters(sport: String, point: String?, isDailyLeague: Boolean, hasRollingLocks: Boolean): Pair<OpponentStringFormatter, OpponentStringFormatter?> {
        return if ("football" == sport) {
            Pair(LeagueRosterFootballOpponentFormatter(), null)
        } else if (isDailyLeague) {
            getDailyLeagueOpponentFormatters(sport, point, hasRollingLocks)
        } else {
            if (hasRollingLocks) {
                getWeeklyLeagueOpponentFormatters()
            } else {
                Pair(DefaultOpponentFormatter(), null)
            }
        }
    }

    private fun getDailyLeagueOpponentFormatters(sport: String, point: String?,
                                                 hasRollingLocks: Boolean): Pair<OpponentStringFormatter, OpponentStringFormatter?> {
        var firstNameFormatter: OpponentStringFormatter
        var nameSubLine1Formatter: OpponentStringFormatter? = null
        if (hasRollingLocks) {
            // Daily leagues with rolling locks use the game-start formatter, and only baseball
            // also gets the pitcher-starts line.
            firstNameFormatter = DailyGameStartFormatter(point)
            if ("baseball" == sport) {
                nameSubLine1Formatter = PitcherStartsOpponentFormatter()
            }
        } else {
            // Without rolling locks, daily leagues list all matchups on the point and have no
            // second formatter.
            firstNameFormatter = DailyLeagueFormatter(point)
        }
        return Pair(firstNameFormatter, nameSubLine1Formatter)
    }

    private fun getWeeklyLeagueOpponentFormatters(): Pair<OpponentStringFormatter, OpponentStringFormatter?> {
        // Weekly leagues with rolling locks use two instances of the same formatter, one set to
        // show only the lock and one to show the first game when not locked.
        val firstNameFormatter = WeeklyFirstGameStartFormatter().apply {
            setShowLockOnly(true)
        }
        val nameSubLine1Formatter = WeeklyFirstGameStartFormatter().apply {
            setShowFirstGameIfNotLocked(true)
        }
        return Pair(firstNameFormatter, nameSubLine1Formatter)
    }
}
