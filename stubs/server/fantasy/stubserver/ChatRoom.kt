// Part of the stand-in server (see StubServer.kt): the league and draft chat socket (wss on -Dstub.chat.port, 4432 by
// default, named by the chat pre-connect call). The client sends its domain token, then its auth request; the room
// answers with its members and logs, keeps every message in the league's state and passes it to the other members.
@file:Suppress("UNCHECKED_CAST")

package fantasy.stubserver

import com.squareup.moshi.JsonWriter
import okio.Buffer

object ChatRoom : WsHandler {
    const val DOMAIN = "chat.fantasy.example"
    val port: Int = Integer.getInteger("stub.chat.port", 4432)
    var server: WsServer? = null

    fun userId(l: League, t: Team) = "chat-${l.id}-${t.id}"
    fun token(l: League, t: Team) = "chat-token-${l.id}-${t.id}"

    fun userJson(l: League, t: Team): JMap = jmap("id" to userId(l, t), "node_id" to "node-1", "token" to token(l, t),
        "connectionTime" to now().toString(), "attrib" to jmap("name" to t.ownerName, "silenced" to "0",
            "team" to jmap("id" to t.id, "name" to t.name, "logo" to t.logo)))

    private fun logs(l: League, type: String): MutableList<JMap> = l.m.obj("chat").maps(type)

    private fun json(v: Any?): String = Buffer().also { JsonWriter.of(it).apply { serializeNulls = false }.jsonValue(v) }.readUtf8()

    private fun members(l: League, type: String) =
        server?.connections.orEmpty().filter { it.attributes["league"] == l.id && it.attributes["type"] == type && it.attributes["user"] != null }

    override fun onText(conn: WsConnection, text: String) {
        val msg = parseJson(text) as? JMap
        if (msg == null) {
            // the first frame: the raw domain token, "type:leagueId:teamId"
            val parts = text.trim().split(":")
            val l = Db.league(parts.getOrNull(1))
            if (parts.size == 3 && l != null && l.team(parts[2])?.isMine == true && parts[0] in setOf("league", "draft")) {
                conn.attributes["type"] = parts[0]; conn.attributes["league"] = l.id; conn.attributes["team"] = parts[2]
            } else conn.close()
            return
        }
        val l = Db.league(conn.attributes["league"] as String?) ?: return conn.close()
        val type = conn.attributes["type"] as String
        val me = l.team(conn.attributes["team"] as String)!!
        when (msg.str("type")) {
            "auth" -> {
                if (msg.str("token") != token(l, me)) return conn.close()
                conn.attributes["user"] = userId(l, me)
                val all = logs(l, type)
                val mine = userId(l, me) + "@" + DOMAIN
                conn.send(json(jmap("event" to "reply", "type" to "auth", "payload" to jmap(
                    "roster" to l.teams.filter { it.owner != null }.map { userJson(l, it) },
                    "logs" to jmap("public" to all.filter { it.str("event") == "public" },
                        "private" to all.filter { it.str("event") == "private" && (it.str("to") == mine || it.str("from") == mine) })))))
                members(l, type).filter { it !== conn }.forEach {
                    it.send(json(jmap("event" to "add", "type" to "roster", "payload" to userJson(l, me))))
                }
            }
            "keepalive" -> {}
            "message" -> {
                if (conn.attributes["user"] == null) return
                val body = (msg["payload"] as? JMap)?.str("body") ?: msg.str("body") ?: return
                val event = if (msg.str("event") == "private") "private" else "public"
                val out = jmap("type" to "message", "event" to event, "from" to userId(l, me) + "@" + DOMAIN,
                    "to" to if (event == "private") msg.str("to") else null, "body" to body, "timestamp" to now(),
                    "attrib" to if (type == "draft") "d" else "l")
                logs(l, type).add(out)
                val targets = members(l, type).filter { it !== conn }
                    .filter { event == "public" || (it.attributes["user"] as String) + "@" + DOMAIN == msg.str("to") }
                targets.forEach { it.send(json(out)) }
            }
        }
    }

    override fun onClose(conn: WsConnection) {
        val l = Db.league(conn.attributes["league"] as String?) ?: return
        val user = conn.attributes["user"] as String? ?: return
        members(l, conn.attributes["type"] as String).forEach {
            it.send(json(jmap("event" to "remove", "type" to "roster", "payload" to jmap("id" to user))))
        }
    }
}
