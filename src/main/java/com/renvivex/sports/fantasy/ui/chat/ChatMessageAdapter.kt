/*
 * Feeds chat messages into a list view as bubble rows. setData replaces the rows and, when a user
 * filter is set, keeps only the messages sent by or to that user. getView binds each row's sender
 * name from the roster, its timestamp, body, alignment and avatar. Because filtering happens only
 * inside setData, setUserIdFilter must be called before setData to take effect. Avatars are hidden
 * when a row's sender matches the previous row's sender, which groups consecutive messages from
 * one person.
 */
package com.renvivex.sports.fantasy.ui.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.chat.ChatMessage
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.draftroom.ChatBubbleView

class ChatMessageAdapter(
    context: Context,
    private val mCurrentUserId: String,
    private var mBackingData: ArrayList<ChatMessage>?
) : BaseAdapter() {
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val mAppContext: Context = context.applicationContext
    private var mFilterId: String? = null
    /**
     * setChatRoster swaps a null roster for an empty one, so this field is never null after that
     * call and getChatName can dereference it.
     */
    private var mChatRoster: ChatRoster? = ChatRoster()
    override fun getCount(): Int {
        return mBackingData?.size ?: 0
    }

    fun setUserIdFilter(idToFilterOn: String?) {
        mFilterId = idToFilterOn
    }

    fun setChatRoster(chatRoster: ChatRoster?) {
        mChatRoster = chatRoster
        if (mChatRoster == null)
            mChatRoster = ChatRoster()
    }

    private fun filterData(data: ArrayList<ChatMessage>?): ArrayList<ChatMessage>? {
        // A null or empty filter returns the same list instance unchanged; otherwise a new list is
        // built and the input list is left untouched.
        if (mFilterId == null || mFilterId?.isEmpty() == true || data == null)
            return data

        //keep only messages sent by or to the filtered user
        val filteredPlaceholder: ArrayList<ChatMessage> = ArrayList()
        for (next in data) {
            // Matching ignores case, so with the filter "abc", a message from "ABC" or to "Abc" is
            // kept.
            if (next.fromId.equals(mFilterId, ignoreCase = true)
                || next.toId.equals(mFilterId, ignoreCase = true)
            )
                filteredPlaceholder.add(next)
        }
        return filteredPlaceholder
    }

    fun setData(data: ArrayList<ChatMessage>?) {
        var data: ArrayList<ChatMessage>? = data
        if (data == null)
            data = ArrayList()
        mBackingData = data
        // Filtering is applied once here, so a filter changed later does not alter the rows until
        // setData is called again.
        mBackingData = filterData(mBackingData)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return getDataItem(position)!!
    }

    private fun getDataItem(position: Int): ChatMessage? {
        // An out-of-range position, such as -1 for the row before the first, returns null instead
        // of throwing.
        return if (position < 0 || position >= mBackingData!!.size) {
            null
        } else mBackingData!![position]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView

        val holder: ChatMessageAdapter.ViewHolder
        // Each row view is inflated once and its child views are cached in a ViewHolder stored as
        // the tag, so recycled rows skip the findViewById lookups.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.list_item_chat_row, parent, false)
            holder = ChatMessageAdapter.ViewHolder()
            holder.chatView = view!!.findViewById(R.id.chat_bubble_view)
            holder.leagueMemberImage = view.findViewById(R.id.image_other_person)
            holder.currentUserImage = view.findViewById(R.id.image_me)
            holder.currentUserImageContainer = view.findViewById(R.id.my_icon)
            holder.leagueMemberImageContainer = view.findViewById(R.id.other_person_icon)
            view.tag = holder
        } else {
            holder = view.tag as ChatMessageAdapter.ViewHolder
        }

        val chatMessage = getDataItem(position)
        val chatView = holder.chatView
        chatView!!.setUserName(getChatName(chatMessage!!.fromId ?: ""))

        //take the timestamp
        //timestamp in milliseconds
        val timestamp = chatMessage.timestamp

        // A zero or negative timestamp is replaced by the current time, so such a row shows the
        // moment it was drawn.
        val timestampUsed = if (timestamp <= 0L) System.currentTimeMillis() else timestamp
        chatView.setTimestamp(timestampUsed)
        chatView.setChatMessage(chatMessage.stripBody)
        // 1 aligns own messages to one side, 0 aligns everyone else's to the other
        val alignment = if (mCurrentUserId.equals(
                chatMessage.fromId,
                ignoreCase = true
            )
        ) 1 else 0
        chatView.setChatAlignment(alignment)
        showUserImageIfNecessary(holder, position)
        return view
    }

    private fun getChatName(userId: String): String {
        // Falls back to the raw user id when the roster has no entry or an empty name; for
        // example, id "u7" with no roster entry is displayed as "u7".
        val chatName = mChatRoster!!.getChatUserInfo(userId)?.chatUser?.name
        if (chatName == null || chatName.isEmpty()) {
            return userId
        }
        return chatName
    }

    private fun showUserImageIfNecessary(viewHolder: ViewHolder, currentPosition: Int) {
        val currentItem = getDataItem(currentPosition)
        val previousItem = getDataItem(currentPosition - 1) ?: //there is no previous Item
            //always show the image
        run {
            doImageIconToggle(currentItem, viewHolder)
            return
        }

        //otherwise, is the previous user the same as this user? If so, set them both to hidden.
        val previousUser = previousItem.fromId
        // For example, rows from senders A, A, B show an avatar on rows 0 and 2, while row 1 hides
        // both icon containers. INVISIBLE keeps their layout space, so the bubbles stay aligned.
        val equality = previousUser.equals(currentItem!!.fromId, ignoreCase = true)
        if (equality) {
            viewHolder.currentUserImageContainer!!.visibility = View.INVISIBLE
            viewHolder.leagueMemberImageContainer!!.visibility =
                View.INVISIBLE
            return
        }

        //otherwise these users are not equal and we show the image...
        doImageIconToggle(currentItem, viewHolder)
    }

    private fun doImageIconToggle(chatMessage: ChatMessage?, viewHolder: ViewHolder) {
        val imageView: ImageView

        //is it from self?
        if (mCurrentUserId.equals(chatMessage!!.fromId, ignoreCase = true)) {

            //show self
            viewHolder.currentUserImageContainer!!.visibility =
                View.VISIBLE

            imageView = viewHolder.currentUserImage!!

            //set other icon hidden
            viewHolder.leagueMemberImageContainer!!.visibility =
                View.INVISIBLE
        } else {
            //show league member image
            imageView = viewHolder.leagueMemberImage!!

            viewHolder.currentUserImageContainer!!.visibility =
                View.INVISIBLE

            viewHolder.leagueMemberImageContainer!!.visibility =
                View.VISIBLE
        }
        // Glide loads the sender's team logo through the application context, crops it to a circle
        // and shows the placeholder drawable until the image arrives. Loading into a recycled
        // ImageView replaces the earlier request for that view.
        val builder = Glide.with(mAppContext)
            .load(chatMessage.fromUserTeamLogoUrl)
            .circleCrop()
            .placeholder(R.drawable.privatemessage_selected)
        builder.into(imageView)
    }

    /**
     * These fields are nullable because getView fills them after the holder is constructed.
     */
    private class ViewHolder {
        var chatView: ChatBubbleView? = null
        var currentUserImage: ImageView? = null
        var currentUserImageContainer: View? = null
        var leagueMemberImage: ImageView? = null
        var leagueMemberImageContainer: View? = null
    }
}
