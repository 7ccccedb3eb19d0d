package com.renvivex.sports.fantasy.data

/**
 * Unchecked exception built from a single message string, with no extra fields.
 */
class FantasyWebViewSSLException(message: String) : RuntimeException(message)
