// Part of the stand-in server (see StubServer.kt): a small WebSocket server (RFC 6455 text frames over TLS, JDK only)
// that the draft room and the chat rooms run on, each on a port of its own.
package fantasy.stubserver

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext

/** One open socket: text frames out, and what the handler keeps about the client. */
class WsConnection(private val socket: Socket) {
    private val out: OutputStream = socket.getOutputStream()
    val attributes = HashMap<String, Any?>()
    @Volatile var open = true
        private set

    @Synchronized
    fun send(text: String) {
        if (!open) return
        val data = text.toByteArray(Charsets.UTF_8)
        try {
            out.write(0x81)
            when {
                data.size < 126 -> out.write(data.size)
                data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 0xFF) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
            }
            out.write(data)
            out.flush()
        } catch (e: Exception) {
            close()
        }
    }

    @Synchronized
    private fun control(opcode: Int, payload: ByteArray) {
        if (!open) return
        try { out.write(0x80 or opcode); out.write(payload.size); out.write(payload); out.flush() } catch (e: Exception) { open = false }
    }

    fun pong(payload: ByteArray) = control(0xA, payload)

    /** Sends the close frame and lets the client end the connection (or closes it after a second). */
    fun close() {
        if (!open) return
        control(0x8, byteArrayOf(0x03, 0xE8.toByte()))
        open = false
        runCatching { socket.soTimeout = 1000; while (socket.getInputStream().read() >= 0) { /* drain until the client closes */ } }
        runCatching { socket.close() }
    }
}

interface WsHandler {
    fun onOpen(conn: WsConnection) {}
    fun onText(conn: WsConnection, text: String)
    fun onClose(conn: WsConnection) {}
}

class WsServer(private val name: String, private val port: Int, private val ssl: SSLContext, private val handler: WsHandler) {
    private var server: ServerSocket? = null
    val connections = CopyOnWriteArrayList<WsConnection>()

    fun start() {
        val s = ssl.serverSocketFactory.createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        server = s
        Thread({
            while (!s.isClosed) {
                val socket = runCatching { s.accept() }.getOrNull() ?: break
                Thread({ serve(socket) }, "$name-conn").apply { isDaemon = true }.start()
            }
        }, name).apply { isDaemon = true }.start()
    }

    fun stop() {
        runCatching { server?.close() }
        connections.forEach { it.close() }
        connections.clear()
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream()
        val headers = readHeaders(input) ?: return socket.close()
        val key = headers["sec-websocket-key"]
        // Only the Sec-WebSocket-Key header is checked before switching protocols, unlike RFC
        // 6455, which also requires a GET request with Upgrade: websocket, Connection: Upgrade and
        // Sec-WebSocket-Version 13.
        if (key == null) {
            socket.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return socket.close()
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        socket.getOutputStream().apply {
            write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            flush()
        }
        val conn = WsConnection(socket)
        connections += conn
        try {
            synchronized(Store) { handler.onOpen(conn) }
            val message = ByteArrayOutputStream()
            while (conn.open) {
                val b0 = input.read(); if (b0 < 0) break
                val b1 = input.read(); if (b1 < 0) break
                val opcode = b0 and 0x0F
                var len = (b1 and 0x7F).toLong()
                if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
                else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or input.read().toLong() } }
                // Unmasked frames are accepted here, unlike RFC 6455, which requires every
                // client-to-server frame to be masked and the server to fail the connection when
                // one is not.
                val mask = if (b1 and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
                val data = readFully(input, len.toInt())
                if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (opcode) {
                    0x0, 0x1 -> {
                        message.write(data)
                        if (b0 and 0x80 != 0) {
                            // The text is decoded without validation, so bad UTF-8 becomes
                            // replacement characters, unlike RFC 6455, which requires the
                            // connection to fail on invalid UTF-8.
                            val text = message.toString(Charsets.UTF_8.name()); message.reset()
                            synchronized(Store) { handler.onText(conn, text) }
                        }
                    }
                    0x8 -> break
                    0x9 -> conn.pong(data)
                }
            }
        } catch (e: Exception) {
            // the client went away
        } finally {
            connections -= conn
            conn.close()
            synchronized(Store) { handler.onClose(conn) }
        }
    }

    private fun readFully(input: InputStream, n: Int): ByteArray {
        val buf = ByteArray(n)
        var off = 0
        while (off < n) { val r = input.read(buf, off, n - off); if (r < 0) throw java.io.EOFException(); off += r }
        return buf
    }

    private fun readHeaders(input: InputStream): Map<String, String>? {
        val sb = StringBuilder()
        while (!sb.endsWith("\r\n\r\n")) { val c = input.read(); if (c < 0) return null; sb.append(c.toChar()) }
        return sb.split("\r\n").drop(1).filter { it.contains(':') }.associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
    }
}
