package com.renvivex.sports.fantasy.data

/**
 * Checked exception holding only a message; Java callers must catch or declare it.
 */
class FantasyException(message: String) : Exception(message)
