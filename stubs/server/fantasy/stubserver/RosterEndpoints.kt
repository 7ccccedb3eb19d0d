// Part of the stand-in server (see StubServer.kt): the roster tab — views and lineup periods, a team's players, setting
// the lineup, the roster menu and grid, waiver order, keepers, scouted players and the player search.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

object RosterEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/mobile/league/rosters/views", ::views)
        s.route("GET", "/fantasy/mobile/league/rosters/lineup-periods", ::lineupPeriods)
        s.route("GET", "/fantasy/mobile/league/rosters/players", ::players)
        s.route("PUT", "/fantasy/league/transactions/lineup", ::submitLineup)
        s.route("GET", "/fantasy/mobile/league/rosters/menu", ::menu)
        s.route("GET", "/fantasy/mobile/league/tables/roster-grid", ::grid)
        s.route("GET", "/fantasy/league/transactions/waiver-order", ::waiverOrder)
        s.route("PUT", "/fantasy/league/keepers", ::keepersPut)
        s.route("PUT", "/fantasy/players/scout-team", ::scoutPut)
        s.route("GET", "/fantasy/players/search", ::search)
    }

    val SECTION_TITLES = linkedMapOf("A" to "Starters", "RS" to "Bench", "I" to "Injured", "ML" to "Minors")
    const val BENCH_LABEL = "BN"

    fun views(req: Request): Response {
        val l = req.league()
        val long = req.param("show_long_proj") == "1"
        fun v(view: String, label: String, type: String, period: String, tf: String) =
            jmap("view" to view, "display_label" to label, "stats_type" to type, "stats_period" to period, "timeframe" to tf)
        // The overview (season stats) comes first: the app's default view, whose rows also seed the lineup editor.
        val stats = listOf(v("overview", "Overview", "ytd", "", l.season), v("stats", "Season Stats", "ytd", "", l.season), v("stats", "Last Week", "period", (l.current - 1).coerceAtLeast(1).toString(), "last_period"),
            v("stats", "This Week", "period", l.current.toString(), "period"))
        val proj = mutableListOf(v("proj", "Projected This Week", "proj", l.current.toString(), "period"))
        if (long) proj += v("proj", "Projected Rest of Season", "proj", "ros", "ros")
        return ok(jmap("views" to jmap("season_status" to "reg", "sections" to listOf(
            jmap("title" to "Stats", "views" to stats), jmap("title" to "Projections", "views" to proj)))))
    }

    fun lineupPeriods(req: Request): Response {
        val l = req.league()
        // Football sets one week's lineup at a time: the app shows the one period it gets as a fixed label.
        val periods = (if (l.sport == "football") listOf(l.current) else (1..l.periods).toList()).map { p ->
            jmap("lineup_period" to p.toString(), "lineup_point" to p.toString(), "display_label" to l.periodLabel(p),
                "dropdown_label" to "${l.periodLabel(p)} (${l.periodRange(p)})", "sub_label" to l.periodRange(p), "default" to flag(p == l.current))
        }
        return ok(jmap("lineup_periods" to jmap("filters" to listOf(jmap("title" to "Scoring Period", "periods" to periods)),
            "settings" to jmap("daily_lineups" to "0", "offseason" to "0", "draft_in_progress" to flag((l.m["draft"] as? JMap)?.str("state") == "in_progress")))))
    }

    /** The roster rules in the shape RosterRules reads (rosters, transactions, wildcards). */
    fun rosterRules(l: League): JMap {
        val r = LeagueEndpoints.rulesJson(l)
        return jmap("rosters" to r["roster"], "transactions" to r["transactions"], "wildcards" to r["wildcards"])
    }

    fun waiverSettings(l: League, t: Team): JMap = jmap("faab" to flag(l.waivers == "faab"), "budget_remaining" to t.m.str("faab"),
        "minimum_bid" to "0", "num_teams" to l.teams.size.toLong(), "order" to (t.m.str("waiver")?.toLongOrNull() ?: 0L),
        "faab_deadline_display" to if (l.waivers == "faab") "Bids process ${l.periodStart(l.current + 1).format(MD)} at 3:00 AM" else null)

    /** The stat cells of a player in a view: fantasy points first, then the stats of his position. */
    fun statCells(l: League, p: JMap, view: String?, statsPeriod: String?): List<JMap> {
        val pid = p.str("id")!!
        val period = statsPeriod?.toIntOrNull()
        val proj = view == "proj"
        val fpts = when {
            proj -> l.ppw(pid).fmt()
            period != null -> l.periodPoints(pid, period).fmt()
            else -> l.seasonPoints(pid).fmt()
        }
        val stats = p["stats"] as JMap
        return listOf(jmap("key" to "FPTS", "title" to if (proj) "Proj" else "FPTS", "value" to fpts, "color" to if (proj) null else "bold_highlight")) +
            statKeys(l.sport, p.str("pos")).map { k -> jmap("key" to k, "title" to k, "value" to (stats.str(k) ?: "-")) }
    }

    fun columnSettings(l: League): List<JMap> {
        val n = 1 + Db.players(l.sport).maxOf { statKeys(l.sport, it.str("pos")).size }
        // The player column first, with no width of its own (the app gives it the room the stat columns leave).
        return listOf(jmap("align" to "left")) + (1 until n).map { jmap("align" to "right", "width" to jmap("type" to "fixed", "value" to "56")) }
    }

    /** The player inside a roster row (RosterPagePlayer): the common player plus the comma-joined eligibility. */
    fun pagePlayer(l: League, p: JMap, period: Int): JMap = playerJson(l.sport, p, l, period).apply {
        this["eligible"] = p.str("elig")
        this["wildcards"] = emptyList<Any>()
        this["is_locked"] = flag(period < l.current)
    }

    fun rosterRow(l: League, p: JMap, status: String, pos: String?, period: Int, view: String?, statsPeriod: String?): JMap {
        val labels = rosterPosLabels(l)
        val j = playerJson(l.sport, p, l, period)
        return jmap("key" to "${p.str("id")}", "roster_status" to status, "roster_pos" to pos,
            "roster_pos_label" to if (status == "A") labels[pos] ?: pos else if (status == "RS") BENCH_LABEL else status,
            "player" to pagePlayer(l, p, period), "stats" to statCells(l, p, view, statsPeriod), "opponents" to j["opponents"],
            "projected_points" to l.ppw(p.str("id")).fmt(), "eligible_positions_display" to p.str("elig"))
    }

    fun rosterPosLabels(l: League): Map<String, String> =
        Db.sport(l.sport)!!.maps("slots").associate { it.str("abbr")!! to it.str("abbr")!! } + ("RS" to BENCH_LABEL) + ("I" to "IL")

    fun draftPicks(l: League, t: Team): JMap {
        val owners = l.m.obj("pick_owners")
        val picks = (1..3).flatMap { round -> l.teams.map { orig -> "next-$round-${orig.id}" to round } }
            .filter { (id, _) -> (owners.str(id) ?: id.substringAfterLast('-')) == t.id }
        return jmap("title" to "Draft Picks", "current_year" to jmap("year" to l.nextSeason, "picks" to picks.map { (id, round) ->
            jmap("pick_id" to id, "round" to round.toString(), "number" to null)
        }), "future_years" to emptyList<Any>())
    }

    /**
     * A team's roster by section. scout_team=1 lists the user's scouted players instead; add_player=ID puts that player
     * on top in an add_player section (the add/drop flow); add_draft_picks=1 adds the team's tradable picks.
     */
    fun players(req: Request): Response {
        val l = req.league()
        val team = if (req.param("scout_team") == "1") null else l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        val period = req.param("lineup_period")?.toIntOrNull() ?: l.current
        val view = req.param("view")
        val statsPeriod = req.param("stats_period")?.takeIf { req.param("stats_type") == "period" } ?: if (view == "proj") null else req.param("stats_period")
        val sections = mutableListOf<JMap>()
        req.param("add_player")?.let { pid ->
            val p = l.playerOrFail(pid)
            sections += jmap("key" to "add_player", "title" to "Adding", "roster_players" to listOf(rosterRow(l, p, "add_player", p.str("pos"), period, view, statsPeriod)))
        }
        if (team == null) {
            val rows = scouted(l).mapNotNull { l.player(it) }.map { p ->
                val owner = l.ownerOf(p.str("id"))
                rosterRow(l, p, owner?.entry(p.str("id"))?.get(1) ?: "FA", owner?.entry(p.str("id"))?.get(2) ?: p.str("pos"), period, view, statsPeriod)
            }
            sections += jmap("key" to "scout", "title" to "Scouted Players", "roster_players" to rows)
        } else {
            for ((key, title) in SECTION_TITLES) {
                val rows = team.roster.filter { it[1] == key }.mapNotNull { e -> l.player(e[0])?.let { rosterRow(l, it, e[1], e[2], period, view, statsPeriod) } }
                if (rows.isNotEmpty() || key != "ML") sections += jmap("key" to key, "title" to title, "roster_players" to rows)
            }
        }
        val me = l.myTeam!!
        val keeperLimit = (l.m["keeper_limit"] as? Number)?.toInt()
        val body = jmap(
            "players" to jmap(
                "sections" to sections, "column_settings" to columnSettings(l), "roster_pos_labels" to rosterPosLabels(l),
                "rules" to rosterRules(l), "season_status" to "reg", "show_next_game" to "1", "show_projections_in_header" to "1",
                "lineup_status" to "ok", "messages" to emptyList<Any>(), "waiver_settings" to waiverSettings(l, team ?: me),
                "draft_picks" to if (req.param("add_draft_picks") == "1" && team != null) draftPicks(l, team) else null),
            "lineup_point" to period.toString(), "owner_lineups_disabled" to "0",
            "draft_in_progress" to flag((l.m["draft"] as? JMap)?.str("state") == "in_progress"),
            "show_keepers_selection" to flag(keeperLimit != null && team?.isMine == true),
            "keepers" to keeperLimit?.let { jmap("limit" to it.toString(), "selected" to keepers(l, me.id).size.toString(), "deadline" to l.m.str("keeper_deadline")) },
            "glossary" to jmap("player_policies" to jmap("title" to "Player Policies", "groups" to listOf(jmap("title" to "Roster Statuses",
                "items" to listOf(jmap("label" to "BN", "text" to "Bench"), jmap("label" to "IL", "text" to "Injured List"))))))
        )
        return ok(body)
    }

    private val SECTION_KEYS = mapOf("active" to "A", "reserve" to "RS", "injured" to "I", "minors" to "ML", "practice" to "P")

    /**
     * payload {active|reserve|injured|minors: {playerId: {pos}}, team, point, commish_action?}: moves the named players,
     * then checks the lineup fits the roster rules; an illegal lineup is not kept.
     */
    fun submitLineup(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val team = l.teamOrFail(p.str("team") ?: l.myTeam!!.id)
        if (!team.isMine) {
            if (p.str("commish_action") != "1") throw Failure(403, "You can only set your own lineup.", "invalid_permission")
            l.requireCommish()
        }
        val point = p.str("point")?.toIntOrNull() ?: l.current
        if (point < l.current) throw Failure(400, "The lineup for ${l.periodLabel(point)} is locked.", "lineup_locked")
        val before = team.roster.map { ArrayList(it) }
        for ((section, status) in SECTION_KEYS) {
            val moves = p[section] as? JMap ?: continue
            for ((pid, change) in moves) {
                val e = team.entry(pid) ?: throw Failure(400, "${l.player(pid)?.let { fullName(it) } ?: pid} is not on ${team.name}.", "invalid_player")
                val pos = (change as? JMap)?.str("pos") ?: e[2]
                val player = l.player(pid)!!
                if (status == "A" && pos !in eligible(player)) fail(team, before, "${fullName(player)} is not eligible at $pos.")
                if (status == "I" && proStatus(l.sport, player) == "A") fail(team, before, "${fullName(player)} is not on the injured list.")
                if (status == "ML" || status == "P") fail(team, before, "This league has no ${section} slots.")
                e[1] = status; e[2] = pos
            }
        }
        val slots = Db.sport(l.sport)!!.maps("slots")
        for (s in slots) {
            val n = team.roster.count { it[1] == "A" && it[2] == s.str("abbr") }
            if (n > s.str("max_active")!!.toInt()) fail(team, before, "Too many players at ${s.str("abbr")}: $n of ${s.str("max_active")}.")
        }
        if (team.roster.count { it[1] == "I" } > 2) fail(team, before, "Only 2 players fit on the injured list.")
        return ok(jmap("lineup" to jmap("type" to "success", "msg" to "Your lineup for ${l.periodLabel(point)} has been saved.",
            "message" to "Your lineup for ${l.periodLabel(point)} has been saved.")))
    }

    private fun fail(team: Team, before: List<MutableList<String>>, msg: String): Nothing {
        team.roster.clear(); team.roster.addAll(before)
        throw Failure(400, msg, "illegal_lineup")
    }

    fun menu(req: Request): Response {
        val l = req.league()
        val t = l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        fun item(id: String, status: String = "active", count: Int? = null) = jmap("id" to id, "status" to status, "notifications" to count?.takeIf { it > 0 }?.toString())
        val items = if (t.isMine) {
            val pendingClaims = TransactionEndpoints.claims(l).count { it.str("team") == t.id && TransactionEndpoints.isOpen(it) }
            val pendingTrades = TransactionEndpoints.openTrades(l).count { tr -> tr.str("from") == t.id || tr.str("to") == t.id }
            // The first four are the stacked buttons; from the fifth (the grid, a button only on wide screens) on, they
            // fill the More menu.
            listOf(item("add_drop"), item("pending", count = pendingClaims), item("trade", count = pendingTrades), item("news"),
                item("grid"), item("team_info"), item("scout"))
        } else listOf(item("propose_trade"), item("news"), item("grid"))
        return ok(jmap("roster_menu" to items))
    }

    /**
     * Every team's lineup side by side: a row with the team as a fantasy team cell (a tap opens its team page) over a table
     * of its lineup. The first table's column widths serve every row, so the team's cell is as wide as the player column.
     */
    fun grid(req: Request): Response {
        val l = req.league()
        val labels = rosterPosLabels(l)
        return ok(jmap("structured_tables" to l.teams.flatMap { t ->
            val rows = t.roster.mapNotNull { e -> l.player(e[0])?.let { e to it } }
            listOf(
                table(null, listOf(column("string", "", listOf("")),
                    column("fantasy_team", "Team", listOf(teamBrief(l, t)), jmap("width" to jmap("type" to "pct_remaining", "value" to "100", "min_width_px" to "230"),
                        "display_options" to jmap("show_avatar" to "1", "show_manager" to "1", "name_key" to "name"))),
                    column("number", "FPTS", listOf(rows.sumOf { (e, _) -> l.seasonPoints(e[0]) }.fmt())))).apply { (this["table_settings"] as JMap)["show_column_headers"] = "0" },
                table(null, listOf(
                    column("string", "Pos", rows.map { (e, _) -> if (e[1] == "A") labels[e[2]] ?: e[2] else labels[e[1]] ?: e[1] }),
                    playerColumn(l.sport, l, rows.map { it.second }),
                    column("number", "FPTS", rows.map { (e, _) -> l.seasonPoints(e[0]).fmt() }))))
        }))
    }

    fun waiverOrder(req: Request): Response {
        val l = req.league()
        fun row(t: Team) = teamBrief(l, t).apply { this["order"] = t.m.str("waiver"); this["budget_remaining"] = t.m.str("faab") }
        return ok(jmap(
            "waiver_order" to jmap("teams" to l.teams.sortedBy { it.m.str("waiver")!!.toInt() }.map { row(it) }),
            "faab_order" to if (l.waivers == "faab") jmap("teams" to l.teams.sortedByDescending { it.m.str("faab")!!.toInt() }.map { row(it) }) else null))
    }

    /** payload {action: "owner", keepers: {teamId: [playerId]}}. */
    fun keepersPut(req: Request): Response {
        val l = req.league()
        val limit = (l.m["keeper_limit"] as? Number)?.toInt() ?: throw Failure(400, "This league has no keepers.", "no_keepers")
        val map = req.payload()["keepers"] as? JMap ?: throw Failure(400, "keepers are missing", "missing_parameter")
        for ((teamId, ids) in map) {
            val t = l.teamOrFail(teamId)
            if (!t.isMine && !l.iAmCommish) throw Failure(403, "You can only choose your own keepers.", "invalid_permission")
            val list = (ids as List<*>).map { it.toString() }
            if (list.size > limit) throw Failure(400, "You can keep at most $limit players.", "too_many_keepers")
            list.forEach { if (t.entry(it) == null) throw Failure(400, "${l.player(it)?.let { p -> fullName(p) } ?: it} is not on your roster.", "invalid_player") }
            val k = keepers(l, t.id); k.clear(); k.addAll(list)
        }
        return ok(jmap())
    }

    /** payload {players: [{id, state: add|delete}]}: the user's scouted players in this league. */
    fun scoutPut(req: Request): Response {
        val l = req.league()
        val list = req.payload()["players"] as? List<JMap> ?: throw Failure(400, "players are missing", "missing_parameter")
        val scouted = scouted(l)
        for (p in list) {
            val id = p.str("id")!!
            l.playerOrFail(id)
            when (p.str("state")) {
                "add" -> if (id !in scouted) scouted.add(id)
                "delete" -> scouted.remove(id)
                else -> throw Failure(400, "Unknown state: ${p.str("state")}", "invalid_state")
            }
        }
        return ok(jmap())
    }

    /** Players whose name contains the search text; a table with response_type=structured_table (none when no name matches), a list otherwise. */
    fun search(req: Request): Response {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        val name = req.param("name")?.trim()?.lowercase().orEmpty()
        val limit = req.param("limit")?.toIntOrNull() ?: 10
        val playerId = req.param("player_id")
        val position = req.param("position")?.takeIf { it.isNotEmpty() }
        val found = Db.players(sport).filter {
            (if (playerId != null) it.str("id") == playerId else name.isNotEmpty() && fullName(it).lowercase().contains(name)) &&
                (req.param("free_agents") != "1" || l?.ownerOf(it.str("id")) == null) &&
                (position == null || position in eligible(it))
        }.sortedBy { it.str("rank")!!.toInt() }.take(limit)
        if (req.param("response_type") == "structured_table")
            return ok(jmap("structured_table_data" to if (found.isEmpty()) null else statsTable(sport, l, "Search Results", found, listOf("FPTS"))))
        return ok(jmap("players" to found.map { p ->
            playerJson(sport, p, l).apply { this["profile_link"] = "/players/${p.str("id")}"; this["eligible_positions_display"] = p.str("elig") }
        }))
    }
}
