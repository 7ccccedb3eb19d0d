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
        s.route("GET", "/media/videos/{file}", ::videoFile)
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
        "mediaUrl" to jmap("MP4" to jmap("PHONE" to "https://www.fantasy.example/media/videos/${v.str("id")}.mp4")),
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

    /** A video's file: a short clip as an MP4 (ISO BMFF) file whose one track is silent 16-bit PCM sound ('sowt'). */
    fun videoFile(req: Request): Response {
        val id = req.param("file")!!.removeSuffix(".mp4")
        (Store.list("videos") as List<JMap>).find { it.str("id") == id } ?: return error(404, "No such video: $id", "not_found")
        val rate = 8000; val seconds = 2; val n = rate * seconds
        fun int(v: Int) = java.nio.ByteBuffer.allocate(4).putInt(v).array()
        fun short(v: Int) = byteArrayOf((v shr 8).toByte(), v.toByte())
        fun box(type: String, vararg parts: ByteArray) = parts.fold(int(8 + parts.sumOf { it.size }) + type.toByteArray()) { a, b -> a + b }
        fun full(type: String, flags: Int, vararg parts: ByteArray) = box(type, int(flags), *parts)
        val matrix = listOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).map { int(it) }.reduce { a, b -> a + b }
        val ftyp = box("ftyp", "isom".toByteArray(), int(0x200), "isomiso2mp41".toByteArray())
        fun moov(dataOffset: Int) = box("moov",
            full("mvhd", 0, int(0), int(0), int(1000), int(seconds * 1000), int(0x10000), short(0x100), ByteArray(10), matrix, ByteArray(24), int(2)),
            box("trak",
                full("tkhd", 3, int(0), int(0), int(1), int(0), int(seconds * 1000), ByteArray(8), short(0), short(0), short(0x100), short(0), matrix, int(0), int(0)),
                box("mdia",
                    full("mdhd", 0, int(0), int(0), int(rate), int(n), short(0x55c4), short(0)),
                    full("hdlr", 0, int(0), "soun".toByteArray(), ByteArray(12), "SoundHandler\u0000".toByteArray()),
                    box("minf",
                        full("smhd", 0, short(0), short(0)),
                        box("dinf", full("dref", 0, int(1), full("url ", 1))),
                        box("stbl",
                            full("stsd", 0, int(1), box("sowt", ByteArray(6), short(1), ByteArray(8), short(1), short(16), short(0), short(0), int(rate shl 16))),
                            full("stts", 0, int(1), int(n), int(1)),
                            full("stsc", 0, int(1), int(1), int(n), int(1)),
                            full("stsz", 0, int(2), int(n)),
                            full("stco", 0, int(1), int(dataOffset)))))))
        val header = ftyp.size + moov(0).size + 8
        return Response(200, ftyp + moov(header) + int(8 + 2 * n) + "mdat".toByteArray() + ByteArray(2 * n), "video/mp4")
    }
}
