/*
 * Declares integer connection-status codes and the interfaces through which a Producer and the
 * chat views talk. Views register with the Producer as public consumers, private consumers or a
 * user selector. They receive status codes, message iterators and rosters through their callbacks,
 * and they send messages, reconnect requests and private-user selections back through the
 * Producer.
 */
package com.renvivex.sports.fantasy.ui.chat

import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster

object Chat {
    /**
     * These are passed to Consumer.connectionStatusChanged as statusCode, and the four values are
     * the distinct integers 0 to 3.
     */
    const val STATUS_CHANGED_CONNECTED = 0
    const val STATUS_CHANGED_CONNECTING = 1
    const val STATUS_CHANGED_DISCONNECTED = 2
    const val STATUS_CHANGED_RECONNECTING = 3

    interface ChatUserSelector {
        fun setChatRoster(chatRoster: ChatRoster?)
        fun setOnChatTargetSelectedListener(listener: ChatTargetSelectedListener?)
        fun getSelectedUser(): String?
        fun setSelectedUser(userId: String?)
    }

    /**
     * A private consumer gets every Consumer callback plus a chat target user id, so one object
     * handles status, messages, roster and target.
     */
    interface PrivateChatConsumer : Consumer {
        fun setChatTarget(chatUserIdOfTarget: String?)
        fun getCurrentChatTarget(): String
    }

    interface Consumer {
        fun connectionStatusChanged(statusCode: Int)
        fun updateChatMessages(chatMessageList: Iterator<ChatMessage>)
        fun setChatRoster(chatRoster: ChatRoster?)
    }

    interface Producer {
        fun registerPublicChatConsumer(consumer: Consumer)
        fun unregisterPublicChatConsumer(consumer: Consumer)

        fun registerPrivateChatConsumer(consumer: PrivateChatConsumer)
        fun unregisterPrivateChatConsumer(consumer: PrivateChatConsumer)

        fun registerChatUserSelector(consumer: ChatUserSelector)
        fun unregisterChatUserSelector(consumer: ChatUserSelector)

        fun sendPublicMessage(messageBody: String)
        fun sendPrivateMessage(chatUserId: String, messageBody: String)
        fun reconnectRequest()
        fun privateChatUserSelected(teamId:String)
    }

    interface ChatTargetSelectedListener {
        fun onTargetSelected(userIdOfTarget: String?)
    }

}
