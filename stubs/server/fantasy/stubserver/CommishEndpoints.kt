// Part of the stand-in server (see StubServer.kt): commissioner tools — league setup status, draft settings and order,
// the draft room's connection info, teams and managers (add, delete, rename, invite, remove, commissioner access,
// welcome-back mail) and resetting rosters.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

object CommishEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/league/setup/status", ::setupStatus)
        s.route("GET", "/fantasy/league/setup/draft-management", ::getDraftSettings)
        s.route("POST", "/fantasy/league/setup/draft-management", ::postDraftSettings)
        s.route("GET", "/fantasy/league/draft/order", ::getDraftOrder)
        s.route("PUT", "/fantasy/league/draft/order", ::putDraftOrder)
        s.route("GET", "/fantasy/league/draft/pre-connect", ::draftPreConnect)
        s.route("GET", "/fantasy/league/manage-teams-and-owners/aggregated", ::teamsAndOwners)
        s.route("PUT", "/fantasy/league/manage-teams", ::updateTeams)
        s.route("POST", "/fantasy/league/manage-teams", ::addTeam)
        s.route("DELETE", "/fantasy/league/manage-teams", ::deleteTeams)
        s.route("PUT", "/fantasy/league/manage-teams-and-owners/join-team-url", ::joinTeamUrl)
        s.route("PUT", "/fantasy/league/manage-owners", ::removeManagers)
        s.route("PUT", "/fantasy/league/commish-tools/commissioner", ::commissionerStatus)
        s.route("GET", "/fantasy/league/manage-teams-and-owners/send-back-online-email", ::getWelcomeBack)
        s.route("POST", "/fantasy/league/manage-teams-and-owners/send-back-online-email", ::sendWelcomeBack)
        s.route("DELETE", "/fantasy/league/rosters", ::resetRosters)
    }

    fun draft(l: League): JMap = l.m.obj("draft")

    fun setupStatus(req: Request): Response {
        val l = req.league()
        val d = draft(l)
        return ok(jmap("status" to jmap(
            "draft" to jmap("type" to d.str("type"), "state" to d.str("state"), "start_utime" to d.str("start_utime")),
            "invitations" to jmap("team_count" to l.teams.size.toString(), "team_count_with_owners" to l.teams.count { it.owner != null }.toString()),
            "payment" to jmap("paid" to "1", "current_price" to "0.00", "default_price" to "29.99", "discount" to "0", "allow_webview_payment" to "0",
                "days_to_expiration" to "180", "expiration_date" to l.periodEnd(l.periods).format(YMD)),
            "scoring_settings" to jmap("confirmed" to "1", "system" to l.system, "display_name" to LeagueEndpoints.scoringLabel(l),
                "win_determination" to l.winDetermination))))
    }

    // ---- draft settings ----

    private val HHMM = java.time.format.DateTimeFormatter.ofPattern("HHmm")

    /** A time of day as the app sends and reads it (HHmm), every quarter hour, each with its label. */
    private val TIMES = (0 until 24 * 60 step 15).map { java.time.LocalTime.of(it / 60, it % 60) }
        .map { it.format(HHMM) to it.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US)) }

    /** Each setting: its label, the values it may take and the league's current value (kept in draft.settings). */
    private val SETTINGS: List<Triple<String, String, List<Pair<String, String>>>> = listOf(
        Triple("type", "Draft Type", listOf("live" to "Online Live", "extended" to "Online Extended", "auto" to "Automated", "offline" to "Offline", "auction" to "Salary Cap", "skip" to "No Draft")),
        Triple("num_rounds", "Rounds", (10..25).map { it.toString() to it.toString() }),
        Triple("scheduled", "Scheduled", listOf("1" to "Yes", "0" to "No")),
        Triple("draft_date", "Date", emptyList()),
        Triple("draft_time", "Time", TIMES),
        Triple("draft_name", "Name", emptyList()),
        Triple("use_robot", "Robot Picks", listOf("1" to "On", "0" to "Off")),
        Triple("time_per_pick_live_draft", "Time per Pick", listOf("30" to "30 seconds", "60" to "1 minute", "90" to "90 seconds", "120" to "2 minutes")),
        Triple("time_per_pick_extended_draft", "Time per Pick", listOf("1" to "1 hour", "4" to "4 hours", "8" to "8 hours", "24" to "24 hours")),
        Triple("robot_timer_start", "Robot Start", TIMES),
        Triple("robot_timer_end", "Robot End", TIMES),
        Triple("pick_notification_email", "Pick E-mails", listOf("1" to "On", "0" to "Off")),
        Triple("roster_input_method", "Results Entry", listOf("commish" to "Commissioner enters results", "owners" to "Owners enter results")),
        Triple("salary_cap", "Salary Cap", listOf("100" to "$100", "200" to "$200", "260" to "$260")),
        Triple("nomination_time_limit", "Nomination Time", listOf("30" to "30 seconds", "60" to "1 minute")),
        Triple("bid_time_limit", "Bid Time", listOf("10" to "10 seconds", "15" to "15 seconds", "20" to "20 seconds")),
        Triple("who_to_bid_on", "Nominations", listOf("owner" to "Owners nominate", "robot" to "Robot nominates")),
        Triple("auction_reserve_draft", "Reserve Draft", listOf("1" to "Yes", "0" to "No")),
        Triple("auction_reserve_draft_rounds", "Reserve Rounds", (1..5).map { it.toString() to it.toString() }),
        Triple("time_per_pick_auction_reserve_draft", "Reserve Time per Pick", listOf("30" to "30 seconds", "60" to "1 minute")),
        Triple("draft_order_approved", "Draft Order Set", listOf("1" to "Yes", "0" to "No")),
    )

    private fun defaults(l: League): Map<String, String> {
        val d = draft(l)
        val start = d.str("start_utime")?.toLongOrNull()?.let { java.time.Instant.ofEpochSecond(it).atZone(java.time.ZoneId.of("America/New_York")) }
        return mapOf("type" to (d.str("type") ?: "live"), "num_rounds" to (d.str("rounds") ?: "15"), "scheduled" to flag(start != null),
            "draft_date" to (start?.toLocalDate()?.format(YMD) ?: ""), "draft_time" to (start?.toLocalTime()?.format(HHMM) ?: ""),
            "draft_name" to "${l.name} Draft", "use_robot" to "1", "time_per_pick_live_draft" to "90", "time_per_pick_extended_draft" to "8",
            "robot_timer_start" to "2300", "robot_timer_end" to "0800", "pick_notification_email" to "1", "roster_input_method" to "commish",
            "salary_cap" to "260", "nomination_time_limit" to "30", "bid_time_limit" to "15", "who_to_bid_on" to "owner",
            "auction_reserve_draft" to "0", "auction_reserve_draft_rounds" to "1", "time_per_pick_auction_reserve_draft" to "60",
            "draft_order_approved" to flag(d["order"] != null))
    }

    private fun settingsBody(l: League): JMap {
        val current = defaults(l) + (draft(l)["settings"] as? Map<String, String>).orEmpty()
        // The API names the draft's state "not started or suspended", "inprogress" or "completed".
        val d = draft(l)
        val status = when {
            d.str("state") == "completed" -> "completed"
            d.str("state") == "in_progress" && d.str("suspended") != "1" -> "inprogress"
            else -> "not started or suspended"
        }
        val dm = jmap("current_draft_status" to status)
        for ((key, label, values) in SETTINGS) {
            dm[key] = jmap("label" to label, "current_value" to current[key], "default_value" to defaults(l)[key], "valid" to "1",
                "possible_values" to values.map { (v, lb) -> jmap("value" to v, "label" to lb) })
        }
        return jmap("draft_management" to dm)
    }

    fun getDraftSettings(req: Request): Response {
        val l = req.league()
        return ok(settingsBody(l))
    }

    /** payload: the settings to change, each a string (DraftManagementPayload). */
    fun postDraftSettings(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val d = draft(l)
        if (d.str("state") == "completed" || d.str("state") == "in_progress") throw Failure(400, "The draft has already started.", "draft_started")
        val p = req.payload()
        val known = SETTINGS.associateBy { it.first }
        val settings = d.obj("settings")
        for ((k, v) in p) {
            val def = known[k] ?: throw Failure(400, "Unknown draft setting: $k", "invalid_setting")
            val value = v?.toString() ?: continue
            if (def.third.isNotEmpty() && def.third.none { it.first == value }) throw Failure(400, "${def.second} cannot be $value.", "invalid_setting")
            settings[k] = value
        }
        settings["type"]?.let { d["type"] = it }
        settings["num_rounds"]?.let { d["rounds"] = it }
        val date = settings.str("draft_date"); val time = settings.str("draft_time")
        if (settings.str("scheduled") == "1" && !date.isNullOrEmpty() && !time.isNullOrEmpty()) {
            val at = runCatching { java.time.LocalDate.parse(date, YMD) }.getOrElse { java.time.LocalDate.parse(date) }
                .atTime(java.time.LocalTime.parse(time, HHMM)).atZone(java.time.ZoneId.of("America/New_York"))
            d["start_utime"] = at.toEpochSecond().toString()
            d["date"] = at.toLocalDate().format(YMD)
        } else if (settings.str("scheduled") == "0") { d.remove("start_utime") }
        return ok(settingsBody(l))
    }

    // ---- draft order ----

    fun order(l: League): List<String> = (draft(l)["order"] as? List<String>) ?: l.teams.map { it.id }

    private fun orderBody(l: League): JMap = jmap("draft_order" to jmap(
        "num_rounds" to (draft(l).str("rounds") ?: "15"), "source" to (draft(l).str("order_source") ?: "manual"),
        "type" to (draft(l).str("order_type") ?: "snake"),
        "manual_order" to order(l).mapIndexedNotNull { i, id -> l.team(id)?.let { jmap("number" to (i + 1).toString(), "round" to "1", "team" to teamJson(l, it)) } }))

    fun getDraftOrder(req: Request): Response = ok(orderBody(req.league()))

    /** payload {picks: [team ids in draft order], source: manual|random, type, generate_new_order}. */
    fun putDraftOrder(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val d = draft(l)
        if (d.str("state") == "completed" || d.str("state") == "in_progress") throw Failure(400, "The draft has already started.", "draft_started")
        val p = req.payload()
        val source = p.str("source") ?: "manual"
        val ids = l.teams.map { it.id }
        val picks = if (source == "random" || p.str("generate_new_order") == "1") ids.shuffled(java.util.Random(now()))
            else (p["picks"] as? List<*>)?.map { it.toString() } ?: throw Failure(400, "picks are missing", "missing_parameter")
        if (picks.sorted() != ids.sorted()) throw Failure(400, "The order must name every team once.", "invalid_order")
        d["order"] = picks; d["order_source"] = source; p.str("type")?.let { d["order_type"] = it }
        d.obj("settings")["draft_order_approved"] = "1"
        return ok(orderBody(l))
    }

    /** Where the draft room's socket is and the draft's state as the room opens. */
    fun draftPreConnect(req: Request): Response {
        val l = req.league()
        val d = draft(l)
        return ok(jmap("payload" to jmap(
            "server_config" to jmap("host" to "api.fantasy.example", "port" to Integer.getInteger("stub.draft.port", 4431).toString()),
            "draft_config" to jmap("type" to d.str("type"), "rounds" to (d.str("rounds") ?: "15"), "time_limit" to java.lang.Long.getLong("stub.draft.clock.s", 90L).toString()),
            "summary_state" to DraftRoom.summary(l))))
    }

    // ---- teams and managers ----

    private fun ownerJson(l: League, oid: String): JMap {
        val o = Db.owner(oid)
        return jmap("id" to oid, "name" to o?.str("name"), "email" to o?.str("email"), "commissioner" to flag(oid in l.commissioners),
            "invitation_state" to "accepted", "is_dummy" to "0", "logged_in_owner" to flag(oid == Db.me))
    }

    private fun manageTeam(l: League, t: Team): JMap = jmap(
        "id" to t.id, "name" to t.name, "abbr" to t.abbr, "abbrev" to t.abbr, "long_abbr" to t.abbr, "short_name" to t.name,
        "logo" to t.logo, "division" to t.division, "is_vacant" to (t.owner == null), "has_had_owner" to flag(t.m["had_owner"] != null || t.owner != null),
        "logged_in_team" to flag(t.isMine), "join_url" to "https://${l.id}.${l.sport}.league-site.example/join/${t.id}",
        "owners" to listOfNotNull(t.owner).map { ownerJson(l, it) })

    fun manageTeamsBody(l: League): JMap = jmap("manage_teams" to jmap("num_divisions" to l.teams.map { it.division }.distinct().size.toString(),
        "teams" to l.teams.map { manageTeam(l, it) }))

    fun teamsAndOwners(req: Request): Response {
        val l = req.league()
        val join = "https://${l.id}.${l.sport}.league-site.example/join"
        return ok(jmap("sport" to l.sport, "bulk_invite_open" to false, "contacts" to emptyList<Any>(), "profile" to jmap(),
            "league" to jmap("id" to l.id, "name" to l.name, "current_period" to l.current.toString(),
                "is_draft_over" to flag(draft(l).str("state") == "completed"), "season_started" to flag(l.current > 1),
                "is_full" to flag(l.teams.all { it.owner != null }), "max_num_teams" to "20", "password" to "league${l.id}",
                "join_url" to join, "join_url_links" to jmap("mobile" to jmap("cpy" to join, "em" to "$join?via=email", "txt" to "$join?via=sms", "fb" to "$join?via=social")),
                "divisions" to l.teams.map { it.division }.distinct().sorted().map { jmap("id" to it, "name" to "Division $it") },
                "teams" to l.teams.map { manageTeam(l, it) },
                "owners" to l.teams.mapNotNull { it.owner }.map { ownerJson(l, it) },
                "vacant_team_ids" to l.teams.filter { it.owner == null }.map { it.id },
                "returning" to (l.m.str("returning") ?: "0"), "responses" to emptyList<Any>())))
    }

    /** payload {"teams": [{id, name, division, long_abbr}]}. */
    fun updateTeams(req: Request): Response {
        val l = req.league()
        val list = req.payload()["teams"] as? List<JMap> ?: throw Failure(400, "teams are missing", "missing_parameter")
        for (e in list) {
            val t = l.teamOrFail(e.str("id"))
            if (!t.isMine) l.requireCommish()
            e.str("name")?.trim()?.let { n ->
                if (n.length !in 3..30) throw Failure(400, "A team name has 3 to 30 characters.", "invalid_team_name")
                if (l.teams.any { it.id != t.id && it.name.equals(n, true) }) throw Failure(400, "Another team has that name.", "invalid_team_name")
                t.m["name"] = n
            }
            e.str("long_abbr")?.trim()?.let { a ->
                if (a.length !in 2..4 || !a.all { it.isLetterOrDigit() }) throw Failure(400, "A team abbreviation has 2 to 4 letters or digits.", "invalid_team_abbr")
                t.m["abbr"] = a.uppercase()
            }
            e.str("division")?.let { t.m["division"] = it }
        }
        return ok(manageTeamsBody(l))
    }

    fun addTeam(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        if (l.teams.size >= 20) throw Failure(400, "A league has at most 20 teams.", "league_full")
        if ((l.m["draft"] as? JMap)?.str("state") == "completed") throw Failure(400, "Teams cannot be added after the draft.", "draft_over")
        val id = ((l.teams.maxOfOrNull { it.id.toInt() } ?: 0) + 1).toString()
        l.m.maps("teams").add(jmap("id" to id, "name" to "Team $id", "abbr" to "T$id", "owner" to null, "division" to "1",
            "waiver" to (l.teams.size + 1).toString(), "faab" to "100", "roster" to ArrayList<Any?>()))
        return ok(manageTeamsBody(l))
    }

    /** team_id holds one or more comma-separated team ids; teams with players or the user's own team stay. */
    fun deleteTeams(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val ids = req.param("team_id")?.split(",")?.filter { it.isNotBlank() } ?: throw Failure(400, "team_id is missing", "missing_parameter")
        if (l.teams.size - ids.size < 2) throw Failure(400, "A league needs at least 2 teams.", "too_few_teams")
        for (id in ids) {
            val t = l.teamOrFail(id)
            if (t.isMine) throw Failure(400, "You cannot delete your own team.", "invalid_team")
            if ((l.m["draft"] as? JMap)?.str("state") == "completed") throw Failure(400, "Teams cannot be deleted after the draft.", "draft_over")
        }
        l.m.maps("teams").removeIf { it.str("id") in ids }
        return ok(manageTeamsBody(l))
    }

    /** body {action: add_owner|replace_owner|add_co_owner, team_id, owner_id?, source?, keep_history?}: an invitation link. */
    fun joinTeamUrl(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val p = req.json as? JMap ?: req.payload()
        val t = l.teamOrFail(p.str("team_id"))
        val action = p.str("action")
        if (action !in setOf("add_owner", "replace_owner", "add_co_owner")) throw Failure(400, "Unknown action: $action", "invalid_action")
        if (action == "add_owner" && t.owner != null) throw Failure(400, "${t.name} already has a manager.", "team_not_vacant")
        val invite = Db.newId("inv")
        l.m.maps("invites").add(jmap("id" to invite, "team" to t.id, "action" to action, "owner" to p.str("owner_id"), "timestamp" to now().toString()))
        return ok(jmap("join_team_url" to "https://${l.id}.${l.sport}.league-site.example/join/${t.id}?invite=$invite", "invite_id" to invite, "team" to jmap("id" to t.id)))
    }

    /** body {owners: [{team_id, id, delete_owner}]}: the named managers leave their teams, which become vacant. */
    fun removeManagers(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val list = (req.json as? JMap)?.get("owners") as? List<JMap> ?: throw Failure(400, "owners are missing", "missing_parameter")
        for (o in list) {
            val t = l.teamOrFail(o.str("team_id"))
            if (t.owner != o.str("id")) throw Failure(400, "${Db.owner(o.str("id"))?.str("name") ?: o.str("id")} does not manage ${t.name}.", "invalid_owner")
            if (t.isMine) throw Failure(400, "You cannot remove yourself.", "invalid_owner")
        }
        for (o in list) { val t = l.team(o.str("team_id"))!!; t.m["had_owner"] = "1"; t.m["owner"] = null; l.commissioners.remove(o.str("id")) }
        return ok(jmap())
    }

    /** payload {owners: [{owner_id, commissioner: "1"|"0"}]}: who else may use the commissioner tools. */
    fun commissionerStatus(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val list = req.payload()["owners"] as? List<JMap> ?: throw Failure(400, "owners are missing", "missing_parameter")
        for (o in list) {
            val oid = o.str("owner_id") ?: continue
            if (l.teams.none { it.owner == oid }) throw Failure(400, "No manager $oid in this league.", "invalid_owner")
            if (oid == Db.me && o.str("commissioner") == "0") throw Failure(400, "You cannot remove your own commissioner access.", "invalid_owner")
            if (o.str("commissioner") == "1") { if (oid !in l.commissioners) l.commissioners.add(oid) } else l.commissioners.remove(oid)
        }
        return ok(jmap("owners" to l.teams.flatMap { t -> t.ownersJson().map { it.apply { this["team"] = teamBrief(l, t) } } }))
    }

    fun getWelcomeBack(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        return ok(jmap("subject" to "${l.name} is back for ${l.nextSeason}!", "message" to "Our league is back. Join again at https://${l.id}.${l.sport}.league-site.example/join"))
    }

    /** payload {subject, message, entire_league}. */
    fun sendWelcomeBack(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        val p = req.payload()
        if (p.str("subject").isNullOrBlank() || p.str("message").isNullOrBlank()) throw Failure(400, "Enter a subject and a message.", "invalid_message")
        l.m.maps("welcome_back_sent").add(jmap("subject" to p.str("subject"), "message" to p.str("message"), "entire_league" to p.str("entire_league"), "timestamp" to now().toString()))
        return ok(jmap("success" to "1"))
    }

    fun resetRosters(req: Request): Response {
        val l = req.league()
        l.requireCommish()
        l.teams.forEach { it.roster.clear() }
        TransactionEndpoints.claims(l).clear()
        TransactionEndpoints.trades(l).removeIf { it.str("state") in setOf("offer", "vote", "approve") }
        return ok(jmap())
    }
}
