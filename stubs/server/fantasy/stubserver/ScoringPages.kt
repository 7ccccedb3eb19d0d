// Part of the stand-in server (see StubServer.kt): the live-scoring web pages the matchup tab's WebViews load from
// https://<league id>.<sport>.scores.example (game tracker, scoreboard, live standings), drawn from the league's data, and
// the league's pages of its league site (a finished period's scoreboard) and league portal (the Fantasy Journalist's
// articles). The host names the league and, for live scoring, the live-scoring cookie (pid, which the app sets for the
// web views on that domain) the user. Like the real pages they call the app's JavaScript bridge ("Android"): open a
// player, open the team menu, report the matchup and the view shown, pick a matchup on the scoreboard.
package fantasy.stubserver

object ScoringPages {
    fun register(s: StubServer) {
        s.route("GET", "/scoring/gametracker/mobile", ::gameTracker)
        s.route("GET", "/scoring/gametracker/mobile/{id}", ::gameTracker)
        s.route("GET", "/scoring/gametracker/mobile/{id}/{period}", ::gameTracker)
        s.route("GET", "/scoring/live/mobile", ::scoreboard)
        s.route("GET", "/scoring/live/mobile/{period}", ::scoreboard)
        s.route("GET", "/scoring/live/standings/mobile", ::standings)
        s.route("GET", "/scoring/live/standings/mobile/0/{team}", ::standings)
        s.route("GET", "/scoring/completed/{period}", ::scoreboard)
        s.route("GET", "/content/{type}/{id}", ::article)
    }

    private fun esc(s: Any?): String = s.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;")

    /**
     * The league the host names, for the user whose live-scoring cookie comes with a live-scoring request; an error page
     * otherwise.
     */
    private fun page(req: Request, title: String, body: (League) -> String): Response {
        val html = try {
            val (id, sport, site) = Regex("^(\\w+)\\.(\\w+)\\.(scores|league-site|league-portal)\\.example").find(req.headers["host"].orEmpty())?.destructured
                ?: throw Failure(404, "No such league site.")
            val pid = req.headers["cookie"].orEmpty().split(';').map { it.trim() }.find { it.startsWith("pid=") }?.removePrefix("pid=")
            if (site == "scores" && (pid.isNullOrEmpty() || pid != Db.user.str("pid"))) throw Failure(401, "Please sign in to see live scoring.")
            val l = Db.league(id)?.takeIf { it.sport == sport } ?: throw Failure(404, "No such league: $id")
            if (l.myTeam == null) throw Failure(403, "You are not a member of this league.")
            body(l)
        } catch (e: Failure) {
            return Response(e.status, "<!DOCTYPE html><html><body><p>${esc(e.message)}</p></body></html>", "text/html; charset=utf-8")
        }
        return Response(200, "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>$title</title></head>" +
            "<body>$html</body></html>", "text/html; charset=utf-8")
    }

    private fun matchupId(l: League, teamId: String, period: Int): String? =
        if (!l.isH2H) null else l.opponent(teamId, period)?.let { "$period-" + listOf(teamId, it).sorted().joinToString("-") }

    /** A team's starters in a period: slot, player (opens his profile in the app), points; and the team's total. */
    private fun lineup(l: League, t: Team, period: Int): String = "<section class=\"team\"><h2>${esc(t.name)}</h2>" +
        "<p class=\"total\">${t.points(period).fmt()}</p><table>" + t.roster.filter { it[1] == "A" }.mapNotNull { e ->
            val p = l.player(e[0]) ?: return@mapNotNull null
            "<tr onclick=\"Android.startPlayerProfile('${esc(p.str("id"))}', '${esc(p.str("team"))}')\"><td>${esc(e[2])}</td>" +
                "<td>${esc(fullName(p))}</td><td>${esc(p.str("team"))}</td><td>${l.periodPoints(e[0], period).fmt()}</td></tr>"
        }.joinToString("") + "</table></section>"

    /**
     * The user's matchup this period; a matchup by id (period-team-team, with its period); or one team's lineup (team id),
     * as the team menu picks it.
     */
    fun gameTracker(req: Request): Response = page(req, "Game Tracker") { l ->
        val id = req.param("id")
        val matchup = id?.split('-')?.takeIf { it.size == 3 }
        val period = req.param("period")?.toIntOrNull() ?: matchup?.get(0)?.toIntOrNull() ?: l.current
        val teams = when {
            matchup != null -> matchup.drop(1).map { l.teamOrFail(it) }
            id != null -> listOf(l.teamOrFail(id))
            else -> listOfNotNull(l.myTeam, matchupId(l, l.myTeam!!.id, period)?.let { l.team(l.opponent(l.myTeam!!.id, period)) })
        }
        val shown = matchupId(l, teams[0].id, period)
        "<header><button onclick=\"Android.showTeamMenu()\">Teams</button><h1>${esc(l.periodLabel(period))}</h1></header>" +
            teams.joinToString("") { lineup(l, it, period) } +
            "<script>Android.trackState('${if (id != null && matchup == null) "team" else "matchup"}');" +
            (shown?.let { "Android.updateMatchup('$it', '$period');" } ?: "") + "</script>"
    }

    /** Every matchup of a period with its score (the current one live, a finished one final); picking one shows it in the game tracker. */
    fun scoreboard(req: Request): Response = page(req, "Scoreboard") { l ->
        val period = req.param("period")?.toIntOrNull() ?: l.current
        "<h1>${esc(l.periodLabel(period))}</h1>" + l.matchups(period).joinToString("") { (a, b) ->
            val id = matchupId(l, a, period)!!
            val (x, y) = l.teamOrFail(a) to l.teamOrFail(b)
            "<div class=\"matchup${if (id == req.param("matchupId")) " selected" else ""}\" onclick=\"Android.showMatchup('$id', '$period')\">" +
                "<p>${esc(x.name)} ${x.points(period).fmt()}</p><p>${esc(y.name)} ${y.points(period).fmt()}</p></div>"
        }
    }

    /** The standings as they stand with this period's live scores, the chosen team (or the user's) marked. */
    fun standings(req: Request): Response = page(req, "Live Standings") { l ->
        val marked = req.param("team") ?: l.myTeam!!.id
        "<table>" + l.standings().joinToString("") { s ->
            "<tr${if (s.team.id == marked) " class=\"selected\"" else ""}><td>${s.rank}</td><td>${esc(s.team.name)}</td>" +
                "<td>${if (l.scoring == "roto") s.rotoPoints.toString() else s.pointsFor.fmt()}</td></tr>"
        } + "</table>"
    }

    /** A Fantasy Journalist article of the league (weekly recap, power rankings, draft recap) as its league portal shows it. */
    fun article(req: Request): Response = page(req, "Fantasy Journalist") { l ->
        val a = MessageEndpoints.journalist(l).find { it.str("type") == req.param("type") && it.str("id") == req.param("id") }
            ?: throw Failure(404, "No such article.")
        val paragraphs = a.str("body").orEmpty().split("\n\n").filter { it.isNotBlank() } +
            (a["power_rankings"] as? List<JMap>).orEmpty().map { "${it.str("rank")}. ${it.str("analysis")}" }
        "<h1>${esc(a.str("subject"))}</h1><p class=\"byline\">${esc(a.str("author_name"))} &middot; ${esc(a.str("date"))}</p>" +
            paragraphs.joinToString("") { "<p>${esc(it)}</p>" }
    }
}
