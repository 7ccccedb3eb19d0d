/*
 * Bundles a nullable sport and league id; data-class equality compares both.
 */
package com.renvivex.sports.fantasy.repository

data class MockDraftsRequest(val sport: String?, val leagueId: String?)
