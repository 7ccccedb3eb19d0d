/*
 * Pairs a nullable message with a nullable title; RosterMenuItem nests one as its alert.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterMenuAlert(
    val message: String?,
    val title: String?
)
