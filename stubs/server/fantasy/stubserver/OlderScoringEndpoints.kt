// Part of the stand-in server (see StubServer.kt): the routes the older scoring preview screen calls that no other
// part serves (the league's season schedule, a matchup's preview), answered from the league data the rest keeps.
package fantasy.stubserver

object OlderScoringEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/league/schedules", ::schedules)
        s.route("GET", "/fantasy/league/scoring/preview", ::scoringPreview)
    }

    private fun matchupId(p: Int, a: String, b: String) = "$p-" + listOf(a, b).sorted().joinToString("-")

    /** Every period of the season with its matchups (home and away team, their points once played); team_id keeps that team's. */
    fun schedules(req: Request): Response {
        val l = req.league()
        val only = req.param("team_id")?.let { l.teamOrFail(it).id }
        fun side(t: Team, p: Int) = teamBrief(l, t).apply {
            this["record"] = l.standing(t.id)?.record
            if (p <= l.current) { this["points"] = t.points(p).fmt(); this["result"] = l.result(t.id, p) }
        }
        return ok(jmap("schedule" to jmap("periods" to (1..l.periods).map { p ->
            jmap("id" to "$p", "label" to l.periodLabel(p), "end" to l.periodEnd(p).format(YMD),
                "matchups" to l.matchups(p).filter { only == null || only == it.first || only == it.second }.map { (h, a) ->
                    jmap("id" to matchupId(p, h, a), "home_team" to side(l.team(h)!!, p), "away_team" to side(l.team(a)!!, p))
                })
        })))
    }

    /**
     * The matchup matchup_id names (period-team-team), else the user's matchup in period (the current one unless
     * given): its two teams with their points, record and side.
     */
    fun scoringPreview(req: Request): Response {
        val l = req.league()
        val ids = req.param("matchup_id")?.split('-')?.takeIf { it.size == 3 }
        val p = req.param("period")?.toIntOrNull() ?: ids?.get(0)?.toIntOrNull() ?: l.current
        val me = l.myTeam!!
        val pair = ids?.drop(1)?.map { l.teamOrFail(it).id } ?: listOfNotNull(me.id, l.opponent(me.id, p))
        val teams = pair.map { l.team(it)!! }
        return ok(jmap("matchup_preview" to jmap("period" to "$p",
            "matchup" to if (teams.size < 2) null else jmap("id" to matchupId(p, teams[0].id, teams[1].id),
                "teams" to teams.map { t ->
                    jmap("id" to t.id, "name" to t.name, "logo" to t.logo, "points" to t.points(p).fmt(),
                        "home_away" to if (l.isHome(t.id, p)) "home" else "away", "record" to l.standing(t.id)?.record,
                        "owners" to t.ownersJson())
                }))))
    }
}
