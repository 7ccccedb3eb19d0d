package com.renvivex.sports.fantasy.ui.chat.data

import com.renvivex.sports.fantasy.model.chat.ChatUser
import java.util.Observable

/**
 * The users of a chat room by chat user id. Observers are told of every change.
 */
class ChatRoster : Observable() {
    private val mUsers = LinkedHashMap<String, ChatUserInfo>()

    /**
     * A new list on each call, in the order the users were added.
     */
    val chatUserInfoList: MutableList<ChatUserInfo>
        get() = ArrayList(mUsers.values)

    /**
     * Users without an id are left out. A user already on the roster keeps its visibility and
     * unread count.
     */
    fun addChatUsers(chatUsers: List<ChatUser>?) {
        if (chatUsers == null) return
        for (user in chatUsers) {
            val id = user.id ?: continue
            val info = mUsers[id]
            if (info == null) {
                mUsers[id] = ChatUserInfo(user)
            } else {
                info.chatUser = user
            }
        }
        changed()
    }

    fun getChatUserInfo(userId: String?): ChatUserInfo? {
        return if (userId == null) null else mUsers[userId]
    }

    fun changeVisibilityForUser(userId: String?, visible: Boolean) {
        val info = getChatUserInfo(userId) ?: return
        info.isVisible = visible
        changed()
    }

    fun changeUnreadCountForUser(userId: String?, count: Int) {
        val info = getChatUserInfo(userId) ?: return
        info.unreadCount = count
        changed()
    }

    private fun changed() {
        setChanged()
        notifyObservers()
    }
}
