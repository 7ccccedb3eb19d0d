package com.renvivex.sports.fantasy.db.draftroom.result

/**
 * Every property is nullable, so callers must handle null for each one, including id and the
 * ranks. As a data class, equality and hashCode compare all properties, so two results for the
 * same player differ whenever myRank, queuePos or pickNum differ.
 */
data class RankedPlayerResult(

    /**
     * The id of the ranked player
     */
    val id: Long?,

    /**
     * The Fantasy Sport
     */
    val sport: String?,

    /**
     * The player id
     */
    val playerId: String?,

    /**
     * League id
     */
    val leagueId: String?,

    /**
     * Players firstName
     */
    val firstName: String?,

    /**
     * Players lastName
     */
    val lastName: String?,

    /**
     * Players fullName
     */
    val fullName: String?,

    /**
     * The ADP
     */
    val adp: Double?,

    /**
     * User's rank
     */
    val myRank: Int?,

    /**
     * The default rank
     */
    val defaultRank: Int?,

    /**
     * Bye Week
     */
    val byeWeek: String?,

    /**
     * Eligible positions
     */
    val eligiblePos: String?,

    /**
     * The display string for the eligible positions
     */
    val eligiblePosDisplay: String?,

    /**
     * Fantasy points
     */
    val fpts: String?,

    /**
     * The fpts from prior season
     */
    val fptsPriorSeason: String?,

    /**
     * The player stats
     */
    val stats: String?,

    /**
     * The pro team
     */
    val proTeam: String?,

    /**
     * The pro position
     */
    val proPos: String?,

    /**
     * Is rookie
     */
    val isRookie: Int?,

    /**
     * The players position in the queue
     */
    val queuePos: Int?,

    /**
     * The pick number
     */
    val pickNum: Int?,

    /**
     * The players rank
     */
    val rank: Int?
)
