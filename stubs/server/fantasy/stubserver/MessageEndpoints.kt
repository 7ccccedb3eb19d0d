// Part of the stand-in server (see StubServer.kt): league messages (threads, replies, polls) and the Fantasy Journalist
// recaps and power rankings.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

object MessageEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/league/feed", ::feed)
        s.route("GET", "/fantasy/league/content", ::getContent)
        s.route("POST", "/fantasy/league/content", ::postContent)
        s.route("PUT", "/fantasy/league/content", ::putContent)
        s.route("GET", "/league-photos/{league}/{file}", ::photo)
    }

    // ---- league messages ----

    fun messages(l: League): MutableList<JMap> = l.m.maps("messages")

    private fun visible(m: JMap): Boolean = m.str("to") == null || m.str("to") == Db.me || m.str("author") == Db.me

    private fun author(l: League, oid: String?): Triple<String?, Team?, String?> {
        val t = l.teams.find { it.owner == oid }
        return Triple(Db.owner(oid)?.str("name"), t, t?.logo)
    }

    fun messageJson(l: League, m: JMap): JMap {
        val (name, team, logo) = author(l, m.str("author"))
        val replies = m.maps("replies")
        val votes = m.obj("votes")
        val answers = (m["answers"] as? List<JMap>)
        return jmap("id" to m.str("id"), "type" to m.str("type"), "subject" to m.str("subject"), "body" to m.str("body"),
            "synopsis" to m.str("body")?.take(120), "has_truncated_synopsis" to flag((m.str("body")?.length ?: 0) > 120),
            "created" to m.str("created"), "modified" to (m.str("modified") ?: m.str("created")),
            "author_name" to name, "author_team" to team?.name, "author_team_id" to team?.id, "author_logo" to logo,
            "author_is_me" to flag(m.str("author") == Db.me), "to" to (m.str("to")?.let { Db.owner(it)?.str("name") } ?: "Everyone"), "to_is_me" to flag(m.str("to") == Db.me),
            "is_private" to flag(m.str("to") != null), "pinned" to (m.str("pinned") ?: "0"), "views" to (m.str("views") ?: "0"),
            "read" to flag(Db.me in (m.arr("read_by") as List<String>)), "contains_unread" to flag(Db.me !in (m.arr("read_by") as List<String>)),
            "num_replies" to replies.size.toString(), "reply_ids" to replies.map { it.str("id") },
            "replies" to replies.map { r ->
                val (rn, rt, rl) = author(l, r.str("author"))
                jmap("id" to r.str("id"), "parent_id" to m.str("id"), "message_id" to m.str("id"), "type" to "reply", "body" to r.str("body"),
                    "created" to r.str("created"), "modified" to r.str("created"), "author_id" to r.str("author"), "author_name" to rn,
                    "author_team" to rt?.name, "author_team_id" to rt?.id, "author_logo" to rl, "league" to l.id, "deleted" to "0", "read" to "1")
            },
            "photos" to m["photos"], "question" to m.str("question"),
            "answers" to answers?.map { a -> jmap("id" to a.str("id"), "value" to a.str("value"), "votes" to votes.values.count { it == a.str("id") }.toString()) },
            "voting_results" to answers?.map { a -> jmap("answer_id" to a.str("id"), "votes" to votes.filterValues { it == a.str("id") }.keys.map { jmap("user_id" to it) }) })
    }

    /** user_generated: the league's message board; automated_recaps_inseason: the Fantasy Journalist articles. */
    fun feed(req: Request): Response {
        val l = req.league()
        if (req.param("content_type") == "automated_recaps_inseason")
            return ok(jmap("feed" to jmap("content-list" to journalist(l).take(req.param("limit")?.toIntOrNull() ?: 500))))
        val list = messages(l).filter { visible(it) }.sortedByDescending { m -> maxOf(m.str("created")!!.toLong(), m.maps("replies").maxOfOrNull { it.str("created")!!.toLong() } ?: 0) }
        return ok(jmap("feed" to jmap("content-list" to list.map { messageJson(l, it) },
            "unread_messages" to list.count { Db.me !in (it.arr("read_by") as List<String>) }.toString())))
    }

    fun getContent(req: Request): Response {
        val l = req.league()
        val id = req.param("id") ?: throw Failure(400, "id is missing", "missing_parameter")
        journalist(l).find { it.str("id") == id }?.let { return ok(jmap("content" to it)) }
        val m = messages(l).find { it.str("id") == id && visible(it) } ?: throw Failure(404, "No such message: $id", "invalid_content")
        val read = m.arr("read_by") as MutableList<String>
        if (Db.me !in read) read.add(Db.me)
        m["views"] = ((m.str("views")?.toInt() ?: 0) + 1).toString()
        return ok(jmap("content" to messageJson(l, m)))
    }

    /** payload {type: message|poll|reply, subject, body, owner_recipient_list?, parent_id?, question?, answers?}. */
    fun postContent(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val body = p.str("body")?.trim()
        val created: JMap
        when (p.str("type")) {
            "reply" -> {
                val parent = messages(l).find { it.str("id") == p.str("parent_id") && visible(it) } ?: throw Failure(404, "No such message: ${p.str("parent_id")}", "invalid_content")
                if (body.isNullOrEmpty()) throw Failure(400, "Write a reply first.", "invalid_body")
                created = jmap("id" to Db.newId("r"), "author" to Db.me, "body" to body, "created" to now().toString())
                parent.maps("replies").add(created)
                parent["read_by"] = arrayListOf(Db.me)
                return ok(jmap("content" to jmap("id" to created.str("id"), "type" to "reply", "body" to body, "created" to created.str("created"),
                    "author_name" to Db.owner(Db.me)?.str("name"))))
            }
            "message", "poll", null -> {
                val subject = p.str("subject")?.trim()
                if (subject.isNullOrEmpty()) throw Failure(400, "Give your message a subject.", "invalid_subject")
                if (p.str("type") != "poll" && body.isNullOrEmpty()) throw Failure(400, "Write a message first.", "invalid_body")
                val to = (p["owner_recipient_list"] as? List<*>)?.firstOrNull()?.toString()
                if (to != null && l.teams.none { it.owner == to }) throw Failure(400, "No manager $to in this league.", "invalid_recipient")
                created = jmap("id" to Db.newId("m"), "type" to (p.str("type") ?: "message"), "author" to Db.me, "subject" to subject, "body" to body,
                    "to" to to, "created" to now().toString(), "read_by" to arrayListOf(Db.me), "replies" to ArrayList<Any?>())
                if (p.str("type") == "poll") {
                    val answers = (p["answers"] as? List<*>)?.map { it.toString() }?.filter { it.isNotBlank() }.orEmpty()
                    if (answers.size < 2) throw Failure(400, "A poll needs at least two answers.", "invalid_poll")
                    created["question"] = p.str("question") ?: subject
                    created["answers"] = answers.mapIndexed { i, a -> jmap("id" to (i + 1).toString(), "value" to a) }
                    created["votes"] = jmap()
                }
                messages(l).add(created)
            }
            else -> throw Failure(400, "Unknown type: ${p.str("type")}", "invalid_type")
        }
        val j = messageJson(l, created)
        return ok(jmap("content" to j.filterKeys { it in setOf("id", "type", "subject", "body", "synopsis", "created", "modified", "author_name", "to", "is_private", "num_replies", "reply_ids") }))
    }

    /** payload {id, action: "vote", answer} votes in a poll; otherwise {subject?, body?} edits one's own message. */
    fun putContent(req: Request): Response {
        val l = req.league()
        val p = req.payload()
        val id = req.param("id") ?: p.str("id")
        val m = messages(l).find { it.str("id") == id && visible(it) } ?: throw Failure(404, "No such message: $id", "invalid_content")
        if (p.str("action") == "vote") {
            val answers = m["answers"] as? List<JMap> ?: throw Failure(400, "This message is not a poll.", "invalid_content")
            val answer = p.str("answer")
            if (answers.none { it.str("id") == answer }) throw Failure(400, "No such answer: $answer", "invalid_answer")
            m.obj("votes")[Db.me] = answer
        } else {
            if (m.str("author") != Db.me) throw Failure(403, "You can only edit your own messages.", "invalid_permission")
            p.str("subject")?.let { m["subject"] = it }
            p.str("body")?.let { m["body"] = it }
            m["modified"] = now().toString()
        }
        return ok(jmap("content" to messageJson(l, m)))
    }

    /** A photo a message carries (its "photos" entry names the file): a plain PNG of the photo's own size. */
    fun photo(req: Request): Response {
        val l = Db.league(req.param("league")) ?: return error(404, "no such photo", "not_found")
        val p = messages(l).flatMap { it["photos"] as? List<JMap> ?: emptyList() }.find { it.str("file") == req.param("file") }
            ?: return error(404, "no such photo", "not_found")
        // The image is generated on each request rather than stored: the whole frame is filled
        // with one hue taken from noise of the file name, so a given file always comes back in the
        // same colour, whereas a photo server returns the picture that was uploaded.
        val img = java.awt.image.BufferedImage(p.str("width")!!.toInt(), p.str("height")!!.toInt(), java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = java.awt.Color.getHSBColor(noise(p.str("file")!!).toFloat(), 0.5f, 0.8f)
        g.fillRect(0, 0, img.width, img.height)
        g.dispose()
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return Response(200, out.toByteArray(), "image/png")
    }

    // ---- Fantasy Journalist ----

    /** Articles carry their date as the app shows it (feed rows, the byline); "modified" keeps the epoch. */
    private val ARTICLE_DATE = java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US)

    /** Recaps and power rankings for every finished period, newest first, and the draft recap. */
    fun journalist(l: League): List<JMap> {
        val out = mutableListOf<JMap>()
        for (p in (l.current - 1) downTo 1) {
            val day = l.periodEnd(p).plusDays(1)
            val date = day.format(ARTICLE_DATE)
            val modified = day.epoch().toString()
            val games = l.matchups(p).mapNotNull { (a, b) ->
                val ta = l.team(a) ?: return@mapNotNull null; val tb = l.team(b) ?: return@mapNotNull null
                val (w, lo) = if (ta.points(p) >= tb.points(p)) ta to tb else tb to ta
                "${w.name} beat ${lo.name}, ${w.points(p).fmt()} to ${lo.points(p).fmt()}."
            }
            out += jmap("id" to "recap-$p", "type" to "fantasy_journalist_weekly_recap", "period" to p.toString(), "date" to date, "modified" to modified,
                "subject" to LeagueEndpoints.recapTitle(l, p), "synopsis" to games.firstOrNull(), "body" to games.joinToString("\n\n"),
                "author_name" to "Fantasy Journalist")
            val now = LeagueEndpoints.powerRank(l, p); val before = LeagueEndpoints.powerRank(l, (p - 1).coerceAtLeast(1))
            out += jmap("id" to "power-$p", "type" to "fantasy_journalist_power_rankings", "period" to p.toString(), "date" to date, "modified" to modified,
                "subject" to "${l.periodLabel(p)} Power Rankings", "synopsis" to "${now.first().name} sits on top after ${l.periodLabel(p)}.",
                "author_name" to "Fantasy Journalist", "body" to "",
                "power_rankings" to now.mapIndexed { i, t ->
                    val last = before.indexOf(t) + 1
                    jmap("rank" to (i + 1).toString(), "team_id" to t.id, "last_week" to last.toString(),
                        "movement" to (last - (i + 1)).toString(),
                        "analysis" to "${t.name} scored ${(1..p).sumOf { t.points(it) }.fmt()} points through ${l.periodLabel(p)} (${l.standing(t.id)?.record}).")
                })
        }
        val picks = ((l.m["draft"] as? JMap)?.get("picks") as? List<List<String>>).orEmpty()
        if (picks.isNotEmpty()) {
            val first = picks.first()
            out += jmap("id" to "draft-recap", "type" to "fantasy_journalist_draft_recap", "period" to "0", "author_name" to "Fantasy Journalist",
                "date" to l.start.minusDays(3).format(ARTICLE_DATE), "modified" to l.start.minusDays(3).epoch().toString(), "subject" to "${l.name} Draft Recap",
                "synopsis" to "${l.team(first[2])?.name} opened the draft with ${l.player(first[3])?.let { fullName(it) }}.",
                "body" to l.teams.joinToString("\n\n") { t ->
                    "${t.name}: " + picks.filter { it[2] == t.id }.take(3).mapNotNull { l.player(it[3])?.let { p -> fullName(p) } }.joinToString(", ")
                })
        }
        return out
    }
}
