/*
 * Carries the players root, keepers info, glossary and lineup or draft strings, all nullable with
 * null defaults, as an ApiResponseBody subtype.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class RosterPlayersBody(
    val players: RosterPlayersRoot? = null,
    val lineup_point: String? = null,
    val owner_lineups_disabled: String? = null,
    val draft_in_progress: String? = null,
    val keepers: KeepersInfo? = null,
    val show_keepers_selection: String? = null,
    val glossary: RosterGlossary? = null
) : ApiResponseBody()
