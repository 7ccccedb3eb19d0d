// Part of the stand-in server (see StubServer.kt): the advice tab's articles, videos and podcasts.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

object ContentEndpoints {
    fun register(s: StubServer) {
        s.route("GET", "/fantasy/mobile/league/advice", ::advice)
        s.route("GET", "/fantasy/mobile/league/advice/tab", ::adviceTab)
        s.route("GET", "/feeds/content/article/parsed/v4", ::parsedArticle)
        s.route("GET", "/article/full-content/{id}", ::fullArticle)
        s.route("GET", "/api/content/video", ::videos)
        s.route("GET", "/media/podcasts/{file}", ::podcastAudio)
    }

    // ---- advice ----

    fun articles(sport: String, type: String? = null): List<JMap> =
        (Store.list("articles") as List<JMap>).filter { it.str("sport") == sport && (type == null || it.str("type") == type) }
            .sortedByDescending { it.str("timestamp")!!.toLong() }

    fun articleJson(a: JMap): JMap = jmap("id" to a.str("id"), "slug" to a.str("slug"), "type" to a.str("type"), "title" to a.str("title"),
        "promoTitle" to a.str("title"), "author" to a.str("author"), "timestamp" to a.str("timestamp"), "breaking_news" to (a.str("breaking") ?: "0"),
        "photos" to listOf(jmap("src" to "https://www.fantasy.example/logos/articles/${a.str("id")}.png")))

    fun videoJson(v: JMap): JMap = jmap("id" to v.str("id"), "title" to v.str("title"), "description" to v.str("description"),
        "duration" to v.str("duration"), "pubDate" to v.str("pubDate"),
        "image" to jmap("smallThumbnail" to "https://www.fantasy.example/logos/videos/${v.str("id")}-s.png",
            "mediumThumbnail" to "https://www.fantasy.example/logos/videos/${v.str("id")}-m.png", "largeThumbnail" to "https://www.fantasy.example/logos/videos/${v.str("id")}-l.png"),
        "mediaUrl" to jmap("MP4" to jmap("PHONE" to "https://www.fantasy.example/media/videos/${v.str("id")}.mp4"),
            "HLS" to jmap("PHONE" to "https://www.fantasy.example/media/videos/${v.str("id")}.m3u8")),
        "flag" to jmap("mobileRights" to "1", "embeddable" to "1", "suppressAds" to "1", "live" to "0", "featured" to "0", "geoRestricted" to "0", "isProtected" to "0", "closedCaptioned" to "0"))

    fun advice(req: Request): Response {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        fun section(type: String, label: String) = jmap("label" to label, "articles" to articles(sport, type).map { articleJson(it) })
        val videos = (Store.list("videos") as List<JMap>).filter { it.str("sport") == sport }
        val podcasts = (Store.list("podcasts") as List<JMap>).filter { it.str("sport") == sport }
        val components = jmap(
            "top_news" to section("top_news", "Top News"),
            "latest_advice" to section("latest_advice", "Latest Advice"),
            "featured_videos" to jmap("label" to "Featured Videos", "videos" to videos.map { videoJson(it) }),
            "podcasts" to jmap("label" to "Podcasts", "episodes" to podcasts.map { p ->
                jmap("title" to p.str("title"), "duration" to p.str("duration"), "date_published" to p.str("date"),
                    "path" to "https://www.fantasy.example/media/podcasts/${p.str("id")}.wav",
                    "channel" to jmap("id" to "fantasy-$sport", "title" to "Fantasy ${sport.replaceFirstChar { it.uppercase() }} Today",
                        "image" to "https://www.fantasy.example/logos/podcasts/$sport.png", "featured_image" to "https://www.fantasy.example/logos/podcasts/$sport-featured.png"))
            }),
            "draft_prep" to section("draft_prep", "Draft Prep"),
            "outlooks" to jmap("label" to "Team Outlooks", "teams" to Db.proTeams(sport).map { jmap("team_abbr" to it.str("abbr")) }),
            "more_news" to section("more_news", "More News"),
            "create_league" to jmap("title" to "Start your own league", "label" to "Create a League", "sport" to sport, "league_type" to "commish", "price" to "29.99"),
        )
        val order = listOf("top_news", "latest_advice", "featured_videos", "podcasts", "draft_prep", "outlooks", "more_news", "create_league")
        return ok(jmap("advice" to jmap("component_order" to order, "components" to components, "draft_complete" to flag(l == null || (l.m["draft"] as? JMap)?.str("state") == "completed"))))
    }

    fun adviceTab(req: Request): Response {
        val l = req.leagueOrNull()
        val sport = l?.sport ?: req.sport()
        val type = req.param("article_type")
        val slug = req.param("slug")
        val list = articles(sport, type?.takeIf { it.isNotEmpty() && it != "all" }).filter { slug.isNullOrEmpty() || it.str("slug") != slug }
        return ok(jmap("articles" to list.map { articleJson(it) }))
    }

    private fun article(slugOrId: String?): JMap? = (Store.list("articles") as List<JMap>).find { it.str("slug") == slugOrId || it.str("id") == slugOrId }

    /** The article feed (another host): {data: [{title, body, url}]} for the slug asked for. */
    fun parsedArticle(req: Request): Response {
        val a = article(req.param("slugs")) ?: return Response(200, jmap("data" to emptyList<Any>()))
        return Response(200, jmap("data" to listOf(jmap("title" to a.str("title"), "body" to a.str("body"),
            "url" to "https://www.fantasy.example/news/${a.str("slug")}", "css" to "body{font-family:sans-serif}"))))
    }

    /** The full text of a story by id (news updates and articles alike). */
    fun fullArticle(req: Request): Response {
        val id = req.param("id")
        article(id)?.let { a ->
            return Response(200, jmap("articleTitle" to a.str("title"), "article" to a.str("body"), "articleAuthorName" to a.str("author"),
                "articleType" to a.str("type"), "url" to "https://www.fantasy.example/news/${a.str("slug")}", "contentOrigin" to "fantasy", "css" to ""))
        }
        val n = (Store.list("news") as List<JMap>).find { it.str("id") == id } ?: return error(404, "No such story: $id", "not_found")
        return Response(200, jmap("articleTitle" to n.str("title"), "article" to "<p>${n.str("news")}</p><p>${n.str("analysis")}</p>",
            "articleAuthorName" to "${n.str("author_first")} ${n.str("author_last")}", "articleType" to "news", "contentOrigin" to "fantasy", "css" to ""))
    }

    /** The video feed (another host): {data: [video], paging}, by playlist (a sport) or a match in the title. */
    fun videos(req: Request): Response {
        val playlist = req.param("playlist")
        val match = req.param("match")?.lowercase()
        val list = (Store.list("videos") as List<JMap>).filter { v ->
            (playlist == null || v.str("playlist") == playlist || v.str("sport") == playlist) && (match == null || v.str("title")!!.lowercase().contains(match))
        }
        return Response(200, jmap("data" to list.map { videoJson(it) }, "paging" to jmap("offset" to "0", "limit" to list.size.toString(), "total" to list.size.toString())))
    }

    /** A podcast episode as a short silent WAV, enough for a media player to open. */
    fun podcastAudio(req: Request): Response {
        val rate = 8000; val seconds = 2; val n = rate * seconds
        val b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVE".toByteArray()).put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(rate).putInt(rate).putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
        repeat(n) { b.put(128.toByte()) }
        return Response(200, b.array(), "audio/wav")
    }
}
