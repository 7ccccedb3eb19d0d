package com.renvivex.sports.fantasy.ui.chat.data

import com.renvivex.sports.fantasy.model.chat.ChatMessage

/**
 * Orders chat messages oldest first, by their timestamp in milliseconds.
 */
class ChatMessageComparator : Comparator<ChatMessage> {
    override fun compare(m1: ChatMessage, m2: ChatMessage): Int {
        return m1.timestamp.compareTo(m2.timestamp)
    }
}
