package com.renvivex.sports.fantasy.ui.chat.data

import com.renvivex.sports.fantasy.model.chat.ChatUser

/**
 * One chat roster entry: the chat user, whether the user is in the chat room now, and the number of
 * unread private messages from the user. The natural order is by name, ignoring case.
 */
class ChatUserInfo(var chatUser: ChatUser?) : Comparable<ChatUserInfo> {
    var isVisible: Boolean = false
    var unreadCount: Int = 0

    override fun compareTo(other: ChatUserInfo): Int {
        return (chatUser?.name ?: "").compareTo(other.chatUser?.name ?: "", ignoreCase = true)
    }

    override fun toString(): String {
        return "[ChatUserInfo] id: ${chatUser?.id} name: ${chatUser?.name} visible: $isVisible unread: $unreadCount"
    }
}
