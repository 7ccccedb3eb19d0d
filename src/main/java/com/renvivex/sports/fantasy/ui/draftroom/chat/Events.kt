/*
 * Event classes sent over the EventBus by the draft chat screens: the request types carry no data,
 * while the response types carry chat messages or a roster.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat

import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster

object Events {
    /**
     * The connection status to the draft chat server
     */
    class ConnectionStatus(val status: Int)

    class PublicChatMessagesRequest
    class PrivateChatMessagesRequest
    class ChatRosterRequest

    class ReconnectRequest
    class PublicChatMessagesResponse(val chatMessages: Iterator<ChatMessage>)
    class PrivateChatMessagesResponse(val chatMessages: Iterator<ChatMessage>)
    class ChatRosterResponse(val roster: ChatRoster)
    class OnNewPublicChatReceived
    class OnNewPrivateChatReceived
    /**
     * A single shared ReconnectRequest instance that can be posted again and again instead of
     * creating a new one each time.
     */
    val RECONNECT_REQUEST = ReconnectRequest()
    class PrivateChatUserSelectedAction(val userId: String?)
}
