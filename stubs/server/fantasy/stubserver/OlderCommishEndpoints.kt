// Part of the stand-in server (see StubServer.kt): the routes the older commissioner tools' screens call that no other
// part serves, answered from the league data the rest of the stand-in keeps.
package fantasy.stubserver

object OlderCommishEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/mobile/league/rosters/", ::rosters)
        s.route("GET", "/fantasy/mobile/league/team-assets", ::teamAssets)
        s.route("GET", "/fantasy/league/transactions/faab-bids", ::faabBids)
        s.route("GET", "/fantasy/league/manage-teams", ::manageTeams)
        s.route("GET", "/fantasy/league/manage-teams-and-owners/team-action-menu", ::teamActionMenu)
        s.route("PUT", "/fantasy/league/transactions/faab-bids", ::faabBidsPut)
    }

    /**
     * One team's roster for a lineup period (point, the current one unless given) in the older roster shape: each
     * player with the slot (roster_pos) and status (roster_status) the team holds him in, and the league's roster
     * rules the lineup editor lays its slots out by.
     */
    fun rosters(req: Request): Response {
        val l = req.league()
        val team = l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        val point = (req.param("point")?.toIntOrNull() ?: l.current).toString()
        val players = team.roster.map { e ->
            playerJson(l.sport, l.player(e[0])!!, l).apply { this["roster_pos"] = e[2]; this["roster_status"] = e[1] }
        }
        val cur = l.current.toString()
        return ok(jmap(
            "rosters" to jmap("point" to point, "period" to point, "teams" to listOf(jmap(
                "id" to team.id, "name" to team.name, "short_name" to team.name, "abbr" to team.abbr, "long_abbr" to team.abbr,
                "logo" to team.logo, "division" to team.division, "projected_points" to team.projected(l.current).fmt(),
                "point" to point, "players" to players))),
            "rules" to LeagueEndpoints.rulesJson(l),
            "lineup_periods" to (l.current..l.periods).map { jmap("period" to it.toString(), "dates" to listOf(l.periodStart(it).format(YMD))) },
            "league_dates" to jmap("current_period" to cur, "current_point" to cur, "effective_period" to cur, "effective_point" to cur,
                "scoreboard_period" to cur, "scoreboard_point" to cur, "season_start" to l.start.format(YMD),
                "season_end" to l.periodEnd(l.periods).format(YMD), "current_date" to Db.today().format(YMD)),
            "num_pending_transactions" to TransactionEndpoints.claims(l).count(TransactionEndpoints::isOpen).toString(),
            "draft_in_progress" to flag((l.m["draft"] as? JMap)?.str("state") == "in_progress"),
            "show_lineup_optimizer" to "0"))
    }

    /** The league's teams as the commissioner manages them, in the shape the manage-teams writes answer with. */
    fun manageTeams(req: Request): Response = req.league().let { l -> l.requireCommish(); ok(CommishEndpoints.manageTeamsBody(l)) }

    /**
     * A team's players in the team-assets shape: the lineup as each status's slots with the ids in them, and (context
     * players) who each player is.
     */
    fun teamAssets(req: Request): Response {
        val l = req.league()
        val team = l.teamOrFail(req.param("team_id") ?: l.myTeam!!.id)
        val lineup = team.roster.groupBy { it[1] }.mapValues { (_, es) -> es.groupBy { it[2] }.map { (pos, ps) -> jmap(pos to ps.map { it[0] }) } }
        val players = if (req.param("context")?.split(",")?.contains("players") != true) null else
            team.roster.associate { e -> e[0] to playerJson(l.sport, l.player(e[0])!!, l).apply { this["roster_pos"] = e[2] } }
        return ok(jmap("team_assets" to jmap("lineup" to lineup), "context" to jmap("players" to players)))
    }

    /** What the commissioner may do to team_id, by the rules the team and invitation writes hold to. */
    fun teamActionMenu(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val t = l.teamOrFail(req.param("team_id"))
        val canDelete = !t.isMine && l.teams.size > 2 && (l.m["draft"] as? JMap)?.str("state") != "completed"
        return ok(jmap("options" to listOf(jmap("key" to "delete_team", "label" to "Delete Team", "available" to canDelete),
            jmap("key" to "add_co_owner", "label" to "Add Co-Manager", "available" to (t.owner != null)))))
    }

    private fun bidClaims(l: League) = TransactionEndpoints.claims(l).filter { it.str("state") == "pending" && it.str("bid") != null }

    /**
     * The league's pending bids for the commissioner to process, one group per player bid on, highest bid first, and
     * the teams in tiebreak order (most budget left first); bidding stays open only where bids process themselves.
     */
    fun faabBids(req: Request): Response {
        val l = req.league()
        fun team(t: Team) = teamBrief(l, t).apply { this["budget"] = t.m.str("faab") }
        return ok(jmap("faab_bids" to jmap("faab_transactions_open" to false,
            "bids_to_process" to bidClaims(l).groupBy { it.str("add")!! }.map { (pid, cs) ->
                jmap("player" to playerJson(l.sport, l.player(pid)!!, l), "bids" to cs.sortedByDescending { it.str("bid")!!.toDouble() }
                    .map { c -> jmap("id" to c.str("id"), "bid_amount" to c.str("bid"), "team" to team(l.team(c.str("team"))!!)) })
            },
            "tiebreakers" to l.teams.sortedByDescending { it.m.str("faab")!!.toInt() }.map { jmap("team" to team(it), "budget" to it.m.str("faab")) })))
    }

    /**
     * payload {action: process, id, player_id, orig_bid?, override_bid?}: the bid id wins the player (at the override
     * amount where given) and the other bids on him lose; {action: reject, player_id}: every bid on the player loses.
     */
    fun faabBidsPut(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val p = req.payload()
        val onPlayer = bidClaims(l).filter { it.str("add") == p.str("player_id") }
        if (onPlayer.isEmpty()) throw Failure(404, "No bids wait on player ${p.str("player_id")}.", "invalid_transaction")
        when (p.str("action")) {
            "process" -> {
                val c = onPlayer.find { it.str("id") == p.str("id") } ?: throw Failure(404, "No such bid: ${p.str("id")}", "invalid_transaction")
                p.str("override_bid")?.let { c["bid"] = it }
                TransactionEndpoints.processClaim(l, c)
                if (c.str("state") != "won") throw Failure(400, c.str("message")!!, "invalid_transaction")
                onPlayer.filter { it !== c }.forEach { it["state"] = "lost"; it["message"] = "Outbid" }
            }
            "reject" -> onPlayer.forEach { it["state"] = "lost"; it["message"] = "Rejected by the commissioner" }
            else -> throw Failure(400, "Unknown action: ${p.str("action")}", "invalid_action")
        }
        return faabBids(req)
    }
}
