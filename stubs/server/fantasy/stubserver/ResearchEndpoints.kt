// Part of the stand-in server (see StubServer.kt): the research tab — player news, stats tables and their filters,
// rankings, trends, average draft position, depth charts, probable and two-start pitchers.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

/**
 * Registers the research GET routes, each of which builds a Scope from the request's league, if
 * any, and its sport. Most routes pick players from Db through the shared atPosition test and a
 * status filter, then sort and page them and return a table built from column and playerColumn. A
 * flex slot is any slot abbreviation that no player has as his position, so filtering by one, or
 * by ALL, matches every player. Trend figures, ADP spreads and pitcher rotations are computed from
 * noise on the player id. The pitcher routes answer 400 for any sport but baseball and cover the
 * seven days of the current period.
 */
object ResearchEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/players/updates", ::playerUpdates)
        s.route("GET", "/fantasy/mobile/league/tables/stats-filters", ::statsFilters)
        s.route("GET", "/fantasy/mobile/league/tables/stats", ::statsTable)
        s.route("GET", "/fantasy/mobile/players/tables/rankings", ::rankingsTable)
        s.route("GET", "/fantasy/players/rankings-authors", ::rankingAuthors)
        s.route("GET", "/fantasy/mobile/players/rankings-positions", ::rankingPositions)
        s.route("GET", "/fantasy/players/roster-trends/{type}", ::trends)
        s.route("GET", "/fantasy/players/average-draft-position", ::adp)
        s.route("GET", "/fantasy/players/depth-chart-positions", ::depthChartPositions)
        s.route("GET", "/fantasy/mobile/players/tables/depth-chart", ::depthChart)
        s.route("GET", "/fantasy/players/two-start-pitchers", ::twoStartPitchers)
        s.route("GET", "/fantasy/players/probable-pitchers", ::probablePitchers)
        s.route("GET", "/fantasy/players/probable-pitchers-dates", ::probablePitchersDates)
    }

    class Scope(val sport: String, val league: League?)

    fun scope(req: Request): Scope {
        val l = req.leagueOrNull()
        return Scope(l?.sport ?: req.sport(), l)
    }

    /** A sport's flex slots (U, FLEX, basketball's G and F): the slots that are no player's own position (hockey's G is its goalies'). */
    fun flexSlots(sport: String): Set<String> {
        val own = Db.players(sport).map { it.str("pos") }.toSet()
        return Db.sport(sport)!!.maps("slots").map { it.str("abbr")!! }.filter { it !in own }.toSet()
    }

    /** Whether a position filter asks for every player: ALL, or one of the sport's flex slots. */
    private fun anyPosition(sport: String, position: String): Boolean =
        position.uppercase() in setOf("ALL", "") || position.uppercase() in flexSlots(sport)

    /** The position groups the app's filters send: football's offense, baseball's batters. */
    private fun inGroup(group: String, p: JMap): Boolean? = when (group.lowercase()) {
        "offense" -> eligible(p).any { it in setOf("QB", "RB", "WR", "TE") }
        "batters" -> eligible(p).none { it in setOf("SP", "RP", "P") }
        else -> null
    }

    /** The test of a position filter (eligibility or group) for the players of a list, its flex slots worked out once. */
    fun atPosition(sport: String, position: String?): (JMap) -> Boolean =
        if (position == null || anyPosition(sport, position)) { _ -> true } else { p -> inGroup(position, p) ?: (position in eligible(p)) }

    /** Players filtered by position (eligibility or group) and status (free_agents, owned, all) in the league. */
    fun filtered(s: Scope, position: String?, status: String?): List<JMap> = Db.players(s.sport).filter(atPosition(s.sport, position)).filter { p ->
        when (status?.lowercase()) {
            "free_agents", "fa", "available" -> s.league?.ownerOf(p.str("id")) == null
            "owned", "rostered", "taken" -> s.league != null && s.league.ownerOf(p.str("id")) != null
            else -> true
        }
    }

    /** News of one team's players (team_id), or all news filtered by pro team, position, free agents, paged by offset. */
    fun playerUpdates(req: Request): Response {
        val s = scope(req)
        val teamId = req.param("team_id")
        val team = teamId?.let { s.league?.teamOrFail(it) }
        val atPosition = atPosition(s.sport, req.param("position"))
        var list = PlayerEndpoints.newsOf(s.sport, null).filter { n ->
            val p = Db.player(s.sport, n.str("player")) ?: return@filter false
            (team == null || team.entry(p.str("id")) != null) &&
                (req.param("team_abbr") == null || p.str("team") == req.param("team_abbr")) &&
                atPosition(p) &&
                (req.param("free_agents") != "1" || s.league?.ownerOf(p.str("id")) == null)
        }
        req.param("offset_from_id")?.let { from -> val i = list.indexOfFirst { it.str("id") == from }; if (i >= 0) list = list.drop(i + 1) }
        val offset = req.param("offset")?.toIntOrNull() ?: 0
        val limit = req.param("limit")?.toIntOrNull() ?: 50
        val page = list.drop(offset).take(limit)
        return ok(jmap("player_updates" to page.map { PlayerEndpoints.newsJson(s.sport, it, s.league) }, "show_opponent" to "1",
            "pagination" to jmap("offset" to offset.toString(), "limit" to limit.toString(), "has_more" to flag(list.size > offset + limit))))
    }

    fun statsFilters(req: Request): Response {
        val s = scope(req)
        val season = s.league ?: Db.season(s.sport)
        val cur = season?.current ?: 1
        val year = season?.season ?: Db.today().year.toString()
        fun tf(label: String, timeframe: String, type: String, period: String) =
            jmap("display_label" to label, "timeframe" to timeframe, "stats_type" to type, "period" to period)
        return ok(jmap("stats_filters" to jmap(
            "filters" to listOf(
                jmap("title" to "Season", "timeframes" to listOf(tf("$year Season", year, "ytd", ""), tf("Projected Rest of Season", year, "restofseason", ""))),
                jmap("title" to "Weekly", "timeframes" to (cur downTo 1).map { tf("Week $it", year, "period", it.toString()) })),
            "settings" to jmap("curr_period" to cur.toLong(), "season_status" to "reg", "show_segemented_controller" to 1L))))
    }

    /** A page of players sorted by fantasy points in the chosen timeframe. */
    fun statsTable(req: Request): Response {
        val s = scope(req)
        val period = req.param("period")?.toIntOrNull()?.takeIf { req.param("stats_type") == "period" }
        val position = req.param("position")
        val players = filtered(s, position, req.param("player_status")).sortedByDescending { p ->
            statsJson(s.sport, p, s.league, period)["FPTS"].toString().toDouble()
        }
        val offset = req.param("offset")?.toIntOrNull() ?: 0
        val limit = req.param("limit")?.toIntOrNull() ?: 25
        val page = players.drop(offset).take(limit)
        val pos = position?.takeIf { !anyPosition(s.sport, it) } ?: page.firstOrNull()?.str("pos")
        return ok(jmap("structured_table_data" to statsTable(s.sport, s.league, null, page, listOf("FPTS") + statKeys(s.sport, pos), period),
            "pagination" to jmap("offset" to offset.toLong(), "limit" to limit.toLong(), "total" to players.size.toLong())))
    }

    /** Expert rankings: the players by rank, optionally at one position. */
    fun rankingsTable(req: Request): Response {
        val s = scope(req)
        val players = filtered(s, req.param("position"), null).sortedBy { it.str("rank")!!.toInt() }
        val cols = listOf(column("number", "Rk", players.indices.map { (it + 1).toString() }), playerColumn(s.sport, s.league, players),
            column("number", "Proj", players.map { (it["ppw"] as Number).toDouble().fmt() }))
        return ok(jmap("structured_table_data" to table(req.param("position")?.let { "$it Rankings" } ?: "Rankings", cols,
            jmap("type" to req.param("type"), "scoring" to req.param("source")))))
    }

    fun rankingAuthors(req: Request): Response {
        val s = scope(req)
        val authors = listOf(jmap("first_name" to "Fantasy", "last_name" to "Staff", "name_label" to "Consensus", "source" to "consensus"),
            jmap("first_name" to "Dana", "last_name" to "Whitfield", "name_label" to "D. Whitfield", "source" to "whitfield"))
        val default = if (s.league?.usesCategories == true) "roto" else if (s.sport == "football") "ppr" else "h2h"
        return ok(jmap("rankings-authors" to jmap("default_ranking" to default,
            "authors" to jmap("h2h" to authors, "ppr" to authors, "roto" to authors, "standard" to authors))))
    }

    fun rankingPositions(req: Request): Response {
        val s = scope(req)
        val pos = Db.sport(s.sport)!!.maps("slots").map { it.str("abbr")!! } - flexSlots(s.sport)
        return ok(jmap("rankings_positions" to listOf(jmap("position" to "ALL", "display_label" to "Top Overall", "type" to "overall")) +
            pos.map { jmap("position" to it, "display_label" to it, "type" to "position") }))
    }

    /** Adds, drops, starts and views over the last week across all leagues: a stable figure per player. */
    fun trends(req: Request): Response {
        val s = scope(req)
        val type = req.param("type")!!
        val label = mapOf("most-added" to "Adds", "most-dropped" to "Drops", "most-activated" to "Activated", "most-benched" to "Benched",
            "most-owned" to "% Owned", "most-started" to "% Started", "most-traded" to "Trades", "most-viewed" to "Views")[type]
            ?: throw Failure(404, "No such trend: $type", "invalid_trend")
        fun value(p: JMap): Int = when (type) {
            "most-owned" -> p.str("owned")!!.toInt()
            "most-started" -> (p.str("owned")!!.toInt() * 0.8).toInt()
            else -> (noise(p.str("id"), type) * 5000).toInt() + 10
        }
        val atPosition = atPosition(s.sport, req.param("position"))
        val players = Db.players(s.sport).filter { p ->
            atPosition(p) &&
                (req.param("pro_team") == null || p.str("team") == req.param("pro_team")) &&
                when (req.param("player_status")?.lowercase()) {
                    "free_agents", "fa", "available" -> s.league?.ownerOf(p.str("id")) == null
                    "owned", "rostered" -> s.league?.ownerOf(p.str("id")) != null
                    else -> true
                }
        }.sortedByDescending { value(it) }
        val offset = req.param("offset")?.toIntOrNull() ?: 0
        val page = players.drop(offset).take(req.param("limit")?.toIntOrNull() ?: 50)
        return ok(jmap("structured_table_data" to table(null, listOf(
            column("number", "Rk", page.indices.map { (offset + it + 1).toString() }),
            playerColumn(s.sport, s.league, page),
            column("number", label, page.map { value(it).toString() }),
            column("number", "Change", page.map { "+" + (noise(it.str("id"), type, "chg") * 9).toInt() + "%" })))))
    }

    fun adp(req: Request): Response {
        val s = scope(req)
        val players = filtered(s, req.param("position"), null).sortedBy { it.str("rank")!!.toInt() }
        val teams = s.league?.teams?.size ?: 10
        return ok(jmap("structured_table_data" to table("Average Draft Position", listOf(
            column("number", "Rk", players.indices.map { (it + 1).toString() }),
            playerColumn(s.sport, s.league, players),
            column("number", "ADP", players.map { (it.str("rank")!!.toInt() + noise(it.str("id"), "adp") * 3).fmt() }),
            column("number", "High", players.map { (it.str("rank")!!.toInt() - (noise(it.str("id"), "hi") * 5).toInt()).coerceAtLeast(1).toString() }),
            column("number", "Low", players.map { (it.str("rank")!!.toInt() + (noise(it.str("id"), "lo") * 12).toInt()).toString() }),
            column("string", "Round", players.map { "${(it.str("rank")!!.toInt() - 1) / teams + 1}" })),
            jmap("type" to req.param("type"), "scoring" to req.param("scoring")))))
    }

    private val DEPTH = mapOf("football" to listOf("QB", "RB", "WR", "TE", "K"), "baseball" to listOf("C", "1B", "2B", "3B", "SS", "OF", "SP", "RP"),
        "basketball" to listOf("PG", "SG", "SF", "PF", "C"), "hockey" to listOf("C", "LW", "RW", "D", "G"))

    fun depthChartPositions(req: Request): Response = ok(jmap("depth_chart_positions" to DEPTH[scope(req).sport]))

    /** Each pro team's players at a position, best first. */
    fun depthChart(req: Request): Response {
        val s = scope(req)
        val pos = req.param("position") ?: DEPTH[s.sport]!!.first()
        val rows = Db.proTeams(s.sport).flatMap { t ->
            Db.players(s.sport).filter { it.str("team") == t.str("abbr") && it.str("pos") == pos }
                .sortedBy { it.str("rank")!!.toInt() }.mapIndexed { i, p -> Triple(t, i + 1, p) }
        }
        return ok(jmap("structured_table_data" to table("$pos Depth Chart", listOf(
            column("string", "Team", rows.map { it.first.str("abbr") }),
            column("number", "Depth", rows.map { it.second.toString() }),
            playerColumn(s.sport, s.league, rows.map { it.third })))))
    }

    // ---- pitchers (baseball) ----

    private fun starts(s: Scope, p: JMap, period: Int): List<Int> {
        // A starter pitches every fifth day: days of the week he starts in a period.
        val first = (noise(p.str("id"), "rot") * 5).toInt()
        return (0..6).filter { d -> (period * 7 + d - first) % 5 == 0 }
    }

    private fun pitcherJson(s: Scope, p: JMap, period: Int, start: java.time.LocalDate, days: List<Int>): JMap {
        val opp = proOpponent(s.sport, p.str("team"), period)
        val oppStarter = Db.players(s.sport).filter { it.str("team") == opp?.first && it.str("pos") == "SP" }.minByOrNull { it.str("rank")!!.toInt() }
        fun oppJson() = oppStarter?.let { jmap("id" to it.str("id"), "firstname" to it.str("first"), "lastname" to it.str("last"),
            "fullname" to fullName(it), "position" to "SP", "pro_team" to it.str("team")) }
        return playerJson(s.sport, p, s.league, period).apply {
            this["additional"] = jmap("opp_team" to opp?.first, "home_game" to flag(opp?.second == true), "percentstarted" to this["percentstarted"],
                "gametime" to gameTime(start.plusDays(days.firstOrNull()?.toLong() ?: 0)).toString(), "opp_pitcher" to oppJson(),
                "stats" to jmap("ytd" to p["stats"]),
                "starts" to days.map { jmap("opp_team" to opp?.first, "home_game" to flag(opp?.second == true), "opp_starter" to oppJson()) })
        }
    }

    private fun requireBaseball(s: Scope) { if (s.sport != "baseball") throw Failure(400, "Pitchers are a baseball feature.", "invalid_sport") }

    fun twoStartPitchers(req: Request): Response {
        val s = scope(req)
        requireBaseball(s)
        val season = s.league ?: Db.season("baseball")!!
        val period = season.current
        val start = season.periodStart(period)
        val pitchers = Db.players("baseball").filter { it.str("pos") == "SP" }.map { it to starts(s, it, period) }.filter { it.second.size >= 2 }
        return ok(jmap("two_start_pitchers" to jmap("dates" to jmap("display_label" to "Week $period (${start.format(MD)} - ${start.plusDays(6).format(MD)})"),
            "icon_states" to jmap("add" to "1", "drop" to "1", "trade" to "1"),
            "pitchers" to pitchers.map { (p, d) -> pitcherJson(s, p, period, start, d) })))
    }

    private fun days(s: Scope): List<java.time.LocalDate> {
        val season = s.league ?: Db.season("baseball")!!
        val start = season.periodStart(season.current)
        return (0..6).map { start.plusDays(it.toLong()) }
    }

    fun probablePitchersDates(req: Request): Response {
        val s = scope(req)
        requireBaseball(s)
        return ok(jmap("probable_pitchers_dates" to days(s).map {
            jmap("value" to it.format(YMD), "display_label" to it.format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d")))
        }))
    }

    fun probablePitchers(req: Request): Response {
        val s = scope(req)
        requireBaseball(s)
        val all = days(s)
        val chosen = req.param("date")?.let { d -> all.filter { it.format(YMD) == d }.ifEmpty { throw Failure(400, "No games on $d.", "invalid_date") } } ?: all.take(1)
        val period = (s.league ?: Db.season("baseball")!!).current
        return ok(jmap("probable_pitchers" to jmap("icon_states" to jmap("add" to "1", "drop" to "1", "trade" to "1"),
            "days" to chosen.map { day ->
                val d = all.indexOf(day)
                jmap("date" to day.format(YMD), "pitchers" to Db.players("baseball").filter { it.str("pos") == "SP" && d in starts(s, it, period) }
                    .map { pitcherJson(s, it, period, all[0], listOf(d)) })
            })))
    }
}
