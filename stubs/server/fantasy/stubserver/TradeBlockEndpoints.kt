// Part of the stand-in server (see StubServer.kt): the league's trade blocks (the players each team offers, the
// positions it offers and needs, the categories it needs, its manager's comment), read and saved by the trade tracker.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

/**
 * Trade blocks live in the league map under "trade_blocks", keyed by team id. The GET builds the
 * user's own block and one for each other team that has a block, dropping offered players who are
 * no longer on that team. The PUT checks the user's offered players, positions (the sport's slots
 * except FLEX) and categories. It then stores the block, or removes it when every list and the
 * comment are empty, may post a league message, and answers with the same JSON as the GET.
 */
object TradeBlockEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/league/transactions/trade-block", ::tradeBlocks)
        s.route("PUT", "/fantasy/league/transactions/trade-block", ::saveTradeBlock)
    }

    /** Each team's block by team id: {offered: [player ids], offered_pos, needs_pos, needs_cat: [codes], comment, timestamp}. */
    fun blocks(l: League): JMap = l.m.obj("trade_blocks")

    private fun positions(l: League): List<JMap> =
        Db.sport(l.sport)!!.maps("slots").filter { it.str("abbr") != "FLEX" }

    /** The common player shape, with the eligible positions as one string and the owner's id, as a trade block reads them. */
    private fun playerJson(l: League, pid: String): JMap? = l.player(pid)?.let { p ->
        playerJson(l.sport, p, l).apply { this["eligible_positions"] = eligible(p).joinToString(","); this["team_id"] = l.ownerOf(pid)?.id }
    }

    private fun teamBlockJson(l: League, t: Team, b: JMap?): JMap = jmap(
        "team" to teamBrief(l, t),
        "offered" to (b?.arr("offered").orEmpty() as List<String>).filter { t.entry(it) != null }.mapNotNull { playerJson(l, it) },
        "offered_pos" to b?.arr("offered_pos").orEmpty(), "needs_pos" to b?.arr("needs_pos").orEmpty(),
        "needs_cat" to b?.arr("needs_cat").orEmpty(), "comment" to b?.str("comment"),
        "timestamp" to b?.str("timestamp"), "updated" to b?.str("timestamp"))

    fun tradeBlocksJson(l: League): JMap {
        val me = l.myTeam!!
        val opponents = l.teams.filter { it.id != me.id && blocks(l)[it.id] != null }.map { teamBlockJson(l, it, blocks(l)[it.id] as JMap) }
        val mine = teamBlockJson(l, me, blocks(l)[me.id] as JMap?)
        return jmap(
            "my_team" to mine,
            "opponents" to opponents,
            "num_opponents" to opponents.size,
            "all_offered_players" to (listOf(mine) + opponents).flatMap { it["offered"] as List<JMap> },
            "all_my_players" to me.roster.mapNotNull { playerJson(l, it[0]) },
            "all_positions" to positions(l).map { jmap("abbrev" to it.str("abbr"), "label" to it.str("label"), "short_abbrev" to it.str("abbr")) },
            "all_categories" to (if (l.usesCategories) l.categories else emptyList()).map { jmap("abbrev" to it, "name" to it) })
    }

    fun tradeBlocks(req: Request): Response = ok(tradeBlocksJson(req.league()))

    private fun codes(p: JMap, key: String): List<String> = p.str(key).orEmpty().split(",").filter { it.isNotBlank() }

    /** payload {offered, offered_pos, needs_pos, needs_cat: comma-separated, comment, post_to_league: 1 to tell the league}. */
    fun saveTradeBlock(req: Request): Response {
        val l = req.league()
        val me = l.myTeam!!
        val p = req.payload()
        val offered = codes(p, "offered")
        for (pid in offered) {
            val player = l.playerOrFail(pid)
            if (me.entry(pid) == null) throw Failure(400, "${fullName(player)} is not on ${me.name}.", "invalid_player")
        }
        val positions = positions(l).map { it.str("abbr") }
        for (pos in codes(p, "offered_pos") + codes(p, "needs_pos"))
            if (pos !in positions) throw Failure(400, "Unknown position: $pos", "invalid_position")
        for (cat in codes(p, "needs_cat"))
            if (!l.usesCategories || cat !in l.categories) throw Failure(400, "Unknown category: $cat", "invalid_category")
        val block = jmap("offered" to offered.toMutableList(), "offered_pos" to codes(p, "offered_pos").toMutableList(),
            "needs_pos" to codes(p, "needs_pos").toMutableList(), "needs_cat" to codes(p, "needs_cat").toMutableList(),
            "comment" to p.str("comment").orEmpty(), "timestamp" to now().toString())
        val empty = listOf("offered", "offered_pos", "needs_pos", "needs_cat").all { (block[it] as List<*>).isEmpty() } && block.str("comment")!!.isEmpty()
        if (empty) blocks(l).remove(me.id) else blocks(l)[me.id] = block
        if (!empty && p.str("post_to_league")?.toDoubleOrNull() == 1.0) {
            val names = offered.mapNotNull { l.player(it) }.joinToString(", ") { fullName(it) }
            MessageEndpoints.messages(l).add(jmap("id" to Db.newId("m"), "type" to "message", "author" to me.owner,
                "subject" to "${me.name} updated its trade block", "body" to listOf(names, block.str("comment")).filter { it!!.isNotEmpty() }.joinToString("\n"),
                "created" to now().toString(), "read_by" to mutableListOf(me.owner), "replies" to mutableListOf<JMap>()))
        }
        return ok(tradeBlocksJson(l))
    }
}
