// Part of the stand-in server (see StubServer.kt): log in, sign up (the registration page), the user's profile and teams
// (spoe), products, pro teams, push-notification settings, league creation, chat connection info, the help center page
// and the FMS proxy.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

object AccountEndpoints {
    fun register(s: StubServer) {
        s.route("POST", "/general/oauth/mobile/login", ::login)
        s.route("GET", "/registration", ::registrationPage)
        s.route("POST", "/registration", ::register)
        s.route("GET", "/support", ::helpCenterPage)
        s.route("GET", "/general/users/privacy-token", ::privacyToken)
        s.route("POST", "/general/profile/data", ::profileData)
        s.route("POST", "/general/users/birthdate", ::birthdate)
        s.route("GET", "/fantasy/users/spoe", ::getSpoe)
        s.route("PUT", "/fantasy/users/spoe", ::putSpoe)
        s.route("GET", "/fantasy/users/teams", ::userTeams)
        s.route("GET", "/fantasy/sports-season", ::sportsSeason)
        s.route("GET", "/fantasy/pro-teams", ::proTeams)
        s.route("GET", "/fantasy/mobile/league/push-notification", ::getAlerts)
        s.route("POST", "/fantasy/league/push-notification/user-subscription", ::saveAlerts)
        s.route("POST", "/fantasy/create-league", ::createLeague)
        s.route("GET", "/fantasy/league/chat/pre-connect", ::chatPreConnect)
        s.route("PUT", "/fantasy/league/chat/active-thread", ::chatActiveThread)
        s.route("DELETE", "/fantasy/users/chat/tags", ::chatTags)
        s.route("POST", "/vms/fms/proxy/v1", ::fmsProxy)
    }

    /** The form field payload holds {userId, password, clientId, clientSecret}. */
    fun login(req: Request): Response {
        val p = req.payload()
        val user = Db.user
        if (p.str("userId").isNullOrBlank() || p.str("userId") != user.str("user_id"))
            return error(401, "We could not find that user id.", "invalid_user")
        if (p.str("password") != user.str("password"))
            return error(401, "The user id or password is incorrect.", "invalid_login")
        return ok(jmap(
            "access_token" to user.str("access_token"),
            "cookies" to listOf(jmap("id" to "pid", "value" to user.str("pid"))),
            "user_data" to jmap("user_id" to user.str("user_id"), "email" to user.str("email"), "screen_name" to user.str("screen_name"),
                "firstname" to user.str("firstname"), "lastname" to user.str("lastname"), "mi_id" to user.str("mi_id"),
                "birthdate" to user.str("birthdate")),
            "privacy" to jmap("id" to user.str("privacy_id")),
        ))
    }

    // ---- sign up ----

    /** Accounts made through the registration page; each has no teams until it joins or creates a league. */
    private fun registered(): MutableList<JMap> = Store.data.getOrPut("registered") { ArrayList<JMap>() } as MutableList<JMap>

    /** The account the access token belongs to: the data's user or one registered since. */
    private fun Request.account(): JMap {
        if (signedIn()) return Db.user
        return registered().find { it.str("access_token") == headers["authorization"] }
            ?: throw Failure(401, "Please log in again.", "invalid_token")
    }

    /**
     * The registration page the app's sign-up WebView opens: a form that posts to this server and hands the new account
     * to the app through its JavaScript bridge (window.Android.cbsWebViewCallback) as the URL the app reads.
     */
    fun registrationPage(req: Request): Response = Response(200, """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"><title>Sign Up</title></head><body>
        <h1>Create your account</h1>
        <form id="f"><input name="user_id" placeholder="User ID"><input name="email" type="email" placeholder="Email">
        <input name="password" type="password" placeholder="Password"><input name="firstname" placeholder="First name">
        <input name="lastname" placeholder="Last name"><input name="birthdate" placeholder="MM/DD/YYYY">
        <button>Sign Up</button></form><p id="error"></p>
        <script>
        document.getElementById('f').onsubmit = function (e) {
          e.preventDefault();
          fetch('/registration', {method: 'POST', body: new URLSearchParams(new FormData(this))})
            .then(function (r) { return r.json(); })
            .then(function (j) {
              if (j.callback) window.Android.cbsWebViewCallback(j.callback);
              else document.getElementById('error').textContent = j.error;
            });
        };
        </script></body></html>""".trimIndent(), "text/html")

    /** The registration form: a new account, answered with the callback URL whose query the app saves as its login. */
    fun register(req: Request): Response {
        val p = req.params
        val userId = p["user_id"]?.trim().orEmpty()
        val email = p["email"]?.trim().orEmpty()
        val error = when {
            userId.isEmpty() || email.isEmpty() || p["password"].isNullOrEmpty() -> "Please fill in user ID, email and password."
            userId == Db.user.str("user_id") || registered().any { it.str("user_id") == userId } -> "That user ID is taken."
            else -> null
        }
        if (error != null) return Response(400, jmap("error" to error))
        val n = registered().size + 1
        val account = jmap("user_id" to userId, "email" to email, "password" to p["password"], "firstname" to p["firstname"].orEmpty(),
            "lastname" to p["lastname"].orEmpty(), "screen_name" to userId, "birthdate" to p["birthdate"].orEmpty(),
            "access_token" to "tok-$userId-$n", "pid" to "pid-$userId-$n", "mi_id" to "mi-new-$n", "privacy_id" to "prv-new-$n")
        registered() += account
        val query = listOf("access_token", "user_id", "pid", "mi_id", "firstname", "lastname", "screen_name", "privacy_id")
            .map { it to account.str(it)!! } + listOf("user_email" to email, "type" to "registration")
        val callback = "https://mweb.sports.example/registration/done?" +
            query.joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }
        return Response(200, jmap("callback" to callback))
    }

    /** The help center page for the league the URL names; the support token (the login's pid) says who asks. */
    fun helpCenterPage(req: Request): Response {
        val user = listOf(Db.user).plus(registered()).find { it.str("pid") == req.param("support_utoken") && !it.str("pid").isNullOrEmpty() }
        val host = req.headers["host"].orEmpty()
        val league = Db.league(host.substringBefore('.'))
        val topics = listOf("Getting Started", "Rosters and Lineups", "Trades and Waivers", "Scoring", "Drafts", "Account and Billing")
        return Response(200, """
            <!DOCTYPE html><html><head><title>Help Center</title></head><body><h1>Help Center</h1>
            <p>${if (user != null) "Signed in as ${user.str("screen_name")}" else "Not signed in"}${league?.let { " &middot; ${it.name}" } ?: ""}</p>
            <ul>${topics.joinToString("") { "<li>$it</li>" }}</ul></body></html>""".trimIndent(), "text/html")
    }

    fun privacyToken(req: Request): Response {
        val user = req.account()
        return ok(jmap("privacy_token" to jmap("id" to user.str("privacy_id"), "jwt" to "jwt-" + user.str("privacy_id"))))
    }

    fun profileData(req: Request): Response {
        val user = req.account()
        return ok(jmap("user_data" to jmap("first_name" to user.str("firstname"), "last_name" to user.str("lastname"))))
    }

    fun birthdate(req: Request): Response {
        val user = req.account()
        return ok(jmap("birthdate" to user.str("birthdate")))
    }

    /** The user's spoe settings per league key: visible and order (the lobby's manage-teams screen writes them). */
    private fun spoeSettings(): JMap = Db.user.obj("spoe")

    fun spoeKey(l: League): String = "${l.sport}:${l.id}"

    private fun isPending(l: League): Boolean = (l.m["draft"] as? JMap)?.str("state") != "completed"

    private fun spoeTeam(l: League, order: Int): JMap {
        val t = l.myTeam!!
        val set = spoeSettings().obj(spoeKey(l))
        return jmap(
            "key" to spoeKey(l), "label" to l.name, "name" to l.name, "league_name" to l.name, "league_abbr" to l.abbrev,
            "team_name" to t.name, "team_id" to t.id, "logo" to t.logo, "sport" to l.sport, "year" to l.season,
            "order" to (set.str("order") ?: order.toString()), "visible" to (set.str("visible") ?: "1"),
            "service_level" to "commish", "type" to "commish", "scoring_type" to l.scoring,
            "win_determination" to l.winDetermination,
            "expired" to "0", "silenced" to "0", "is_meeting" to flag(isPending(l)), "is_promo" to "0",
            "commissioner" to flag(l.iAmCommish), "paid" to "1", "mpid" to "mp-${l.id}",
            "record" to l.standing(t.id)?.record, "created" to l.start.minusDays(45).format(YMD),
            "base" to "https://${l.id}.${l.sport}.league-site.example", "url" to "https://${l.id}.${l.sport}.league-site.example",
        )
    }

    private fun spoeBody(): JMap {
        val mine = Db.leagues().filter { it.myTeam != null }
        val sports = mine.groupBy { it.sport }.map { (sport, leagues) ->
            jmap("abbrev" to Db.sport(sport)!!.str("abbrev"), "teams" to leagues.map { spoeTeam(it, mine.indexOf(it) + 1) }
                .sortedBy { it.str("order")!!.toInt() })
        }
        return jmap("sports" to sports)
    }

    fun getSpoe(req: Request): Response {
        if (req.account() !== Db.user) return ok(jmap("sports" to emptyList<Any?>()))
        return ok(spoeBody())
    }

    /** payload {"entries": [SpoeTeam]}: keeps each entry's visible flag and its place in the list as the order. */
    fun putSpoe(req: Request): Response {
        req.requireUser()
        val entries = req.payload()["entries"] as? List<JMap> ?: throw Failure(400, "entries are missing", "missing_parameter")
        val warnings = mutableListOf<JMap>()
        entries.forEachIndexed { i, e ->
            val key = e.str("key")
            val league = key?.split(":")?.getOrNull(1)?.let { Db.league(it) }
            if (league == null || league.myTeam == null) {
                warnings += jmap("type" to "unknown_team", "message" to "Unknown team: $key")
                return@forEachIndexed
            }
            val set = spoeSettings().obj(spoeKey(league))
            e.str("visible")?.let { set["visible"] = if (it == "1" || it == "true") "1" else "0" }
            set["order"] = e.str("order") ?: (i + 1).toString()
        }
        val body = spoeBody()
        if (warnings.isNotEmpty()) body["warnings"] = warnings
        return ok(body)
    }

    fun userTeams(req: Request): Response {
        if (req.account() !== Db.user) return ok(jmap("fantasy_teams" to emptyList<Any?>()))
        val teams = Db.leagues().filter { it.myTeam != null }.map { l ->
            val t = l.myTeam!!
            val d = l.m["draft"] as? JMap
            jmap("league_id" to l.id, "league_name" to l.name, "name" to l.name, "team_id" to t.id, "team_name" to t.name,
                "logo" to t.logo, "sport" to l.sport, "type" to "commish", "service_level" to "commish", "scoring_type" to l.scoring,
                "commissioner" to flag(l.iAmCommish), "paid" to "1", "expired" to "0", "silenced" to "0", "visible" to "1",
                "record" to l.standing(t.id)?.record, "rank" to l.standing(t.id)?.rank?.toString(), "key" to spoeKey(l),
                "pending" to flag(isPending(l)), "league_arena" to l.abbrev, "base_url" to "https://${l.id}.${l.sport}.league-site.example",
                "draft" to d?.let { jmap("type" to it.str("type"), "state" to it.str("state"), "start_utime" to it.str("start_utime"),
                    "start_date" to it.str("date"), "team_id" to t.id, "league_name" to l.name, "num_teams" to l.teams.size.toString()) })
        }
        return ok(jmap("fantasy_teams" to teams))
    }

    /** The commissioner product of each sport, open for registration around today. */
    fun sportsSeason(req: Request): Response {
        val today = java.time.LocalDate.now()
        val sports = Db.sports().map { sport ->
            jmap("products" to listOf(jmap(
                "product_name" to "Commissioner", "sport" to sport, "type" to "commish", "service_level" to "commish",
                "product_year" to today.year.toString(), "full_price" to "29.99", "discount_price" to "24.99",
                "registration_open_date" to today.minusMonths(2).format(YMD), "registration_closed_date" to today.plusMonths(2).format(YMD),
                "scoring_types" to listOf("h2hpts", "h2hcats", "roto", "ranked"), "uses_express" to "1",
            )))
        }
        return ok(jmap("inventory" to jmap(
            "ordered_sports" to sports,
            "sports" to Db.sports().zip(sports).toMap(),
            "descriptions" to listOf(jmap("id" to "1", "product_abbr" to "commish", "product_name" to "Commissioner",
                "description" to "Run your own league: your rules, your scoring, your schedule.")),
        )))
    }

    fun proTeams(req: Request): Response {
        val sport = req.param("SPORT")
        val list = if (sport == null) Db.sports().flatMap { Db.proTeams(it) } else Db.proTeams(req.sport())
        return ok(jmap("pro_teams" to list.map { t ->
            jmap("id" to t.str("id"), "abbr" to t.str("abbr"), "name" to "${t.str("name")} ${t.str("nickname")}",
                "nickname" to t.str("nickname"), "short_name" to t.str("name"), "medium_name" to t.str("name"),
                "seo_name" to t.str("nickname")!!.lowercase().replace(' ', '-'), "conf" to "",
                "primary_color" to t.str("primary_color"), "secondary_color" to t.str("secondary_color"),
                "bargraph_color" to t.str("primary_color"), "add_overlay_on_background" to "0", "flip_primary_and_secondary_color" to "0")
        }))
    }

    // ---- push notifications ----

    private fun alertJson(def: JMap, sub: JMap?): JMap {
        val a = LinkedHashMap(def)
        if (sub != null) {
            val us = LinkedHashMap(def)
            sub["times"]?.let { us["times"] = it }
            sub["days"]?.let { us["days"] = it }
            sub["times_by_day"]?.let { us["times_by_day"] = it }
            a["user_subscription"] = us
        }
        return a
    }

    private fun alertsBody(l: League): JMap {
        val defs = Store.map("alerts")
        val subs = l.m.obj("subscriptions")
        return jmap("categories" to defs["categories"], "category_order" to defs["category_order"],
            "alerts" to (defs["alerts"] as List<JMap>).map { alertJson(it, subs[it.str("id")] as? JMap) })
    }

    fun getAlerts(req: Request): Response = ok(jmap("push_notification" to alertsBody(req.league())))

    /** payload {device_id, type, alerts: [{id, times?, days?, times_by_day?}]}: the listed alerts are the ones on. */
    fun saveAlerts(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val alerts = p["alerts"] as? List<JMap> ?: throw Failure(400, "alerts are missing", "missing_parameter")
        val known = (Store.map("alerts")["alerts"] as List<JMap>).map { it.str("id") }.toSet()
        val subs = LinkedHashMap<String, Any?>()
        for (a in alerts) {
            val id = a.str("id") ?: continue
            if (id !in known) throw Failure(400, "Unknown alert: $id", "invalid_alert")
            subs[id] = jmap("times" to a["times"], "days" to a["days"], "times_by_day" to a["times_by_day"])
        }
        l.m["subscriptions"] = subs
        val body = alertsBody(l)
        return ok(jmap("user_subscription" to jmap("device" to jmap("id" to p.str("device_id"), "type" to (p.str("type") ?: "android"),
            "alerts" to (body["alerts"] as List<JMap>).filter { it["user_subscription"] != null }))))
    }

    // ---- create a league ----

    /**
     * payload {league_name, scoring_type, league_type, num_teams, win_determination} as the app's create-league flow
     * sends it (scoring ppr, h2h, roto or ranked; h2h by categories when win_determination names them): a new league
     * with the user as commissioner.
     */
    fun createLeague(req: Request): Response {
        req.requireUser()
        val sport = req.sport()
        val p = req.payload()
        val name = p.str("league_name")?.trim()
        if (name.isNullOrEmpty()) throw Failure(400, "Please give your league a name.", "invalid_league_name")
        val scoring = when (p.str("scoring_type") ?: "h2h") {
            "ppr", "h2h" -> if (p.str("win_determination")?.endsWith("categories") == true) "h2hcats" else "h2hpts"
            "roto" -> "roto"
            "ranked" -> "ranked"
            else -> throw Failure(400, "Unknown scoring type: ${p.str("scoring_type")}", "invalid_scoring_type")
        }
        val num = p.str("num_teams")?.toDoubleOrNull()?.toInt() ?: 10
        if (num < 2 || num > 30) throw Failure(400, "A league has 2 to 30 teams.", "invalid_num_teams")
        val id = ((Db.leagues().maxOfOrNull { it.id.toLong() } ?: 3000L) + 1).toString()
        val user = Db.user
        val teams = (1..num).map { i ->
            jmap("id" to i.toString(), "name" to if (i == 1) "${user.str("firstname")}'s Team" else "Team $i",
                "abbr" to if (i == 1) "SAM" else "T$i", "owner" to if (i == 1) Db.me else null,
                "division" to "1", "waiver" to i.toString(), "faab" to "100", "roster" to ArrayList<Any?>())
        }
        val start = Db.today().plusWeeks(4)
        val league = jmap("id" to id, "sport" to sport, "name" to name, "scoring" to scoring,
            "waivers" to "waivers", "trade_policy" to "commish", "periods" to 18L, "current" to 1L, "start" to start.toString(),
            "commish" to "1", "teams" to teams,
            "draft" to jmap("type" to "live", "state" to "pending", "rounds" to "15", "date" to "", "picks" to ArrayList<Any?>()))
        Store.list("leagues").add(league)
        return ok(jmap("league" to jmap("id" to id, "name" to name, "sport" to sport, "team_id" to "1", "team_name" to teams[0]["name"],
            "url" to "https://$id.$sport.league-site.example")))
    }

    // ---- chat ----

    /** Where the chat socket is (wss on -Dstub.chat.port, 4432 by default), who the user is in it, and the room's members. */
    fun chatPreConnect(req: Request): Response {
        val l = req.league()
        val type = req.param("chat_type") ?: "league"
        if (type != "league" && type != "draft") throw Failure(400, "Unknown chat type: $type", "invalid_chat_type")
        val me = l.myTeam!!
        return ok(jmap(
            "auth_request" to jmap("type" to "auth", "id" to ChatRoom.userId(l, me), "token" to ChatRoom.token(l, me), "room" to "$type:${l.id}"),
            "chat_data" to jmap(
                "socket" to jmap("id" to "$type-${l.id}", "host" to "api.fantasy.example", "domain" to ChatRoom.DOMAIN,
                    "port" to ChatRoom.port.toString(), "websocket_port" to ChatRoom.port.toString(), "policyPort" to "843", "getLogs" to "1",
                    "disableLogTracking" to "0", "domainToken" to "$type:${l.id}:${me.id}"),
                "userAuth" to ChatRoom.userJson(l, me),
                "roster" to jmap("allUsers" to l.teams.filter { it.owner != null }.map { ChatRoom.userJson(l, it) })),
        ))
    }

    fun chatActiveThread(req: Request): Response {
        val l = req.league()
        l.m["chat_active_thread"] = req.param("active_thread")
        return ok(jmap())
    }

    fun chatTags(req: Request): Response {
        req.requireUser()
        Db.user.remove("chat_tags")
        return ok(jmap())
    }

    /** The FMS proxy hands back a capping identifier for the device's identifiers. */
    fun fmsProxy(req: Request): Response {
        if (req.headers["x-api-key"].isNullOrEmpty()) return Response(403, jmap("message" to "Forbidden"))
        val ids = (req.json as? JMap)?.get("identifiers") as? JMap ?: jmap()
        return Response(200, jmap("uid2" to "uid2-" + Integer.toHexString(ids.toString().hashCode()), "ttl" to 86400L,
            "params" to jmap("fms_id" to "fms-" + Integer.toHexString(ids.toString().hashCode()))))
    }
}
