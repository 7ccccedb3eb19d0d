package com.renvivex.sports.fantasy.data

/**
 * Unchecked exception with just a message; callers are not forced to handle it.
 */
class FantasyWebViewHTTPException(message: String) : RuntimeException(message)
