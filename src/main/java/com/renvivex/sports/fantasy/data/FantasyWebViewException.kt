package com.renvivex.sports.fantasy.data

/**
 * Unchecked exception that carries nothing but its message string.
 */
class FantasyWebViewException(message: String) : RuntimeException(message)
