/*
 * Declares a request type with no fields; instances hold no data and compare by identity.
 */
package com.renvivex.sports.fantasy.repository

class SportsSeasonRequest()
