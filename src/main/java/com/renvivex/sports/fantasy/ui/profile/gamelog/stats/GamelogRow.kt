package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

/**
 * Rows of data can be either stats or header entries.
 */
interface GamelogRow
