// Part of the stand-in server (see StubServer.kt): the league tab — teams, league home, standings, schedule, live
// scoring, transactions, draft results, rules and settings pages, dates, owners, glossary, my team's name and logo.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

object LeagueEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/league/teams", ::teams)
        s.route("GET", "/fantasy/mobile/league/home", ::home)
        s.route("GET", "/fantasy/league/scoring/live", ::liveScoring)
        s.route("GET", "/fantasy/mobile/league/tables/standings/overall", ::standingsOverall)
        s.route("GET", "/fantasy/mobile/league/tables/standings/power", ::powerRankings)
        s.route("GET", "/fantasy/mobile/league/tables/standings/category-breakdown", ::categoryBreakdown)
        s.route("GET", "/fantasy/league/team-schedule", ::teamSchedule)
        s.route("GET", "/fantasy/mobile/league/scoreboard-filters", ::scoreboardFilters)
        s.route("GET", "/fantasy/mobile/league/transactions/report", ::transactions)
        s.route("GET", "/fantasy/mobile/league/transactions/filters", ::transactionFilters)
        s.route("GET", "/fantasy/mobile/league/tables/draft-results", ::draftResults)
        s.route("GET", "/fantasy/league/draft/results-filter", ::draftResultsFilter)
        s.route("GET", "/fantasy/league/rules", ::rules)
        s.route("GET", "/fantasy/league/rules/{rule}", ::rulePage)
        s.route("GET", "/fantasy/league/dates", ::dates)
        s.route("GET", "/fantasy/league/owners", ::owners)
        s.route("GET", "/fantasy/mobile/glossary", ::glossary)
        s.route("GET", "/fantasy/league/team-info", ::getTeamInfo)
        s.route("POST", "/fantasy/league/team-info", ::postTeamInfo)
        s.route("POST", "/fantasy/league/team-logo", ::postLogo)
        s.route("DELETE", "/fantasy/league/team-logo", ::deleteLogo)
        s.route("GET", "/logos/{sport}/{file}", ::defaultLogo)
        s.route("GET", "/logos/custom/{league}/{file}", ::customLogo)
        s.route("GET", "/fantasy/mobile/league/tables/dummy-table2", ::dummyTable)
    }

    /** All teams, or the one named by team_id; carries standings, budgets and the current matchup. */
    fun teams(req: Request): Response {
        val l = req.league()
        val teamId = req.param("team_id")
        val list = if (teamId != null && req.param("want_trade_restriction") == null) listOf(l.teamOrFail(teamId)) else l.teams
        return ok(jmap("teams" to list.map { t ->
            val st = l.standing(t.id)
            teamJson(l, t).apply {
                this["standings"] = jmap("rank" to st?.rank?.toString(), "record" to st?.record)
                this["budget_remaining"] = t.m.str("faab")
                if (req.param("want_trade_restriction") != null) this["trades_restricted"] = flag(l.trades == "none" && !t.isMine)
            }
        }))
    }

    // ---- league home ----

    fun home(req: Request): Response {
        val l = req.league()
        val me = l.myTeam!!
        val st = l.standing(me.id)
        val opp = l.opponent(me.id, l.current)?.let { l.team(it) }
        val draft = l.m["draft"] as? JMap
        val drafted = draft?.str("state") == "completed"
        val messages = l.m.maps("messages")
        val last = l.current - 1
        val order = mutableListOf<String>()
        // Before the draft the commissioner gets the setup checklist, and in a league with waivers the waiver start.
        val setup = l.iAmCommish && !drafted
        if (setup) order += "commish"
        if (setup && l.waivers in setOf("waivers", "faab")) order += "waivers_start"
        if (!drafted) order += "draft_config"
        order += "overview"
        if (l.trades != "none") order += "trade_deadline"
        if (l.m.maps("transactions").isNotEmpty()) order += "transactions"
        if (drafted && last >= 1) { order += "featured_article"; order += "weekly_recap" }
        if (drafted) order += "draft_results"
        val vacant = l.teams.count { it.owner == null }
        val components = jmap(
            "commish" to if (!setup) null else jmap("title" to "Set Up ${l.name}",
                "instructions" to "Finish these steps before your draft" + (draft?.str("date")?.let { " on ${java.time.LocalDate.parse(it, YMD).format(MD)}" } ?: "") + ".",
                "button_text" to "Commissioner Tools", "cache_key" to "setup-${l.id}-${l.season}", "list_title" to "To Do",
                "list_items" to listOfNotNull(
                    if (vacant > 0) jmap("label" to "Invite managers to $vacant open teams") else null,
                    if (draft?.str("start_utime").isNullOrEmpty()) jmap("label" to "Schedule your draft") else jmap("label" to "Review your draft settings"),
                    jmap("label" to "Review your league settings"))),
            "waivers_start" to if (!setup) null else jmap("title" to "Waivers Start ${l.start.format(MD)}",
                "description" to "Waivers begin when the season starts. To set another date, use the league's website."),
            "overview" to jmap("title" to l.name,
                "order" to listOf("standings", "schedule", "message_board", "waivers", "fantasy_journalist", "notifications"),
                "standings" to jmap("title" to "Standings", "list" to listOf(
                    jmap("label" to "Rank", "value" to "${st?.rank} of ${l.teams.size}"), jmap("label" to "Record", "value" to st?.record))),
                "schedule" to jmap("title" to "Schedule", "list" to listOf(
                    jmap("label" to l.periodLabel(l.current), "value" to (opp?.let { "vs ${it.name}" } ?: "No matchup")))),
                "message_board" to jmap("title" to "Message Board", "list" to listOf(
                    jmap("label" to "Latest", "value" to (messages.lastOrNull()?.str("subject") ?: "No messages yet")))),
                "waivers" to jmap("title" to "Waivers", "list" to listOf(
                    if (l.waivers == "faab") jmap("label" to "FAAB budget", "value" to "$" + me.m.str("faab"))
                    else jmap("label" to "Waiver order", "value" to "${me.m.str("waiver")} of ${l.teams.size}"))),
                "fantasy_journalist" to jmap("title" to "Fantasy Journalist", "hide_link" to flag(last < 1), "list" to listOf(
                    jmap("label" to "Latest recap", "value" to if (last >= 1) recapTitle(l, last) else "Recaps start after week 1"))),
                "notifications" to jmap("title" to "Notifications", "list" to listOf(
                    jmap("label" to "Alerts on", "value" to ((l.m["subscriptions"] as? JMap)?.size?.toString() ?: "All"))))),
            "trade_deadline" to jmap("title" to "Trade Deadline", "description" to "Trades are allowed until ${l.periodStart(l.periods - 3).format(MD)}."),
            "transactions" to jmap("title" to "Recent Transactions", "list" to l.m.maps("transactions").takeLast(3).reversed().map { transactionJson(l, it) }),
            "featured_article" to if (last < 1) null else jmap("article_type" to "fantasy_journalist_power_rankings", "content_id" to "power-$last",
                "title" to "${l.periodLabel(last)} Power Rankings", "subtitle" to "Where every team stands after ${l.periodLabel(last)}"),
            "weekly_recap" to if (last < 1) null else jmap("content_id" to "recap-$last", "title" to recapTitle(l, last)),
            "draft_results" to jmap("title" to "Draft Results", "order" to listOf("results", "recap"),
                "results" to jmap("title" to "View Draft Results"), "recap" to jmap("content_id" to "draft-recap", "title" to "Draft Recap")),
            "draft_config" to draft?.let { d ->
                jmap("type" to d.str("type"), "type_text" to (if (d.str("type") == "auction") "Salary Cap Draft" else "Live Draft"),
                    "start_time" to d.str("start_utime"), "is_scheduled" to flag(!d.str("start_utime").isNullOrEmpty()),
                    "is_live" to flag(d.str("state") == "in_progress"), "show_countdown" to flag(!d.str("start_utime").isNullOrEmpty()))
            },
        )
        return ok(jmap("league_home" to jmap("component_order" to order, "components" to components, "is_daily" to flag(l.daily))))
    }

    fun recapTitle(l: League, period: Int): String {
        val me = l.myTeam!!
        val opp = l.opponent(me.id, period)?.let { l.team(it) } ?: return "${l.periodLabel(period)} Recap"
        val verb = when (l.result(me.id, period)) { "W" -> "tops"; "L" -> "falls to"; else -> "ties" }
        return "${l.periodLabel(period)}: ${me.name} $verb ${opp.name}"
    }

    // ---- live scoring ----

    fun liveScoring(req: Request): Response {
        val l = req.league()
        val p = req.param("period")?.toIntOrNull() ?: l.current
        val me = l.myTeam!!
        val matchups = if (l.isH2H) l.matchups(p).flatMap { (a, b) -> listOf(a, b) }.mapNotNull { l.team(it) }.map { t ->
            jmap("id" to t.id, "name" to t.name, "abbr" to t.abbr, "long_abbr" to t.abbr, "short_name" to t.name, "logo" to t.logo,
                "division" to t.division, "owners" to t.ownersJson(), "points" to t.points(p).fmt(), "record" to l.standing(t.id)?.record)
        } else emptyList()
        return ok(jmap("live_scoring" to jmap(
            "my_team_id" to me.id, "system" to l.system, "scoring_type" to l.scoring, "period" to p.toString(), "name" to l.name,
            "min_refresh_rate" to "60", "matchup_status" to "in_progress", "season_start" to l.start.format(YMD),
            "season_end" to l.periodEnd(l.periods).format(YMD), "first_game_time" to l.periodStart(p).epoch().toString(),
            "teams" to l.teams.map { t ->
                teamJson(l, t, p, players = req.param("no_players") != "1").apply {
                    when (l.sport) { "football" -> this["pmr"] = minutesRemaining(l, t, p); "baseball" -> this["psr"] = gamesRemaining(l, t, p).fmt() }
                }
            },
            "matchups" to matchups,
        )))
    }

    /** Football's PMR, the player minutes remaining of a team's starters in a period: 60 for each game still to play. */
    fun minutesRemaining(l: League, t: Team, p: Int): String = Math.round(gamesRemaining(l, t, p) * 60).toString()

    /**
     * The games a team's starters have still to play in a period (baseball's PSR): each starter's game (his pro team's game
     * of the period), less the share of it played (all before the current period, none after it).
     */
    fun gamesRemaining(l: League, t: Team, p: Int): Double {
        val left = when { p < l.current -> 0.0; p == l.current -> 1 - Team.LIVE_SHARE; else -> 1.0 }
        return left * t.active().count { proOpponent(l.sport, l.player(it)?.str("team"), p) != null }
    }

    // ---- standings ----

    private fun teamCell(l: League, t: Team, extra: JMap = jmap()): JMap = jmap(
        "id" to t.id, "name" to t.name, "abbr" to t.abbr, "long_abbr" to t.abbr, "short_name" to t.name, "logo" to t.logo,
        "division" to t.division, "is_vacant" to flag(t.owner == null), "owners" to t.ownersJson(),
        "rank" to l.standing(t.id)?.rank?.toString(), "period" to l.current.toString()).apply { putAll(extra) }

    private fun teamColumn(l: League, teams: List<Team>, title: String = "Team"): JMap =
        column("fantasy_team", title, teams.map { teamCell(l, it) },
            jmap("display_options" to jmap("show_avatar" to "1", "show_manager" to "1", "name_key" to "name")))

    fun standingsTable(l: League, rows: List<Standing>, title: String?): JMap {
        val cols = mutableListOf(column("number", "Rk", rows.map { it.rank.toString() }), teamColumn(l, rows.map { it.team }))
        when (l.system) {
            "h2h" -> {
                cols += column("number", "W", rows.map { it.w.toString() }); cols += column("number", "L", rows.map { it.l.toString() })
                cols += column("number", "T", rows.map { it.t.toString() }); cols += column("number", "Pct", rows.map { it.pctText })
                cols += column("number", "GB", rows.map { if (it.gamesBack == 0.0) "-" else it.gamesBack.fmt() })
                cols += column("number", "PF", rows.map { it.pointsFor.fmt() }); cols += column("number", "PA", rows.map { it.pointsAgainst.fmt() })
                cols += column("string", "Strk", rows.map { it.streak.ifEmpty { "-" } })
            }
            "roto" -> cols += column("number", "Pts", rows.map { it.rotoPoints.toString() })
            else -> cols += column("number", "FPTS", rows.map { it.pointsFor.fmt() })
        }
        return table(title, cols)
    }

    fun standingsOverall(req: Request): Response {
        val l = req.league()
        val rows = l.standings()
        val divisions = rows.groupBy { it.team.division }
        val tables = if (divisions.size > 1) divisions.toSortedMap().map { (d, r) -> standingsTable(l, r, "Division $d") }
            else listOf(standingsTable(l, rows, "Overall"))
        return ok(jmap("overall" to jmap("title" to "Standings", "show_myteam_highlight" to "1", "show_table_separator" to "1",
            "structured_tables" to tables)))
    }

    /** Power rankings: this week's rank against last week's, by points scored. */
    fun powerRank(l: League, upTo: Int): List<Team> =
        l.teams.sortedByDescending { t -> (1..upTo).sumOf { t.points(it) } }

    fun powerRankings(req: Request): Response {
        val l = req.league()
        val now = powerRank(l, l.current)
        val before = powerRank(l, (l.current - 1).coerceAtLeast(1))
        val cols = listOf(
            column("number", "Rk", now.indices.map { (it + 1).toString() }),
            teamColumn(l, now),
            column("number", "Last", now.map { (before.indexOf(it) + 1).toString() }),
            column("string", "Record", now.map { l.standing(it.id)?.record ?: "" }),
            column("number", "PF", now.map { t -> (1..l.current).sumOf { t.points(it) }.fmt() }),
        )
        return ok(jmap("structured_table_data" to table("Power Rankings", cols)))
    }

    fun categoryBreakdown(req: Request): Response {
        val l = req.league()
        if (!l.usesCategories) return ok(jmap("category_breakdown" to jmap("groups" to emptyList<Any>())))
        val cats = l.categories.map { c ->
            val rows = l.teams.map { t -> t to (1..l.current).sumOf { l.catValue(t, c, it) } }
                .sortedByDescending { if (c in League.LOWER_IS_BETTER) -it.second else it.second }
            jmap("abbr" to c, "structured_table_data" to table(c, listOf(
                column("number", "Rk", rows.indices.map { (it + 1).toString() }),
                teamColumn(l, rows.map { it.first }),
                column("number", c, rows.map { it.second.fmt() }),
                column("number", "Pts", rows.indices.map { (l.teams.size - it).toString() }))))
        }
        return ok(jmap("category_breakdown" to jmap("groups" to listOf(jmap("group" to "all", "display_label" to "Categories", "categories" to cats)))))
    }

    // ---- schedule ----

    fun teamSchedule(req: Request): Response {
        val l = req.league()
        val t = l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        var w = 0; var lo = 0; var ti = 0
        val matchups = (1..l.periods).mapNotNull { p ->
            val opp = l.opponent(t.id, p)?.let { l.team(it) } ?: return@mapNotNull null
            val result = l.result(t.id, p)
            when (result) { "W" -> w++; "L" -> lo++; "T" -> ti++ }
            val played = p <= l.current
            jmap("id" to "$p-${t.id}", "period" to p.toString(), "period_type" to "regular",
                "opponent" to teamJson(l, opp, p), "is_home_matchup" to flag(l.isHome(t.id, p)),
                "points" to if (played) t.points(p).fmt() else null, "opponent_points" to if (played) opp.points(p).fmt() else null,
                "result" to result, "record" to if (result != null) (if (ti > 0) "$w-$lo-$ti" else "$w-$lo") else null,
                "matchup_status" to when { p < l.current -> "final"; p == l.current -> "in_progress"; else -> "scheduled" })
        }
        return ok(jmap("team_schedule" to jmap("matchups" to matchups,
            "display_options" to jmap("fantasy_team_cell" to jmap("show_avatar" to "1", "show_manager" to "1", "name_key" to "name")),
            "widths" to jmap("period" to jmap("type" to "fixed", "value" to 64L), "result" to jmap("type" to "fixed", "value" to 72L)))))
    }

    fun scoreboardFilters(req: Request): Response {
        val l = req.league()
        return ok(jmap("scoreboard_filters" to jmap("timeframes" to (1..l.current).reversed().map { p ->
            jmap("label" to "${l.periodLabel(p)} (${l.periodRange(p)})", "value" to p.toString(), "selected" to flag(p == l.current),
                "href" to "https://${l.id}.${l.sport}.league-site.example/scoring/completed/$p")
        })))
    }

    // ---- transactions ----

    /** A stored transaction in the report shape; a trade carries the other side as its associated transaction. */
    fun transactionJson(l: League, tx: JMap): JMap {
        fun moves(list: List<JMap>): List<JMap> = list.map { mv ->
            val p = l.player(mv.str("player"))
            jmap("type" to mv.str("type"), "action" to mv.str("action"), "player" to p?.let { playerJson(l.sport, it, l) },
                "name" to p?.let { fullName(it) }, "old_team_id" to mv.str("from"),
                "traded_from_team" to mv.str("from")?.let { l.team(it)?.name }, "winning_bid" to mv.str("bid"))
        }
        val team = l.team(tx.str("team"))
        val j = jmap("id" to tx.str("id"), "type" to tx.str("type"), "timestamp" to tx.str("timestamp"),
            "effective_period" to tx.str("period"), "effective_date" to tx.str("period")?.let { l.periodStart(it.toInt()).format(YMD) },
            "team" to team?.let { teamBrief(l, it) }, "moves" to moves(tx.maps("moves")), "cost" to tx.str("cost"),
            "is_faab" to flag(tx.str("bid") != null), "commissioner_override" to tx.str("commissioner_override"))
        (tx["other"] as? JMap)?.let { o ->
            j["associated_transactions"] = listOf(jmap("id" to tx.str("id") + "-b", "type" to "trade", "timestamp" to tx.str("timestamp"),
                "team" to l.team(o.str("team"))?.let { teamBrief(l, it) }, "moves" to moves(o.maps("moves"))))
        }
        return j
    }

    private val FILTERS = listOf("all" to "All Transactions", "add_drop" to "Adds & Drops", "claim" to "Waiver Claims", "trade" to "Trades")

    fun transactions(req: Request): Response {
        val l = req.league()
        val filter = req.param("filter") ?: "all"
        val teamId = req.param("team_id")
        val list = l.m.maps("transactions").filter { tx ->
            (filter == "all" || tx.str("type") == filter) &&
                (teamId == null || tx.str("team") == teamId || (tx["other"] as? JMap)?.str("team") == teamId)
        }.sortedByDescending { it.str("timestamp")?.toLong() ?: 0 }
        return ok(jmap("reports" to list.map { transactionJson(l, it) }, "settings" to jmap("is_daily" to flag(l.daily))))
    }

    fun transactionFilters(req: Request): Response {
        req.league()
        return ok(jmap("filters" to FILTERS.map { jmap("filter" to it.first, "display_label" to it.second) }))
    }

    // ---- draft results ----

    fun draftResults(req: Request): Response {
        val l = req.league()
        val d = l.m["draft"] as? JMap
        val season = req.param("season") ?: l.season
        val picks = if (season == l.season) (d?.arr("picks") as? List<List<String>>).orEmpty() else emptyList()
        fun pickTable(title: String, rows: List<List<String>>): JMap {
            val players = rows.mapNotNull { l.player(it[3]) }
            return table(title, listOf(
                column("number", "Pick", rows.map { "${it[0]}.${(it[1].toInt() - 1) % l.teams.size + 1}" }),
                playerColumn(l.sport, l, players),
                teamColumn(l, rows.mapNotNull { l.team(it[2]) }, "Drafted By")))
        }
        val byRound = picks.groupBy { it[0] }.map { (r, rows) -> pickTable("Round $r", rows) }
        val byTeam = l.teams.map { t -> pickTable(t.name, picks.filter { it[2] == t.id }) }
        return ok(jmap("structured_tabbed_tables" to listOf(
            jmap("title" to "By Round", "tracking_type" to "round", "draft_type" to d?.str("type"), "show_myteam_highlight" to "1", "structured_tables" to byRound),
            jmap("title" to "By Team", "tracking_type" to "team", "draft_type" to d?.str("type"), "show_myteam_highlight" to "1", "structured_tables" to byTeam))))
    }

    fun draftResultsFilter(req: Request): Response {
        val l = req.league()
        val done = (l.m["draft"] as? JMap)?.str("state") == "completed"
        return ok(jmap("results_filter" to if (done) listOf(jmap("season" to l.season, "label" to l.season, "display_label" to "${l.season} Draft")) else emptyList()))
    }

    // ---- rules and settings pages ----

    fun cv(value: String, description: String) = jmap("value" to value, "description" to description)

    /** The rules every roster and transaction screen checks. */
    fun rulesJson(l: League): JMap {
        val slots = Db.sport(l.sport)!!.maps("slots")
        val active = slots.sumOf { it.str("max_active")!!.toInt() }
        val bench = mapOf("baseball" to 3, "basketball" to 3, "football" to 6, "hockey" to 3)[l.sport]!!
        return jmap(
            "eligibility" to jmap("player_elig" to "Players are eligible at positions they played in 10 games last season."),
            "player_pool" to cv("all", "All players"),
            "roster" to jmap(
                "positions" to slots.map { jmap("abbr" to it.str("abbr"), "min_active" to it.str("min_active"), "max_active" to it.str("max_active"), "max_total" to it.str("max_total")) },
                "statuses" to listOf(
                    jmap("description" to "Active Players", "min" to active.toString(), "max" to active.toString()),
                    jmap("description" to "Reserve Players", "min" to "0", "max" to bench.toString()),
                    jmap("description" to "Injured Players", "min" to "0", "max" to "2"),
                    jmap("description" to "Total Players", "min" to active.toString(), "max" to (active + bench).toString())),
                "illegal_rosters_score_zero" to "0", "injured_players_dont_count_against_roster_limits" to "1",
                "practice_squad_players_dont_count_against_roster_limits" to "1"),
            "scoring_system" to jmap("type" to l.scoring, "scoring_system" to l.system, "scoring_period" to "weekly",
                "win_determination" to l.winDetermination,
                "standings_tiebreaker" to "points_for", "has_weights" to false),
            "transactions" to jmap(
                "add_drop_policy" to cv(l.addDropPolicy, when (l.waivers) { "faab" -> "FAAB (blind bidding)"; "waivers" -> "Waivers: dropped players clear after 2 days"; "approve" -> "The commissioner approves every add"; else -> "Free agents: first come, first served" }),
                "add_drop_deadline" to cv("game_start", "Adds lock when the player's game starts"),
                "add_drop_waiver_period" to cv("2", "2 days"),
                "add_drop_waiver_run" to cv("daily", "Waivers run daily"),
                "add_drop_waiver_reset" to cv("rolling", "Rolling waiver order"),
                "add_drop_faab_minimum_offer" to cv("0", "$0"),
                "lineup_policy" to cv("weekly", "Lineups lock at the start of each week"),
                "lineup_deadline" to cv("first_game", "The first game of the week"),
                "lineup_effective" to "weekly",
                "lineup_restrict_i_status" to cv("1", "Only injured players may be placed in injured slots"),
                "lineup_restrict_ml_status" to cv("1", "Only minor leaguers may be placed in minors slots"),
                "enforce_coming_off_i_ml" to cv("0", "No"),
                "trade_policy" to when (l.trades) { "commish" -> cv("commish", "Commissioner approves trades"); "league_vote" -> cv("league_vote", "League votes on trades"); else -> cv("none", "Trades are processed at once") },
                "trade_deadline" to cv(l.periodStart(l.periods - 3).format(YMD), "Trades are allowed until ${l.periodStart(l.periods - 3).format(MD)}"),
                "trade_post_season" to cv("0", "No trades in the post-season")),
            "wildcards" to emptyList<Any>(),
        )
    }

    fun rules(req: Request): Response = ok(jmap("rules" to rulesJson(req.league())))

    private fun item(label: String, value: String?, description: String? = null) = jmap("label" to label, "value" to value, "description" to description)
    /** layout: SIDE_BY_SIDE (label, value), SIDE_BY_SIDE_WITH_DESC (and a description), MULTI_COLUMN (label, values), MESSAGE. */
    private fun section(header: String?, items: List<JMap>, layout: String = "SIDE_BY_SIDE") =
        jmap("header" to header?.let { jmap("label" to it) }, "items" to items, "layout" to layout)
    private fun tab(title: String, sections: List<JMap>) = jmap("title" to title, "tracking_type" to title.lowercase().replace(' ', '_'), "sections" to sections)

    /** One settings page of the league (about, message, schedule, roster, scoring, policies, transactions). */
    fun rulePage(req: Request): Response {
        val rule = req.param("rule")
        if (rule == "positions") return leaguePositions(req)
        val l = req.league()
        val rules = rulesJson(l)
        val tx = rules["transactions"] as JMap
        val tabs: List<JMap> = when (rule) {
            "about" -> listOf(tab("About", listOf(section("League", listOf(
                item("League Name", l.name), item("Sport", l.sport.replaceFirstChar { it.uppercase() }),
                item("Teams", l.teams.size.toString()), item("Scoring", scoringLabel(l)),
                item("Commissioner", l.team(l.commish)?.ownerName), item("Season", "${l.start.format(MD)} - ${l.periodEnd(l.periods).format(MD)}"))))))
            "message" -> listOf(tab("Commish Message", listOf(section(null, listOfNotNull(
                l.m.str("commish_message")?.let { item("Message", null, it) }), "MESSAGE"))))
            "schedule" -> listOf(tab("Schedule", listOf(section(null, (1..l.periods).map { p ->
                item(l.periodLabel(p), l.periodRange(p), l.matchups(p).joinToString("; ") { (a, b) -> "${l.team(a)?.name} vs ${l.team(b)?.name}" })
            }, "SIDE_BY_SIDE_WITH_DESC"))))
            "player-policies" -> listOf(tab("Player Policies", listOf(section(null, listOf(
                item("Player Pool", "All players"), item("Eligibility", (rules["eligibility"] as JMap).str("player_elig")))))))
            "rosters" -> listOf(
                tab("Positions", listOf(section("Roster Positions", (Db.sport(l.sport)!!.maps("slots")).map {
                    jmap("label" to it.str("label"), "values" to listOf(it.str("min_active"), it.str("max_active")))
                }, "MULTI_COLUMN").also { it["header"] = jmap("label" to "Position", "values" to listOf("Min", "Max")) })),
                tab("Limits", listOf(section("Roster Limits", ((rules["roster"] as JMap).maps("statuses")).map { item(it.str("description")!!, "${it.str("min")} - ${it.str("max")}") }))))
            "scoring-system" -> listOf(
                tab("Scoring", listOf(section("Scoring System", listOf(item("Type", scoringLabel(l)), item("Period", "Weekly"))))),
                tab("Categories", listOf(section("Categories", (if (l.usesCategories) l.categories else listOf("FPTS")).map { item(it, if (it in League.LOWER_IS_BETTER) "Lower is better" else "Higher is better") }))))
            "scoring-policies" -> listOf(tab("Scoring Policies", listOf(section(null, listOf(
                item("Tiebreaker", "Points for"), item("Illegal rosters", "Score normally"))))))
            "transactions" -> listOf(tab("Transactions", listOf(section(null, listOf(
                "add_drop_policy" to "Add/Drop Policy", "add_drop_waiver_period" to "Waiver Period", "lineup_policy" to "Lineup Changes",
                "trade_policy" to "Trade Policy", "trade_deadline" to "Trade Deadline").map { (k, label) -> item(label, (tx[k] as JMap).str("description")) }))))
            else -> throw Failure(404, "No such settings page: $rule", "invalid_rule")
        }
        val limit = req.param("tab_limit")?.toIntOrNull()
        return ok(jmap("structured_data" to jmap("tabs" to if (limit != null) tabs.take(limit) else tabs)))
    }

    fun scoringLabel(l: League): String = when (l.scoring) {
        "h2hpts" -> "Head-to-Head Points"; "h2hcats" -> "Head-to-Head Categories"; "roto" -> "Rotisserie"; else -> "Total Points"
    }

    fun leaguePositions(req: Request): Response {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        val flex = ResearchEndpoints.flexSlots(sport)
        return ok(jmap("positions" to Db.sport(sport)!!.maps("slots").map { it.str("abbr")!! }.filter { it !in flex }))
    }

    fun dates(req: Request): Response {
        val l = req.league()
        val today = l.periodStart(l.current).plusDays(3)
        return ok(jmap("dates" to jmap("current_date" to today.format(YMD), "current_period" to l.current.toString(),
            "current_point" to l.current.toString(), "effective_period" to l.current.toString(), "effective_point" to l.current.toString(),
            "process_date" to today.format(YMD), "process_period" to l.current.toString(), "process_point" to l.current.toString(),
            "process_day_of_season" to (7 * (l.current - 1) + 4).toString(), "scoreboard_period" to l.current.toString(),
            "scoreboard_point" to l.current.toString(), "season_start" to l.start.format(YMD), "season_end" to l.periodEnd(l.periods).format(YMD))))
    }

    fun owners(req: Request): Response {
        val l = req.league()
        return ok(jmap("owners" to l.teams.flatMap { t -> t.ownersJson().map { o -> o.apply { this["team"] = teamBrief(l, t) } } }))
    }

    fun glossary(req: Request): Response {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        val keys = Db.players(sport).flatMap { (it["stats"] as JMap).keys }.distinct()
        val names = mapOf("AB" to "At Bats", "R" to "Runs", "H" to "Hits", "HR" to "Home Runs", "RBI" to "Runs Batted In", "SB" to "Stolen Bases",
            "BB" to "Walks", "AVG" to "Batting Average", "IP" to "Innings Pitched", "W" to "Wins", "L" to "Losses", "SV" to "Saves", "K" to "Strikeouts",
            "ERA" to "Earned Run Average", "WHIP" to "Walks and Hits per Inning", "GP" to "Games Played", "PTS" to "Points", "REB" to "Rebounds",
            "AST" to "Assists", "STL" to "Steals", "BLK" to "Blocks", "3PM" to "Three-Pointers Made", "TO" to "Turnovers", "FG%" to "Field Goal Percentage",
            "PaYd" to "Passing Yards", "PaTD" to "Passing Touchdowns", "Int" to "Interceptions Thrown", "RuYd" to "Rushing Yards", "RuTD" to "Rushing Touchdowns",
            "Rec" to "Receptions", "ReYd" to "Receiving Yards", "ReTD" to "Receiving Touchdowns", "FL" to "Fumbles Lost", "FG" to "Field Goals",
            "FGA" to "Field Goals Attempted", "XP" to "Extra Points", "Sack" to "Sacks", "DInt" to "Interceptions", "DTD" to "Defensive Touchdowns",
            "PA" to "Points Allowed", "G" to "Goals", "A" to "Assists", "+/-" to "Plus/Minus", "PIM" to "Penalty Minutes", "SOG" to "Shots on Goal",
            "GAA" to "Goals Against Average", "SV%" to "Save Percentage", "SO" to "Shutouts")
        val type = req.param("type")
        if (type == "standings_overall" || type == "standings_power") {
            val entries = listOf("Rk" to "Rank", "W" to "Wins", "L" to "Losses", "T" to "Ties", "Pct" to "Winning Percentage", "GB" to "Games Back",
                "PF" to "Points For", "PA" to "Points Against", "Strk" to "Streak", "Last" to "Last Week's Rank", "Pts" to "Rotisserie Points", "FPTS" to "Fantasy Points")
            return ok(jmap("glossary" to jmap("title" to "Standings Glossary", "data" to listOf(jmap("header" to "Standings",
                "entries" to entries.map { (k, v) -> jmap("key" to k, "value" to v) })))))
        }
        val sections = mutableListOf(jmap("header" to "Stats", "entries" to keys.map { jmap("key" to it, "value" to (names[it] ?: it)) }))
        sections += jmap("header" to "Fantasy", "entries" to listOf(jmap("key" to "FPTS", "value" to "Fantasy Points"),
            jmap("key" to "Rk", "value" to "Rank"), jmap("key" to "%Own", "value" to "Percent Owned")))
        if (type != "stats") sections += jmap("header" to "Status", "entries" to listOf(
            jmap("key" to "IL", "value" to "Injured List"), jmap("key" to "DTD", "value" to "Day-to-Day"), jmap("key" to "O", "value" to "Out")))
        return ok(jmap("glossary" to jmap("title" to "Glossary", "data" to sections)))
    }

    // ---- my team's name and logo ----

    private fun teamInfoBody(l: League): JMap {
        val me = l.myTeam!!
        val st = l.standing(me.id)
        return jmap("team" to teamJson(l, me), "rank" to st?.rank?.toString(), "record" to st?.record,
            "is_commissioner" to flag(l.iAmCommish), "uses_custom_logo" to flag(me.usesCustomLogo),
            "default_logo" to "https://www.fantasy.example/logos/${l.sport}/team-${me.id}.png")
    }

    fun getTeamInfo(req: Request): Response = ok(teamInfoBody(req.league()))

    /** payload {team_name, team_abbr}. */
    fun postTeamInfo(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val me = l.myTeam!!
        val name = p.str("team_name")?.trim()
        val abbr = p.str("team_abbr")?.trim()
        if (name != null) {
            if (name.length !in 3..30) throw Failure(400, "A team name has 3 to 30 characters.", "invalid_team_name")
            if (l.teams.any { it.id != me.id && it.name.equals(name, true) }) throw Failure(400, "Another team has that name.", "invalid_team_name")
        }
        if (abbr != null && (abbr.length !in 2..4 || !abbr.all { it.isLetterOrDigit() }))
            throw Failure(400, "A team abbreviation has 2 to 4 letters or digits.", "invalid_team_abbr")
        name?.let { me.m["name"] = it }
        abbr?.let { me.m["abbr"] = it.uppercase() }
        return ok(teamInfoBody(l))
    }

    /** The logo is the body's multipart part named logo_image; it is kept and served back under /logos/custom/. */
    fun postLogo(req: Request): Response {
        val l = req.league()
        val bytes = multipartFile(req) ?: throw Failure(400, "No image was sent.", "invalid_logo")
        val me = l.myTeam!!
        val version = ((me.m["logo_version"] as? Number)?.toLong() ?: 0) + 1
        me.m["logo_version"] = version
        me.m["logo"] = "https://www.fantasy.example/logos/custom/${l.id}/team-${me.id}-$version.jpg"
        l.m.obj("logo_images")[me.id] = java.util.Base64.getEncoder().encodeToString(bytes)
        return ok(jmap())
    }

    fun deleteLogo(req: Request): Response {
        val l = req.league()
        val me = l.myTeam!!
        me.m.remove("logo")
        l.m.obj("logo_images").remove(me.id)
        return ok(jmap("team_logo" to jmap("logo" to me.logo)))
    }

    private fun multipartFile(req: Request): ByteArray? {
        val type = req.headers["content-type"] ?: return null
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return req.bytes.takeIf { it.isNotEmpty() }
        val body = req.bytes
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")).takeIf { it >= 0 }?.plus(4) ?: return null
        val end = text.indexOf("\r\n--$boundary", start).takeIf { it >= 0 } ?: return null
        return body.copyOfRange(start, end)
    }

    fun customLogo(req: Request): Response {
        val l = Db.league(req.param("league")) ?: return error(404, "no such logo", "not_found")
        val teamId = req.param("file")!!.removePrefix("team-").substringBefore('-').substringBefore('.')
        val data = l.m.obj("logo_images").str(teamId) ?: return error(404, "no such logo", "not_found")
        return Response(200, java.util.Base64.getDecoder().decode(data), "image/jpeg")
    }

    /** A plain square PNG in a colour of its own for a team's default logo. */
    fun defaultLogo(req: Request): Response {
        val key = req.param("sport") + "/" + req.param("file")
        val img = java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = java.awt.Color.getHSBColor(noise(key).toFloat(), 0.55f, 0.75f)
        g.fillRect(0, 0, 96, 96)
        g.dispose()
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return Response(200, out.toByteArray(), "image/png")
    }

    /** The data-table demo the app can open: the league's (or sport's) top players with their stats. */
    fun dummyTable(req: Request): Response {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        val players = Db.players(sport).sortedBy { it.str("rank")!!.toInt() }.take(15)
        return ok(jmap("structured_table_data" to statsTable(sport, l, req.param("title") ?: req.param("name") ?: "Players", players,
            statKeys(sport, null) + "FPTS")))
    }
}
