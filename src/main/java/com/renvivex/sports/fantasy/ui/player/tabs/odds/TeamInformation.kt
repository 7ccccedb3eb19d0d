/*
 * Bundles a team's display name, record text and id as strings.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

data class TeamInformation(val name: String, val record: String, val id: String)
