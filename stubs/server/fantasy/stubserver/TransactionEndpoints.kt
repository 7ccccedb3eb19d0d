// Part of the stand-in server (see StubServer.kt): adds, drops and waiver claims, their review by the commissioner,
// trades (propose, accept, reject, vote, approve) and the player comparison the add/drop and trade screens show.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

/**
 * Claims, trades and transactions are lists in the league map that writes change in place. A free
 * add or drop goes straight to execute, which edits the roster, puts dropped players on waivers
 * when the league has them, and logs a transaction. An add of a waived player, or any move in an
 * approval league, becomes a claim instead; processClaim runs checkMove again before executing it.
 * A trade goes from offer to accepted, rejected or withdrawn, or to vote or approve depending on
 * the league's trade policy. executeTrade moves the players and reassigns pick owners.
 */
object TransactionEndpoints {
    fun register(s: StubServer) {
        s.route("POST", "/fantasy/league/transactions/add-drop", ::submitAddDrop)
        s.route("PUT", "/fantasy/league/transactions/add-drop", ::updateAddDrop)
        s.route("DELETE", "/fantasy/league/transactions/add-drop", ::deleteAddDrop)
        s.route("GET", "/fantasy/league/transactions/add-drop-effective-message", ::effectiveMessage)
        s.route("GET", "/fantasy/mobile/league/transactions/add-drops", ::pendingAddDrops)
        s.route("PUT", "/fantasy/mobile/league/transactions/add-drops", ::putAddDrops)
        s.route("DELETE", "/fantasy/mobile/league/transactions/add-drops", ::clearProcessed)
        s.route("GET", "/fantasy/mobile/league/transactions/pending-trades", ::pendingTrades)
        s.route("POST", "/fantasy/league/transactions/trade", ::submitTrade)
        s.route("PUT", "/fantasy/league/transactions/trade", ::updateTrade)
        s.route("GET", "/fantasy/mobile/league/transactions/compare-players", ::comparePlayers)
        s.route("GET", "/fantasy/mobile/league/transactions/rules", ::transactionRules)
    }

    const val WAIVER_SECONDS = 2 * 24 * 3600L

    fun claims(l: League): MutableList<JMap> = l.m.maps("claims")

    /** A claim not processed yet: waiting for its time, or for the commissioner's approval. */
    fun isOpen(c: JMap): Boolean = c.str("state") in setOf("pending", "approve")
    fun trades(l: League): MutableList<JMap> = l.m.maps("trades")
    fun openTrades(l: League): List<JMap> = trades(l).filter { it.str("state") in setOf("offer", "vote", "approve") }

    fun logTransaction(l: League, type: String, teamId: String, moves: List<JMap>, extra: JMap = jmap()): JMap {
        val tx = jmap("id" to Db.newId("tx"), "type" to type, "team" to teamId, "moves" to moves,
            "timestamp" to now().toString(), "period" to l.current.toString()).apply { putAll(extra) }
        l.m.maps("transactions").add(tx)
        return tx
    }

    /** Puts a free agent on a team's bench, and takes a player off it (onto waivers where the league has them). */
    fun execute(l: League, team: Team, addId: String?, dropId: String?, type: String, bid: String? = null, dropAction: String = "drop") {
        val moves = mutableListOf<JMap>()
        if (dropId != null) {
            val e = team.entry(dropId)!!
            if (dropAction == "ir") { e[1] = "I"; moves += jmap("type" to "injured", "action" to "Moved to IL", "player" to dropId) }
            else {
                team.roster.remove(e)
                if (l.waivers != "none") l.onWaivers[dropId] = now() + WAIVER_SECONDS
                moves += jmap("type" to "drop", "action" to "Dropped", "player" to dropId)
            }
        }
        if (addId != null) {
            val p = l.player(addId)!!
            team.roster.add(mutableListOf(addId, "RS", p.str("pos")!!))
            l.onWaivers.remove(addId)
            moves.add(0, jmap("type" to "add", "action" to if (bid != null) "Won for $$bid" else "Added", "player" to addId, "bid" to bid))
            if (bid != null) team.m["faab"] = ((team.m.str("faab")!!.toInt()) - bid.toDouble().toInt()).toString()
        }
        logTransaction(l, type, team.id, moves, if (bid != null) jmap("bid" to bid, "cost" to "$$bid") else jmap())
    }

    fun rosterLimit(l: League): Int {
        val statuses = ((LeagueEndpoints.rulesJson(l)["roster"] as JMap).maps("statuses"))
        return statuses.find { it.str("description") == "Total Players" }!!.str("max")!!.toInt()
    }

    private fun checkMove(l: League, team: Team, addId: String?, dropId: String?, dropAction: String?) {
        if (addId == null && dropId == null) throw Failure(400, "Choose a player to add or drop.", "missing_parameter")
        if (addId != null) {
            val p = l.playerOrFail(addId)
            val owner = l.ownerOf(addId)
            if (owner != null) throw Failure(400, "${fullName(p)} is on ${owner.name}.", "player_not_available")
        }
        if (dropId != null) {
            val p = l.playerOrFail(dropId)
            if (team.entry(dropId) == null) throw Failure(400, "${fullName(p)} is not on ${team.name}.", "invalid_player")
            if (dropAction == "ir" && proStatus(l.sport, p) == "A") throw Failure(400, "${fullName(p)} is not on the injured list.", "invalid_player")
        }
        val counting = team.roster.count { it[1] != "I" }
        val freed = if (dropId != null) 1 else 0
        if (addId != null && counting - freed + 1 > rosterLimit(l))
            throw Failure(400, "Your roster is full. Choose a player to drop.", "roster_full")
    }

    private fun newClaim(l: League, team: Team, addId: String?, dropId: String?, bid: String?, state: String): JMap {
        val priority = claims(l).count { it.str("team") == team.id && it.str("state") == state } + 1
        val c = jmap("id" to Db.newId("c"), "team" to team.id, "add" to addId, "drop" to dropId, "bid" to bid, "state" to state,
            "priority" to priority.toString(), "timestamp" to now().toString(),
            "process_date" to l.periodStart(l.current + 1).epoch().toString())
        claims(l).add(c)
        return c
    }

    private fun ids(v: Any?): List<String> = when (v) {
        null -> emptyList()
        is List<*> -> v.mapNotNull { it?.toString()?.takeIf { s -> s.isNotEmpty() } }
        else -> listOfNotNull(v.toString().takeIf { it.isNotEmpty() })
    }

    /**
     * payload {add_player_id?, drop_player_id?, action? (drop|ir), faab_bid_amount?}: a free move happens at once (204);
     * a player on waivers (with a bid in a FAAB league) or a league where the commissioner approves adds and drops becomes a claim (200 with the
     * claim). The commissioner's form {add_player_id: [..], drop_player_id: [..], team, execute_immediately,
     * effective_point, faab_bid_amount} moves players of any team, at once or as claims.
     */
    fun submitAddDrop(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val team = l.teamOrFail(p.str("team") ?: l.myTeam!!.id)
        val commishMove = !team.isMine || p.containsKey("execute_immediately")
        if (commishMove) l.requireCommish()
        val adds = ids(p["add_player_id"])
        val drops = ids(p["drop_player_id"])
        val action = p.str("action") ?: "drop"
        val bid = p.str("faab_bid_amount")?.takeIf { it.isNotEmpty() }
        if (bid != null) {
            val amount = bid.toDoubleOrNull() ?: throw Failure(400, "A bid is a whole number of dollars.", "invalid_bid")
            if (amount < 0 || amount > team.m.str("faab")!!.toDouble()) throw Failure(400, "You have $${team.m.str("faab")} left to bid.", "invalid_bid")
        }
        if (commishMove) {
            if (adds.isEmpty() && drops.isEmpty()) throw Failure(400, "Choose a player to add or drop.", "missing_parameter")
            drops.forEach { if (team.entry(it) == null) throw Failure(400, "${l.player(it)?.let { p -> fullName(p) } ?: it} is not on ${team.name}.", "invalid_player") }
            adds.forEach { id -> l.playerOrFail(id); l.ownerOf(id)?.let { o -> throw Failure(400, "${fullName(l.player(id)!!)} is on ${o.name}.", "player_not_available") } }
            if (team.roster.count { it[1] != "I" } - drops.size + adds.size > rosterLimit(l)) throw Failure(400, "${team.name}'s roster would be too big. Choose players to drop.", "roster_full")
            if (p.str("execute_immediately") == "0") {
                val claims = adds.mapIndexed { i, a -> newClaim(l, team, a, drops.getOrNull(i), bid, "pending") }
                drops.drop(adds.size).forEach { execute(l, team, null, it, "add_drop") }
                return ok(jmap("add_drop" to claimJson(l, claims.firstOrNull() ?: return noContent())))
            }
            drops.forEach { execute(l, team, null, it, "add_drop") }
            adds.forEach { execute(l, team, it, null, "add_drop") }
            l.m.maps("transactions").takeLast(adds.size + drops.size).forEach { it["commissioner_override"] = "1" }
            return noContent()
        }
        val addId = adds.firstOrNull()
        val dropId = drops.firstOrNull()
        checkMove(l, team, addId, dropId, action)
        val claimState = when {
            l.waivers == "approve" && (addId != null || action == "drop") -> "approve"
            addId == null -> null
            (l.waivers == "waivers" || l.waivers == "faab") && l.waiverUntil(addId) != null -> "pending"
            else -> null
        }
        if (claimState == null) {
            execute(l, team, addId, dropId, "add_drop", null, action)
            return noContent()
        }
        if (l.waivers == "faab" && bid == null) throw Failure(400, "Enter a bid for ${fullName(l.player(addId)!!)}.", "invalid_bid")
        val c = newClaim(l, team, addId, dropId, bid, claimState)
        return ok(jmap("add_drop" to claimJson(l, c)))
    }

    /** payload {id, add_player_id, drop_player_id, action (update_bid|drop|...), bid_amount}: changes a pending claim. */
    fun updateAddDrop(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val c = claims(l).find { it.str("id") == p.str("id") } ?: throw Failure(404, "No such claim: ${p.str("id")}", "invalid_transaction")
        val team = l.teamOrFail(c.str("team"))
        if (!team.isMine) throw Failure(403, "This is not your claim.", "invalid_permission")
        if (!isOpen(c)) throw Failure(400, "This claim has already been processed.", "invalid_transaction")
        val dropId = p.str("drop_player_id")?.takeIf { it.isNotEmpty() }
        if (dropId != null && team.entry(dropId) == null) throw Failure(400, "${l.player(dropId)?.let { fullName(it) } ?: dropId} is not on ${team.name}.", "invalid_player")
        p.str("bid_amount")?.let { bid ->
            val amount = bid.toDoubleOrNull() ?: throw Failure(400, "A bid is a whole number of dollars.", "invalid_bid")
            if (amount < 0 || amount > team.m.str("faab")!!.toDouble()) throw Failure(400, "You have $${team.m.str("faab")} left to bid.", "invalid_bid")
            c["bid"] = bid
        }
        if (p.containsKey("drop_player_id")) c["drop"] = dropId
        return ok(jmap("add_drop" to claimJson(l, c)))
    }

    fun deleteAddDrop(req: Request): Response {
        val l = req.league()
        val id = req.param("id")
        val c = claims(l).find { it.str("id") == id } ?: throw Failure(404, "No such claim: $id", "invalid_transaction")
        if (!l.teamOrFail(c.str("team")).isMine && !l.iAmCommish) throw Failure(403, "This is not your claim.", "invalid_permission")
        if (!isOpen(c)) throw Failure(400, "This claim has already been processed.", "invalid_transaction")
        claims(l).remove(c)
        return ok(jmap())
    }

    fun effectiveMessage(req: Request): Response {
        val l = req.league()
        val addId = req.param("add_player_id")
        val next = l.periodStart(l.current + 1)
        return if (l.waivers == "approve" && (addId != null || req.param("drop_player_id") != null) || addId != null && l.waiverUntil(addId) != null)
            ok(jmap("raw_msg" to "{0}, when claims are processed", "raw_msg_params" to listOf(next.format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d"))),
                "period" to (l.current + 1).toString(), "point" to (l.current + 1).toString()))
        else ok(jmap("raw_msg" to "{0} ({1})", "raw_msg_params" to listOf("immediately", l.periodLabel(l.current)),
            "period" to l.current.toString(), "point" to l.current.toString()))
    }

    fun claimJson(l: League, c: JMap): JMap {
        val team = l.team(c.str("team"))
        return jmap("id" to c.str("id"), "state" to c.str("state"), "action" to if (c.str("drop") != null) "add_drop" else "add",
            "add_players" to listOfNotNull(l.player(c.str("add"))?.let { playerJson(l.sport, it, l) }),
            "drop_players" to listOfNotNull(l.player(c.str("drop"))?.let { playerJson(l.sport, it, l) }),
            "bid_amount" to c.str("bid"), "priority" to c.str("priority"), "timestamp" to c.str("timestamp"),
            "process_date" to c.str("process_date")?.toLongOrNull()?.let { java.time.LocalDate.ofEpochDay(it / 86400).format(YMD) }, "effective_point" to (l.current + 1).toString(),
            "team" to team?.let { jmap("id" to it.id, "name" to it.name) }, "message" to c.str("message"), "comment" to c.str("message"), "waivers_started" to "1")
    }

    fun pendingAddDrops(req: Request): Response {
        val l = req.league()
        val me = l.myTeam!!
        val approval = req.param("pending_approval") == "1"
        val list = claims(l)
        val pending = list.filter { it.str("team") == me.id && isOpen(it) }.sortedBy { it.str("priority")!!.toInt() }
        val body = jmap(
            "add_drops" to jmap(
                "pending" to pending.map { claimJson(l, it) },
                "completed" to list.filter { it.str("team") == me.id && !isOpen(it) && it["cleared"] == null }.map { claimJson(l, it) },
                "pending_approval" to if (approval || l.iAmCommish) list.filter { it.str("state") == "approve" }.let { a ->
                    if (req.param("pending_approval_sort_order") == "team") a.sortedBy { it.str("team") } else a.sortedBy { it.str("timestamp") }
                }.map { claimJson(l, it) } else null,
                "can_reorder" to flag(pending.size > 1), "policy" to l.addDropPolicy,
                "faab_deadline" to if (l.waivers == "faab") l.periodStart(l.current + 1).epoch().toString() else null,
                "faab_deadline_display" to if (l.waivers == "faab") "Bids process ${l.periodStart(l.current + 1).format(MD)} at 3:00 AM" else null,
                "faab_locked" to "0"),
            "waiver_order" to jmap("order" to me.m.str("waiver"), "num_teams" to l.teams.size.toString(), "remaining_budget" to me.m.str("faab")),
            "waivers_started" to "1")
        return ok(body)
    }

    /**
     * payload {action: "reorder", transaction_ids} puts the user's claims in that order; payload
     * {action: "commissioner_action", transactions: [{action: approve|reject, id}]} decides claims awaiting approval.
     */
    fun putAddDrops(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        when (p.str("action")) {
            "reorder" -> {
                val ids = (p["transaction_ids"] as? List<*>)?.map { it.toString() } ?: throw Failure(400, "transaction_ids are missing", "missing_parameter")
                val mine = claims(l).filter { it.str("team") == l.myTeam!!.id && isOpen(it) }
                if (ids.toSet() != mine.map { it.str("id") }.toSet()) throw Failure(400, "The list does not match your pending claims.", "invalid_transaction")
                ids.forEachIndexed { i, id -> mine.find { it.str("id") == id }!!["priority"] = (i + 1).toString() }
                return pendingAddDrops(req)
            }
            "commissioner_action" -> {
                l.requireCommish()
                val decisions = p["transactions"] as? List<JMap> ?: throw Failure(400, "transactions are missing", "missing_parameter")
                for (d in decisions) {
                    val c = claims(l).find { it.str("id") == d.str("id") && it.str("state") == "approve" }
                        ?: throw Failure(404, "No claim awaits approval: ${d.str("id")}", "invalid_transaction")
                    when (d.str("action")) {
                        "approve" -> processClaim(l, c)
                        "reject" -> { c["state"] = "denied"; c["message"] = "Rejected by the commissioner" }
                        else -> throw Failure(400, "Unknown action: ${d.str("action")}", "invalid_action")
                    }
                }
                return ok(jmap())
            }
            else -> throw Failure(400, "Unknown action: ${p.str("action")}", "invalid_action")
        }
    }

    /** Carries out a claim if it still can be (won, or granted where the commissioner approves moves); otherwise lost or denied, with the reason. */
    fun processClaim(l: League, c: JMap) {
        val team = l.team(c.str("team"))!!
        try {
            checkMove(l, team, c.str("add"), c.str("drop"), "drop")
            execute(l, team, c.str("add"), c.str("drop"), "claim", c.str("bid"))
            c["state"] = if (l.waivers == "approve") "granted" else "won"; c["message"] = "Processed"
        } catch (e: Failure) {
            c["state"] = if (l.waivers == "approve") "denied" else "lost"; c["message"] = e.message
        }
    }

    fun clearProcessed(req: Request): Response {
        val l = req.league()
        claims(l).filter { it.str("team") == l.myTeam!!.id && !isOpen(it) }.forEach { it["cleared"] = "1" }
        return ok(jmap())
    }

    // ---- trades ----

    /** A trade entity "id:from:to" split into its parts. */
    private fun parts(s: String): Triple<String, String, String> {
        val a = s.split(":")
        if (a.size != 3) throw Failure(400, "Bad trade entry: $s", "invalid_trade")
        return Triple(a[0], a[1], a[2])
    }

    fun tradeSide(l: League, tr: JMap, teamId: String): JMap {
        val players = (tr["players"] as List<String>).map { parts(it) }
        val picks = (tr.arr("picks") as List<String>).map { parts(it) }
        fun side(from: Boolean) = jmap(
            "players" to players.filter { if (from) it.second == teamId else it.third == teamId }.mapNotNull { l.player(it.first) }.map { playerJson(l.sport, it, l) },
            "draft_picks" to picks.filter { if (from) it.second == teamId else it.third == teamId }.map { (id, _, _) ->
                val a = id.split("-"); jmap("id" to id, "year" to l.nextSeason, "round" to a[1])
            })
        val t = l.team(teamId)!!
        return jmap("team" to jmap("id" to t.id, "name" to t.name, "logo" to t.logo, "trades_restricted" to "0"),
            "trading_away" to side(true), "trading_for" to side(false))
    }

    fun pendingTradeJson(l: League, tr: JMap): JMap {
        val votes = tr.obj("votes")
        return jmap("id" to tr.str("id"), "state" to tr.str("state"), "timestamp" to tr.str("timestamp"),
            "offered_by" to tradeSide(l, tr, tr.str("from")!!), "offered_to" to listOf(tradeSide(l, tr, tr.str("to")!!)),
            "votes" to jmap("approvals" to votes.values.count { it == "approve" }.toString(), "objections" to votes.values.count { it == "object" }.toString()),
            "voted" to if (tr.str("state") == "vote") flag(votes.containsKey(l.myTeam!!.id)) else null,
            "vote_deadline" to if (tr.str("state") == "vote") ((tr.str("timestamp")!!.toLong()) + 2 * 24 * 3600).toString() else null,
            "max_objections_allowed" to "1")
    }

    fun pendingTrades(req: Request): Response {
        val l = req.league()
        val rules = LeagueEndpoints.rulesJson(l)["transactions"] as JMap
        return ok(jmap("pending_trades" to jmap(
            "trades" to openTrades(l).map { pendingTradeJson(l, it) },
            "teams" to l.teams.map { jmap("id" to it.id, "name" to it.name, "logo" to it.logo, "trades_restricted" to "0") },
            "policy" to when (l.trades) { "commish" -> "approve"; "league_vote" -> "vote"; else -> l.trades },
            "deadline" to (rules["trade_deadline"] as JMap).str("value"))))
    }

    /** payload {team_from, team_to, comment, players: ["id:from:to"], draft_picks: ["pickId:from:to"]}. */
    fun submitTrade(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val from = l.teamOrFail(p.str("team_from"))
        val to = l.teamOrFail(p.str("team_to"))
        if (!from.isMine) throw Failure(403, "You can only offer trades for your own team.", "invalid_permission")
        if (from.id == to.id) throw Failure(400, "Choose another team to trade with.", "invalid_trade")
        val players = (p["players"] as? List<*>)?.map { it.toString() }.orEmpty()
        val picks = (p["draft_picks"] as? List<*>)?.map { it.toString() }.orEmpty()
        if (players.isEmpty() && picks.isEmpty()) throw Failure(400, "Choose players to trade.", "invalid_trade")
        for (s in players) {
            val (pid, f, t) = parts(s)
            if (setOf(f, t) != setOf(from.id, to.id)) throw Failure(400, "Bad trade entry: $s", "invalid_trade")
            if (l.team(f)?.entry(pid) == null) throw Failure(400, "${l.player(pid)?.let { fullName(it) } ?: pid} is not on ${l.team(f)?.name}.", "invalid_player")
        }
        val owners = l.m.obj("pick_owners")
        for (s in picks) {
            val (id, f, _) = parts(s)
            if ((owners.str(id) ?: id.substringAfterLast('-')) != f) throw Failure(400, "${l.team(f)?.name} does not own pick $id.", "invalid_pick")
        }
        val tr = jmap("id" to Db.newId("tr"), "from" to from.id, "to" to to.id, "players" to players, "picks" to picks,
            "comment" to p.str("comment"), "state" to "offer", "timestamp" to now().toString(), "votes" to jmap())
        trades(l).add(tr)
        return ok(jmap("trade" to jmap("id" to tr.str("id"), "state" to "offer", "offered_by_team_id" to from.id,
            "offered_to_teams" to listOf(to.id), "timestamp" to tr.str("timestamp"), "max_objections_allowed" to "1",
            "players" to players.mapNotNull { l.player(parts(it).first) }.map { playerJson(l.sport, it, l) },
            "teams" to listOf(teamJson(l, from), teamJson(l, to)))))
    }

    /** Moves the players and picks of an accepted trade and logs it. */
    fun executeTrade(l: League, tr: JMap) {
        val moves = mutableMapOf<String, MutableList<JMap>>()
        for (s in tr["players"] as List<String>) {
            val (pid, f, t) = parts(s)
            val from = l.team(f)!!; val to = l.team(t)!!
            val e = from.entry(pid) ?: throw Failure(400, "${l.player(pid)?.let { fullName(it) }} is no longer on ${from.name}.", "invalid_trade")
            from.roster.remove(e)
            to.roster.add(mutableListOf(pid, "RS", l.player(pid)!!.str("pos")!!))
            moves.getOrPut(t) { mutableListOf() } += jmap("type" to "trade", "action" to "Traded from ${from.name}", "player" to pid, "from" to f)
        }
        for (s in tr.arr("picks") as List<String>) {
            val (id, _, t) = parts(s)
            l.m.obj("pick_owners")[id] = t
        }
        tr["state"] = "accepted"
        val a = tr.str("from")!!; val b = tr.str("to")!!
        logTransaction(l, "trade", b, moves[b].orEmpty(), jmap("other" to jmap("team" to a, "moves" to moves[a].orEmpty())))
    }

    /** payload {action, id}: accept, reject, withdraw, approve/object (a league vote), commissioner_approve/_reject. */
    fun updateTrade(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val tr = trades(l).find { it.str("id") == p.str("id") } ?: throw Failure(404, "No such trade: ${p.str("id")}", "invalid_trade")
        val me = l.myTeam!!.id
        val state = tr.str("state")
        fun need(ok: Boolean, msg: String) { if (!ok) throw Failure(400, msg, "invalid_action") }
        when (p.str("action")) {
            "withdraw" -> { need(state == "offer" && tr.str("from") == me, "Only the team that offered can withdraw it."); tr["state"] = "withdrawn" }
            "reject" -> { need(state == "offer" && tr.str("to") == me, "Only the team offered the trade can reject it."); tr["state"] = "rejected" }
            "accept" -> {
                need(state == "offer" && tr.str("to") == me, "Only the team offered the trade can accept it.")
                when (l.trades) { "commish" -> tr["state"] = "approve"; "league_vote" -> tr["state"] = "vote"; else -> executeTrade(l, tr) }
            }
            "approve", "object" -> {
                need(state == "vote" && me != tr.str("from") && me != tr.str("to"), "This trade is not up for your vote.")
                tr.obj("votes")[me] = p.str("action")
                val objections = tr.obj("votes").values.count { it == "object" }
                val voters = l.teams.size - 2
                if (objections > 1) tr["state"] = "rejected"
                else if (tr.obj("votes").size >= voters) executeTrade(l, tr)
            }
            "commissioner_approve" -> { l.requireCommish(); need(state == "approve" || state == "vote", "This trade is not awaiting approval."); executeTrade(l, tr) }
            "commissioner_reject" -> { l.requireCommish(); need(state == "approve" || state == "vote", "This trade is not awaiting approval."); tr["state"] = "rejected" }
            else -> throw Failure(400, "Unknown action: ${p.str("action")}", "invalid_action")
        }
        return ok(jmap())
    }

    // ---- compare players ----

    private fun comparePlayer(l: League, pid: String, view: String?, statsPeriod: String?): JMap? {
        val p = l.player(pid) ?: return null
        return jmap("player" to RosterEndpoints.pagePlayer(l, p, l.current), "stats" to RosterEndpoints.statCells(l, p, view, statsPeriod),
            "opponents" to playerJson(l.sport, p, l)["opponents"], "projected_points" to l.ppw(pid).fmt(), "eligible_positions_display" to p.str("elig"))
    }

    /**
     * type add_drop (section1 = the player to add, section2 = to drop), new_trade (section1 = players to get, section2 =
     * players to give) or a pending trade named by transaction_id.
     */
    fun comparePlayers(req: Request): Response {
        val l = req.league()
        val view = req.param("view")
        val sp = req.param("stats_period")
        fun ids(s: String?) = s?.split(",")?.filter { it.isNotBlank() }.orEmpty()
        val sections = mutableListOf<JMap>()
        var trade: JMap? = null
        val txId = req.param("transaction_id")?.takeIf { it.isNotEmpty() }
        if (txId != null) {
            val tr = trades(l).find { it.str("id") == txId } ?: throw Failure(404, "No such trade: $txId", "invalid_trade")
            for (teamId in listOf(tr.str("from")!!, tr.str("to")!!)) {
                val t = l.team(teamId)!!
                val gives = (tr["players"] as List<String>).map { parts(it) }.filter { it.second == teamId }
                sections += jmap("title" to "${t.name} sends", "transaction_players" to gives.mapNotNull { comparePlayer(l, it.first, view, sp) },
                    "draft_picks" to (tr.arr("picks") as List<String>).map { parts(it) }.filter { it.second == teamId }.map { (id, fromTeamId, toTeamId) ->
                        val a = id.split("-"); jmap("id" to id, "year" to l.nextSeason, "round" to a[1], "from_team_id" to fromTeamId, "to_team_id" to toTeamId) })
            }
            trade = jmap("id" to tr.str("id"), "state" to tr.str("state"), "comment" to tr.str("comment"), "timestamp" to tr.str("timestamp"),
                "offered_by_team_id" to tr.str("from"), "offered_to_teams" to listOf(tr.str("to")))
        } else {
            val (section1Title, section2Title) = if (req.param("type") == "add_drop") "Adding" to "Dropping" else "Receiving" to "Sending"
            sections += jmap("title" to section1Title, "transaction_players" to ids(req.param("section1_players")).mapNotNull { comparePlayer(l, it, view, sp) })
            sections += jmap("title" to section2Title, "transaction_players" to ids(req.param("section2_players")).mapNotNull { comparePlayer(l, it, view, sp) })
        }
        return ok(jmap("compare_players" to jmap("sections" to sections, "trade" to trade,
            "column_settings" to RosterEndpoints.columnSettings(l), "max_columns" to RosterEndpoints.columnSettings(l).size.toString(),
            "rules" to RosterEndpoints.rosterRules(l), "waiver_settings" to RosterEndpoints.waiverSettings(l, l.myTeam!!),
            "season_status" to "reg", "show_next_game" to "1", "show_projections_in_header" to "1")))
    }

    fun transactionRules(req: Request): Response {
        val l = req.league()
        val tx = LeagueEndpoints.rulesJson(l)["transactions"] as JMap
        return ok(jmap("rules" to jmap("transactions_rules" to jmap("add_drop_policy" to tx["add_drop_policy"]),
            "num_pending_transactions" to claims(l).count(::isOpen).toString(),
            "waivers_started" to "1", "faab_transactions_open" to flag(l.waivers == "faab"), "faab_approve_lock_seconds" to "0")))
    }
}
