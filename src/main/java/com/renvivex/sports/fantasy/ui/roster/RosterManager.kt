/*
 * Edits a fantasy roster in memory: it turns a Roster and its league rules into a flat, editable
 * player list, limit maps and flags, then answers questions about the player held in
 * playerSelectedForSwap (eligible swaps, extra move options, injured or minors eligibility). Each
 * move writes new copies into `players` through updatePlayer and then calls rebuildRoster, which
 * regroups that list into the sections of `roster`. getRosterWithEmpty builds a display-only view
 * with placeholder rows for open active slots. createSubmitLineupPayload turns the changed players
 * into a JSON body, and the caller must set playerSelectedForSwap before using any selection-based
 * method.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.content.Context
import com.renvivex.sports.fantasy.data.datatable.CellThemeColor
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.repository.roster.RosterRules
import com.renvivex.sports.fantasy.repository.roster.WildcardRule
import com.renvivex.sports.fantasy.util.parseBoolean
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * `players` is the list that edits change. `roster` is rebuilt from it after each move, and
 * `initialRoster` is the fixed snapshot used for position labels, the available section types and
 * reset.
 */
class RosterManager {
    /**
     * Set by the caller. Most methods return early, or return empty or false, when it is null or
     * when its `player` is null (an empty placeholder row). It is never updated by a move, so
     * during a swap it still holds the player's position and section from before the move.
     */
    var playerSelectedForSwap: RosterTablePlayer? = null

    /**
     * Set only from a status described exactly as "Total Players". It stays null when the rules
     * have no such status and is passed to the validator as is.
     */
    private var totalPlayersMinMax: RosterMinMax? = null
    /**
     * Keyed by the short codes that initStatusMinMax assigns. The bench, injured, practice and
     * minors checks read "RS", "I", "PR" and "ML" from it.
     */
    private val statusMinMaxArrayMap = mutableMapOf<String, RosterMinMax>()
    /**
     * Active-slot limits per position abbreviation. These limits decide both the placeholder rows
     * in getRosterWithEmpty and the targets listed by getActivatePositionsForSelectedPlayer.
     */
    private val positionMinMaxArrayMap = mutableMapOf<String, RosterMinMax>()
    /**
     * Min is always "0" and max comes from the rule's max_total. Within this class it is only
     * handed to the validator.
     */
    private val positionTotalMinMaxArrayMap = mutableMapOf<String, RosterMinMax>()
    private val wildcardRulesMap = mutableMapOf<String, WildcardRule>()
    /**
     * Position abbreviations in the order the rules list them. Sections are sorted by this order,
     * and players at positions not in it are placed after the listed ones.
     */
    private val positionOrder = mutableListOf<String>()

    private var roster: Roster
    private val initialRoster: Roster
    private val players: MutableList<RosterTablePlayer>
    /**
     * The number of stat cells each placeholder row gets.
     */
    private var numStatColumns: Int
    private var restrictInjuryStatus = false
    private var restrictMinorStatus = false

    private var enforceInjuredAndMinors = false
    private var practiceSquadPlayersDontCountAgainstRosterLimits = false
    private var injuredPlayersDontCountAgainstRosterLimits = false
    private var rosterValidator: RosterValidator

    /**
     * When the body has no rules, the limit maps stay empty, totalPlayersMinMax stays null and all
     * flags stay false. The validator is built either way.
     */
    constructor(rosterPlayersBody: RosterPlayersBody?) {
        roster = Roster.fromRosterPlayersBody(rosterPlayersBody)
        initialRoster = roster.copy()
        players = getPlayersFromRoster(roster).toMutableList()

        // One column setting is left out. Five settings give 4 stat cells, and a missing list
        // gives (1 - 1) = 0.
        numStatColumns = (rosterPlayersBody?.players?.column_settings?.size ?: 1) - 1

        rosterPlayersBody?.players?.rules?.let {
            initRules(it)
        }

        // This must run after initRules. The validator is given the current field values, and the
        // Boolean flags are passed by value, so building it earlier would lock in false flags and
        // a null total.
        rosterValidator = RosterValidator(
            totalPlayersMinMax,
            statusMinMaxArrayMap,
            positionMinMaxArrayMap,
            positionTotalMinMaxArrayMap,
            wildcardRulesMap,
            initialRoster.rosterPosToLabelMapping,
            enforceInjuredAndMinors,
            injuredPlayersDontCountAgainstRosterLimits,
            practiceSquadPlayersDontCountAgainstRosterLimits,
        )
    }

    /**
     * Takes rules that cannot be null and an explicit stat column count instead of reading them
     * from a response body. After that it uses the same rule setup and validator wiring as the
     * other constructor.
     */
    constructor(roster: Roster, rules: RosterRules, numStatsColumns: Int) {
        this.initialRoster = roster.copy()
        this.roster = roster.copy()
        this.players = getPlayersFromRoster(roster).toMutableList()
        this.numStatColumns = numStatsColumns
        initRules(rules)

        rosterValidator = RosterValidator(
            totalPlayersMinMax,
            statusMinMaxArrayMap,
            positionMinMaxArrayMap,
            positionTotalMinMaxArrayMap,
            wildcardRulesMap,
            initialRoster.rosterPosToLabelMapping,
            enforceInjuredAndMinors,
            injuredPlayersDontCountAgainstRosterLimits,
            practiceSquadPlayersDontCountAgainstRosterLimits,
        )
    }

    /**
     * Flattens the sections in order, so a player's index in `players` follows section order first
     * and then order within the section.
     */
    private fun getPlayersFromRoster(roster: Roster): List<RosterTablePlayer> {
        val players = mutableListOf<RosterTablePlayer>()

        roster.rosterSections.forEach { rosterSection ->
            rosterSection.players.forEach { player ->
                players.add(player)
            }
        }

        return players
    }

    /**
     * Parses every rule group into fields. The three trailing flags pass possibly-null strings to
     * parseBoolean.
     */
    private fun initRules(rules: RosterRules?) {
        initStatusMinMax(rules)
        initPositionMinMax(rules)
        initRestrictStatus(rules)
        initPositionOrder(rules)
        initWildcards(rules)
        enforceInjuredAndMinors = rules?.transactions?.enforce_coming_off_i_ml?.valueAsString.parseBoolean()
        injuredPlayersDontCountAgainstRosterLimits = rules?.rosters?.injured_players_dont_count_against_roster_limits.parseBoolean()
        practiceSquadPlayersDontCountAgainstRosterLimits = rules?.rosters?.practice_squad_players_dont_count_against_roster_limits.parseBoolean()
    }

    /**
     * Descriptions must match exactly, and any other description is ignored. If two statuses share
     * a description, the later one overwrites the earlier.
     */
    private fun initStatusMinMax(rules: RosterRules?) {
        statusMinMaxArrayMap.clear()
        rules?.rosters?.statuses?.forEach {
            // Each recognised status description maps to a fixed short key. "Total Players" goes
            // to its own field instead of the map.
            when (it.description) {
                "Active Players" -> statusMinMaxArrayMap["A"] = RosterMinMax(it.min, it.max)
                "Reserve Players" -> statusMinMaxArrayMap["RS"] = RosterMinMax(it.min, it.max)
                "Injured Players" -> statusMinMaxArrayMap["I"] = RosterMinMax(it.min, it.max)
                "Practice Players" -> statusMinMaxArrayMap["PR"] = RosterMinMax(it.min, it.max)
                "Minors Players" -> statusMinMaxArrayMap["ML"] = RosterMinMax(it.min, it.max)
                "Total Players" -> totalPlayersMinMax = RosterMinMax(it.min, it.max)
            }
        }
    }

    /**
     * Positions without an abbreviation are skipped. min_active and max_active become the active
     * limits, and max_total becomes the total limit.
     */
    private fun initPositionMinMax(rules: RosterRules?) {
        positionMinMaxArrayMap.clear()
        rules?.rosters?.positions?.forEach {
            val abbr = it.abbr
            if (abbr != null) {
                positionMinMaxArrayMap[abbr] = RosterMinMax(it.min_active, it.max_active)
                positionTotalMinMaxArrayMap[abbr] = RosterMinMax("0", it.max_total)
            }
        }
    }

    /**
     * If the rules have no transactions block, both restrict flags keep their current values,
     * which start as false.
     */
    private fun initRestrictStatus(rules: RosterRules?) {
        rules?.transactions?.also { transaction ->
            restrictInjuryStatus = transaction.lineup_restrict_i_status?.valueAsString.parseBoolean()
            restrictMinorStatus = transaction.lineup_restrict_ml_status?.valueAsString.parseBoolean()
        }
    }

    private fun initPositionOrder(rules: RosterRules?) {
        positionOrder.clear()
        rules?.rosters?.positions?.forEach {
            val abbr = it.abbr
            if (abbr != null) {
                positionOrder.add(abbr)
            }
        }
    }

    /**
     * Keeps only wildcards that have a key and whose `add` value parses as true. A later wildcard
     * with the same key replaces an earlier one.
     */
    private fun initWildcards(rules: RosterRules?) {
        rules?.wildcards?.forEach { wildcard ->
            val key = wildcard.key
            if (key != null && wildcard.add.parseBoolean()) {
                wildcardRulesMap[key] = wildcard
            }
        }
    }

    /**
     * Counts, per rosterPos, the players that sit in an ACTIVE section (offense or defense). It
     * reads the edited `players` list, so it reflects moves already made.
     */
    private fun getActivePositionCounts(): Map<String, Int> {
        val activePositionCounts = mutableMapOf<String, Int>()

        players.forEach { player ->
            if (player.rosterSectionType is RosterSectionType.ACTIVE) {
                activePositionCounts[player.rosterPos ?: ""] =
                    activePositionCounts.getOrDefault(player.rosterPos, 0).plus(1)
            }
        }

        return activePositionCounts
    }

    /**
     * Regroups `players` into the sections already in `roster`, ordered by positionOrder. A player
     * is kept only if its section type matches an existing section. Players whose rosterPos is not
     * in positionOrder follow the ordered ones. Section types absent from `roster` get no section here.
     */
    private fun rebuildRoster() {
        val newRosterSections = mutableListOf<RosterSection>()

        roster.rosterSections.forEach { rosterSection ->
            val rosterSectionPlayers = mutableListOf<RosterTablePlayer>()

            // Collecting by position in rule order sorts the section. For example, with order [P,
            // Q], every P player comes before every Q player, and each keeps its relative order
            // from `players`.
            positionOrder.forEach { position ->
                val rosterSectionPlayersAtPosition = mutableListOf<RosterTablePlayer>()

                players.forEach { player ->
                    if (player.rosterSectionType == rosterSection.type && player.rosterPos == position) {
                        rosterSectionPlayersAtPosition.add(player)
                    }
                }

                rosterSectionPlayers.addAll(rosterSectionPlayersAtPosition)
            }

            // Catches players whose rosterPos is null or not in the rules, so they are not dropped
            // from their section.
            players.forEach { player ->
                if (player.rosterSectionType == rosterSection.type && !positionOrder.contains(player.rosterPos)) {
                    rosterSectionPlayers.add(player)
                }
            }

            newRosterSections.add(rosterSection.copy(players = rosterSectionPlayers))
        }

        // Section metadata comes from the current `roster`, and only the player lists are
        // replaced.
        roster = roster.copy(rosterSections = newRosterSections)
    }

    /**
     * Builds a view with placeholder rows and leaves `roster` and `players` unchanged. For each
     * position with active limits: if min is 2 and the count is 1, one empty row is added. If min
     * is 0 and the count is 0, one row is added when max is above 0 or unlimited. If max is 0 and
     * not unlimited, no row is added. A count at or above min, when above 0, adds no rows.
     */
    fun getRosterWithEmpty(): Roster {
        val activePositionCounts = getActivePositionCounts()
        val emptyPositionCounts = mutableMapOf<String, Int>()

        positionMinMaxArrayMap.forEach { position ->
            val count = activePositionCounts.getOrDefault(position.key, 0)
            val min = position.value.min

            if (count < min) {
                emptyPositionCounts[position.key] = min - count
            } else if (count == 0 && min == 0 && (position.value.isUnlimitedMax || position.value.max > 0)) {
                emptyPositionCounts[position.key] = 1
            }
        }

        val newRosterSections = mutableListOf<RosterSection>()

        // Only ACTIVE sections get placeholders. All other sections are copied with their players
        // as they are.
        roster.rosterSections.forEach { rosterSection ->
            if (rosterSection.type !is RosterSectionType.ACTIVE) {
                newRosterSections.add(rosterSection.copy())
                return@forEach
            }

            val rosterSectionPlayers = mutableListOf<RosterTablePlayer>()

            positionOrder.forEach { position ->
                val rosterSectionPlayersAtPosition = mutableListOf<RosterTablePlayer>()

                rosterSection.players.forEach { player ->
                    if (player.rosterPos == position) {
                        rosterSectionPlayersAtPosition.add(player)
                    }
                }

                rosterSectionPlayers.addAll(rosterSectionPlayersAtPosition)

                // Real players at the position are already added above. This only keeps
                // placeholders out of an offense section for non-offensive positions, and out of a
                // defense section for non-defensive ones. Sections with any other subtype get
                // placeholders for every position.
                if ((rosterSection.type as RosterSectionType.ACTIVE).subtype == RosterSectionSubType.OFFENSE && !roster.offensivePositions.contains(position) ||
                    (rosterSection.type as RosterSectionType.ACTIVE).subtype == RosterSectionSubType.DEFENSE && !roster.defensivePositions.contains(position)
                ) {
                    return@forEach
                }

                val emptyPositionCount = emptyPositionCounts.getOrDefault(position, 0)
                // The id embeds the section key, the position and the index. With a count of 2 at
                // position P, the ids end in _P_0 and _P_1, so they stay distinct across sections
                // and positions.
                repeat(emptyPositionCount) { i ->
                    val label = roster.rosterPosToLabelMapping.getOrDefault(position, position)
                    val id = "EMPTY_${rosterSection.type.toKey()}_${position}_$i"
                    val statType = rosterSection.type as RosterSectionType.ACTIVE
                    // Each stat cell shows a dash with the default colour and decoration. The row
                    // therefore has as many cells as a real player row.
                    val stats = (0 until numStatColumns).map {
                        RosterTableStat(
                            "\u2014",
                            null,
                            CellThemeColor.DEFAULT,
                            CellThemeDecoration.DEFAULT,
                            true,
                        )
                    }
                    // Built without a player, so every check of `.player == null` in this class
                    // treats the row as an empty slot. These rows are not in `players`, so
                    // updatePlayer ignores them.
                    val emptyPlayer = RosterTablePlayer(
                        stats = stats,
                        originalRosterPos = position,
                        rosterPos = position,
                        rosterPosLabel = label,
                        originalRosterSectionType = statType,
                        rosterSectionType = statType,
                        emptyId = id,
                    )
                    rosterSectionPlayers.add(emptyPlayer)
                }
            }

            // Players whose position is not in the rule order are kept at the end of the active
            // section, after any placeholders.
            rosterSection.players.forEach { player ->
                if (!positionOrder.contains(player.rosterPos)) {
                    rosterSectionPlayers.add(player)
                }
            }

            newRosterSections.add(rosterSection.copy(players = rosterSectionPlayers))
        }

        return roster.copy(rosterSections = newRosterSections)
    }

    /**
     * Replaces the selected copy with the row that has the same uniqueId in a fresh with-empty
     * view, so its stats and position match the current state. The return inside the lambda exits
     * the whole function at the first match. If nothing matches, the old value is kept.
     */
    fun updateSelectedPlayerForSwapWithCorrectStats() {
        if (playerSelectedForSwap == null) return
        getRosterWithEmpty().rosterSections.forEach { section ->
            section.players.find { it.uniqueId == playerSelectedForSwap!!.uniqueId }?.also {
                playerSelectedForSwap = it
                return
            }
        }
    }

    /**
     * Searches the with-empty view so that an empty placeholder can also be found. On a match, it
     * returns the roster reduced to that one section holding only the selected player, flagged
     * selectedForSwap. It returns null if the player is not selected or not found.
     */
    fun getSelectedPlayerInSection(): Roster? {
        if (playerSelectedForSwap == null) return null

        getRosterWithEmpty().rosterSections.forEach { section ->
            if (section.players.isEmpty()) return@forEach

            for (i in section.players.indices) {
                val player = section.players[i]

                if (player.uniqueId == playerSelectedForSwap!!.uniqueId) {
                    val updatedSection =
                        section.copy(players = listOf(playerSelectedForSwap!!.copy(selectedForSwap = true)))
                    return roster.copy(rosterSections = listOf(updatedSection))
                }
            }
        }

        return null
    }

    /**
     * Expects playerSelectedForSwap to be set, because the second loop dereferences it with `!!`.
     * The selected player's own section comes first, with the flagged player at the top followed
     * by the eligible partners, and it is kept even when no partner qualifies. Other sections
     * follow in their usual order and are dropped when they have no eligible player.
     */
    fun getSelectedPlayerAndEligibleSwaps(): Roster {
        val rosterWithEmpty = getRosterWithEmpty()
        val newRosterSections = mutableListOf<RosterSection>()
        val selectedPlayerSectionType = playerSelectedForSwap?.rosterSectionType

        rosterWithEmpty.rosterSections.forEach { section ->
            if (section.type == selectedPlayerSectionType) {
                val newPlayers = mutableListOf(playerSelectedForSwap!!.copy(selectedForSwap = true))

                section.players.forEach { player ->
                    if (playersCanBeSwapped(
                            playerSelectedForSwap!!,
                            selectedPlayerSectionType,
                            player,
                            section.type,
                        )
                    ) {
                        newPlayers.add(player)
                    }
                }

                newRosterSections.add(section.copy(players = newPlayers))
            }
        }

        rosterWithEmpty.rosterSections.forEach { section ->
            if (section.type == selectedPlayerSectionType) return@forEach

            val newPlayers = mutableListOf<RosterTablePlayer>()

            section.players.forEach { player ->
                if (playersCanBeSwapped(
                        playerSelectedForSwap!!,
                        selectedPlayerSectionType!!,
                        player,
                        section.type,
                    )
                ) {
                    newPlayers.add(player)
                }
            }

            if (newPlayers.isNotEmpty()) {
                newRosterSections.add(section.copy(players = newPlayers))
            }
        }

        return rosterWithEmpty.copy(rosterSections = newRosterSections)
    }

    /**
     * The checks run in order and the first one that decides wins. For example, if the selected
     * player is active at P with eligible positions [P, Q] and the other player is active at Q,
     * neither player is empty, locked or in an injured or minors section, so the final
     * active-to-active check returns true.
     */
    private fun playersCanBeSwapped(
        selectedPlayer: RosterTablePlayer,
        selectedPlayerSectionType: RosterSectionType?,
        otherPlayer: RosterTablePlayer,
        otherPlayerSectionType: RosterSectionType?,
    ): Boolean {
        if (selectedPlayer.uniqueId == otherPlayer.uniqueId) {
            // Same player
            return false
        }

        val selectedPlayerIsActive = selectedPlayerSectionType is RosterSectionType.ACTIVE

        if (selectedPlayerIsActive && otherPlayerSectionType is RosterSectionType.ACTIVE && selectedPlayer.rosterPos == otherPlayer.rosterPos) {
            // Both players are in active slots at the same position
            return false
        }

        if (!selectedPlayerIsActive && selectedPlayerSectionType == otherPlayerSectionType) {
            // Both players are in the same non-ACTIVE section
            return false
        }

        if (otherPlayer.player?.is_locked.parseBoolean()) {
            // Other player is locked
            return false
        }

        // These eligibility checks read playerSelectedForSwap rather than the selectedPlayer
        // argument, because they ask whether the selected player may enter the other player's
        // injured or minors section.
        if ((otherPlayerSectionType is RosterSectionType.INJURED && !isSelectedPlayerEligibleForInjuredStatus()) ||
            (otherPlayerSectionType is RosterSectionType.MINORS && !isSelectedPlayerEligibleForMinorsStatus())
        ) {
            // Selected player is not eligible for the same injury/minors status
            return false
        }

        // Only reached for non-locked candidates. An empty slot accepts any player whose eligible
        // positions include the slot's position.
        if (selectedPlayer.player == null) {
            // Selected destination is an empty slot. Only players who are eligible for this position can be moved to this destination
            return otherPlayer.eligiblePositions.contains(selectedPlayer.rosterPos)
        }

        if (selectedPlayerIsActive) {
            return if (otherPlayerSectionType is RosterSectionType.ACTIVE) {
                // Both players are active. selectedPlayer must be eligible for otherPlayer's position so they can be swapped
                selectedPlayer.eligiblePositions.contains(otherPlayer.rosterPos)
            } else {
                // selectedPlayer is sliding to a different section (Bench/Injured/Minors). otherPlayer must be eligible for selectedPlayer's position
                otherPlayer.eligiblePositions.contains(selectedPlayer.rosterPos)
            }
        } else {
            // Either selectedPlayer or otherPlayer is sliding to a different section (Bench/Injured/Minors), but not both.
            // selectedPlayer must be eligible for otherPlayer's position
            return selectedPlayer.eligiblePositions.contains(otherPlayer.rosterPos)
        }
    }

    /**
     * Options are listed in this order: activation targets, then bench, injured, minors and
     * practice, then position changes for players outside the active sections. Labels fall back to
     * the raw position code when initialRoster has no mapping for it.
     */
    fun getSelectedPlayerAdditionalOptions(): List<AdditionalRosterOption> {
        if (playerSelectedForSwap?.player == null) {
            return emptyList()
        }

        val options = mutableListOf<AdditionalRosterOption>()

        getActivatePositionsForSelectedPlayer().forEach { position ->
            val positionLabel = initialRoster.rosterPosToLabelMapping[position]
            options.add(AdditionalRosterOption.SendToActive(position, positionLabel ?: position))
        }

        if (isSelectedPlayerEligibleForBenchStatus()) {
            options.add(AdditionalRosterOption.SendToBench)
        }

        if (isSelectedPlayerEligibleForInjuredStatus()) {
            options.add(AdditionalRosterOption.SendToInjured)
        }

        if (isSelectedPlayerEligibleForMinorsStatus()) {
            options.add(AdditionalRosterOption.SendToMinors)
        }

        if (isSelectedPlayerEligibleForPractice()) {
            options.add(AdditionalRosterOption.SendToPractice)
        }

        // Players who are not active may change their listed position. Active players change
        // position through swaps or activation instead.
        if (playerSelectedForSwap!!.rosterSectionType !is RosterSectionType.ACTIVE) {
            playerSelectedForSwap!!.eligiblePositions.forEach { position ->
                if (playerSelectedForSwap!!.rosterPos != position) {
                    val positionLabel = initialRoster.rosterPosToLabelMapping[position]
                    options.add(
                        AdditionalRosterOption.ChangePositionTo(
                            position,
                            positionLabel ?: position,
                        ),
                    )
                }
            }
        }

        return options
    }

    /**
     * Lists the active positions the selected player could move into directly. For example: min 1,
     * max 2 and count 1 is added; min 1, max 1 and count 1 is full and skipped; min 2 and count 1
     * has an open slot and is skipped, because that slot already appears as an empty row.
     * Positions without active limits are ignored.
     */
    private fun getActivatePositionsForSelectedPlayer(): List<String> {
        if (playerSelectedForSwap?.player == null) return emptyList()

        val selectedPlayerIsActive =
            playerSelectedForSwap!!.rosterSectionType is RosterSectionType.ACTIVE
        val activePositionCounts = getActivePositionCounts()
        val positions = mutableListOf<String>()

        playerSelectedForSwap!!.eligiblePositions.forEach { position ->
            val minMax = positionMinMaxArrayMap[position] ?: return@forEach
            val count = activePositionCounts[position] ?: 0
            val hasEmpty = (count < minMax.min) || ((count == 0) && (minMax.min == 0) && ((minMax.max > 0) || minMax.isUnlimitedMax))

            // Skips positions that are already full, unless they have an open slot or no maximum.
            if ((count >= minMax.max) && !hasEmpty && !minMax.isUnlimitedMax) return@forEach
            if (hasEmpty) return@forEach // If there is an empty spot at this position, it will be included in the normal list of empty spots
            if (position == playerSelectedForSwap!!.rosterPos && selectedPlayerIsActive) return@forEach // This is the player's current position
            positions.add(position)
        }

        return positions
    }

    /**
     * Needs an "RS" status limit with a range and a player who is not already on the bench.
     */
    private fun isSelectedPlayerEligibleForBenchStatus(): Boolean {
        if (playerSelectedForSwap?.player == null) return false

        val benchStatusMinMax = statusMinMaxArrayMap["RS"]
        if (benchStatusMinMax == null || !benchStatusMinMax.hasRange()) return false

        return playerSelectedForSwap!!.rosterSectionType !is RosterSectionType.BENCH
    }

    private fun isSelectedPlayerEligibleForInjuredStatus() = isPlayerEligibleForInjuredStatus(playerSelectedForSwap)
    /**
     * Returns false for empty rows, when there is no "I" limit with a range, or when the player is
     * already in an injured section. Otherwise, under restrictInjuryStatus the player's pro_status
     * must be "IL" or "IR"; without that restriction any player qualifies.
     */
    fun isPlayerEligibleForInjuredStatus(rosterPlayer: RosterTablePlayer?): Boolean {
        val player = rosterPlayer?.player ?: return false

        val injuredStatusMinMax = statusMinMaxArrayMap["I"]
        if (injuredStatusMinMax == null || !injuredStatusMinMax.hasRange()) {
            return false
        }

        if (rosterPlayer?.rosterSectionType is RosterSectionType.INJURED) {
            return false
        }

        val onInjuredReserve = player.pro_status == "IL" || player.pro_status == "IR"

        return if (restrictInjuryStatus) {
            onInjuredReserve
        } else {
            true
        }
    }

    /**
     * Needs a "PR" limit with a range and a player who is not already in a practice section.
     * Unlike the injured and minors checks, there is no pro_status condition.
     */
    private fun isSelectedPlayerEligibleForPractice(): Boolean {
        if (playerSelectedForSwap?.player == null) return false

        val practiceStatusMinMax = statusMinMaxArrayMap["PR"]
        if (practiceStatusMinMax == null || !practiceStatusMinMax.hasRange()) return false

        return playerSelectedForSwap!!.rosterSectionType !is RosterSectionType.PRACTICE
    }

    private fun isSelectedPlayerEligibleForMinorsStatus() =
        isPlayerEligibleForMinorsStatus(playerSelectedForSwap)
    /**
     * Follows the same pattern as the injured check, using the "ML" limit, minors sections,
     * restrictMinorStatus and a pro_status of "M".
     */
    fun isPlayerEligibleForMinorsStatus(rosterPlayer: RosterTablePlayer?): Boolean {
        val player = rosterPlayer?.player ?: return false

        val minorsStatusMinMax = statusMinMaxArrayMap["ML"]
        if (minorsStatusMinMax == null || !minorsStatusMinMax.hasRange()) return false

        if (rosterPlayer?.rosterSectionType is RosterSectionType.MINORS) return false

        val onMl = player.pro_status == "M"

        return if (restrictMinorStatus) {
            onMl
        } else {
            true
        }
    }

    /**
     * Both flags are read before anything moves. Since updatePlayer only writes to `players`,
     * playerSelectedForSwap keeps its pre-swap position and section for the whole method. If
     * either side is an empty row, only the real player moves.
     */
    fun swapSelectedPlayerWith(player: RosterTablePlayer) {
        val selectedPlayerOnIl =
            playerSelectedForSwap?.rosterSectionType is RosterSectionType.INJURED
        val selectedPlayerOnMinors =
            playerSelectedForSwap?.rosterSectionType is RosterSectionType.MINORS

        if (playerSelectedForSwap?.player != null) {
            // The selected player moves into the other player's section. It takes the other
            // player's position only when that player is active, and otherwise keeps its own.
            updatePlayer(
                playerSelectedForSwap!!,
                if (player.rosterSectionType is RosterSectionType.ACTIVE) {
                    player.rosterPos
                } else {
                    playerSelectedForSwap!!.rosterPos
                },
                player.rosterSectionType,
            )
        }

        if (player.player != null) {
            // The other player takes the selected player's old section only if it is eligible for
            // the selected player's position. It must also pass the injured or minors check when
            // the selected player came from one of those sections. Otherwise it goes to the bench
            // with its current subtype.
            if (player.eligiblePositions.contains(playerSelectedForSwap?.rosterPos) &&
                (!selectedPlayerOnIl || isPlayerEligibleForInjuredStatus(player)) &&
                (!selectedPlayerOnMinors || isPlayerEligibleForMinorsStatus(player))
            ) {
                updatePlayer(
                    player,
                    if ((playerSelectedForSwap?.rosterSectionType ?: null) is RosterSectionType.ACTIVE) {
                        playerSelectedForSwap!!.rosterPos
                    } else {
                        player.rosterPos
                    },
                    playerSelectedForSwap!!.rosterSectionType,
                )
            } else {
                updatePlayer(
                    player,
                    player.rosterPos,
                    RosterSectionType.BENCH(player.rosterSectionType.subtype),
                )
            }
        }

        // Regroups `players` into `roster` so that section order and membership reflect both
        // moves.
        rebuildRoster()
    }

    /**
     * Finds the player by uniqueId and replaces that entry with a copy. Unknown ids, such as
     * placeholder rows, are ignored. The label comes from initialRoster's mapping, falls back to
     * the raw position, and is null when the position is null.
     */
    private fun updatePlayer(
        player: RosterTablePlayer,
        rosterPos: String?,
        sectionType: RosterSectionType,
    ) {
        val playerIndex = players.indexOfFirst { it.uniqueId == player.uniqueId }

        if (playerIndex == -1) return

        players[playerIndex] = player.copy(
            rosterPos = rosterPos,
            rosterPosLabel = rosterPos?.let { initialRoster.rosterPosToLabelMapping[it] }
                ?: rosterPos,
            rosterSectionType = sectionType,
        )
    }

    /**
     * Uses the offense active section when the position is offensive and initialRoster has that
     * section, then tries the defense section, and otherwise uses the no-argument ACTIVE variant.
     * The bench, injured, minors and practice moves below follow the same pattern.
     */
    fun sendSelectedPlayerToActive(rosterPos: String?) {
        if (playerSelectedForSwap?.player == null) return

        val isOffense = initialRoster.offensivePositions.contains(rosterPos)
        val isDefense = initialRoster.defensivePositions.contains(rosterPos)

        val offenseActive = RosterSectionType.ACTIVE(RosterSectionSubType.OFFENSE)
        val defenseActive = RosterSectionType.ACTIVE(RosterSectionSubType.DEFENSE)
        val sectionTypes = initialRoster.rosterSections.map { it.type }

        val rosterSectionType = if (isOffense && sectionTypes.contains(offenseActive)) {
            offenseActive
        } else if (isDefense && sectionTypes.contains(defenseActive)) {
            defenseActive
        } else {
            RosterSectionType.ACTIVE()
        }

        updatePlayer(playerSelectedForSwap!!, rosterPos, rosterSectionType)
        rebuildRoster()
    }

    /**
     * Keeps the player's current position and picks the bench section by that position's side.
     */
    fun sendSelectedPlayerToBench() {
        if (playerSelectedForSwap?.player == null) return

        val rosterPos = playerSelectedForSwap?.rosterPos
        val isOffense = initialRoster.offensivePositions.contains(rosterPos)
        val isDefense = initialRoster.defensivePositions.contains(rosterPos)
        val offenseBench = RosterSectionType.BENCH(RosterSectionSubType.OFFENSE)
        val defenseBench = RosterSectionType.BENCH(RosterSectionSubType.DEFENSE)
        val sectionTypes = initialRoster.rosterSections.map { it.type }

        val rosterSectionType = if (isOffense && sectionTypes.contains(offenseBench)) {
            offenseBench
        } else if (isDefense && sectionTypes.contains(defenseBench)) {
            defenseBench
        } else {
            RosterSectionType.BENCH()
        }

        updatePlayer(playerSelectedForSwap!!, rosterPos, rosterSectionType)
        rebuildRoster()
    }

    /**
     * Keeps the player's current position and picks the injured section by that position's side.
     * Callers should check eligibility first, because this method does not.
     */
    fun sendSelectedPlayerToInjured() {
        if (playerSelectedForSwap?.player == null) return

        val rosterPos = playerSelectedForSwap?.rosterPos
        val isOffense = initialRoster.offensivePositions.contains(rosterPos)
        val isDefense = initialRoster.defensivePositions.contains(rosterPos)
        val offenseInjured = RosterSectionType.INJURED(RosterSectionSubType.OFFENSE)
        val defenseInjured = RosterSectionType.INJURED(RosterSectionSubType.DEFENSE)
        val sectionTypes = initialRoster.rosterSections.map { it.type }

        val rosterSectionType = if (isOffense && sectionTypes.contains(offenseInjured)) {
            offenseInjured
        } else if (isDefense && sectionTypes.contains(defenseInjured)) {
            defenseInjured
        } else {
            RosterSectionType.INJURED()
        }

        updatePlayer(playerSelectedForSwap!!, rosterPos, rosterSectionType)
        rebuildRoster()
    }

    /**
     * Keeps the player's current position and picks the minors section by that position's side.
     * Callers should check eligibility first, because this method does not.
     */
    fun sendSelectedPlayerToMinors() {
        if (playerSelectedForSwap?.player == null) return

        val rosterPos = playerSelectedForSwap?.rosterPos
        val isOffense = initialRoster.offensivePositions.contains(rosterPos)
        val isDefense = initialRoster.defensivePositions.contains(rosterPos)
        val offenseMinors = RosterSectionType.MINORS(RosterSectionSubType.OFFENSE)
        val defenseMinors = RosterSectionType.MINORS(RosterSectionSubType.DEFENSE)
        val sectionTypes = initialRoster.rosterSections.map { it.type }

        val rosterSectionType = if (isOffense && sectionTypes.contains(offenseMinors)) {
            offenseMinors
        } else if (isDefense && sectionTypes.contains(defenseMinors)) {
            defenseMinors
        } else {
            RosterSectionType.MINORS()
        }

        updatePlayer(playerSelectedForSwap!!, rosterPos, rosterSectionType)
        rebuildRoster()
    }

    /**
     * Keeps the player's current position and picks the practice section by that position's side.
     */
    fun sendSelectedPlayerToPractice() {
        if (playerSelectedForSwap?.player == null) return

        val rosterPos = playerSelectedForSwap?.rosterPos
        val isOffense = initialRoster.offensivePositions.contains(rosterPos)
        val isDefense = initialRoster.defensivePositions.contains(rosterPos)
        val offensePractice = RosterSectionType.PRACTICE(RosterSectionSubType.OFFENSE)
        val defensePractice = RosterSectionType.PRACTICE(RosterSectionSubType.DEFENSE)
        val sectionTypes = initialRoster.rosterSections.map { it.type }

        val rosterSectionType = if (isOffense && sectionTypes.contains(offensePractice)) {
            offensePractice
        } else if (isDefense && sectionTypes.contains(defensePractice)) {
            defensePractice
        } else {
            RosterSectionType.PRACTICE()
        }

        updatePlayer(playerSelectedForSwap!!, rosterPos, rosterSectionType)
        rebuildRoster()
    }

    /**
     * Changes only the position and keeps the section. rebuildRoster then re-sorts the player
     * within that section.
     */
    fun changeSelectedPlayerPosition(rosterPos: String?) {
        if (playerSelectedForSwap?.player == null) return

        updatePlayer(
            playerSelectedForSwap!!,
            rosterPos,
            playerSelectedForSwap!!.rosterSectionType,
        )
        rebuildRoster()
    }

    /**
     * True when any player in the edited list reports isDirty.
     */
    fun isRosterDirty(): Boolean {
        return players.any { it.isDirty }
    }

    /**
     * Produces an object keyed by section name, where each value maps a player id to an object
     * holding its new position, plus "team", "point" and, for a commissioner edit,
     * "commish_action" set to "1". Offense and defense sections with the same key are merged into
     * one map, and a section with no dirty players still adds an empty map.
     */
    fun createSubmitLineupPayload(teamId: String?, effectivePoint: String?, isCommishEditLineup: Boolean = false): String {
        val map = mutableMapOf<String, Any?>()

        roster.rosterSections.forEach { rosterSection ->
            val sectionType = getJsonKeyForSectionType(rosterSection.type) ?: return@forEach
            // The map is created the first time a key appears and reused afterwards. This is how
            // offense and defense sections of one type end up under a single key.
            val rosterMap = map[sectionType] as? MutableMap<String?, PositionChange> ?: mutableMapOf()

            if (!map.containsKey(sectionType)) {
                map[sectionType] = rosterMap
            }

            rosterSection.players.forEach { player ->
                if (player.isDirty) {
                    rosterMap[player.player?.id] = PositionChange(player.rosterPos)
                }
            }
        }

        map["team"] = teamId
        map["point"] = effectivePoint

        if (isCommishEditLineup) {
            map["commish_action"] = "1"
        }

        // The adapter serializes the outer map as a JSON object. Because KotlinJsonAdapterFactory
        // is added, each PositionChange is written as an object with a "pos" field.
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter<Any>(
                Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    Any::class.java,
                ),
            )

        return adapter.toJson(map)
    }

    /**
     * Restores the snapshot, reloads `players` from it and clears the selection. It then regroups
     * so that `roster` is again derived from `players`.
     */
    fun clearRosterChanges() {
        roster = initialRoster.copy()
        players.clear()
        players.addAll(getPlayersFromRoster(roster))
        playerSelectedForSwap = null
        rebuildRoster()
    }

    /**
     * Sections with a type other than these five are left out of the payload.
     */
    private fun getJsonKeyForSectionType(sectionType: RosterSectionType?): String? {
        return when (sectionType) {
            is RosterSectionType.ACTIVE -> "active"
            is RosterSectionType.INJURED -> "injured"
            is RosterSectionType.BENCH -> "reserve"
            is RosterSectionType.PRACTICE -> "practice"
            is RosterSectionType.MINORS -> "minors"
            else -> null
        }
    }

    /**
     * Validates the current edited roster, not the initial snapshot.
     */
    fun getRosterWarnings(context: Context, sport: String?): List<String> {
        return rosterValidator.getRosterWarnings(context, sport, roster)
    }

    /**
     * Returns nothing unless enforce_coming_off_i_ml was enabled. It scans the current roster, so
     * a player already moved out of an injured section is not listed.
     */
    fun getPlayersComingOffInjured(): List<RosterTablePlayer> {
        val comingOffInjured = mutableListOf<RosterTablePlayer>()

        if (!enforceInjuredAndMinors) return comingOffInjured

        roster.rosterSections.forEach { section ->
            if (section.type !is RosterSectionType.INJURED) return@forEach

            comingOffInjured.addAll(section.players.filter { it.noLongerEligibleForIl })
        }

        return comingOffInjured
    }

    /**
     * Works like the injured version, using minors sections and noLongerEligibleForMl.
     */
    fun getPlayersComingOffMinors(): List<RosterTablePlayer> {
        val comingOffMinors = mutableListOf<RosterTablePlayer>()

        if (!enforceInjuredAndMinors) return comingOffMinors

        roster.rosterSections.forEach { section ->
            if (section.type !is RosterSectionType.MINORS) return@forEach

            comingOffMinors.addAll(section.players.filter { it.noLongerEligibleForMl })
        }

        return comingOffMinors
    }

    /**
     * The per-player value in the payload, written as an object with a single "pos" field.
     */
    data class PositionChange(val pos: String?)
}
