// Stand-in for the app's server (api.fantasy.example and its sister hosts), which cannot be had: a small HTTPS server
// on this machine that serves the endpoints the app's jobs call from the data file it ships (data/fantasy.json),
// keeping state in memory, so a write (lineup, add/drop, trade, message, settings) changes what later reads return.
// The draft room's and the chats' WebSockets run beside it on ports of their own (DraftRoom.kt, ChatRoom.kt).
// The test JVM maps the app's host names to 127.0.0.1 and trusts this server's own certificate (see tools/StubCert.java
// and the surefire argLine in pom.xml); the app's code is unchanged.
package fantasy.stubserver

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okio.Buffer
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** One request as the handlers see it: path parameters, query and form/JSON body already decoded. */
class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val bytes: ByteArray,
) {
    val rawBody: String = String(bytes, Charsets.UTF_8)

    var pathParams: Map<String, String> = emptyMap()

    /** Form fields (application/x-www-form-urlencoded) merged over the query parameters. */
    val params: Map<String, String> by lazy {
        if (headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true) query + parseQuery(rawBody) else query
    }

    /** The body as a JSON tree (maps, lists, strings, numbers, booleans), or null when it is not JSON. */
    val json: Any? by lazy {
        runCatching { JsonReader.of(Buffer().writeUtf8(rawBody)).readJsonValue() }.getOrNull()
    }

    fun param(name: String): String? = pathParams[name] ?: params[name]
}

class Response(val status: Int, val body: Any?, val contentType: String = "application/json")

typealias Handler = (Request) -> Response

object StubServer {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()
    private var server: HttpsServer? = null

    /** Every request served, newest last, for tests that check what the app sent. */
    val requests: MutableList<Request> = java.util.Collections.synchronizedList(mutableListOf())

    /** Registers a handler for METHOD and a path like /fantasy/league/rules/{rule}. */
    fun route(method: String, path: String, handler: Handler) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("^" + path.replace(Regex("\\{\\w+}"), "([^/]+)").trimEnd('/') + "/?$")
        routes += Route(method, pattern, names, handler)
    }

    /**
     * Starts the server once per JVM on port 443 (or -Dstub.server.port) with a fresh copy of the data. Robolectric
     * loads this class again for each sandbox (another graphics mode, say), so a system property marks the JVM's one.
     */
    @Synchronized
    fun start(): StubServer {
        if (System.getProperty("stub.server.started") != null) return this
        Store.reset()
        if (routes.isEmpty()) Endpoints.register(this)
        val port = Integer.getInteger("stub.server.port", 443)
        val ks = KeyStore.getInstance("PKCS12")
        val keystore = System.getProperty("stub.server.keystore") ?: error("-Dstub.server.keystore is not set")
        FileInputStream(keystore).use { ks.load(it, "changeit".toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, "changeit".toCharArray()) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            createContext("/") { exchange -> serve(exchange) }
            start()
        }
        DraftRoom.server = WsServer("stub-draft", Integer.getInteger("stub.draft.port", 4431), ssl, DraftRoom).apply { start() }
        ChatRoom.server = WsServer("stub-chat", ChatRoom.port, ssl, ChatRoom).apply { start() }
        System.setProperty("stub.server.started", "true")
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty("stub.server.started")
        DraftRoom.server?.stop(); DraftRoom.server = null
        ChatRoom.server?.stop(); ChatRoom.server = null
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val request = Request(exchange.requestMethod, uri.path, parseQuery(uri.rawQuery), headers,
            exchange.requestBody.readBytes())
        requests += request
        val response = try {
            val match = routes.asSequence().filter { it.method == request.method }
                .mapNotNull { r -> r.pattern.find(request.path.trimEnd('/'))?.let { r to it } }.firstOrNull()
            if (match == null) {
                error(404, "no such endpoint: ${request.method} ${request.path}", "not_found")
            } else {
                request.pathParams = match.first.names.zip(match.second.groupValues.drop(1)).toMap()
                synchronized(Store) { match.first.handler(request) }
            }
        } catch (e: Failure) {
            error(e.status, e.message ?: "error", e.type)
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, e.message ?: e.toString(), "server_error")
        }
        val bytes = when (val b = response.body) {
            null -> ByteArray(0)
            is String -> b.toByteArray()
            is ByteArray -> b
            else -> Buffer().also { JsonWriter.of(it).apply { serializeNulls = false }.jsonValue(b) }.readByteArray()
        }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("stub server listening on 127.0.0.1:" + Integer.getInteger("stub.server.port", 443) +
            " (draft room socket :" + Integer.getInteger("stub.draft.port", 4431) + ", chat socket :" + ChatRoom.port + ")")
        Thread.currentThread().join()
    }
}

fun parseQuery(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        val k = if (i < 0) it else it.substring(0, i)
        val v = if (i < 0) "" else it.substring(i + 1)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

/** Wraps a body the way the app's API answers: {"body": ...}. */
fun ok(body: Any?): Response = Response(200, mapOf("body" to body))

/** A failed call, in the shape the app parses error bodies as (FantasyApiError): body.msg and typed exceptions. */
fun error(status: Int, message: String, type: String = "error"): Response {
    val exceptions = listOf(mapOf("type" to type, "msg" to message, "message" to message))
    return Response(status, mapOf("body" to mapOf("msg" to message, "exceptions" to exceptions), "exceptions" to exceptions))
}

/** A write that has nothing to answer: 204 and no body. */
fun noContent(): Response = Response(204, null)
