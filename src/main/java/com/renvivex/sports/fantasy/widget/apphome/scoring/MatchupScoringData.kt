/*
 * Keeps an index-keyed list of matchups built from a scores section and derives display text for
 * each team. update copies league-wide fields, trims surplus entries, then reuses or creates one
 * MatchScore per position and refills its away and home Score objects. MatchScore and Score are
 * inner classes, so their getters read the outer scoring system, win determination and status at
 * call time; a later update or setScoringSystem changes the output of every existing score.
 * Strings and text appearances come from resources through the application context.
 */
package com.renvivex.sports.fantasy.widget.apphome.scoring

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import androidx.collection.SparseArrayCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.ScoresAndRostersSection
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class MatchupScoringData(ctx: Context) {

    var period: String? = null
    /**
     * Keys are kept equal to positions 0..n-1; update, addMatchScore and matchScores all look
     * entries up or remove them on that basis.
     */
    private val mMatchScores = SparseArrayCompat<MatchScore>()
    private var mSport: String? = null
    private var mScoringSystem: String? = null
    private var mWinDetermination: CharSequence? = null
    private var mMatchupStatus: CharSequence? = null
    /**
     * The application context is held rather than the caller's context, so this object keeps no
     * reference to an Activity.
     */
    private val mContext: Context = ctx.applicationContext

    /**
     * A null period becomes an empty argument, and only the sport string football selects the
     * football-specific resource.
     */
    val formattedPeriod: String
        get() = if ("football" == mSport) {
            mContext.getString(R.string.matchup_card_current_period_football, period ?: "")
        } else {
            mContext.getString(R.string.matchup_card_current_period, period ?: "")
        }

    /**
     * A null section leaves all fields as they were, and matchups must be non-null or the !!
     * throws. Example: with three stored matches and two incoming, position 2 is removed and
     * positions 0 and 1 are refilled in place.
     */
    fun update(sport: String?, updatedScores: ScoresAndRostersSection.Scores?) {
        if (updatedScores == null) return
        mSport = sport
        mScoringSystem = updatedScores.scoring_system
        period = updatedScores.period
        mWinDetermination = updatedScores.win_determination
        mMatchupStatus = updatedScores.matchup_status

        val size = updatedScores.matchups!!.size
        // removeAtRange works on positions, which match the keys here because keys stay
        // contiguous.
        if (mMatchScores.size() > size) {
            // Drop the entries beyond the new matchup count
            mMatchScores.removeAtRange(size, mMatchScores.size())
        }

        var match: MatchScore?
        for (i in 0 until size) {
            // Existing MatchScore objects are reused, so their Score objects persist across
            // updates.
            match = mMatchScores[i]
            if (match == null) {
                match = MatchScore()
                mMatchScores.put(i, match)
            }
            updateMatchup(match, updatedScores.matchups!![i])
        }
    }

    /**
     * A fake team is handled like a missing one, so its Score is dropped. Its real opponent is
     * then marked as having no matchup scheduled, which blanks its score text and shows the
     * no-matchups message instead of its record.
     */
    private fun updateMatchup(match: MatchScore, source: ScoresAndRostersSection.Matchup) {
        match.id = source.id
        val awayFake = source.away != null && FantasyDataUtils.parseBoolean(source.away!!.is_fake)
        val homeFake = source.home != null && FantasyDataUtils.parseBoolean(source.home!!.is_fake)

        if (source.away == null || awayFake) {
            match.removeAwayTeam()
        } else {
            val away = match.getOrCreateAwayTeamScore()
            updateScore(away, source.away!!)
        }

        if (source.home == null || homeFake) {
            match.removeHomeTeam()
        } else {
            val home = match.getOrCreateHomeTeamScore()
            updateScore(home, source.home!!)
        }

        // This has to run after updateScore, because clear resets the flag to true. If both sides
        // are fake, both scores were removed and neither branch does anything.
        if (awayFake && match.homeTeamScore != null) {
            match.homeTeamScore!!.setHasMatchupScheduled(false)
        } else if (homeFake && match.awayTeamScore != null) {
            match.awayTeamScore!!.setHasMatchupScheduled(false)
        }
    }

    private fun updateScore(scoreToUpdate: Score, source: ScoresAndRostersSection.TeamScore) {
        scoreToUpdate.clear()

        scoreToUpdate.setProjection(source.projected_pts)
        scoreToUpdate.setOwners(source.owners)
        scoreToUpdate.setScore(source.fpts)
        scoreToUpdate.teamName = source.name
        scoreToUpdate.setTeamRank(source.rank)
        scoreToUpdate.setWinProbability(source.win_probability)
        scoreToUpdate.setTeamRecord(source.record)
        scoreToUpdate.logoUrl = source.logo
        scoreToUpdate.teamId = source.id
        scoreToUpdate.setNetChangePeriod(source.ncp)
    }

    fun setScoringSystem(scoringSystem: String?) {
        mScoringSystem = scoringSystem
    }

    /**
     * Appends under a key equal to the current count, which keeps keys contiguous.
     */
    fun addMatchScore(matchScore: MatchScore) {
        mMatchScores.append(mMatchScores.size(), matchScore)
    }

    /**
     * Builds a new array on each call, but it holds the live MatchScore objects rather than
     * copies.
     */
    val matchScores: Array<MatchScore?>
        get() {
            val size = mMatchScores.size()
            val matchScores = arrayOfNulls<MatchScore>(size)
            for (i in 0 until size) {
                matchScores[i] = mMatchScores[i]
            }
            return matchScores
        }

    fun clear() {
        mMatchScores.clear()
    }

    inner class MatchScore {
        var id: String? = null
            set(value) {
                field = value
            }

        private var mAwayTeamScore: Score? = null

        private var mHomeTeamScore: Score? = null

        /**
         * Example: home 62 against away 38 gives PROBABLE_WINNER_HOME. Equal values, an unparsable
         * value read as 0, a missing side or any status other than an in-progress head-to-head
         * points matchup give PROBABLE_WINNER_NONE.
         */
        fun getProbableWinner(): Int {
            if (isInProgressH2HPoints) {
                val homeTeamScore = mHomeTeamScore
                val awayTeamScore = mAwayTeamScore
                if (homeTeamScore != null && awayTeamScore != null) {
                    if (homeTeamScore.winProbabilityAsInt > awayTeamScore.winProbabilityAsInt) {
                        return PROBABLE_WINNER_HOME
                    } else if (awayTeamScore.winProbabilityAsInt > homeTeamScore.winProbabilityAsInt) {
                        return PROBABLE_WINNER_AWAY
                    }
                }
            }
            return PROBABLE_WINNER_NONE
        }

        /**
         * These flags read the outer object's fields, so every MatchScore gets the same answer.
         */
        val isInProgressH2HPoints: Boolean
            get() = "h2h" == mScoringSystem && "points" == mWinDetermination && "in progress" == mMatchupStatus

        val isScheduledH2HPoints: Boolean
            get() = "h2h" == mScoringSystem && "points" == mWinDetermination && "scheduled" == mMatchupStatus

        val homeTeamScore: Score?
            get() = mHomeTeamScore

        /**
         * Creating the Score lazily lets update reuse it across refreshes; it keeps a reference
         * back to this match for the id and status checks.
         */
        fun getOrCreateHomeTeamScore(): Score {
            if (mHomeTeamScore == null) {
                mHomeTeamScore = Score(this)
            }
            return mHomeTeamScore!!
        }

        val awayTeamScore: Score?
            get() = mAwayTeamScore

        fun getOrCreateAwayTeamScore(): Score {
            if (mAwayTeamScore == null) {
                mAwayTeamScore = Score(this)
            }
            return mAwayTeamScore!!
        }

        fun removeHomeTeam() {
            mHomeTeamScore = null
        }

        fun removeAwayTeam() {
            mAwayTeamScore = null
        }
    }

    /**
     * Represent a scoring team info
     */
    inner class Score(private val mMatch: MatchScore) {
        var teamName: CharSequence? = null
        private val mOwners = ArrayList<String>()
        private var mProjection: CharSequence? = null
        private var mTeamRecord: CharSequence? = null
        private var mTeamRank: CharSequence? = null
        private var mScore: CharSequence? = null
        private var mHasMatchupScheduled = true
        var logoUrl: String? = null
        var netChangePeriod: CharSequence? = null
            private set
        private var mWinProbability: CharSequence? = null
        var teamId: String? = null
        /**
         * Example: "+3" gives " (NCP +3)" with the positive appearance on "NCP +3", "-3" gets the
         * negative appearance instead, "3" stays uncolored, and null or empty clears the value.
         */
        fun setNetChangePeriod(ncp: String?) {
            if (ncp != null && ncp.isNotEmpty()) {
                var newNcp: CharSequence = "NCP $ncp"
                if (ncp.startsWith("+")) {
                    newNcp = plusOrMinusColorChange(newNcp.toString(), true)
                }
                netChangePeriod = TextUtils.concat(
                    " (",
                    if (ncp.startsWith("-")) plusOrMinusColorChange(newNcp.toString(), false) else newNcp,
                    ")"
                )
            } else {
                netChangePeriod = null
            }
        }

        /**
         * The span covers the whole string, and the exclusive flags keep it from spreading to text
         * inserted at either end.
         */
        private fun plusOrMinusColorChange(value: String, hasPlus: Boolean): CharSequence {
            val spannable = Spannable.Factory.getInstance().newSpannable(value)
            spannable.setSpan(
                TextAppearanceSpan(
                    mContext,
                    if (hasPlus) R.style.ScoringView_Text_Change_Positive_Appearance else R.style.ScoringView_Text_Change_Negative_Appearance
                ),
                0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        val period: String?
            get() = this@MatchupScoringData.period

        fun setOwners(owners: List<String>?) {
            mOwners.clear()
            if (owners == null) return

            val size = owners.size
            for (i in 0 until size) {
                val shortenedName = shortenOwnerName(owners[i])
                mOwners.add(shortenedName)
            }
        }

        /**
         * The split is a regex split on single whitespace characters, so runs of spaces leave
         * empty pieces that survive the join. Example: "ab  cd" becomes "A.  Cd". Null or empty
         * input gives "-", and a single word comes back uncapitalized.
         */
        private fun shortenOwnerName(ownerName: String?): String {
            if (TextUtils.isEmpty(ownerName)) return "-"

            val names = TextUtils.split(ownerName, "\\s")
            if (names.size < 2) {
                // Don't know how to handle
                return ownerName!!
            }
            val builder = StringBuilder()
            val lastIndex = names.size - 1
            for (i in 0..lastIndex) {
                if (TextUtils.isEmpty(names[i])) continue
                // Reuse builder instance for performance
                builder.delete(0, builder.length)
                builder.append(names[i])
                // Capitalize first char
                builder.setCharAt(0, names[i][0].uppercaseChar())
                // Only a first word longer than one letter is cut down; "a b" becomes "A B" with
                // no period.
                if (i == 0 && lastIndex > 0 && builder.length > 1) {
                    // For case: owner names come with FULL name, convert FirstName to F. instead
                    builder.replace(1, builder.length, ".")
                }
                names[i] = builder.toString()
            }
            return TextUtils.join(" ", names)
        }

        fun setProjection(projection: CharSequence?) {
            mProjection = projection
        }

        fun setTeamRank(teamRank: CharSequence?) {
            mTeamRank = teamRank
        }

        fun setTeamRecord(teamRecord: CharSequence?) {
            mTeamRecord = teamRecord
        }

        fun setHasMatchupScheduled(hasMatch: Boolean) {
            mHasMatchupScheduled = hasMatch
        }

        val matchId: String?
            get() = mMatch.id

        /**
         * The checks run in a fixed order: no matchup gives an empty string, a scheduled
         * head-to-head points matchup gives a fixed label, a missing projection gives null, and
         * anything else is formatted to two places.
         */
        fun getProjectedPoints(): CharSequence? {
            return if (!mHasMatchupScheduled) {
                ""
            } else if (mMatch.isScheduledH2HPoints) {
                mContext.getString(R.string.matchup_card_indicate_proj)
            } else if (mProjection == null || mProjection!!.isEmpty()) {
                null
            } else {
                FantasyDataUtils.formatStatNumberTwoPlaces(mProjection.toString())
            }
        }

        /**
         * In a scheduled head-to-head points matchup the projection is shown in place of the
         * score, passed on as an empty string when missing. Otherwise a missing score shows "-",
         * and the score is formatted to one place only when wins are decided by points.
         */
        val score: CharSequence?
            get() = if (!mHasMatchupScheduled) {
                ""
            } else if (mMatch.isScheduledH2HPoints) {
                FantasyDataUtils.formatStatNumberOnePlaces(mProjection?.toString() ?: "")
            } else if (mScore == null || mScore!!.isEmpty()) {
                "-"
            } else {
                if ("points" == mWinDetermination) FantasyDataUtils.formatStatNumberOnePlaces(mScore.toString()) else mScore
            }

        fun setScore(score: CharSequence?) {
            mScore = score
        }

        /**
         * Example: "62" becomes "62%", but only while a head-to-head points matchup is in
         * progress; otherwise the value is null.
         */
        val winProbability: CharSequence?
            get() = if (!mHasMatchupScheduled) {
                ""
            } else if (mMatch.isInProgressH2HPoints && !mWinProbability.isNullOrEmpty()) {
                TextUtils.concat(mWinProbability, "%")
            } else null

        fun setWinProbability(winProbability: CharSequence?) {
            mWinProbability = winProbability
        }

        /**
         * Null, decimal or other non-integer text such as "62.5" yields 0.
         */
        val winProbabilityAsInt: Int
            get() {
                mWinProbability?.run {
                    this.toString().toIntOrNull()?.let { return it }
                }
                return 0
            }

        /**
         * Head-to-head leagues show the record and other leagues show the rank, each followed by
         * the owners joined with commas. An empty record gives an empty string even in rank mode,
         * because that check comes first.
         */
        val moreTeamInfo: CharSequence?
            get() = if (!mHasMatchupScheduled) {
                mContext.getString(R.string.matchup_card_no_matchups_message)
            } else if (mTeamRecord == null || mTeamRecord!!.isEmpty()) {
                ""
            } else if ("h2h" == mScoringSystem) {
                mContext.getString(
                    R.string.matchup_card_record,
                    mTeamRecord,
                    TextUtils.join(", ", mOwners)
                )
            } else {
                mContext.getString(
                    R.string.matchup_card_rank_number,
                    mTeamRank,
                    TextUtils.join(", ", mOwners)
                )
            }

        /**
         * Owners, logo URL, team id and net change are left as they are; updateScore assigns them
         * right after calling this.
         */
        fun clear() {
            teamName = null
            mScore = null
            mProjection = null
            mWinProbability = null
            mTeamRecord = null
            mTeamRank = null
            mHasMatchupScheduled = true
        }
    }

    /**
     * Return values of getProbableWinner.
     */
    companion object {
        const val PROBABLE_WINNER_NONE = 0
        const val PROBABLE_WINNER_AWAY = 1
        const val PROBABLE_WINNER_HOME = 2
    }
}
