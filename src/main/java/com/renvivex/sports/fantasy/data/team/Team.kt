/*
 * Holds a team reference that carries only a nullable id.
 */
package com.renvivex.sports.fantasy.data.team

data class Team(
    val id: String?) {}
