// Part of the stand-in server (see StubServer.kt): the routes the older multi-Activity screens call that no other
// part serves, answered from the league data the rest of the stand-in keeps.
package fantasy.stubserver

object OlderEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/mobile/league/rosters/lineup-optimizer", ::lineupOptimizer)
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
