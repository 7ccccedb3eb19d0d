// Part of the stand-in server (see StubServer.kt): the JSON shapes that recur across endpoints (a player, a fantasy
// team, an owner, a matchup, a data table), built from the state in Store.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

fun jmap(vararg pairs: Pair<String, Any?>): JMap = linkedMapOf(*pairs)

fun flag(b: Boolean): String = if (b) "1" else "0"

/** A pro team's opponent in a period: a round robin over the sport's pro teams. */
fun proOpponent(sport: String, abbr: String?, period: Int): Pair<String, Boolean>? {
    val teams = Db.proTeams(sport).map { it.str("abbr")!! }
    val i = teams.indexOf(abbr)
    if (i < 0 || teams.size < 2) return null
    val n = teams.size
    val r = (period - 1) % (n - 1)
    val rest = teams.drop(1).toMutableList()
    java.util.Collections.rotate(rest, r)
    val order = listOf(teams[0]) + rest
    val pos = order.indexOf(abbr)
    val opp = order[n - 1 - pos]
    return opp to (pos < n / 2)
}

/**
 * The next game of a player's pro team in a league period, as the common Opponent shape: its time in epoch seconds,
 * home_team "true" when the opponent is at home (the player's team away), as the app's opponent formatters read them, and
 * game_abbr with the opponent's abbreviation last ("vs X", "@ X"), as the profile's next game takes it.
 */
fun opponentJson(sport: String, proTeam: String?, period: Int, start: java.time.LocalDate): JMap? {
    val (opp, home) = proOpponent(sport, proTeam, period) ?: return null
    val day = start.plusDays((noise(proTeam, opp, period) * 6).toLong().coerceAtLeast(0))
    return jmap("abbrev" to opp, "game_abbr" to if (home) "vs $opp" else "@ $opp", "home_team" to (!home).toString(),
        "game_id" to "g-$sport-$period-${listOf(proTeam, opp).sortedBy { it }.joinToString("-")}",
        "date" to day.format(YMD), "time" to gameTime(day).toString(), "point" to period.toString())
}

/** A game's start on [day] in epoch seconds: the stand-in's games start at 19:05 (UTC). */
fun gameTime(day: java.time.LocalDate): Long = day.epoch() + 19 * 3600 + 5 * 60

fun injuryJson(p: JMap): JMap? = (p["injury"] as? JMap)?.let { i ->
    jmap("status" to i.str("status"), "status_full" to i.str("status"), "injury_type" to i.str("type"),
        "expected_return" to i.str("return"), "player_id" to p.str("id"))
}

fun fullName(p: JMap): String = "${p.str("first")} ${p.str("last")}"

/** A player who is out sits on his sport's injured list (IR in football, IL elsewhere), which the injured slot asks for. */
fun proStatus(sport: String, p: JMap): String =
    if ((p["injury"] as? JMap)?.str("status") == "Out") (if (sport == "football") "IR" else "IL") else "A"

fun photoUrl(sport: String, p: JMap): String = "https://www.fantasy.example/logos/players/${p.str("id")}.png"

/** Football's bye week of a pro team; other sports have none. */
fun byeWeek(sport: String, proTeam: String?): String? =
    if (sport == "football" && proTeam != null) (5 + (noise(proTeam, "bye") * 9).toInt()).toString() else null

/** Player stats as the custom PlayerStats adapter reads them: flat strings, plus the nested extras it knows. */
fun statsJson(sport: String, p: JMap, league: League?, period: Int?): JMap {
    val s = LinkedHashMap<String, Any?>((p["stats"] as? JMap).orEmpty())
    if (league != null) {
        val pid = p.str("id")!!
        s["FPTS"] = (if (period != null) league.periodPoints(pid, period) else league.seasonPoints(pid)).fmt()
    } else s["FPTS"] = ((p["ppw"] as Number).toDouble() * 10).fmt()
    s["eligible_positions"] = eligible(p)
    return s
}

fun eligible(p: JMap): List<String> = p.str("elig")!!.split(",")

/**
 * The common Player shape (data.common.Player) of a player, with its league context when there is one: who owns him,
 * his roster slot, waivers, points.
 */
fun playerJson(sport: String, p: JMap, league: League? = null, period: Int? = null): JMap {
    val pid = p.str("id")!!
    val pro = Db.proTeam(sport, p.str("team"))
    val j = jmap(
        "id" to pid, "firstname" to p.str("first"), "lastname" to p.str("last"), "fullname" to fullName(p),
        "position" to p.str("pos"), "pri_pos" to p.str("pos"), "eligible_positions" to eligible(p),
        "eligible_positions_display" to eligible(p).joinToString(","),
        "pro_team" to p.str("team"), "pro_team_nickname" to pro?.str("nickname"), "jersey" to p.str("jersey"),
        "age" to p.str("age"), "bats" to p.str("bats"), "throws" to p.str("throws"),
        "pro_status" to proStatus(sport, p), "status" to "A", "rank" to p.str("rank"),
        "photo" to photoUrl(sport, p), "photo_url" to photoUrl(sport, p), "bye_week" to byeWeek(sport, p.str("team")),
        "percentowned" to p.str("owned"), "owned_percentage" to p.str("owned"),
        "percentstarted" to ((p.str("owned")!!.toInt() * 0.8).toInt()).toString(),
        "roster_trends" to jmap("owned_pct" to p.str("owned"), "start_pct" to ((p.str("owned")!!.toInt() * 0.8).toInt()).toString()),
        "has_player_profile_link" to "1", "in_player_pool" to "1",
        "icons" to jmap("injury" to if (p["injury"] != null) "1" else null),
        "injury" to injuryJson(p), "injury_status" to (p["injury"] as? JMap)?.str("status"),
        "projected_points" to (p["ppw"] as Number).toDouble().fmt(), "projected_pts" to (p["ppw"] as Number).toDouble().fmt(),
        "season_outlook" to jmap("outlook" to "${fullName(p)} projects for about ${(p["ppw"] as Number).toDouble().fmt()} fantasy points a week."),
    )
    if (league != null) {
        val per = period ?: league.current
        val owner = league.ownerOf(pid)
        val e = owner?.entry(pid)
        j["fpts"] = league.seasonPoints(pid).fmt()
        j["ytd_points"] = j["fpts"]
        j["avg_points"] = (league.seasonPoints(pid) / (league.current - 1 + Team.LIVE_SHARE)).fmt()
        j["fpts_period"] = league.periodPoints(pid, per).fmt()
        j["previous_period_points"] = if (league.current > 1) league.weekPoints(pid, league.current - 1).fmt() else null
        j["free_agent"] = flag(owner == null)
        j["owned_by_team_id"] = owner?.id
        j["fantasy_team_id"] = owner?.id
        j["fantasy_team_name"] = owner?.name
        j["owned_by_team"] = owner?.let { jmap("id" to it.id, "name" to it.name, "long_abbr" to it.abbr) }
        j["roster_pos"] = e?.get(2)
        j["roster_status"] = e?.get(1)
        j["is_reserve"] = flag(e?.get(1) == "RS")
        j["is_locked"] = per < league.current
        val until = league.waiverUntil(pid)
        j["on_waivers"] = flag(owner == null && until != null)
        j["on_waivers_until"] = until?.toString()
        j["is_scouted"] = flag(pid in scouted(league))
        j["is_keeper"] = flag(owner != null && pid in keepers(league, owner.id))
        opponentJson(sport, p.str("team"), per, league.periodStart(per))?.let { o ->
            val home = o["home_team"] == "false"
            // The player's opponent is the bare abbreviation at home and "@" before it away, as its readers prefix it.
            j["opponents"] = listOf(o); j["opponent"] = if (home) o["abbrev"] else "@${o["abbrev"]}"; j["opponent_team"] = o["abbrev"]
            j["home_game"] = flag(home); j["game_abbr"] = o["game_abbr"]; j["gametime"] = o["time"]
        }
        j["stats"] = statsJson(sport, p, league, period)
    } else {
        j["fpts"] = ((p["ppw"] as Number).toDouble() * 10).fmt()
        j["free_agent"] = "1"
        j["stats"] = statsJson(sport, p, null, null)
    }
    return j
}

fun scouted(league: League): MutableList<String> = league.m.arr("scouted") as MutableList<String>

fun keepers(league: League, teamId: String): MutableList<String> = league.m.obj("keepers").getOrPut(teamId) { ArrayList<String>() } as MutableList<String>

/** The common fantasy Team shape (data.league.Team) of a team in a period. */
fun teamJson(league: League, t: Team, period: Int = league.current, players: Boolean = false): JMap {
    val st = league.standing(t.id)
    val j = jmap(
        "id" to t.id, "name" to t.name, "abbr" to t.abbr, "long_abbr" to t.abbr, "short_name" to t.name,
        "logo" to t.logo, "uses_custom_logo" to flag(t.usesCustomLogo), "division" to t.division,
        "logged_in_team" to flag(t.isMine), "is_vacant" to flag(t.owner == null), "owners" to t.ownersJson(),
        "record" to st?.record, "rank" to st?.rank?.toString(), "w" to st?.w?.toString(), "l" to st?.l?.toString(), "t" to st?.t?.toString(),
        "pts" to t.points(period).fmt(), "pts_period" to t.points(period).fmt(), "total" to st?.pointsFor?.fmt(),
        "projected_pts" to t.projected(period).fmt(), "live_projected_pts" to t.projected(period).fmt(),
        "lineup_status" to "ok", "roster-legal" to "1", "order" to t.m.str("waiver"), "bid" to t.m.str("faab"),
        "trades_restricted" to "0",
    )
    val opp = league.opponent(t.id, period)?.let { league.team(it) }
    if (league.isH2H && opp != null) {
        j["home_away"] = if (league.isHome(t.id, period)) "home" else "away"
        j["matchups"] = listOf(matchupJson(league, t, opp, period))
        val diff = t.points(period) - opp.points(period)
        if (diff > 0) j["leading_by"] = diff.fmt() else if (diff < 0) j["trailing_by"] = (-diff).fmt()
    }
    if (!league.isH2H && st != null) {
        // By the standings' own measure: the leader leads the second team, every other team trails the leader ("0" for the other key).
        val by = { s: Standing -> if (league.system == "roto") s.rotoPoints.toDouble() else s.pointsFor }
        val rows = league.standings()
        val diff = by(st) - by(if (rows[0] === st) rows.getOrElse(1) { st } else rows[0])
        j["leading_by"] = if (diff > 0) diff.fmt() else "0"; j["trailing_by"] = if (diff < 0) (-diff).fmt() else "0"
    }
    if (league.usesCategories) j["categories"] = league.categories.map { c -> jmap("name" to c, "value" to league.catValue(t, c, period).fmt()) }
    if (players) j["players"] = t.roster.mapNotNull { e -> league.player(e[0])?.let { playerJson(league.sport, it, league, period) } }
    return j
}

fun matchupJson(league: League, t: Team, opp: Team, period: Int): JMap = jmap(
    "id" to "$period-${listOf(t.id, opp.id).sorted().joinToString("-")}",
    "pts" to t.points(period).fmt(), "opponent_pts" to opp.points(period).fmt(),
    "opponent_team_id" to opp.id, "opponent_team" to opp.name, "opponent_team_logo" to opp.logo,
    "home_away" to if (league.isHome(t.id, period)) "home" else "away",
    "result" to league.result(t.id, period), "type" to "regular",
)

/** The small team shape many screens list (id, names, logo, owners). */
fun teamBrief(league: League, t: Team): JMap = jmap(
    "id" to t.id, "name" to t.name, "abbr" to t.abbr, "long_abbr" to t.abbr, "short_name" to t.name, "logo" to t.logo,
    "division" to t.division, "is_vacant" to flag(t.owner == null), "owners" to t.ownersJson(),
)

// ---- data tables (column-major: each column has settings with a data_type and a list of values) ----

fun column(type: String, title: String, values: List<Any?>, extra: JMap = jmap()): JMap =
    jmap("settings" to (jmap("data_type" to type, "title" to title, "align" to if (type == "number") "right" else "left",
        "width" to jmap("type" to if (type == "player" || type == "fantasy_team") "flex" else "fixed", "value" to if (type == "player" || type == "fantasy_team") "1" else "56")) + extra),
        "values" to values)

fun playerColumn(sport: String, league: League?, players: List<JMap>, title: String = "Player"): JMap =
    column("player", title, players.map { playerJson(sport, it, league) },
        jmap("display_options" to jmap("show_action_icons" to flag(league != null), "show_next_game" to "1", "show_free_agent_indicator" to "1"),
            "icon_states" to jmap("add" to "1", "drop" to "1", "trade" to "1")))

fun table(title: String?, columns: List<JMap>, params: JMap? = null): JMap = jmap(
    "columns" to columns, "params" to params,
    "table_settings" to jmap("table_title" to title, "show_column_headers" to "1", "pin_as_header" to "0",
        "title" to title?.let { jmap("type" to "text", "values" to jmap("line1" to it)) }),
)

/** A table of players with one number column per stat key. */
fun statsTable(sport: String, league: League?, title: String?, players: List<JMap>, keys: List<String>, period: Int? = null): JMap {
    val cols = mutableListOf(playerColumn(sport, league, players))
    for (k in keys) cols += column("number", k, players.map { p ->
        if (k == "FPTS") statsJson(sport, p, league, period)["FPTS"] else (p["stats"] as? JMap)?.str(k) ?: "-"
    })
    return table(title, cols)
}

/** The stat columns a sport shows for a player's primary position. */
fun statKeys(sport: String, pos: String?): List<String> = when (sport) {
    "baseball" -> if (pos == "SP" || pos == "RP") listOf("IP", "W", "SV", "K", "ERA", "WHIP") else listOf("AB", "R", "H", "HR", "RBI", "SB", "AVG")
    "basketball" -> listOf("GP", "PTS", "REB", "AST", "STL", "BLK", "3PM")
    "football" -> when (pos) {
        "QB" -> listOf("PaYd", "PaTD", "Int", "RuYd", "RuTD"); "K" -> listOf("FG", "FGA", "XP")
        "DST" -> listOf("Sack", "DInt", "DTD", "PA"); else -> listOf("RuYd", "RuTD", "Rec", "ReYd", "ReTD")
    }
    else -> if (pos == "G") listOf("GP", "W", "GAA", "SV%", "SO") else listOf("GP", "G", "A", "PTS", "+/-", "SOG")
}
