package com.renvivex.sports.fantasy.ui.matchup

import com.renvivex.sports.fantasy.ui.FantasyDialogFragment

/**
 * Base of the settings pages shown as full-screen modals from the matchup tab (scoring
 * categories); the modal behaviour comes from FantasyDialogFragment.
 */
abstract class BaseSettingsDialogFragment : FantasyDialogFragment()
