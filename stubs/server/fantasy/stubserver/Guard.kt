// Part of the stand-in server (see StubServer.kt): who is asking and for which league, as the handlers check it.
package fantasy.stubserver

/** Thrown by a handler to answer with an error; StubServer's router turns it into the error body. */
class Failure(val status: Int, message: String, val type: String = "error") : RuntimeException(message)

/** The app sends the access token from the login as the Authorization header. */
fun Request.signedIn(): Boolean = headers["authorization"] == Db.user.str("access_token")

fun Request.requireUser() {
    if (!signedIn()) throw Failure(401, "Please log in again.", "invalid_token")
}

/** The league named by league_id, for the signed-in user, who must have a team in it. */
fun Request.league(): League {
    requireUser()
    val id = param("league_id") ?: throw Failure(400, "league_id is missing", "missing_parameter")
    val league = Db.league(id) ?: throw Failure(404, "No such league: $id", "invalid_league")
    if (league.myTeam == null) throw Failure(403, "You are not a member of this league.", "not_a_member")
    return league
}

/** The league when league_id names one of the user's leagues; null for the logged-out placeholder or none. */
fun Request.leagueOrNull(): League? {
    val id = param("league_id")
    if (id == null || Db.league(id) == null) return null
    return league()
}

fun Request.sport(): String {
    val s = param("SPORT") ?: leagueOrNull()?.sport ?: "football"
    if (Db.sport(s) == null) throw Failure(400, "Unknown sport: $s", "invalid_sport")
    return s
}

fun League.requireCommish() {
    if (!iAmCommish) throw Failure(403, "Only the commissioner can do this.", "not_commissioner")
}

fun League.teamOrFail(id: String?): Team = team(id) ?: throw Failure(404, "No such team: $id", "invalid_team")

fun League.playerOrFail(id: String?): JMap = player(id) ?: throw Failure(404, "No such player: $id", "invalid_player")
