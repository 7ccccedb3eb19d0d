// Part of the stand-in server (see StubServer.kt): a player's profile — overview, news, odds, game log, career stats,
// remaining schedule — in a league (or logged out, without one).
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

/**
 * Registers the player-profile GET routes and answers each one by resolving the player through
 * ctx: the league comes from the request when it names one, otherwise the sport's season, and a
 * 404 is raised for an unknown player_id. Figures not stored on the player are derived. Past
 * weekly points come from the league when there is one, otherwise from ppw scaled by noise on the
 * player id and week. Game logs, career seasons and projections scale the stored season stats,
 * though keys with %, AVG, ERA, WHIP or GAA stay as stored. Dates count from the season start,
 * seven days per period, with games two days into the period.
 */
object PlayerEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/mobile/league/players/profile", ::profile)
        s.route("GET", "/fantasy/mobile/league/players/profile-overview", ::overview)
        s.route("GET", "/fantasy/mobile/league/players/news", ::news)
        s.route("GET", "/fantasy/mobile/league/players/odds", ::odds)
        s.route("GET", "/fantasy/mobile/league/players/gamelog", ::gameLog)
        s.route("GET", "/fantasy/mobile/league/players/career-stats", ::careerStats)
        s.route("GET", "/fantasy/mobile/league/players/schedule", ::schedule)
        s.route("GET", "/fantasy/gambling-partner", ::gamblingPartner)
    }

    /** The player named by player_id, in the league when league_id names one of the user's leagues. */
    class Ctx(val sport: String, val league: League?, val p: JMap) {
        val id: String get() = p.str("id")!!
        private val season: League? get() = league ?: Db.season(sport)
        val current: Int get() = season?.current ?: 1
        val start: java.time.LocalDate get() = season?.start ?: Db.today()
        val year: String get() = start.year.toString()
        fun periodStart(n: Int): java.time.LocalDate = start.plusDays(7L * (n - 1))
        fun weekPoints(n: Int): Double = league?.weekPoints(id, n) ?: Math.round((p["ppw"] as Number).toDouble() * (0.5 + noise(id, n))) * 1.0
    }


    fun ctx(req: Request): Ctx {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        val id = req.param("player_id")
        val p = Db.player(sport, id) ?: throw Failure(404, "No such player: $id", "invalid_player")
        return Ctx(sport, l, p)
    }

    fun newsOf(sport: String, pid: String?): List<JMap> =
        (Store.list("news") as List<JMap>).filter { it.str("sport") == sport && (pid == null || it.str("player") == pid) }
            .sortedByDescending { it.str("timestamp")!!.toLong() }

    fun newsJson(sport: String, n: JMap, league: League?): JMap = jmap(
        "id" to n.str("id"), "title" to n.str("title"), "news" to n.str("news"), "analysis" to n.str("analysis"),
        "timestamp" to n.str("timestamp"), "author" to jmap("first_name" to n.str("author_first"), "last_name" to n.str("author_last")),
        "player" to Db.player(sport, n.str("player"))?.let { playerJson(sport, it, league) })

    fun outlook(c: Ctx): JMap = jmap("outlook" to "${fullName(c.p)} projects for about ${(c.p["ppw"] as Number).toDouble().fmt()} fantasy points a week the rest of the way.",
        "author_name" to "Fantasy Staff", "author_id" to "staff", "created" to c.start.plusDays(-10).epoch().toString(), "season_label" to "${c.year} Outlook")

    fun profile(req: Request): Response {
        val c = ctx(req)
        val l = c.league
        val owner = l?.ownerOf(c.id)
        val mine = owner?.isMine == true
        return ok(jmap("player_profile" to jmap(
            "player" to playerJson(c.sport, c.p, l),
            "injury" to (c.p["injury"] as? JMap)?.let { i -> jmap("player_id" to c.id, "status" to i.str("status"), "status_full" to i.str("status"),
                "injury_type" to i.str("type"), "expected_return" to i.str("return"), "date" to c.periodStart(c.current).format(YMD)) },
            "is_on_scout_team" to flag(l != null && c.id in scouted(l)), "owned_by_team_name" to owner?.name,
            "default_stats_group" to "season", "unknown_player" to "0",
            "display_options" to jmap("show_action_icons" to flag(l != null), "show_free_agent_indicator" to "1", "show_locked_indicator" to "1"),
            "icon_states" to jmap("add" to flag(l != null && owner == null), "drop" to flag(mine), "trade" to flag(owner != null && !mine)),
            "icon_alerts" to jmap())))
    }

    private fun info(label: String, value: String?, short: String = label) = jmap("label" to label, "short_label" to short, "value" to (value ?: "—"))

    fun overview(req: Request): Response {
        val c = ctx(req)
        val l = c.league
        val keys = statKeys(c.sport, c.p.str("pos"))
        val stats = c.p["stats"] as JMap
        val next = opponentJson(c.sport, c.p.str("team"), c.current, c.periodStart(c.current))
        val periods = (1..(l?.periods ?: 20)).map { n ->
            val opp = proOpponent(c.sport, c.p.str("team"), n)
            jmap("id" to n.toString(), "actual" to if (n < c.current) c.weekPoints(n).fmt() else null,
                "projections" to (c.p["ppw"] as Number).toDouble().fmt(), "opponent" to opp?.first, "home_game" to flag(opp?.second == true),
                "is_past_period" to flag(n < c.current), "bye" to "0", "dnp" to "0")
        }
        val news = newsOf(c.sport, c.id).firstOrNull()
        val components = jmap(
            "next_game" to jmap("section_title" to info("Next Game", "Week ${c.current}"),
                "opponent" to info("Opponent", next?.str("game_abbr")), "start_time" to info("Start", next?.str("time")),
                "proj" to info("Projected", (c.p["ppw"] as Number).toDouble().fmt(), "Proj"), "oprk" to info("Opp. Rank", "${1 + (noise(next?.str("abbrev")) * 30).toInt()}", "OPRK"),
                "ppg" to jmap("label" to "Avg Points", "short_label" to "Avg", "raw_msg" to "{0} pts", "raw_msg_params" to listOf(
                    (l?.let { it.seasonPoints(c.id) / (it.current - 1 + Team.LIVE_SHARE) } ?: (c.p["ppw"] as Number).toDouble()).fmt()))),
            "quick_info" to jmap("primary" to listOf(info("Rank", c.p.str("rank"), "Rk"), info("% Owned", c.p.str("owned") + "%", "Own"),
                info("FPTS", l?.seasonPoints(c.id)?.fmt() ?: ((c.p["ppw"] as Number).toDouble() * (c.current - 1)).fmt())),
                "secondary" to listOf(info("Position", c.p.str("pos"), "Pos"), info("Team", c.p.str("team")))),
            "performance_chart" to jmap("section_title" to jmap("label" to "Weekly Performance", "short_label" to "Performance"),
                "legend" to listOf(jmap("label" to "Actual", "value" to "actual"), jmap("label" to "Projected", "value" to "projections")),
                "graph_data" to jmap("year" to c.year, "current_period" to c.current.toString(), "is_pre_season" to "0",
                    "max_value" to periods.maxOf { (it.str("actual") ?: "0").toDouble().coerceAtLeast(it.str("projections")!!.toDouble()) }.fmt(),
                    "periods" to periods, "projection_sources" to jmap("projections" to jmap("display_name" to "Projections", "source_name" to "staff")))),
            "stats_and_projections" to jmap("title" to "${c.year} Stats",
                "column_settings" to (listOf("") + keys).map { jmap("title" to it, "align" to "right", "width" to jmap("type" to "fixed", "value" to "56")) },
                "stats" to listOf(listOf(c.year) + keys.map { stats.str(it) ?: "-" }, listOf("Proj") + keys.map { k ->
                    stats.str(k)?.toDoubleOrNull()?.let { v -> if (v >= 1 && !k.contains('%') && k != "AVG" && k != "ERA" && k != "WHIP" && k != "GAA")
                        (v * (c.current + 2) / c.current).toInt().toString() else stats.str(k) } ?: "-" })),
            "news" to news?.let { newsJson(c.sport, it, l) },
            "outlook" to outlook(c),
            "player_bio" to listOfNotNull(info("Age", c.p.str("age")), info("Jersey", "#" + c.p.str("jersey")),
                c.p.str("bats")?.let { info("Bats/Throws", "$it/${c.p.str("throws")}", "B/T") }),
            "upcoming_games" to jmap("games" to (c.current..(c.current + 2)).mapNotNull { n ->
                val o = proOpponent(c.sport, c.p.str("team"), n) ?: return@mapNotNull null
                jmap("period" to n.toString(), "opponent" to o.first, "home_game" to flag(o.second), "start_time" to c.periodStart(n).plusDays(2).epoch().toString(),
                    "projected_fpts" to (c.p["ppw"] as Number).toDouble().fmt())
            }),
        )
        val order = listOf("next_game", "quick_info", "performance_chart", "stats_and_projections", "news", "outlook", "upcoming_games", "player_bio")
            .filter { components[it] != null }
        return ok(jmap("player_profile_overview" to jmap("component_order" to order, "components" to components)))
    }

    fun news(req: Request): Response {
        val c = ctx(req)
        return ok(jmap("news" to jmap("updates" to newsOf(c.sport, c.id).map { newsJson(c.sport, it, c.league) }, "outlook" to outlook(c))))
    }

    /** The next game of the player's pro team, each side under its abbreviation (away first); no betting lines are offered. */
    fun odds(req: Request): Response {
        val c = ctx(req)
        val (opp, home) = proOpponent(c.sport, c.p.str("team"), c.current) ?: return ok(jmap("odds" to jmap("show_player_props" to "0")))
        val us = Db.proTeam(c.sport, c.p.str("team"))!!; val them = Db.proTeam(c.sport, opp)!!
        val (h, a) = if (home) us to them else them to us
        return ok(jmap("odds" to jmap("show_player_props" to "0", "game" to jmap(
            "home_team_id" to h.str("id"), "home_team_name" to "${h.str("name")} ${h.str("nickname")}",
            "away_team_id" to a.str("id"), "away_team_name" to "${a.str("name")} ${a.str("nickname")}",
            "start_time" to c.periodStart(c.current).plusDays(2).epoch().toString(), "game_status" to "scheduled",
            "odds" to jmap("team_odds" to listOf(a, h).map { jmap("team_abbr" to it.str("abbr")) })))))
    }

    fun gameLog(req: Request): Response {
        val c = ctx(req)
        val keys = statKeys(c.sport, c.p.str("pos"))
        val stats = c.p["stats"] as JMap
        val weeks = (c.current - 1).coerceAtLeast(1)
        val games = (1 until c.current).map { n ->
            val o = proOpponent(c.sport, c.p.str("team"), n)
            val f = 0.5 + noise(c.id, n)
            jmap("week" to n.toString(), "point" to n.toString(), "opponent" to o?.first, "home_game" to flag(o?.second == true),
                "game_date" to c.periodStart(n).plusDays(2).format(YMD), "scheduled" to "1", "dnp" to "0", "team" to c.p.str("team"),
                "stats" to listOf(c.weekPoints(n).fmt()) + keys.map { k ->
                    val v = stats.str(k)?.toDoubleOrNull()
                    when { v == null -> "-"; k.contains('%') || k in setOf("AVG", "ERA", "WHIP", "GAA") -> stats.str(k)!!
                        c.sport == "basketball" -> (v * f).fmt(); else -> Math.round(v / weeks * f).toString() }
                })
        }
        return ok(jmap("gamelog" to listOf(jmap("title" to "${c.year} Game Log", "games" to games.reversed(),
            "column_settings" to lead("Week", "Opp") + (listOf("FPTS") + keys).map { jmap("title" to it, "align" to "right", "width" to jmap("type" to "fixed", "value" to "56")) }))))
    }

    /** The two fixed columns a game log or career table starts with, before its stat columns. */
    private fun lead(first: String, second: String) = listOf(jmap("title" to first, "align" to "left", "width" to jmap("type" to "fixed", "value" to "44")),
        jmap("title" to second, "align" to "left", "width" to jmap("type" to "fixed", "value" to "72")))

    fun careerStats(req: Request): Response {
        val c = ctx(req)
        val keys = statKeys(c.sport, c.p.str("pos"))
        val stats = c.p["stats"] as JMap
        val age = c.p.str("age")!!.toInt()
        val seasons = (0..minOf(2, age - 21)).map { back ->
            val f = if (back == 0) 1.0 else 0.8 + noise(c.id, back) * 0.5
            jmap("year" to (c.year.toInt() - back).toString(), "team" to c.p.str("team"), "stats" to keys.map { k ->
                val v = stats.str(k)?.toDoubleOrNull()
                when { v == null -> "-"; k.contains('%') || k in setOf("AVG", "ERA", "WHIP", "GAA") || c.sport == "basketball" -> stats.str(k)!!
                    else -> Math.round(v * f).toString() }
            })
        }.reversed()
        val totals = keys.mapIndexed { i, k ->
            if (k.contains('%') || k in setOf("AVG", "ERA", "WHIP", "GAA") || c.sport == "basketball") stats.str(k) ?: "-"
            else seasons.sumOf { (it["stats"] as List<String>)[i].toDoubleOrNull() ?: 0.0 }.toInt().toString()
        }
        return ok(jmap("career_stats" to listOf(jmap("title" to "Career Stats", "years" to seasons,
            "career_totals" to jmap("year" to "Career", "team" to "", "stats" to totals),
            "column_settings" to lead("Year", "Team") + keys.map { jmap("title" to it, "align" to "right", "width" to jmap("type" to "fixed", "value" to "56")) }))))
    }

    fun schedule(req: Request): Response {
        val c = ctx(req)
        val last = c.league?.periods ?: 20
        val games = (c.current..last).mapNotNull { n ->
            val o = proOpponent(c.sport, c.p.str("team"), n) ?: return@mapNotNull null
            val day = c.periodStart(n).plusDays(2)
            jmap("period" to n.toString(), "opponent" to o.first, "home_game" to flag(o.second), "game_date" to day.format(YMD),
                "game_time" to "7:05 PM", "start_time" to day.epoch().toString(), "is_tba" to "0")
        }
        return ok(jmap("remaining_games" to jmap("title" to "Remaining Schedule", "games" to games,
            "no_games_description" to "No games left this season.")))
    }

    fun gamblingPartner(req: Request): Response = ok(jmap("gambling_partner" to jmap("is_user_in_legal_state" to "0")))
}
