/*
 * Declares an empty marker event for league home login that carries no data.
 */
package com.renvivex.sports.fantasy.ui.leaguehome

class LeagueHomeLoginEvent
