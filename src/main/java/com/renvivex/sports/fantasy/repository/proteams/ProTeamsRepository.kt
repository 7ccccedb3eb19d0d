package com.renvivex.sports.fantasy.repository.proteams

/**
 * Retrieves fact data about sports teams.
 */
interface ProTeamsRepository {

    /**
     * Updates the cached API response for the set of all pro teams, for all sports. After the
     * update, [getProTeams] should include teams returned by the API.
     *
     * This is not a normal cache refresh that will only call the API if the user is due for a
     * refresh. The caller is responsible for deciding when it should be called and whether
     * cached data should be invalidated.
     */
    @Throws(InterruptedException::class)
    suspend fun refreshProTeams()

    /**
     * @return the list of all cached [ProTeam] objects for the specified sport, or
     *     null if we don't have any cached data for that sport.
     */
    fun getProTeams(sport: String?): List<ProTeam>?

    /**
     * @return the cached [ProTeam] data for the specific sport and team.
     */
    fun getProTeam(sport: String?, teamAbbr: String?): ProTeam?

    /**
     * @return the cached [ProTeam] data for the specific sport and team id.
     */
    fun getProTeamById(sport: String?, teamId: String?): ProTeam?

    /**
     * @return a map of team abbreviation to [ProTeam] object. If we have cached team fact data
     *     for all of the specified teams, the returned map will be complete.
     */
    fun getSpecificProTeams(sport: String?, teamAbbrs: List<String>): Map<String, ProTeam?>
}
