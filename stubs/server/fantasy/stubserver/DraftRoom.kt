// Part of the stand-in server (see StubServer.kt): the draft room's socket (wss on -Dstub.draft.port, 4431 by default,
// named by the draft pre-connect call) and the player ranklist it loads first. A snake draft over the league's teams:
// the user picks for his team, robots pick for the others (and for a team on autopilot or whose clock runs out);
// every pick lands on the team's roster in the league's state.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

import com.squareup.moshi.JsonWriter
import okio.Buffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object DraftRoom : WsHandler {
    private val robotDelayMs = java.lang.Long.getLong("stub.draft.robot.ms", 400L)
    private val clockSeconds = java.lang.Long.getLong("stub.draft.clock.s", 90L)
    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stub-draft-clock").apply { isDaemon = true } }
    var server: WsServer? = null

    fun register(s: StubServer) {
        s.route("GET", "/fantasy/league/draft/player-ranklist-stats", ::ranklist)
    }

    // ---- the draft's state, kept in the league's "draft" entry ----

    private fun draft(l: League): JMap = l.m.obj("draft")
    private fun picks(l: League): MutableList<MutableList<String>> = draft(l).arr("picks") as MutableList<MutableList<String>>
    private fun order(l: League): List<String> = CommishEndpoints.order(l)
    private fun rounds(l: League): Int = draft(l).str("rounds")?.toIntOrNull() ?: 15
    private fun total(l: League): Int = rounds(l) * l.teams.size
    private fun next(l: League): Int = picks(l).size + 1
    private fun queue(l: League, teamId: String): MutableList<String> = draft(l).obj("queues").getOrPut(teamId) { ArrayList<String>() } as MutableList<String>
    private fun autopilot(l: League): MutableList<String> = draft(l).arr("autopilot") as MutableList<String>

    private fun teamAt(l: League, overall: Int): String {
        val n = l.teams.size
        val r = (overall - 1) / n + 1
        val s = (overall - 1) % n
        val o = order(l)
        return if (r % 2 == 1 || draft(l).str("order_type") == "standard") o[s] else o[n - 1 - s]
    }

    /** The socket's state name: awaitingstart, picking, suspended or completed. */
    private fun state(l: League): String = when (draft(l).str("state")) {
        "completed" -> "completed"
        "in_progress" -> if (draft(l).str("suspended") == "1") "suspended" else "picking"
        else -> "awaitingstart"
    }

    private fun present(l: League): List<String> =
        server?.connections.orEmpty().filter { it.attributes["league"] == l.id }.mapNotNull { it.attributes["team"] as String? }.distinct()

    private fun isRobot(l: League, teamId: String) = teamId !in present(l) || teamId in autopilot(l)

    private fun upcoming(l: League, breaks: Boolean): String {
        val from = next(l)
        if (from > total(l)) return if (breaks) "-99" else ""
        val n = l.teams.size
        val out = mutableListOf<String>()
        var o = from
        while (o <= total(l) && o < from + 2 * n) {
            if (breaks && o != from && (o - 1) % n == 0) out += "-9"
            out += teamAt(l, o); o++
        }
        if (breaks) out += "-99"
        return out.joinToString(",")
    }

    /** The draft's state as the pre-connect call reports it. */
    fun summary(l: League): JMap = newState(l)

    private fun newState(l: League): JMap {
        val o = next(l)
        val done = o > total(l)
        val n = l.teams.size
        return jmap("state" to state(l), "round" to if (done) rounds(l).toString() else ((o - 1) / n + 1).toString(),
            "opick" to o.toString(), "pick" to ((o - 1) % n + 1).toString(), "rounds" to rounds(l).toString(),
            "onclockteamid" to if (done) null else teamAt(l, o), "ondeckteamid" to if (o + 1 > total(l)) null else teamAt(l, o + 1),
            "upcomingorder" to upcoming(l, false), "order_type" to (draft(l).str("order_type") ?: "snake"), "use_robot" to "1",
            "onautopilot" to autopilot(l).joinToString(","), "teamspresent" to present(l).joinToString(","), "ownerspresent" to present(l).joinToString(","),
            "currenttime" to now().toString(), "currenthirestime" to System.currentTimeMillis().toString(),
            "deadline" to draft(l).str("deadline"), "timestamp_current_pick_clock_was_started" to draft(l).str("clock_started"))
    }

    private fun pickJson(l: League, p: List<String>, removed: Boolean = false): JMap {
        val n = l.teams.size
        val overall = p[1].toInt()
        return jmap("team_id" to p[2], "id" to p[3], "pos" to l.player(p[3])?.str("pos"), "opick" to p[1], "round" to p[0],
            "pick" to ((overall - 1) % n + 1).toString(), "rosterpos" to p.getOrNull(5), "source" to (p.getOrNull(4) ?: "userpick"),
            "elig" to l.player(p[3])?.str("elig"), "removed" to if (removed) "1" else null)
    }

    /** Roster slots still open on a team: each position with its places left, and the bench (BN). */
    private fun stillFit(l: League, teamId: String): Map<String, Int> {
        val taken = picks(l).filter { it[2] == teamId && it[3] != "0" }.groupingBy { it.getOrNull(5) ?: "BN" }.eachCount()
        val out = LinkedHashMap<String, Int>()
        for (s in Db.sport(l.sport)!!.maps("slots")) {
            val left = s.str("max_active")!!.toInt() - (taken[s.str("abbr")] ?: 0)
            if (left > 0) out[s.str("abbr")!!] = left
        }
        val bench = rounds(l) - Db.sport(l.sport)!!.maps("slots").sumOf { it.str("max_active")!!.toInt() }
        val benchLeft = bench - (taken["BN"] ?: 0)
        if (benchLeft > 0) out["BN"] = benchLeft
        return out
    }

    private fun teamState(l: League, teamId: String, only: List<List<String>>? = null): JMap {
        val fit = stillFit(l, teamId)
        val players = (only ?: picks(l).filter { it[2] == teamId && it[3] != "0" }).associate { it[1] to pickJson(l, it) }
        return jmap("players" to players, "roster" to jmap("stillfit" to (fit + ("maxedout" to if (fit.isEmpty()) "1" else "0")),
            "draft_vacancies" to fit.values.sum().toString(), "filled" to picks(l).count { it[2] == teamId }.toString()))
    }

    private fun fullState(l: League): JMap = newState(l).apply {
        this["upcomingorder_withroundbreaks"] = upcoming(l, true)
        this["order"] = order(l).joinToString(",")
        this["teams"] = l.teams.associate { it.id to teamState(l, it.id) }
        this["results"] = picks(l).associate { it[1] to pickJson(l, it) }
    }

    private fun delta(l: League, results: Map<String, JMap>, teams: Collection<String>): JMap = jmap(
        "results" to results, "teams" to teams.distinct().associateWith { teamState(l, it) },
        "upcomingorder_withroundbreaks" to upcoming(l, true), "opick" to next(l).toString(),
        "round" to ((minOf(next(l), total(l)) - 1) / l.teams.size + 1).toString(), "onclockteamid" to if (next(l) > total(l)) null else teamAt(l, next(l)))

    private fun json(v: Any?): String = Buffer().also { JsonWriter.of(it).apply { serializeNulls = false }.jsonValue(v) }.readUtf8()

    private fun send(conn: WsConnection, type: String, subtype: String, payload: JMap) = conn.send(json(jmap("type" to type, "subtype" to subtype, "payload" to payload)))

    private fun broadcast(l: League, type: String, subtype: String, payload: JMap) {
        server?.connections.orEmpty().filter { it.attributes["league"] == l.id }.forEach { send(it, type, subtype, payload) }
    }

    private fun fail(conn: WsConnection, type: String, error: String) = send(conn, type, "response", jmap("success" to false, "errorid" to error))

    // ---- the socket ----

    override fun onText(conn: WsConnection, text: String) {
        val msg = parseJson(text) as? JMap ?: return
        val type = msg.str("type") ?: return
        val p = msg["payload"] as? JMap ?: jmap()
        if (type == "alive-ping") return send(conn, "alive-ping", "", jmap("success" to true))
        if (type == "subscribe") return subscribe(conn, p)
        val l = Db.league(conn.attributes["league"] as String?) ?: return fail(conn, type, "invalid_request")
        val myTeam = conn.attributes["team"] as String
        when (type) {
            "queue" -> queueMessage(conn, l, myTeam, msg.str("subtype"), p)
            "pick" -> {
                val teamId = p.str("teamid") ?: myTeam
                if (p.str("playerid") == "0") {
                    if (!l.iAmCommish) return fail(conn, "pick", "not_commissioner")
                    pick(l, teamId, "0", "skipped")?.let { fail(conn, "pick", it) }
                } else {
                    if (teamId != myTeam && !l.iAmCommish) return fail(conn, "pick", "not_on_the_clock")
                    pick(l, teamId, p.str("playerid") ?: "", "userpick")?.let { fail(conn, "pick", it) }
                }
            }
            "autopilot" -> {
                val teamId = p.str("teamid") ?: myTeam
                val on = msg.str("subtype") == "on"
                autopilot(l).remove(teamId); if (on) autopilot(l).add(teamId)
                broadcast(l, "autopilot", if (on) "on" else "off", jmap("success" to true, "teamid" to teamId, "newstate" to newState(l)))
                schedule(l)
            }
            "start", "suspend", "resume" -> {
                if (!l.iAmCommish) return fail(conn, type, "not_commissioner")
                val d = draft(l)
                when (type) {
                    "start" -> { if (state(l) != "awaitingstart") return fail(conn, type, "invalid_request"); d["state"] = "in_progress"; d.remove("suspended"); startClock(l) }
                    "suspend" -> { if (state(l) != "picking") return fail(conn, type, "draft_not_started"); d["suspended"] = "1" }
                    "resume" -> { if (state(l) != "suspended") return fail(conn, type, "invalid_request"); d.remove("suspended"); startClock(l) }
                }
                broadcast(l, type, "", jmap("success" to true, "newstate" to newState(l)))
                schedule(l)
            }
            "rollback" -> {
                if (!l.iAmCommish) return fail(conn, type, "not_commissioner")
                val last = picks(l).lastOrNull() ?: return fail(conn, type, "invalid_request")
                picks(l).removeAt(picks(l).size - 1)
                l.team(last[2])?.let { t -> t.entry(last[3])?.let { t.roster.remove(it) } }
                if (draft(l).str("state") == "completed") draft(l)["state"] = "in_progress"
                startClock(l)
                send(conn, "rollback", "response", jmap("success" to true))
                broadcast(l, "rollback", "", jmap("success" to true, "fullstatedelta" to delta(l, mapOf(last[1] to pickJson(l, last, removed = true)), listOf(last[2])), "newstate" to newState(l)))
                schedule(l)
            }
            "lineup" -> {
                val teamId = p.str("teamid") ?: myTeam
                if (teamId != myTeam && !l.iAmCommish) return fail(conn, type, "invalid_request")
                val pk = picks(l).find { it[2] == teamId && it[3] == p.str("playerid") } ?: return send(conn, "lineup", "response", jmap("success" to false))
                val newPos = p.str("newpos") ?: "BN"
                val player = l.player(pk[3])!!
                if (newPos != "BN" && (newPos !in eligible(player) || (stillFit(l, teamId)[newPos] ?: 0) <= 0))
                    return send(conn, "lineup", "response", jmap("success" to false))
                while (pk.size < 6) pk += if (pk.size == 4) "userpick" else "BN"
                pk[5] = newPos
                l.team(teamId)?.entry(pk[3])?.let { e -> e[1] = if (newPos == "BN") "RS" else "A"; e[2] = if (newPos == "BN") player.str("pos")!! else newPos }
                send(conn, "lineup", "response", jmap("success" to true))
                broadcast(l, "lineup", "modified", jmap("success" to true, "fullstatedelta" to jmap("teams" to mapOf(teamId to teamState(l, teamId, listOf(pk))))))
            }
            else -> fail(conn, type, "invalid_request")
        }
    }

    private fun subscribe(conn: WsConnection, p: JMap) {
        val l = Db.league(p.str("leagueid")) ?: return fail(conn, "subscribe", "invalid_request")
        val team = l.team(p.str("teamid"))
        if (team == null || !team.isMine) return fail(conn, "subscribe", "invalid_request")
        conn.attributes["league"] = l.id
        conn.attributes["team"] = team.id
        send(conn, "subscribe", "response", jmap("success" to true, "fullstate" to fullState(l), "newstate" to newState(l)))
        broadcast(l, "attendance", "", jmap("success" to true, "newstate" to newState(l)))
    }

    override fun onClose(conn: WsConnection) {
        val l = Db.league(conn.attributes["league"] as String?) ?: return
        broadcast(l, "attendance", "", jmap("success" to true, "newstate" to newState(l)))
        schedule(l)
    }

    private fun queueMessage(conn: WsConnection, l: League, teamId: String, subtype: String?, p: JMap) {
        val q = queue(l, teamId)
        val drafted = picks(l).map { it[3] }.toSet()
        when (subtype) {
            "list" -> return send(conn, "queue", "response", jmap("success" to true, "teamid" to teamId, "list" to q.joinToString(",")))
            "add" -> {
                val pid = p.str("playerid") ?: return fail(conn, "queue", "invalid_request")
                if (l.player(pid) == null || pid in drafted) return fail(conn, "queue", "player_not_available")
                if (pid !in q) q.add(pid)
            }
            "remove" -> q.remove(p.str("playerid"))
            "reorder" -> {
                val ids = p.str("neworder")?.split(",")?.filter { it.isNotBlank() } ?: return fail(conn, "queue", "invalid_request")
                if (ids.toSet() != q.toSet()) return fail(conn, "queue", "invalid_request")
                q.clear(); q.addAll(ids)
            }
            else -> return fail(conn, "queue", "invalid_request")
        }
        send(conn, "queue", "updated", jmap("success" to true, "teamid" to teamId, "newlist" to q.joinToString(",")))
    }

    /** Makes the pick for the team on the clock; an error id when it cannot be made. */
    private fun pick(l: League, teamId: String, playerId: String, source: String): String? {
        when (state(l)) {
            "awaitingstart" -> return "draft_not_started"
            "completed" -> return "draft_completed"
            "suspended" -> return "draft_suspended"
        }
        val overall = next(l)
        if (teamAt(l, overall) != teamId) return "not_on_the_clock"
        val n = l.teams.size
        val round = ((overall - 1) / n + 1).toString()
        var rosterPos = "BN"
        if (playerId != "0") {
            val player = l.player(playerId) ?: return "player_not_available"
            if (picks(l).any { it[3] == playerId } || l.ownerOf(playerId) != null) return "player_already_drafted"
            val fit = stillFit(l, teamId)
            val flex = ResearchEndpoints.flexSlots(l.sport)
            rosterPos = eligible(player).sortedBy { it in flex }.firstOrNull { (fit[it] ?: 0) > 0 } ?: if ((fit["BN"] ?: 0) > 0) "BN" else return "roster_position_full"
            l.team(teamId)!!.roster.add(mutableListOf(playerId, if (rosterPos == "BN") "RS" else "A", if (rosterPos == "BN") player.str("pos")!! else rosterPos))
            draft(l).obj("queues").values.forEach { (it as MutableList<String>).remove(playerId) }
        }
        val pk = mutableListOf(round, overall.toString(), teamId, playerId, source, rosterPos)
        picks(l).add(pk)
        if (next(l) > total(l)) { draft(l)["state"] = "completed"; draft(l).remove("deadline") } else startClock(l)
        broadcast(l, "picks", "", jmap("success" to true,
            "picks" to listOf(jmap("teamid" to teamId, "playerid" to playerId, "source" to source, "skipped" to if (playerId == "0") "1" else null)),
            "fullstatedelta" to delta(l, mapOf(pk[1] to pickJson(l, pk)), listOf(teamId)), "newstate" to newState(l)))
        schedule(l)
        return null
    }

    private fun startClock(l: League) {
        draft(l)["clock_started"] = now().toString()
        draft(l)["deadline"] = (now() + clockSeconds).toString()
    }

    /** Plans the next robot pick: soon for a robot team, at the deadline for a person. */
    private fun schedule(l: League) {
        if (state(l) != "picking") return
        val overall = next(l)
        val teamId = teamAt(l, overall)
        val delay = if (isRobot(l, teamId)) robotDelayMs else ((draft(l).str("deadline")?.toLong() ?: now()) - now()).coerceAtLeast(0) * 1000
        val id = l.id
        timer.schedule({
            synchronized(Store) {
                val league = Db.league(id) ?: return@synchronized
                if (state(league) == "picking" && next(league) == overall) robotPick(league, teamAt(league, overall))
            }
        }, delay, TimeUnit.MILLISECONDS)
    }

    /** The robot takes the first player of the team's queue who fits, else the best ranked who fits. */
    private fun robotPick(l: League, teamId: String) {
        val drafted = picks(l).map { it[3] }.toSet()
        val fit = stillFit(l, teamId)
        fun fits(p: JMap) = p.str("id") !in drafted && l.ownerOf(p.str("id")) == null && (eligible(p).any { (fit[it] ?: 0) > 0 } || (fit["BN"] ?: 0) > 0)
        val fromQueue = queue(l, teamId).mapNotNull { l.player(it) }.firstOrNull { fits(it) }
        val best = fromQueue ?: Db.players(l.sport).filter { fits(it) }.sortedBy { it.str("rank")!!.toInt() }
            .firstOrNull { p -> eligible(p).any { (fit[it] ?: 0) > 0 } } ?: Db.players(l.sport).filter { fits(it) }.minByOrNull { it.str("rank")!!.toInt() }
        pick(l, teamId, best?.str("id") ?: "0", if (best == null) "skipped" else "autopick")
    }

    // ---- the player ranklist the room loads before it connects ----

    fun ranklist(req: Request): Response {
        val l = req.league()
        val players = Db.players(l.sport).sortedBy { it.str("rank")!!.toInt() }
        val byPos = players.groupBy { it.str("pos") }
        val slots = Db.sport(l.sport)!!.maps("slots")
        return ok(jmap(
            "draft_rankings_authors" to listOf(jmap("key" to "consensus", "label" to "Consensus"), jmap("key" to "whitfield", "label" to "D. Whitfield")),
            "position_mappings" to slots.associate { it.str("abbr") to it.str("label") },
            "have_custom_ranks" to "0",
            // the placeholder player "0" that the room's empty roster slots and skipped picks stand on
            "players" to listOf(jmap("id" to "0")) + players.map { p ->
                val rank = p.str("rank")!!
                val posRank = (byPos[p.str("pos")]!!.indexOf(p) + 1).toString()
                jmap("id" to p.str("id"), "full_name" to fullName(p), "firstname" to p.str("first"), "lastname" to p.str("last"),
                    "pro_team" to p.str("team"), "position" to p.str("pos"), "age" to p.str("age"),
                    "injury_status" to (p["injury"] as? JMap)?.str("status"),
                    "FPTS" to ((p["ppw"] as Number).toDouble() * l.periods).fmt(), "FPTS_prior_season" to ((p["ppw"] as Number).toDouble() * l.periods * (0.8 + noise(p.str("id"), "prior") * 0.4)).fmt(),
                    "bye_week" to byeWeek(l.sport, p.str("team")), "pro_status" to proStatus(l.sport, p),
                    "my_rank" to rank, "default_rank" to rank, "adp_rank" to rank, "pos_rank" to posRank,
                    "ADP" to (rank.toInt() + noise(p.str("id"), "adp") * 3).fmt(), "eligible_pos" to p.str("elig"),
                    "eligible_positions_display" to p.str("elig"), "is_rookie" to flag(p.str("age")!!.toInt() <= 22),
                    "stats" to p["stats"],
                    "rankings" to mapOf("consensus" to jmap("overall" to rank, "by_pos" to mapOf(p.str("pos") to posRank)),
                        "whitfield" to jmap("overall" to (rank.toInt() + ((noise(p.str("id"), "w") - 0.5) * 6).toInt()).coerceAtLeast(1).toString(), "by_pos" to mapOf(p.str("pos") to posRank))))
            }))
    }
}
