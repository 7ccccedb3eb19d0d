/*
 * Builds a list of readable warning strings by comparing a roster's player counts and wildcard
 * sums against limits fixed at construction. getRosterWarnings is the only public entry point. It
 * first tallies players per section type. It then runs the status, active-position,
 * position-total, total-player, wildcard and IL/minors eligibility checks in that fixed order, so
 * warnings come out in that order. The four count checks share one pattern: look up a
 * RosterMinMax, ask contains, and if the count is rejected, add a min-max, max or min suffix. The
 * injury and practice-squad exemptions are decided in one helper that both total counts share.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.repository.roster.WildcardRule

/**
 * The class keeps no state between calls besides these constructor values. Keys of
 * wildcardRulesMap decide which wildcard names get summed, and rosterPosToLabelMapping only
 * supplies display labels.
 */
class RosterValidator(private val totalPlayersMinMax: RosterMinMax?, // The total number of players on your entire roster (active, bench, IL/IR, minors)
                      private val statusMinMaxArrayMap: Map<String,RosterMinMax>, // The total number of players in each roster status (Active, Reserve, IL/IR, Minors)
                      private val positionMinMaxArrayMap: Map<String,RosterMinMax>, // The min/max restrictions for players playing on the field in each roster position
                      private val positionTotalMinMaxArrayMap: Map<String,RosterMinMax>, // The min/max total players for each roster position (active + inactive)
                      private val wildcardRulesMap: Map<String,WildcardRule>,
                      private val rosterPosToLabelMapping: Map<String, String>,
                      private val enforceInjuredAndMinors: Boolean,
                      private val injuredPlayersDontCountAgainstRosterLimits: Boolean,
                      private val practiceSquadPlayersDontCountAgainstRosterLimits: Boolean) {
    companion object {
        // If the wildcard max ever equals this value, we just ignore it rather than setting a limit
        private val WILDCARD_UNLIMITED_MAX = -1f
        /**
         * Longer display labels are cut to this many characters plus "...", so a 15-character
         * label shows its first 12 characters and the ellipsis.
         */
        private val MAX_WILDCARD_NAME_LENGTH = 12
    }

    /**
     * Returns an empty list when every check passes and never returns null. sport only picks
     * baseball IL wording; any other value, including null, gets IR wording.
     */
    fun getRosterWarnings(context: Context, sport: String?, roster: Roster): List<String> {
        val warningStrings = ArrayList<String>()

        // These tallies feed only the status and eligibility checks and ignore the exemption
        // flags, so an exempt IL player still counts toward the "I" status limit.
        var numActive = 0
        var numBench = 0
        var numIL = 0
        var numMinors = 0
        var numPractice = 0
        var numIneligibleForIL = 0
        var numIneligibleForMinors = 0
        // Several sections may share a type, so counts accumulate with += rather than being
        // assigned.
        roster.rosterSections.forEach {
            when (it.type) {
                is RosterSectionType.ACTIVE -> numActive += it.players.size
                is RosterSectionType.BENCH -> numBench += it.players.size
                is RosterSectionType.INJURED -> {
                    numIL += it.players.size
                    // Players flagged as no longer IL-eligible are only reported later, and only
                    // when enforceInjuredAndMinors is set.
                    numIneligibleForIL += it.players.count { it.noLongerEligibleForIl }
                }
                is RosterSectionType.MINORS -> {
                    numMinors += it.players.size
                    numIneligibleForMinors += it.players.count { it.noLongerEligibleForMl }
                }
                is RosterSectionType.PRACTICE -> {
                    numPractice += it.players.size
                }
                is RosterSectionType.UNKNOWN,
                is RosterSectionType.ADDING -> {
                    // Ignore these
                }
            }
        }

        // Validate the number of players in each category (active, bench, IL, etc.)
        getStatusWarningForSection(context, numActive, "A", R.plurals.roster_warning_active_count)?.let { warningStrings.add(it) }
        // These literal status keys must match keys of statusMinMaxArrayMap; a status with no
        // entry produces no warning.
        getStatusWarningForSection(context, numBench, "RS", R.plurals.roster_warning_reserve_count)?.let { warningStrings.add(it) }
        // The same "I" limit applies either way; sport only changes the message wording.
        getStatusWarningForSection(context, numIL, "I", if ((sport == "baseball")) R.plurals.roster_warning_il_count else R.plurals.roster_warning_ir_count)?.let { warningStrings.add(it) }
        getStatusWarningForSection(context, numPractice, "PR", R.plurals.roster_warning_practice_count)?.let { warningStrings.add(it) }
        getStatusWarningForSection(context, numMinors, "ML", R.plurals.roster_warning_minors_count)?.let { warningStrings.add(it) }

        // Validate min/max position counts
        val activePositionCounts = getActivePositionCounts(roster)
        // Only configured positions are checked. A configured position with no active players
        // counts as 0, so an empty required slot gives a below-minimum warning. Active players at
        // unconfigured positions are never reported.
        positionMinMaxArrayMap.keys.forEach {
            getActivePositionWarnings(context, activePositionCounts.getOrDefault(it, 0), it)?.let { warningStrings.add(it) }
        }

        val totalPositionCounts = getTotalPositionCounts(roster)
        // These counts leave out exempt sections but include UNKNOWN and ADDING sections, unlike
        // the status tallies.
        positionTotalMinMaxArrayMap.keys.forEach {
            getPositionTotalWarnings(context, totalPositionCounts.getOrDefault(it, 0), it)?.let { warningStrings.add(it) }
        }

        // Validate total player rules
        getPlayerTotalWarning(context, getTotalPlayerCount(roster))?.let { warningStrings.add(it) }

        // Validate wildcard rules
        warningStrings.addAll(getWildcardActiveWarnings(context, roster))

        // Validate numIneligibleForIL
        if (enforceInjuredAndMinors && numIneligibleForIL > 0) {
            val ilResourceId = if (sport == "baseball") R.plurals.roster_warning_ineligible_for_il else R.plurals.roster_warning_ineligible_for_ir
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            warningStrings.add(context.resources.getQuantityString(ilResourceId, numIneligibleForIL, numIneligibleForIL))
        }

        // Validate numIneligibleForMinors
        if (enforceInjuredAndMinors && numIneligibleForMinors > 0) {
            warningStrings.add(context.resources.getQuantityString(R.plurals.roster_warning_ineligible_for_minors, numIneligibleForMinors, numIneligibleForMinors))
        }

        return warningStrings
    }

    /**
     * Returns null when the status has no limit or contains accepts the count. With min 2 max 4
     * and 5 players, the first branch gives the range suffix. With min 0 max 3 and 5 players, the
     * first branch is skipped because min is 0, and the max suffix is used. With min and max both
     * 2 and 1 player, the min suffix is used.
     */
    private fun getStatusWarningForSection(context: Context, numPlayersInRosterStatus: Int, rosterStatus: String, statusMessageRes: Int): String? {
        if (statusMinMaxArrayMap.containsKey(rosterStatus)) {
            val minMax = statusMinMaxArrayMap.get(rosterStatus)!!

            val isWithinBounds = minMax.contains(numPlayersInRosterStatus)

            // The message is built before the bounds check, so the resource lookup happens even
            // when no warning results.
            val baseMessage = context.resources.getQuantityString(statusMessageRes, numPlayersInRosterStatus, numPlayersInRosterStatus)

            if (!isWithinBounds) {
                return when {
                    // Branch order matters: a range whose ends are both positive and different
                    // always reports the full range, whichever end was broken.
                    minMax.min > 0 && minMax.max > 0 && minMax.min != minMax.max -> "$baseMessage ${context.getString(R.string.roster_warning_min_max_value, minMax.min, minMax.max)}"
                    !minMax.isUnlimitedMax && numPlayersInRosterStatus > minMax.max -> {
                        "$baseMessage ${context.getString(R.string.roster_warning_max_value, minMax.max)}"
                    }
                    // When contains rejects the count but no branch matches, the when yields null
                    // and no warning is added.
                    numPlayersInRosterStatus < minMax.min -> {
                        "$baseMessage ${context.getString(R.string.roster_warning_min_value, minMax.min)}"
                    }
                    else -> { null }
                }
            }
        }

        return null
    }

    /**
     * Uses the same suffix selection against the whole-roster limit, and a null limit turns the
     * check off. The count it gets already leaves out exempt sections.
     */
    private fun getPlayerTotalWarning(context: Context, numPlayers: Int): String? {
        // The early return also lets the property smart-cast to non-null below.
        if (totalPlayersMinMax == null) return null

        val isWithinBounds = totalPlayersMinMax.contains(numPlayers)

        val baseMessage = context.resources.getQuantityString(R.plurals.roster_warning_total_players, numPlayers, numPlayers)

        if (!isWithinBounds) {
            return when {
                totalPlayersMinMax.min > 0 && totalPlayersMinMax.max > 0 && totalPlayersMinMax.min != totalPlayersMinMax.max -> {
                    "$baseMessage ${context.getString(R.string.roster_warning_min_max_value, totalPlayersMinMax.min, totalPlayersMinMax.max)}"
                }
                !totalPlayersMinMax.isUnlimitedMax && numPlayers > totalPlayersMinMax.max -> {
                    "$baseMessage ${context.getString(R.string.roster_warning_max_value, totalPlayersMinMax.max)}"
                }
                numPlayers < totalPlayersMinMax.min -> {
                    "$baseMessage ${context.getString(R.string.roster_warning_min_value, totalPlayersMinMax.min)}"
                }
                else -> null
            }
        }

        return null
    }

    /**
     * The caller passes only keys of positionMinMaxArrayMap, so the containsKey guard always holds
     * on that path. The count covers active players only.
     */
    private fun getActivePositionWarnings(context: Context, numPlayersInRosterPos: Int, rosterPosition: String): String? {
        if (positionMinMaxArrayMap.containsKey(rosterPosition)) {
            val minMax = positionMinMaxArrayMap.get(rosterPosition)!!

            val isWithinBounds = minMax.contains(numPlayersInRosterPos)

            // The label falls back to the raw position code when no mapping exists.
            val baseMessage = context.getString(R.string.roster_warning_num_active_position, numPlayersInRosterPos, rosterPosToLabelMapping.getOrDefault(rosterPosition, rosterPosition))

            if (!isWithinBounds) {
                return when {
                    minMax.min > 0 && minMax.max > 0 && minMax.min != minMax.max -> "$baseMessage ${context.getString(R.string.roster_warning_min_max_value, minMax.min, minMax.max)}"
                    !minMax.isUnlimitedMax && numPlayersInRosterPos > minMax.max -> {
                        "$baseMessage ${context.getString(R.string.roster_warning_max_value, minMax.max)}"
                    }
                    numPlayersInRosterPos < minMax.min -> {
                        "$baseMessage ${context.getString(R.string.roster_warning_min_value, minMax.min)}"
                    }
                    else -> { null }
                }
            }
        }

        return null
    }

    /**
     * Same logic as getActivePositionWarnings, but it uses the per-position total limits and a
     * different message string.
     */
    private fun getPositionTotalWarnings(context: Context, numPlayersInRosterPos: Int, rosterPosition: String): String? {
        if (positionTotalMinMaxArrayMap.containsKey(rosterPosition)) {
            val minMax = positionTotalMinMaxArrayMap.get(rosterPosition)!!

            val isWithinBounds = minMax.contains(numPlayersInRosterPos)

            val baseMessage = context.getString(R.string.roster_warning_num_position, numPlayersInRosterPos, rosterPosToLabelMapping.getOrDefault(rosterPosition, rosterPosition))

            if (!isWithinBounds) {
                return when {
                    minMax.min > 0 && minMax.max > 0 && minMax.min != minMax.max -> "$baseMessage ${context.getString(R.string.roster_warning_min_max_value, minMax.min, minMax.max)}"
                    !minMax.isUnlimitedMax && numPlayersInRosterPos > minMax.max -> {
                        "$baseMessage ${context.getString(R.string.roster_warning_max_value, minMax.max)}"
                    }
                    numPlayersInRosterPos < minMax.min -> {
                        "$baseMessage ${context.getString(R.string.roster_warning_min_value, minMax.min)}"
                    }
                    else -> { null }
                }
            }
        }

        return null
    }

    /**
     * A single rule can yield two warnings, one for the active sum and one for the whole-roster
     * sum.
     */
    private fun getWildcardActiveWarnings(context: Context, roster: Roster): List<String> {
        // For each wildcard (defer to the wildcardRulesMap), make sure the active and total sums don't exceed their max
        val wildcardResults = mutableListOf<String>()

        // These are the wildcards currently only on your active players
        val activeWildcardSums = LinkedHashMap<String,Float>()
        // These are the wildcards assigned to your whole roster (active, bench, IL, etc.)
        val rosterWildcardSums = LinkedHashMap<String,Float>()

        // Seeding both maps from the rule keys makes the containsKey check below act as a filter,
        // so wildcards whose name has no rule are never summed.
        wildcardRulesMap.keys.forEach {
            activeWildcardSums[it] = 0f
            rosterWildcardSums[it] = 0f
        }

        roster.rosterSections.forEach { rosterSection ->
            rosterSection.players.forEach {
                // Players with a null player record or no wildcards add nothing.
                val playerWildcards = it.player?.wildcards ?: emptyList()
                playerWildcards.forEach { wildcard ->
                    if (wildcard.name != null && activeWildcardSums.containsKey(wildcard.name)) {
                        // Null or non-numeric values add 0. The exemption flags are not applied
                        // here, so IL and practice players count toward the roster sum.
                        rosterWildcardSums[wildcard.name] = (rosterWildcardSums[wildcard.name]?:0f) + (wildcard.value?.toFloatOrNull() ?: 0f)
                        // Only ACTIVE sections feed the active sum; every section, including
                        // UNKNOWN and ADDING, feeds the roster sum.
                        if (rosterSection.type is RosterSectionType.ACTIVE) {
                            activeWildcardSums[wildcard.name] = (activeWildcardSums[wildcard.name]?:0f) + (wildcard.value?.toFloatOrNull() ?: 0f)
                        }
                    }
                }
            }
        }

        wildcardRulesMap.forEach {
            val activeWildcardSum = activeWildcardSums[it.key]?:0f
            val valueForMaxActive = it.value.max_active?.toFloatOrNull() ?: WILDCARD_UNLIMITED_MAX
            // The comparison is strict, so reaching the max is allowed: a sum of 10 against a max
            // of 10 passes, while 10.5 warns.
            if (valueForMaxActive != WILDCARD_UNLIMITED_MAX && activeWildcardSum > valueForMaxActive) {
                val wildcardDisplay = if (((it.value.display_label?.length ?: 0) > MAX_WILDCARD_NAME_LENGTH)) it.value.display_label?.substring(0, MAX_WILDCARD_NAME_LENGTH) + "..." else it.value.display_label
                // Whole sums print without a decimal, so 3.0 becomes "3" and 2.5 stays "2.5"; the
                // max is formatted the same way next.
                val activeWildcardSumText = if (activeWildcardSum == activeWildcardSum.toInt().toFloat()) activeWildcardSum.toInt().toString() else activeWildcardSum.toString()
                val wildcardMaxText = if (valueForMaxActive == valueForMaxActive.toInt().toFloat()) valueForMaxActive.toInt().toString() else valueForMaxActive.toString()
                wildcardResults.add(context.getString(R.string.roster_warning_wildcard_active, wildcardDisplay, activeWildcardSumText, wildcardMaxText))
            }

            val rosterWildcardSum = rosterWildcardSums[it.key]?:0f
            // Same handling as the active check, but against max_total and the whole-roster sum.
            val valueForMaxTotal = it.value.max_total?.toFloatOrNull() ?: WILDCARD_UNLIMITED_MAX
            if (valueForMaxTotal != WILDCARD_UNLIMITED_MAX && rosterWildcardSum > valueForMaxTotal) {
                val wildcardDisplay = if (((it.value.display_label?.length ?: 0) > MAX_WILDCARD_NAME_LENGTH)) it.value.display_label?.substring(0, MAX_WILDCARD_NAME_LENGTH) + "..." else it.value.display_label
                val rosterWildcardSumText = if (rosterWildcardSum == rosterWildcardSum.toInt().toFloat()) rosterWildcardSum.toInt().toString() else rosterWildcardSum.toString()
                val wildcardMaxText = if (valueForMaxTotal == valueForMaxTotal.toInt().toFloat()) valueForMaxTotal.toInt().toString() else valueForMaxTotal.toString()
                wildcardResults.add(context.getString(R.string.roster_warning_wildcard_total, wildcardDisplay, rosterWildcardSumText, wildcardMaxText))
            }
        }

        return wildcardResults
    }

    /**
     * Counts players per rosterPos in ACTIVE sections only. A null rosterPos is grouped under an
     * empty-string key.
     */
    private fun getActivePositionCounts(roster: Roster): Map<String, Int> {
        val positionCounts = LinkedHashMap<String,Int>()

        roster.rosterSections.forEach { section ->
            if (section.type is RosterSectionType.ACTIVE) {
                section.players.forEach { rosterPlayer ->
                    val rosterPosition = rosterPlayer.rosterPos ?: ""
                    val currentCount = positionCounts.getOrDefault(rosterPosition,0)
                    positionCounts.put(rosterPosition, currentCount+1)
                }
            }
        }

        return positionCounts
    }

    /**
     * Counts per rosterPos across every section that isExemptFromRosterLimits does not exclude. A
     * null rosterPos is grouped the same way as in the active counts.
     */
    private fun getTotalPositionCounts(roster: Roster): Map<String, Int> {
        val positionCounts = LinkedHashMap<String,Int>()

        // The injury and practice-squad exemptions apply to the per-position totals and to the
        // total player count.
        roster.rosterSections.forEach { section ->
            if (isExemptFromRosterLimits(section)) {
                // Don't count against the roster total
            } else {
                section.players.forEach { rosterPlayer ->
                    val rosterPosition = rosterPlayer.rosterPos ?: ""
                    val currentCount = positionCounts.getOrDefault(rosterPosition,0)
                    positionCounts.put(rosterPosition, currentCount+1)
                }
            }
        }

        return positionCounts
    }

    private fun getTotalPlayerCount(roster: Roster): Int {
        // Counts players in every section, including UNKNOWN and ADDING. INJURED and PRACTICE
        // count unless their exemption flag is set.
        var numPlayers = 0

        roster.rosterSections.forEach { rosterSection ->
            if (!isExemptFromRosterLimits(rosterSection)) {
                numPlayers += rosterSection.players.size
            }
        }

        return numPlayers
    }

    /**
     * Both total counts share this helper, so the exemptions stay consistent between them. Any
     * other section type is never exempt.
     */
    private fun isExemptFromRosterLimits(section: RosterSection): Boolean =
        (section.type is RosterSectionType.INJURED && injuredPlayersDontCountAgainstRosterLimits) ||
            (section.type is RosterSectionType.PRACTICE && practiceSquadPlayersDontCountAgainstRosterLimits)
}
