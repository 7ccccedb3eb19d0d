/*
 * Fills a spinner from a ChatRoster it observes and reports the member the user picks. The host
 * pushes roster, selection and target listener through the Chat.ChatUserSelector methods once
 * registration runs in onStart; roster notifications rebuild the list, and selectUserId moves the
 * spinner to the stored id. mSelectedUserId holds both host-set and user-picked selections,
 * compared ignoring case.
 */
package com.renvivex.sports.fantasy.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.chat.data.ChatUserInfo
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import java.util.Observer
import javax.inject.Inject

/**
 * League chat user selector as a dropdown, shown above the private chat. It registers with the
 * host's Chat.Producer while started; choosing a member reports that member's chat user id as the
 * private chat target.
 */
@AndroidEntryPoint(Fragment::class)
class DropdownSelectChatUserFragment : Hilt_DropdownSelectChatUserFragment(), Chat.ChatUserSelector {
    private var mChatProducer: Chat.Producer? = null
    private var mChatTargetSelectedListener: Chat.ChatTargetSelectedListener? = null
    private var mUserDropdownList: Spinner? = null
    private var mChooseMemberSpinnerAdapter: ObjectAdapter<ChatUserInfo>? = null
    /**
     * An empty roster stands in until the host supplies one, so observer and list calls never see
     * null.
     */
    private var mChatRoster: ChatRoster = ChatRoster()
    private var mSelectedUserId: String? = null

    @Inject
    lateinit var mFantasySharedPref: FantasySharedPref

    /**
     * Registered only on the current roster by setChatRoster; any roster notification rebuilds the
     * whole list.
     */
    private val mRosterObserver = Observer { _, _ -> updateUserList() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement Chat.Producer; otherwise the ClassCastException is
            // rethrown with a clearer message and the original as cause.
            mChatProducer = context as Chat.Producer
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement Chat.Producer interface").initCause(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_select_chat_user_dropdown, container, false)
        val binder = SelectChatUserViewHolderBinder()
        mChooseMemberSpinnerAdapter = ObjectAdapter.Builder<ChatUserInfo>()
            .context(requireContext())
            .viewHolderBinder(binder)
            .viewHolderProvider(binder)
            .layoutResource(R.layout.dropdown_chat_member)
            .selectedLayoutResource(R.layout.dropdown_chat_member_selected)
            .build()
        mUserDropdownList = v.findViewById(R.id.choose_league_member)
        mUserDropdownList!!.adapter = mChooseMemberSpinnerAdapter
        mUserDropdownList!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = mChooseMemberSpinnerAdapter?.takeIf { position < it.count }?.getItem(position)
                val userId = item?.chatUser?.id
                // Re-selecting the current member, as when the list is rebuilt, reports nothing.
                if (userId != null && !userId.equals(mSelectedUserId, ignoreCase = true)) {
                    // Stored before notifying, so a list rebuilt later re-selects this member.
                    mSelectedUserId = userId
                    mChatTargetSelectedListener?.onTargetSelected(userId)
                    // LeagueChatActivity uses this to update the server's active thread, but only
                    // while its private page is showing.
                    mChatProducer?.privateChatUserSelected(userId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        return v
    }

    override fun onStart() {
        super.onStart()
        // Registering makes the producer hand over the target listener, roster and current
        // selection at once.
        mChatProducer?.registerChatUserSelector(this)
    }

    override fun onStop() {
        mChatProducer?.unregisterChatUserSelector(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Stops the roster from rebuilding a list whose view is gone; the roster is observed again
        // when the host calls setChatRoster on the next registration.
        mChatRoster.deleteObserver(mRosterObserver)
        mUserDropdownList = null
        super.onDestroyView()
    }

    override fun setChatRoster(chatRoster: ChatRoster?) {
        // Detach from the previous roster first, so it stops driving this list after the swap.
        mChatRoster.deleteObserver(mRosterObserver)
        mChatRoster = chatRoster ?: ChatRoster()
        mChatRoster.addObserver(mRosterObserver)
        updateUserList()
    }

    override fun setOnChatTargetSelectedListener(listener: Chat.ChatTargetSelectedListener?) {
        mChatTargetSelectedListener = listener
    }

    override fun getSelectedUser(): String? {
        return mSelectedUserId
    }

    override fun setSelectedUser(userId: String?) {
        mSelectedUserId = userId
        // Moving the spinner fires onItemSelected, which sees the same id and reports nothing.
        selectUserId(userId)
    }

    /**
     * Lists every roster member but the current user and silenced members, sorted by name, and
     * keeps the current selection when it is still listed.
     */
    private fun updateUserList() {
        // Before onCreateView there is no adapter, so nothing is built until the next roster
        // change or setChatRoster.
        val adapter = mChooseMemberSpinnerAdapter ?: return
        val leagueMembers = mChatRoster.chatUserInfoList
        // Sorts the list returned by the roster in place, by ChatUserInfo's own ordering.
        Collections.sort(leagueMembers)
        val selfId = mFantasySharedPref.uniqueUserId ?: ""
        val itemsToUse = ArrayList<ChatUserInfo>()
        for (member in leagueMembers) {
            val user = member.chatUser ?: continue
            if (user.isSilenced) continue
            if (selfId.equals(user.id, ignoreCase = true)) continue
            itemsToUse.add(member)
        }
        adapter.setData(itemsToUse)
        // Re-apply the stored selection to the new data; it is not cleared when the member is no
        // longer listed.
        selectUserId(mSelectedUserId)
        // The whole container is hidden while no one can be chosen.
        (mUserDropdownList?.parent as? View)?.visibility = if (adapter.count > 0) View.VISIBLE else View.GONE
    }

    private fun selectUserId(userId: String?) {
        val adapter = mChooseMemberSpinnerAdapter ?: return
        val spinner = mUserDropdownList ?: return
        if (userId == null) return
        for (i in 0 until adapter.count) {
            // The first case-insensitive id match wins; with no match the spinner stays where it
            // is.
            if (userId.equals(adapter.getItem(i).chatUser?.id, ignoreCase = true)) {
                spinner.setSelection(i)
                return
            }
        }
    }
}
