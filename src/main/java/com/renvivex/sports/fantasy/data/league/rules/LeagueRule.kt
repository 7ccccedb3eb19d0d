/*
 * Declares a marker interface for league rules; it has no members.
 */
package com.renvivex.sports.fantasy.data.league.rules

interface LeagueRule
