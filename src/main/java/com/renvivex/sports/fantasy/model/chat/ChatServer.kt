/*
 * Holds chat connection data: the authenticated user, the socket settings and the user roster.
 * SocketInfo builds the websocket address from them.
 */
package com.renvivex.sports.fantasy.model.chat

/**
 * Model class for Chat Server.
 */
class ChatServer {

    @JvmField
    var userAuth: ChatUser? = null
    @JvmField
    var socket: SocketInfo? = null
    @JvmField
    var roster: ChatUsers? = null

    class SocketInfo {

        var host: String? = null
        var id: String? = null
        var port: String? = null
        var websocket_port: String? = null
        var policyPort: String? = null
        var disableLogTracking: String? = null
        var getLogs: String? = null
        @JvmField
        var domain: String? = null
        @JvmField
        var domainToken: String? = null

        fun getConnectUrl(): String {
            return String.format(
                (if (websocket_port != null && websocket_port!!.startsWith("443")) "wss" else "ws")
                        + "://%s:%s", host, websocket_port
            )
        }
    }

    class ChatUsers {
        @JvmField
        var allUsers: List<ChatUser>? = null
    }
}
