/*
 * Unchecked exception holding only a message; no throws declaration is needed.
 */
package com.renvivex.sports.fantasy.data

class FantasyApiException(message: String) : RuntimeException(message)
