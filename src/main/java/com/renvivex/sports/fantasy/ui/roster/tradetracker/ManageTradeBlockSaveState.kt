/*
 * Lists the three save states: disabled, enabled, and saving.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

enum class ManageTradeBlockSaveState {DISABLED, ENABLED, SAVING}
