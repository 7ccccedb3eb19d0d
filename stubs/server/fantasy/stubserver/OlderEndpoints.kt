// Part of the stand-in server (see StubServer.kt): the routes the older multi-Activity screens call that no other
// part serves, answered from the league data the rest of the stand-in keeps.
package fantasy.stubserver

object OlderEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/mobile/league/series-history", ::seriesHistory)
        s.route("GET", "/fantasy/mobile/league/rosters/lineup-optimizer", ::lineupOptimizer)
    }

    /** The meetings of team_id and opponent_id in the finished periods of this season, and the series they make. */
    fun seriesHistory(req: Request): Response {
        val l = req.league()
        val team = l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        val opp = l.teamOrFail(req.param("opponent_id") ?: l.teams.first { it.id != team.id }.id)
        val met = (1 until l.current).filter { l.opponent(team.id, it) == opp.id }
        val results = met.map { l.result(team.id, it)!! }
        val w = results.count { it == "W" }; val lost = results.count { it == "L" }; val t = results.count { it == "T" }
        val pf = met.sumOf { team.points(it) }; val pa = met.sumOf { opp.points(it) }
        val streak = results.takeLastWhile { it == results.lastOrNull() }
        val record = if (t > 0) "$w-$lost-$t" else "$w-$lost"
        val leader = if (w > lost) team else if (lost > w) opp else null
        fun side(x: Team, p: Int) = jmap("id" to x.id, "name" to x.name, "logo" to x.logo, "points" to x.points(p).fmt(),
            "result" to l.result(x.id, p))
        return ok(jmap("series_history" to jmap(
            "teams" to l.teams.map { jmap("id" to it.id, "name" to it.name, "logo" to it.logo, "currently_in_league" to "1") },
            "teams_ever_played" to if (met.isEmpty()) "0" else "1",
            "series_tied" to if (met.isNotEmpty() && leader == null) "1" else "0",
            "series_leader" to (leader?.name ?: ""),
            "description" to when {
                leader == null -> "Series tied $record"
                leader == team -> "leads the series $record"
                else -> "leads the series ${if (t > 0) "$lost-$w-$t" else "$lost-$w"}"
            },
            "vs_opponent" to jmap("teams" to listOf(jmap("id" to team.id, "name" to team.name,
                "wins" to "$w", "losses" to "$lost", "ties" to "$t",
                "opponents" to listOf(jmap("id" to opp.id, "name" to opp.name, "PF" to pf.fmt(), "PA" to pa.fmt(),
                    "streak" to if (streak.isEmpty()) null else jmap("length" to "${streak.size}", "result" to streak.first())))))),
            "results" to listOf(jmap("year" to "${l.start.year}", "periods" to met.map { p ->
                jmap("period" to "$p", "id" to "$p", "label" to l.periodLabel(p), "matchups" to listOf(
                    if (l.isHome(team.id, p)) jmap("home_team" to side(team, p), "away_team" to side(opp, p))
                    else jmap("home_team" to side(opp, p), "away_team" to side(team, p))))
            }))
        )))
    }

    /**
     * The team's best lineup for the current period: each active slot filled, in the sport's slot order (slots no
     * player's own position names, such as FLEX, last), with the highest projected eligible players of its roster's
     * active and bench players. payload is the lineup change as the lineup route takes it, URL-encoded.
     */
    fun lineupOptimizer(req: Request): Response {
        val l = req.league()
        val team = l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        val entries = team.roster.filter { it[1] == "A" || it[1] == "RS" }
        val primary = Db.players(l.sport).map { it.str("pos") }.toSet()
        val slots = Db.sport(l.sport)!!.maps("slots").filter { (it.str("max_active")?.toInt() ?: 0) > 0 }
            .sortedBy { it.str("abbr") !in primary }
        val placed = LinkedHashMap<String, String>()
        for (slot in slots) repeat(slot.str("max_active")!!.toInt()) {
            entries.map { it[0] }.filter { it !in placed && slot.str("abbr") in eligible(l.player(it)!!) }
                .maxByOrNull { l.ppw(it) }?.let { placed[it] = slot.str("abbr")!! }
        }
        val benched = entries.map { it[0] }.filter { it !in placed }
        val moved = placed.keys.filter { pid -> entries.first { it[0] == pid }[1] == "RS" }
        val before = team.active().sumOf { l.ppw(it) }; val after = placed.keys.sumOf { l.ppw(it) }
        val unchanged = moved.isEmpty() && entries.all { e -> e[1] != "A" || placed[e[0]] == e[2] }
        val payload = jmap("team" to team.id, "point" to "${l.current}",
            "active" to placed.mapValues { jmap("pos" to it.value) },
            "reserve" to benched.associateWith { jmap("pos" to l.player(it)!!.str("pos")) })
        return ok(jmap("lineup_optimizer" to jmap(
            "header_text" to if (unchanged) "Your lineup is already optimized." else
                "Optimized lineup: ${before.fmt()} to ${after.fmt()} projected points",
            "lineup_optimized" to flag(unchanged),
            "moved_from_bench" to moved,
            "players" to placed.map { (pid, slot) -> playerJson(l.sport, l.player(pid)!!, l).apply { this["roster_pos"] = slot } },
            "payload" to java.net.URLEncoder.encode(json(payload), "UTF-8"))))
    }

    private fun json(v: Any?): String = okio.Buffer().also { com.squareup.moshi.JsonWriter.of(it).apply { serializeNulls = false }.jsonValue(v) }.readUtf8()
}
