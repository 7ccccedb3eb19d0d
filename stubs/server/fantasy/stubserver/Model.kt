// Part of the stand-in server (see StubServer.kt): typed views over the state in Store and the values derived from it
// (weekly points, matchups, standings), shared by the endpoint handlers.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

import com.squareup.moshi.JsonReader
import okio.Buffer
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

typealias JMap = MutableMap<String, Any?>

fun JMap.str(key: String): String? = this[key]?.toString()
fun JMap.obj(key: String): JMap = this.getOrPut(key) { LinkedHashMap<String, Any?>() } as JMap
fun JMap.arr(key: String): MutableList<Any?> = this.getOrPut(key) { ArrayList<Any?>() } as MutableList<Any?>
fun JMap.maps(key: String): MutableList<JMap> = arr(key) as MutableList<JMap>

/** Parses a JSON text (a form field "payload") into a tree, or null. */
fun parseJson(text: String?): Any? = if (text.isNullOrBlank()) null else
    runCatching { JsonReader.of(Buffer().writeUtf8(text)).apply { isLenient = true }.readJsonValue() }.getOrNull()

fun Request.payload(): JMap = (parseJson(params["payload"]) ?: json) as? JMap ?: LinkedHashMap()

fun Double.fmt(): String = String.format(java.util.Locale.US, "%.1f", this)

fun now(): Long = System.currentTimeMillis() / 1000

fun date(s: String): LocalDate = LocalDate.parse(s)
val YMD: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE
val MD: DateTimeFormatter = DateTimeFormatter.ofPattern("M/d")
fun LocalDate.epoch(): Long = atStartOfDay().toEpochSecond(ZoneOffset.UTC)

/** Stable pseudo-random number in [0, 1) from a few keys, so derived values never change between calls. */
fun noise(vararg keys: Any?): Double {
    var h = 1125899906842597L
    for (k in keys) for (c in k.toString()) h = 31 * h + c.code
    h = h xor (h ushr 29)
    return ((h and 0xFFFFFF) % 1000) / 1000.0
}

object Db {
    val user: JMap get() = Store.map("user")
    val me: String get() = user.str("owner_id")!!
    fun owner(id: String?): JMap? = (Store.list("owners") as List<JMap>).find { it["id"] == id }
    fun sport(s: String?): JMap? = Store.map("sports")[s ?: ""] as JMap?
    fun sports(): List<String> = Store.map("sports").keys.toList()
    fun players(sport: String): List<JMap> = sport(sport)?.maps("players") ?: emptyList()
    private val index = HashMap<String, Map<String, JMap>>()
    fun player(sport: String, id: String?): JMap? {
        val players = players(sport)
        val idx = index[sport]?.takeIf { it.size == players.size && Store.data === indexedData } ?: players.associateBy { it.str("id")!! }.also { index[sport] = it; indexedData = Store.data }
        return idx[id ?: return null]
    }
    private var indexedData: Any? = null
    fun proTeams(sport: String): List<JMap> = sport(sport)?.maps("pro_teams") ?: emptyList()
    fun proTeam(sport: String, abbr: String?): JMap? = proTeams(sport).find { it["abbr"] == abbr }
    fun leagues(): List<League> = (Store.list("leagues") as List<JMap>).map { League(it) }
    /** A league of the sport under way, whose season dates stand for the sport's when no league is named. */
    fun season(sport: String): League? = leagues().firstOrNull { it.sport == sport && (it.m["draft"] as? JMap)?.str("state") == "completed" }
    fun today(): LocalDate = LocalDate.parse(Store.data["today"] as String)
    fun league(id: String?): League? = leagues().find { it.id == id }
    fun newId(prefix: String): String {
        val seq = (Store.data["seq"] as? Number)?.toLong() ?: 1000L
        Store.data["seq"] = seq + 1
        return "$prefix${seq + 1}"
    }
}

class Team(val m: JMap, val league: League) {
    val id: String get() = m.str("id")!!
    val name: String get() = m.str("name")!!
    val abbr: String get() = m.str("abbr")!!
    val owner: String? get() = m.str("owner")
    val logo: String get() = m.str("logo") ?: "https://www.fantasy.example/logos/${league.sport}/team-$id.png"
    val usesCustomLogo: Boolean get() = m["logo"] != null
    val division: String get() = m.str("division") ?: "1"
    /** Roster entries: [player id, status (A, RS, I, ML), roster position]. */
    val roster: MutableList<MutableList<String>> get() = m.arr("roster") as MutableList<MutableList<String>>
    val isMine: Boolean get() = owner == Db.me
    val ownerName: String get() = Db.owner(owner)?.str("name") ?: "Vacant"

    fun entry(pid: String?): MutableList<String>? = roster.find { it[0] == pid }
    fun players(): List<JMap> = roster.mapNotNull { Db.player(league.sport, it[0]) }
    fun active(): List<String> = roster.filter { it[1] == "A" }.map { it[0] }

    /** Points of the current lineup's starters in a period (what is scored so far in the current one). */
    fun points(period: Int): Double = league.pointsCache.getOrPut("$id/$period") { active().sumOf { league.periodPoints(it, period) } }

    fun projected(period: Int): Double = active().sumOf { league.ppw(it) }

    fun ownersJson(): List<JMap> = listOfNotNull(owner).map { oid ->
        val o = Db.owner(oid)
        linkedMapOf("id" to oid, "name" to o?.str("name"), "email" to o?.str("email"),
            "commissioner" to if (oid in league.commissioners) "1" else "0",
            "logged_in_owner" to if (oid == Db.me) "1" else "0", "invitation_state" to "accepted")
    }

    companion object { const val LIVE_SHARE = 0.6 }
}

class League(val m: JMap) {
    val id: String get() = m.str("id")!!
    val sport: String get() = m.str("sport")!!
    val name: String get() = m.str("name")!!
    /** h2hpts, h2hcats, roto or ranked. */
    val scoring: String get() = m.str("scoring")!!
    val system: String get() = when (scoring) { "h2hpts", "h2hcats" -> "h2h"; else -> scoring }
    val isH2H: Boolean get() = system == "h2h"
    val usesCategories: Boolean get() = scoring == "h2hcats" || scoring == "roto"
    /** How a matchup or the season is won: individual categories, or points (null for rotisserie). */
    val winDetermination: String? get() = when (scoring) { "h2hcats" -> "individual_categories"; "roto" -> null; else -> "points" }
    /** none, waivers, faab or approve (the commissioner approves every add). */
    val waivers: String get() = m.str("waivers") ?: "none"
    /** The add/drop policy as the app names it. */
    val addDropPolicy: String get() = when (waivers) { "faab" -> "faab_auto"; "waivers" -> "waivers"; "approve" -> "approve"; else -> "none" }
    /** none, commish or league_vote. */
    val trades: String get() = m.str("trade_policy") ?: "none"
    val periods: Int get() = (m["periods"] as Number).toInt()
    val current: Int get() = (m["current"] as Number).toInt()
    val start: LocalDate get() = date(m.str("start")!!)
    val commish: String get() = m.str("commish")!!
    val teams: List<Team> get() = m.maps("teams").map { Team(it, this) }
    fun team(id: String?): Team? = teams.find { it.id == id }
    val myTeam: Team? get() = teams.find { it.isMine }
    /** Owner ids of the commissioners: the owner of the commissioner's team, and any co-commissioners named since. */
    val commissioners: MutableList<String>
        get() = m.getOrPut("commissioners") { ArrayList<String>(listOfNotNull(team(commish)?.owner)) } as MutableList<String>
    val iAmCommish: Boolean get() = Db.me in commissioners
    val abbrev: String get() = Db.sport(sport)!!.str("abbrev")!!
    val daily: Boolean get() = false
    /** The season's name: the year it starts in. */
    val season: String get() = start.year.toString()
    val nextSeason: String get() = (start.year + 1).toString()

    fun periodStart(p: Int): LocalDate = start.plusDays(7L * (p - 1))
    fun periodEnd(p: Int): LocalDate = periodStart(p).plusDays(6)
    fun periodLabel(p: Int): String = "Week $p"
    fun periodRange(p: Int): String = "${periodStart(p).format(MD)} - ${periodEnd(p).format(MD)}"

    fun player(pid: String?): JMap? = Db.player(sport, pid)
    fun ownerOf(pid: String?): Team? = teams.find { t -> t.roster.any { it[0] == pid } }
    fun freeAgents(): List<JMap> = Db.players(sport).filter { ownerOf(it.str("id")) == null }

    /** Players dropped lately clear waivers at the time stored here (player id -> epoch seconds). */
    val onWaivers: JMap get() = m.obj("on_waivers")
    fun waiverUntil(pid: String?): Long? = (onWaivers[pid ?: ""] as? Number)?.toLong()?.takeIf { it > now() }

    fun ppw(pid: String?): Double = (player(pid)?.get("ppw") as? Number)?.toDouble() ?: 0.0

    /** A player's fantasy points in one period: his weekly average, spread by a stable factor. */
    fun weekPoints(pid: String, period: Int): Double =
        Math.round(ppw(pid) * (0.5 + noise(pid, period))) * 1.0

    /** Points scored in a period: all of them in a finished one, part in the current one, none later. */
    fun periodPoints(pid: String, period: Int): Double = when {
        period < current -> weekPoints(pid, period)
        period == current -> weekPoints(pid, period) * Team.LIVE_SHARE
        else -> 0.0
    }

    fun seasonPoints(pid: String): Double = (1..current).sumOf { periodPoints(pid, it) }

    /** Derived values are kept for the life of this view (one request), since the state does not change under them. */
    val pointsCache = HashMap<String, Double>()
    private var standingsCache: List<Standing>? = null

    /** The pairs of team ids that meet in a period (a round robin over the league's teams). */
    fun matchups(period: Int): List<Pair<String, String>> {
        m["schedule"]?.let { s ->
            val rounds = s as List<List<List<String>>>
            return rounds[(period - 1) % rounds.size].map { it[0] to it[1] }
        }
        val ids = teams.map { it.id }
        if (ids.size < 2) return emptyList()
        val n = if (ids.size % 2 == 0) ids.size else ids.size + 1
        val ring = (ids + List(n - ids.size) { "" }).toMutableList()
        val r = (period - 1) % (n - 1)
        val rest = ring.drop(1).toMutableList()
        java.util.Collections.rotate(rest, r)
        val order = listOf(ring[0]) + rest
        return (0 until n / 2).map { order[it] to order[n - 1 - it] }.filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
    }

    fun opponent(teamId: String, period: Int): String? =
        matchups(period).firstNotNullOfOrNull { (a, b) -> if (a == teamId) b else if (b == teamId) a else null }

    fun isHome(teamId: String, period: Int): Boolean = matchups(period).any { it.first == teamId }

    // ---- categories (h2hcats and roto leagues) ----
    val categories: List<String> get() = CATEGORIES[sport] ?: emptyList()

    fun catValue(team: Team, cat: String, period: Int): Double = if (period > current) 0.0 else team.active().sumOf { pid ->
        val per = statPerWeek(pid, cat)
        per * (0.5 + noise(pid, cat, period)) * (if (period == current) Team.LIVE_SHARE else 1.0)
    }

    private fun statPerWeek(pid: String, cat: String): Double {
        val v = (player(pid)?.get("stats") as? JMap)?.str(cat)?.toDoubleOrNull() ?: return 0.0
        return if (sport == "basketball") v * 3.5 else v / (current - 1).coerceAtLeast(1)
    }

    /** Category result of a team against another in a period: wins, losses, ties. */
    fun catResult(a: Team, b: Team, period: Int): Triple<Int, Int, Int> {
        var w = 0; var l = 0; var t = 0
        for (c in categories) {
            val x = Math.round(catValue(a, c, period) * 10); val y = Math.round(catValue(b, c, period) * 10)
            val better = if (c in LOWER_IS_BETTER) x < y else x > y
            when { x == y -> t++; better -> w++; else -> l++ }
        }
        return Triple(w, l, t)
    }

    /** W, L or T for a team in a finished period, null while it is still running or later. */
    fun result(teamId: String, period: Int): String? {
        if (period >= current) return null
        val opp = opponent(teamId, period) ?: return null
        val a = team(teamId)!!; val b = team(opp)!!
        return if (scoring == "h2hcats") {
            val (w, l, _) = catResult(a, b, period)
            if (w > l) "W" else if (w < l) "L" else "T"
        } else {
            val x = a.points(period); val y = b.points(period)
            if (x > y) "W" else if (x < y) "L" else "T"
        }
    }

    /** Standings rows, best first. */
    fun standings(): List<Standing> = standingsCache ?: computeStandings().also { standingsCache = it }

    private fun computeStandings(): List<Standing> {
        val rows = teams.map { t ->
            val s = Standing(t)
            for (p in 1..current) {
                val pts = t.points(p)
                s.pointsFor += pts
                if (p < current) {
                    val opp = opponent(t.id, p)?.let { team(it) }
                    if (opp != null) s.pointsAgainst += opp.points(p)
                    if (scoring == "h2hcats" && opp != null) {
                        val (w, l, tie) = catResult(t, opp, p); s.w += w; s.l += l; s.t += tie
                    } else when (result(t.id, p)) { "W" -> s.w++; "L" -> s.l++; "T" -> s.t++ }
                    s.streak = when (result(t.id, p)) {
                        null -> s.streak
                        else -> { val r = result(t.id, p)!!; if (s.streak.startsWith(r)) r + (s.streak.drop(1).toInt() + 1) else "${r}1" }
                    }
                }
            }
            s
        }
        if (scoring == "roto") {
            for (c in categories) {
                val sorted = rows.sortedBy { r -> (1..current).sumOf { catValue(r.team, c, it) }.let { if (c in LOWER_IS_BETTER) -it else it } }
                sorted.forEachIndexed { i, r -> r.rotoPoints += i + 1 }
            }
        }
        val sorted = when (system) {
            "h2h" -> rows.sortedWith(compareByDescending<Standing> { it.pct }.thenByDescending { it.pointsFor })
            "roto" -> rows.sortedByDescending { it.rotoPoints }
            else -> rows.sortedByDescending { it.pointsFor }
        }
        sorted.forEachIndexed { i, r -> r.rank = i + 1 }
        val leader = sorted.firstOrNull()
        sorted.forEach { r -> r.gamesBack = if (leader == null) 0.0 else ((leader.w - r.w) + (r.l - leader.l)) / 2.0 }
        return sorted
    }

    fun standing(teamId: String): Standing? = standings().find { it.team.id == teamId }

    companion object {
        val CATEGORIES = mapOf(
            "basketball" to listOf("PTS", "REB", "AST", "STL", "BLK", "3PM", "TO"),
            "baseball" to listOf("R", "HR", "RBI", "SB", "K", "W", "SV"),
            "hockey" to listOf("G", "A", "+/-", "PIM", "SOG", "W", "SO"),
            "football" to listOf("PaYd", "PaTD", "RuYd", "RuTD", "ReYd", "ReTD", "Rec"),
        )
        val LOWER_IS_BETTER = setOf("TO")
    }
}

class Standing(val team: Team) {
    var w = 0; var l = 0; var t = 0
    var pointsFor = 0.0; var pointsAgainst = 0.0
    var rotoPoints = 0
    var rank = 0
    var gamesBack = 0.0
    var streak = ""
    val record: String get() = if (t > 0) "$w-$l-$t" else "$w-$l"
    val pct: Double get() = if (w + l + t == 0) 0.0 else (w + t / 2.0) / (w + l + t)
    val pctText: String get() = String.format(java.util.Locale.US, "%.3f", pct).removePrefix("0")
}
