/*
 * Turns ChatUserInfo entries into chat user rows for ObjectAdapter: createViewHolder wraps each
 * inflated row in a ChatUserViewHolder that finds its child views once, and bind later copies an
 * entry into them. Every lookup is nullable and every write uses ?., so one holder works for
 * layouts that lack some of these views.
 */
package com.renvivex.sports.fantasy.ui.chat

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.chat.data.ChatUserInfo
import com.renvivex.sports.fantasy.ui.draftroom.NumericBadge
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter

/**
 * Fills a chat user row (list item or dropdown): name, team name, team logo, whether the user is in
 * the chat room, and the unread message count.
 */
class SelectChatUserViewHolderBinder : ObjectAdapter.ViewHolderBinder<ChatUserInfo>, ObjectAdapter.ViewHolderProvider {

    class ChatUserViewHolder(itemView: View) : ObjectAdapter.ViewHolder {
        val userName: TextView? = itemView.findViewById(R.id.chat_user_name)
        val teamName: TextView? = itemView.findViewById(R.id.team_name)
        val status: CheckBox? = itemView.findViewById(R.id.chat_status_checkbox)
        val teamLogo: ImageView? = itemView.findViewById(R.id.image_other_person)
        val unreadBadge: NumericBadge? = itemView.findViewById(R.id.number_badge)
    }

    override fun bind(viewHolder: ObjectAdapter.ViewHolder, data: ChatUserInfo) {
        // A holder made by another provider is left untouched.
        if (viewHolder !is ChatUserViewHolder) return
        val user = data.chatUser
        viewHolder.userName?.text = user?.name
        viewHolder.teamName?.text = user?.teamName
        viewHolder.status?.isChecked = data.isVisible
        viewHolder.unreadBadge?.setValue(data.unreadCount)
        viewHolder.teamLogo?.let {
            // Loading through the application context ties the request to the app's lifecycle
            // rather than to the row's screen; the placeholder shows until the circle-cropped logo
            // arrives.
            Glide.with(it.context.applicationContext)
                .load(user?.logo)
                .circleCrop()
                .placeholder(R.drawable.privatemessage_selected)
                .into(it)
        }
    }

    override fun createViewHolder(view: View, layoutResource: Int): ObjectAdapter.ViewHolder {
        return ChatUserViewHolder(view)
    }
}
