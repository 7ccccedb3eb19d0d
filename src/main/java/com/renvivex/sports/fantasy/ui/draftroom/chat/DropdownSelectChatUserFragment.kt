/*
 * Shows a spinner of roster members the current user can message privately, and broadcasts the
 * chosen member's id over EventBus as a PrivateChatUserSelectedAction. On resume it posts a
 * ChatRosterRequest, and the ChatRosterResponse handler hands the roster to setChatRoster, which
 * moves the observer onto the new roster and rebuilds the list. updateUserList sorts the members,
 * leaves out silenced users and the current user, keeps the earlier selection by id where it can,
 * and hides the spinner's parent when the list is empty. onCreateView must run before any roster
 * arrives, since updateUserList uses the spinner, adapter and preferences created there.
 */
package com.renvivex.sports.fantasy.ui.draftroom.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.chat.SelectChatUserViewHolderBinder
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.chat.data.ChatUserInfo
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.ChatRosterRequest
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.ChatRosterResponse
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events.PrivateChatUserSelectedAction
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter
import com.orhanobut.logger.Logger
import java.util.Collections
import java.util.Observer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DropdownSelectChatUserFragment : BaseFragment() {
    private lateinit var mUserDropdownList: Spinner

    private var mChooseMemberSpinnerAdapter: ObjectAdapter<ChatUserInfo>? = null
    private lateinit var mFantasySharedPref: FantasySharedPref

    /**
     * Starts as an empty roster that nothing observes; only setChatRoster attaches the observer.
     */
    var mChatRoster: ChatRoster? = ChatRoster()

    override fun onResume() {
        super.onResume()
        postRequestChatRoster()
    }

    private fun postRequestChatRoster() {
        EventBus.getDefault().post(ChatRosterRequest())
    }

    override fun onDestroyView() {
        // Detaches the observer so later roster notifications no longer call updateUserList on a
        // spinner whose view is gone.
        mChatRoster?.deleteObserver(mRosterObserver)
        super.onDestroyView()
    }

    /**
     * Ignores both arguments: any notification from the observed roster rebuilds the whole list.
     */
    private val mRosterObserver = Observer { o, arg -> updateUserList() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_select_chat_user_dropdown, container, false)
        mFantasySharedPref = FantasySharedPref(requireContext())
        setupChooseMemberSpinner(v)
        setupDropdownItemListener()
        return v
    }

    private fun setupChooseMemberSpinner(parentView: View) {
        mChooseMemberSpinnerAdapter = SelectChatUserViewHolderBinder().let {
            ObjectAdapter.Builder<ChatUserInfo>().context(requireContext())
                .viewHolderBinder(it)
                .viewHolderProvider(it)
                .layoutResource(R.layout.dropdown_chat_member)
                .selectedLayoutResource(R.layout.dropdown_chat_member_selected).build()
        }
        mUserDropdownList = parentView.findViewById(R.id.choose_league_member)!!
        mUserDropdownList.adapter = mChooseMemberSpinnerAdapter
    }

    private fun chatMemberSelected(userId: String?) {
        EventBus.getDefault().post(PrivateChatUserSelectedAction(userId))
    }

    /**
     * A null roster is replaced by an empty one. The observer is removed from the old roster
     * before it is added to the new one, so only one roster drives updates. The list is rebuilt at
     * once rather than waiting for a notification.
     */
    fun setChatRoster(roster: ChatRoster?) {
        mChatRoster?.deleteObserver(mRosterObserver)
        mChatRoster = roster ?: ChatRoster()
        mChatRoster?.addObserver(mRosterObserver)
        updateUserList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatRosterResponse) {
        setChatRoster(event.roster)
    }

    private fun updateUserList() {
        // Reads the selected id before setData replaces the items, so the same member can be
        // reselected afterwards.
        val currentSelection = if (null == mUserDropdownList.selectedItem) null else
            (mUserDropdownList.selectedItem as ChatUserInfo).chatUser!!.id
        val uid = mFantasySharedPref.uniqueUserId ?: ""
        Logger.d("Current user is: %s", uid)
        val leagueMembers = mChatRoster!!.chatUserInfoList

        Collections.sort(leagueMembers)

        val itemsToUse = ArrayList<ChatUserInfo>()
        for (memb in leagueMembers) {
            Logger.d("league member: %s", memb)
            // Example: sorted members [A, B (silenced), me] become [A]. The current user is
            // matched by id, ignoring case.
            if (memb.chatUser!!.isSilenced) continue

            if (uid.equals(memb.chatUser!!.id, ignoreCase = true)) continue
            itemsToUse.add(memb)
        }
        mChooseMemberSpinnerAdapter!!.setData(
            itemsToUse
        )
        // A null previous selection resets to position 0. An id that is no longer in the list
        // leaves the spinner's selection as the data change left it.
        selectUserId(if (null == currentSelection) null else currentSelection)
        if (mChooseMemberSpinnerAdapter!!.count > 0) {
            (mUserDropdownList.parent as View).visibility = View.VISIBLE
        } else (mUserDropdownList.parent as View).visibility = View.GONE
    }

    /**
     * Scans the adapter in order and selects the first item whose user id equals userId, ignoring
     * case.
     */
    private fun selectUserId(userId: String?) {
        if (userId == null) {
            mUserDropdownList.setSelection(0)
            return
        }

        val adapter: ObjectAdapter<ChatUserInfo> = mChooseMemberSpinnerAdapter!!
        val size = adapter.count

        for (i in 0 until size) {
            val user: ChatUserInfo? = adapter.getItem(i)
            if (user != null && userId.equals(user.chatUser!!.id, ignoreCase = true)) {
                mUserDropdownList.setSelection(i)
                return
            }
        }
    }

    private fun setupDropdownItemListener() {
        // Returns early if a listener is already set, so the listener is installed only once.
        if (mUserDropdownList.onItemSelectedListener != null) {
            return
        }
        mUserDropdownList.onItemSelectedListener = object : DropdownItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                updateSelectedChatMember(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // After installing the listener, it announces the current item, or position 0 if there is
        // none, but only when the adapter holds items.
        var position = mUserDropdownList.selectedItemPosition
        if (Spinner.INVALID_POSITION == position) {
            position = 0
        }
        if (mChooseMemberSpinnerAdapter!!.count > 0) {
            updateSelectedChatMember(position)
        }
    }

    private fun updateSelectedChatMember(position: Int) {
        mChooseMemberSpinnerAdapter?.let {
            // With an empty adapter nothing is posted, so no recipient is announced.
            if (it.count < 1) {
                return
            }
            val item = it.getItem(position)
            if (item != null && item.chatUser != null) {
                chatMemberSelected(item.chatUser!!.id)
            }
        }
    }

    companion object {
        private const val TAG = "DropdownSelectChatUserFragment"
    }
}
