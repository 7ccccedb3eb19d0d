/*
 * Lists the league members who can be messaged privately, plus a card for the public chat, and
 * reports which target the user picks. The host activity must implement Chat.Producer. Between
 * onStart and onStop the fragment is registered as its chat user selector and observes the current
 * ChatRoster, so any roster notification rebuilds the list and the card subtitle. Taps on the card
 * or on a row go through chatMemberSelected, which stores the target, notifies the listener and
 * updates the checked state; a null or empty target id stands for the public chat.
 */
package com.renvivex.sports.fantasy.ui.chat

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.chat.ChatUser
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.chat.data.ChatUserInfo
import com.renvivex.sports.fantasy.ui.draftroom.CheckableLayout
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import java.util.Observable
import java.util.Observer
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SelectChatUserFragment : Hilt_SelectChatUserFragment(), Chat.ChatUserSelector {
    var mChatProducer: Chat.Producer? = null
    var mChatUserAdapter: ObjectAdapter<ChatUserInfo>? = null
    var mChatTargetSelectedListener: Chat.ChatTargetSelectedListener? = null
    /**
     * Starting with an empty roster lets onStart build the list before any roster is set.
     */
    var mChatRoster: ChatRoster? = ChatRoster() // we're guaranteed to have an empty roster at least.

    var mPublicChatCard: CheckableLayout? = null
    var mUserListView: ListView? = null
    /**
     * Target of the last tap; null means the public chat.
     */
    var mCurrentTargetChatId: String? = null

    @Inject
    lateinit var mFantasySharedPref: FantasySharedPref

    /**
     * To make sure that our parent class implements the correct interface, we
     * override `onAttach` here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without Chat.Producer fails here and the error is rethrown with its cause.
            mChatProducer = context as Chat.Producer
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement Chat.Producer interface").initCause(e)
        }
    }

    /**
     * When this fragment starts, register with our parent as the chat user selector.
     */
    override fun onStart() {
        super.onStart()
        // The observer is added before the first rebuild and removed in onStop, so roster changes
        // rebuild the list only while the fragment is started.
        mChatRoster?.addObserver(mRosterObserver)
        updateUserList()
        mChatProducer?.registerChatUserSelector(this)
    }

    override fun onStop() {
        mChatProducer?.unregisterChatUserSelector(this)
        mChatRoster?.deleteObserver(mRosterObserver)
        super.onStop()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val v: View = inflater.inflate(R.layout.fragment_select_chat_user, container, false)
        // Both setups must run before onStart, because updateUserList dereferences the card and
        // the adapter with !!.
        setupPublicChatCard(v)
        setupChatUserListView(v)
        return v
    }

    fun setupPublicChatCard(parentView: View) {
        mPublicChatCard = parentView.findViewById(R.id.public_chat_container)
        mPublicChatCard!!.setOnClickListener { chatMemberSelected(null) }
    }

    private fun setupChatUserListView(parentView: View) {
        val binder = SelectChatUserViewHolderBinder()
        mChatUserAdapter = ObjectAdapter.Builder<ChatUserInfo>()
                .context(requireContext())
                .viewHolderBinder(binder)
                .viewHolderProvider(binder)
                .layoutResource(R.layout.list_item_league_chat_user_select)
                .build()
        mUserListView = parentView.findViewById(R.id.private_chat_list_view)
        mUserListView!!.setAdapter(mChatUserAdapter)
        mUserListView!!.setOnItemClickListener { _: AdapterView<*>?, _: View?, pos: Int, _: Long ->
            val adapter = mChatUserAdapter
            if (adapter != null) {
                // The position indexes the filtered list set by updateUserList, and that row's
                // ChatUser id becomes the private target.
                val selectedChatUser: ChatUser? = adapter.getItem(pos)!!.chatUser
                chatMemberSelected(selectedChatUser!!.id)
            }
        }
    }

    override fun setChatRoster(chatRoster: ChatRoster?) {
        // The observer is taken off the old roster first so that roster no longer triggers
        // rebuilds; a null argument becomes an empty roster.
        mChatRoster?.deleteObserver(mRosterObserver)
        mChatRoster = chatRoster ?: ChatRoster()
        mChatRoster!!.addObserver(mRosterObserver)
        updateUserList()
    }

    override fun getSelectedUser(): String? {
        val listView = mUserListView ?: return null
        // Returns null when no row is checked; choosing the public card clears the list check, so
        // a public selection also reads as null.
        return if (listView.checkedItemPosition == ListView.INVALID_POSITION) {
            null
        } else (listView.getItemAtPosition(listView.checkedItemPosition) as ChatUserInfo).chatUser?.id
    }

    override fun setSelectedUser(userId: String?) {
        markUserIdSelected(userId)
    }

    /**
     * Ignores the notification's arguments; any change rebuilds the whole list.
     */
    var mRosterObserver: Observer = Observer { _: Observable?, _: Any? -> updateUserList() }

    private fun updateUserList() {

        // sort the roster's ChatUser list.
        val chatUserList = mChatRoster!!.chatUserInfoList
        // Sorts in place by ChatUserInfo's natural order, so the rows and the subtitle follow that
        // order.
        Collections.sort(chatUserList)
        val records = ArrayList<String?>()
        val userList: MutableList<ChatUserInfo> = ArrayList()
        val selfId = mFantasySharedPref.uniqueUserId
        for (user in chatUserList) {
            // Silenced users are left out of both the rows and the subtitle.
            if (user.chatUser!!.isSilenced) continue
            // The current user is skipped with a case-insensitive match, so ids "ABC" and "abc"
            // count as the same user.
            if (selfId.equals(user.chatUser!!.id, ignoreCase = true)) continue
            userList.add(user)
            records.add(user.chatUser!!.name)
        }
        val cardSubTitle = mPublicChatCard!!.findViewById<TextView>(R.id.card_subtitle)!!
        // Names are joined in list order, for example "Ann, Bob" for two shown users.
        cardSubTitle.setText(records.joinToString(", "))
        mChatUserAdapter!!.setData(userList)
    }

    override fun setOnChatTargetSelectedListener(listener: Chat.ChatTargetSelectedListener?) {
        mChatTargetSelectedListener = listener
    }

    private fun chatMemberSelected(targetId: String?) {
        mCurrentTargetChatId = targetId
        // The unread count is reset to 0 only when a listener is set and onTargetSelected returns
        // non-null.
        mChatTargetSelectedListener?.onTargetSelected(targetId)?.also {
            mChatRoster!!.changeUnreadCountForUser(targetId, 0)
        }
        // This block is skipped when no producer is attached.
        mChatProducer?.apply { markUserIdSelected(targetId) }
    }

    private fun markUserIdSelected(targetId: String?) {
        // Both null and "" select the public card.
        if (TextUtils.isEmpty(targetId)) {
            mPublicChatCard!!.isChecked = true
            // Unchecks whichever row is currently checked, so only the card stays checked.
            mUserListView!!.setItemChecked(mUserListView!!.checkedItemPosition, false)
            return
        }
        mPublicChatCard!!.isChecked = false
        val listView: ListView = mUserListView!!
        // A linear scan checks the first row whose id matches case-insensitively; if none matches,
        // the card is already unchecked and the list's checked state is left unchanged.
        for (position in 0 until listView.count) {
            val user = listView.getItemAtPosition(position) as ChatUserInfo
            if (targetId.equals(user.chatUser!!.id, ignoreCase = true)) {
                mUserListView!!.setItemChecked(position, true)
                break
            }
        }
    }
}
