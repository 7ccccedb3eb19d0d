/*
 * Shows a league's commissioner tools as a list. Four fixed tools (invite friends, draft settings,
 * set lineup, add/drop) can be followed by a process-bids tool, and each tool opens an activity
 * through its intent. On every resume the fragment rebuilds the tools, posts two request events on
 * the EventBus, shows progress and blocks list touches. The main-thread response handlers then
 * fill in subtitles, flags and intent extras, and the adapter only receives the list once both
 * loaded flags are set. View holders chosen by tool type can show a blocking dialog instead of
 * navigating, and the nested dialog fragment shows a pending-payment notice with a clickable link.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.tools

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.league.setup.Draft
import com.renvivex.sports.fantasy.data.league.setup.Invitations
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.data.league.setup.Status
import com.renvivex.sports.fantasy.databinding.FragmentCommishToolsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.selectteam.CommishAddDropSelectTeamActivity
import com.renvivex.sports.fantasy.ui.commissionertools.draft.ManageDraftActivity
import com.renvivex.sports.fantasy.ui.commissionertools.invite.InviteToLeagueActivity
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.ProcessBidsActivity
import com.renvivex.sports.fantasy.ui.commissionertools.setlineup.CommishSetLineupSelectTeamActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.StrikeTagHandler
import com.renvivex.sports.fantasy.view.adapter.BaseRecyclerViewAdapter
import com.renvivex.sports.fantasy.web.WebUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class ToolsFragment : BaseFragment() {
    private var _binding: FragmentCommishToolsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var mRecyclerAdapter:ToolsAdapter? = null
    var mStatusBody: LeagueSetupStatusBody? = null
    /**
     * Shared by the list's touch listener and the status handler: it is set to block touches when
     * requests go out, and only a status response without exceptions clears it.
     */
    var mRecyclerViewDisabler = RecyclerViewDisabler()
    /**
     * Replaced on every resume by setupCommishTools, which must run before either response handler
     * because both dereference it with !!.
     */
    var mCommishTools:CommishTools? = null
    /**
     * Set by the status handler even for an empty response, so the list is still shown when setup
     * status is missing.
     */
    var mSetupStatusLoaded = false
    var mTransactionRules:TransactionsRulesBody? = null
    /**
     * Set by the rules handler even for an empty response; updateData needs this flag and
     * mSetupStatusLoaded before it shows anything.
     */
    var mTransactionRulesLoaded = false



    /**
     * Builds a plain alert dialog whose message embeds a payment URL, then linkifies that message
     * once the dialog is on screen.
     */
    class PaymentDialogFragment : DialogFragment(), DialogInterface.OnShowListener {
        var mDialog:AlertDialog? = null
        override fun onShow(dialog:DialogInterface) {
            // The message view only exists after the dialog is shown, which is why linkifying
            // happens in onShow; if it is absent the method simply returns.
            val link = mDialog!!.findViewById<TextView>(android.R.id.message) ?: return
            Linkify.addLinks(link, Linkify.WEB_URLS)
        }

        override fun onCreateDialog(savedInstanceState:Bundle?): Dialog {
            // Falling back to an empty bundle lets a fragment created without arguments still
            // build the dialog with the general URL.
            val args = arguments ?: Bundle.EMPTY
            val myFantasyTeam:MyFantasyTeam? = args.getParcelable("KEY_ONE")
            var leagueId:String? = null
            var sport:String? = null
            if (myFantasyTeam != null) {
                leagueId = myFantasyTeam.leagueId
                sport = myFantasyTeam.sport
            }
            var url = "https://www.cydevia.com/fantasy"
            if (myFantasyTeam != null && !TextUtils.isEmpty(leagueId) && !TextUtils.isEmpty(sport)) {
                url = String.format(Locale.US, "https://%s.%s.cydevia.com/setup/payment",
                                    myFantasyTeam.leagueId, myFantasyTeam.sport)
            }
            // The callback overwrites url with WebUtil's result, and getString below reads url
            // after this call.
            WebUtil.appendAdobeTracking(url) { url = it }
            val message = getString(R.string.commish_tool_league_payment_pending_message, url)
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(R.string.commish_tool_league_payment_pending)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
            // Kept in mDialog so onShow can reach its message view; the show listener is attached
            // before the dialog is returned so it fires on first display.
            mDialog = builder.create()
            mDialog!!.setOnShowListener(this)
            return mDialog!!
        }

        companion object {

            @JvmStatic
            fun newInstance(team:MyFantasyTeam?):PaymentDialogFragment {
                val args = Bundle()
                args.putParcelable("KEY_ONE", team)

                val fragment = PaymentDialogFragment()
                fragment.arguments = args
                return fragment
            }
        }
    }
    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?,
                              savedInstanceState:Bundle?):View? {
        _binding = FragmentCommishToolsBinding.inflate(inflater, container, false)
        // doViewBinding receives the inflated root before the recycler view is configured.
        doViewBinding(binding.root)
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        mRecyclerAdapter = ToolsAdapter()
        mRecyclerAdapter!!.setHasStableIds(true)
        binding.recyclerView.adapter = mRecyclerAdapter
        // The disabler is attached once per view; its disable flag is toggled later by
        // updateStatusBody and the status handler.
        binding.recyclerView.addOnItemTouchListener(mRecyclerViewDisabler)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, e.g. after one of the tool activities finishes, so
        // subtitles and extras reflect fresh server data.
        updateStatusBody()
    }

    private fun updateStatusBody() {
        // The tools must be rebuilt before the requests are posted, because the response handlers
        // write into mCommishTools.
        setupCommishTools()
        EventBus.getDefault().post(Events.LeagueSetupStatusRequestEvent())
        EventBus.getDefault().post(Events.TransactionsRulesRequestEvent())
        showProgressIndicator(true)
        mRecyclerViewDisabler.disable = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event:Events.LeagueSetupStatusResponseEvent) {

        // With no body or status there is nothing to show for draft or invites; the step is marked
        // loaded, but touches stay blocked because disable is not cleared here.
        if (event.statusBody == null || event.statusBody!!.status == null) {
            mSetupStatusLoaded = true
            updateData()
            return
        }
        // Touches remain blocked when the status body reports exceptions, even though the list is
        // still displayed.
        if (!event.statusBody!!.hasExceptions()) {
            mRecyclerViewDisabler.disable = false
        }
        val draftSettings:Tool = mCommishTools!!.draftSettings
        mStatusBody = event.statusBody
        val status:Status = mStatusBody!!.status!!
        val draft:Draft? = status.draft
        // Any type other than the literal "none" counts as completed, so a null draft or null type
        // sets this to true while the when below labels it as none.
        draftSettings.hasUserCompleted = "none" != draft?.type
        draftSettings.isEnabled = true
        // "skip" disables the tool; "live", "extended", "auction" and "auto" append the start
        // time; "offline", "none" and unknown types show a fixed label.
        when (draft?.type ?: "none") {
            "none" -> draftSettings.subTitle = getString(R.string.commish_tool_draft_none)
            "skip" -> {
                draftSettings.subTitle = getString(R.string.commish_tool_draft_skip)
                draftSettings.isEnabled = false
            }
            "live" -> {
                draftSettings.subTitle = getString(R.string.commish_tool_draft_live)
                draftSettings.subTitle = appendDateTimeIfNecessary(draftSettings.subTitle,
                        draft?.start_utime)
            }
            "extended" -> {
                draftSettings.subTitle = getString(R.string.commish_tool_draft_extended)
                draftSettings.subTitle = appendDateTimeIfNecessary(draftSettings.subTitle,
                        draft?.start_utime)
            }
            "auction" -> {
                draftSettings.subTitle = getString(R.string.commish_tool_draft_auction)
                draftSettings.subTitle = appendDateTimeIfNecessary(draftSettings.subTitle,
                        draft?.start_utime)
            }
            "offline" -> draftSettings.subTitle = getString(R.string.commish_tool_draft_offline)
            "auto" -> {
                draftSettings.subTitle = getString(R.string.commish_tool_draft_auto)
                draftSettings.subTitle = appendDateTimeIfNecessary(draftSettings.subTitle,
                        draft?.start_utime)
            }
            else -> draftSettings.subTitle = getString(R.string.commish_tool_draft_none)
        }
        // The red marker is HTML that the adapter renders with HtmlCompat, and the tool is
        // disabled so tapping it does nothing during a running draft.
        if (draftIsInProgress(draft?.state)) {
            draftSettings.subTitle =
                    (draftSettings.subTitle + "<font color=\"#ff0000\"> (" + getString(R.string.commish_tool_draft_in_progress) + ")</font>")
            draftSettings.isEnabled = false
        }
        val inviteFriends:Tool = mCommishTools!!.inviteFriends
        val stat:Status? = mStatusBody!!.status
        val invites:Invitations? = stat!!.invitations
        // Counts are compared as strings: "10" and "10" mark invites complete, while "10" and "8"
        // do not, and the subtitle then receives "8" then "10" as its two arguments.
        inviteFriends.hasUserCompleted = !TextUtils.isEmpty(invites?.team_count)
                && (invites?.team_count == invites?.team_count_with_owners)
        inviteFriends.subTitle = getString(R.string.commish_tool_spots_filled,
                invites?.team_count_with_owners, invites?.team_count)
        mSetupStatusLoaded = true
        updateData()
    }

    private fun draftIsInProgress(draftState:String?):Boolean {
        // These four draft states count as in progress; the add/drop and set-lineup holders use
        // the same check to block navigation.
        return DRAFT_PICKING == draftState
                || DRAFT_BIDDING == draftState
                || DRAFT_NOMINATING == draftState
                || DRAFT_SUSPENDED == draftState
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event:Events.TransactionsRulesResponseEvent) {
        // Without rules or an add/drop policy, no extras are written and no process-bids tool is
        // added; the step is only marked loaded.
        if (event.transactionsRulesBody == null
                || event.transactionsRulesBody?.rules?.transactions_rules?.add_drop_policy == null
        ) {
            mTransactionRulesLoaded = true
            updateData()
            return
        }
        mTransactionRules = event.transactionsRulesBody
        var isFaab = false
        var processBids = false
        var usesWaivers = false
        // faab_auto sets FAAB and waivers; faab_approve also adds the process-bids tool; waivers
        // and approve set waivers only; none, free_for_all and unknown values set nothing.
        when (mTransactionRules!!.rules?.transactions_rules?.add_drop_policy?.value) {
            POLICY_FAAB_AUTO -> {
                isFaab = true
                usesWaivers = true
            }
            POLICY_FAAB_APPROVE -> {
                processBids = true
                isFaab = true
                usesWaivers = true
            }
            POLICY_WAIVERS -> {
                usesWaivers = true
            }
            POLICY_APPROVE -> {
                usesWaivers = true
            }
            POLICY_NONE -> {
            }
            POLICY_FREE_FOR_ALL -> {
            }
            else -> {
            }
        }
        if (processBids) {
            // Appended after the four fixed tools, so it lands at index 4 and shifts none of the
            // named slots.
            addProcessBidsTool()
        }
        // The add/drop intent was built in setupCommishTools; these extras travel with it when its
        // view holder starts the activity.
        mCommishTools!!.addDrop.intent!!.putExtra("extra_uses_waivers", usesWaivers)
        mCommishTools!!.addDrop.intent!!.putExtra("extra_is_faab", isFaab)
        mTransactionRulesLoaded = true
        updateData()
    }

    private fun addProcessBidsTool() {
        // The cast requires the host activity to be a BaseActivity and throws otherwise; it
        // provides the team passed to the intent.
        val activity = activity as BaseActivity
        val tool = Tool()
        tool.type = PROCESS_BIDS_TYPE
        tool.title = getString(R.string.commish_tool_process_bids)
        tool.intent = ActivityUtils.IntentBuilder(activity, ProcessBidsActivity::class.java)
                .myFantasyTeam(activity.myFantasyTeam).build()
        // Open bidding takes precedence; otherwise the subtitle depends on how many transactions
        // are pending.
        if (mTransactionRules!!.rules?.areFaabTransactionsOpen() == true) {
            tool.subTitle = getString(R.string.commissioner_tools_bidding_open)
        } else {
            // The pending count arrives as a string: null or non-numeric text gives 0, so "abc"
            // shows all bids processed, while "3" shows approvals needed with the raw string "3".
            val numPending =
                    if (mTransactionRules?.rules?.num_pending_transactions == null) 0 else mTransactionRules!!.rules!!.num_pending_transactions!!.toIntOrNull() ?: 0
            if (numPending == 0) {
                tool.subTitle =
                        getString(R.string.commissioner_tools_all_bids_processed)
            } else {
                tool.subTitle = getString(R.string.commissioner_tools_num_approvals_needed,
                        mTransactionRules!!.rules!!.num_pending_transactions)
            }
        }
        mCommishTools!!.tools.add(tool)
    }

    private fun updateData() {
        // Both responses must have arrived, in either order, before progress is hidden and the
        // adapter receives the tools.
        if (mSetupStatusLoaded && mTransactionRulesLoaded) {
            showProgressIndicator(false)
            mRecyclerAdapter!!.setData(mCommishTools)
        }
    }

    private fun appendDateTimeIfNecessary(text:String?, epochTime:String?):String? {
        // epochTime is in seconds; null, non-numeric, zero or negative values such as "0" return
        // the text unchanged.
        val time = if (epochTime?.toLongOrNull() != null) epochTime.toLong() else -1L
        if (time < 1) {
            return text
        }
        val instant = Instant.ofEpochSecond(time)
        // This is formatted in US Eastern time, and the pattern appends a literal 'EST'.
        val dateTime =
                LocalDateTime.ofInstant(instant, ZoneId.of("America/New_York")).format(DATE_FORMATTER)
        return "$text $dateTime"
    }

    /**
     * Fills titles, intents and types for the four fixed slots; the invite and draft subtitles are
     * left for the status handler.
     */
    private fun setupCommishTools() {
        val activity = activity as BaseActivity
        mCommishTools = CommishTools()
        var tool = mCommishTools!!.inviteFriends
        tool.title = getString(R.string.commish_tool_invite_friends_title)
        tool.intent = ActivityUtils.IntentBuilder(activity, InviteToLeagueActivity::class.java)
                .myFantasyTeam(activity.myFantasyTeam).build()
        tool = mCommishTools!!.draftSettings
        tool.title = getString(R.string.commish_tool_setup_draft)
        tool.intent = ActivityUtils.IntentBuilder(activity, ManageDraftActivity::class.java)
                .myFantasyTeam(activity.myFantasyTeam).build()
        tool = mCommishTools!!.setLineup
        tool.title = getString(R.string.commish_tool_set_lineup)
        tool.subTitle = getString(R.string.commish_tool_set_lineup_description)
        tool.type = SET_LINEUP_TYPE
        tool.intent =
                ActivityUtils.IntentBuilder(activity, CommishSetLineupSelectTeamActivity::class.java).myFantasyTeam(
                        activity.myFantasyTeam).build()
        tool = mCommishTools!!.addDrop
        tool.title = getString(R.string.commish_tool_add_drop)
        tool.subTitle = getString(R.string.commish_tool_add_drop_description)
        tool.type = ADD_DROP_TYPE
        tool.intent =
                ActivityUtils.IntentBuilder(activity, CommishAddDropSelectTeamActivity::class.java).myFantasyTeam(
                        activity.myFantasyTeam).build()
    }

    /**
     * The four named accessors read fixed indexes, so the slots created in init must stay first
     * and in this order; extra tools may only be appended.
     */
    inner class CommishTools {
        internal var tools = ArrayList<Tool>()
        internal val inviteFriends:Tool
            get() = tools[0]
        internal val draftSettings:Tool
            get() = tools[1]
        internal val setLineup:Tool
            get() = tools[2]
        internal val addDrop:Tool
            get() = tools[3]

        init {
            for (i in 0..3) {
                val tool = Tool()
                tools.add(tool)
            }
        }
    }

    /**
     * type selects the view holder, subTitle may contain HTML, and intent is launched on click
     * only while isEnabled is true.
     */
    inner class Tool {
        var type = NORMAL_TYPE
        var title:String? = null
        var subTitle:String? = null
        var hasUserCompleted = false
        var intent:Intent? = null
        var isEnabled = true
    }

    /**
     * Renders the tool list; it shows nothing until setData is called with a non-null
     * CommishTools.
     */
    inner class ToolsAdapter : BaseRecyclerViewAdapter<RecyclerView.ViewHolder>() {
        var mData:CommishTools? = null
        var mStrikeTagHandler = StrikeTagHandler()

        fun setData(tools:CommishTools?) {
            mData = tools
            // The whole list is redrawn, since the set of tools can grow by the process-bids entry
            // between loads.
            notifyDataSetChanged()
        }

        override fun getItemCount():Int {
            return if (mData == null) 0 else mData!!.tools.size
        }

        override fun getItemViewType(position:Int):Int {
            return mData!!.tools[position].type
        }

        /**
         * Every type uses the same row layout; only click and checkbox behaviour differ, and
         * unknown types get the plain holder.
         */
        override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):RecyclerView.ViewHolder {
            val view = inflate(parent, R.layout.list_item_commish_tools)
            when (viewType) {
                ADD_DROP_TYPE -> return AddDropViewHolder(view)
                PROCESS_BIDS_TYPE -> return ProcessBidsViewHolder(view)
                SET_LINEUP_TYPE -> return SetLineupViewHolder(view)
            }
            return ToolsViewHolder(view)
        }

        override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
            // The cast holds because every holder created above extends ToolsViewHolder.
            val holder = holder as ToolsViewHolder
            val tool = mData!!.tools[position]
            holder.title!!.text = tool.title
            holder.subtitle!!.text = HtmlCompat.fromHtml(
                    tool.subTitle ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY, null, mStrikeTagHandler)
            // Disabled tools get no intent, so ToolsViewHolder.onClick returns without starting
            // anything.
            holder.clickIntent = if (tool.isEnabled) tool.intent else null
            holder.itemView.isEnabled = tool.isEnabled
            holder.completed!!.isChecked = tool.hasUserCompleted
            holder.title!!.contentDescription = tool.title
        }
    }

    /**
     * Base row holder whose click starts clickIntent; subclasses override onClick to show a dialog
     * first when needed.
     */
    open inner class ToolsViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var title:TextView?
        var subtitle:TextView?
        var clickIntent:Intent? = null
        var completed:CheckBox?

        override fun onClick(v:View) {
            // A null intent means the tool is disabled or has no target, so the click is ignored.
            if (clickIntent == null) {
                return
            }
            startActivity(clickIntent!!)
        }

        init {
            title = itemView.findViewById(R.id.title)
            subtitle = itemView.findViewById(R.id.subtitle)
            completed = itemView.findViewById(R.id.checkbox)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * INVISIBLE hides the checkbox but keeps its space, so these rows line up with rows that show
     * completion.
     */
    open inner class NoCompletionStatusToolViewHolder(itemView:View):ToolsViewHolder(itemView) {
        init {
            completed!!.visibility = View.INVISIBLE
        }
    }

    inner class ProcessBidsViewHolder(itemView:View):NoCompletionStatusToolViewHolder(itemView), View.OnClickListener {
        override fun onClick(v:View) {
            // While FAAB bidding is open, a dialog gives the lock time in Eastern time instead of
            // opening the tool; -1 is passed when the lock time is missing or not numeric.
            if (mTransactionRules!!.rules?.areFaabTransactionsOpen() == true) {
                val time = FantasyDataUtils.formatEpochTimeInET(
                        mTransactionRules!!.rules?.faab_approve_lock_seconds?.toLongOrNull() ?: -1L, "EEEE 'at' h:mma 'EST' (M/d)", "")
                val builder = MaterialAlertDialogBuilder(v.context)
                builder.setTitle(getString(R.string.commissioner_tools_bidding_open))
                builder.setMessage(getString(R.string.commissioner_tools_bidding_open_message,
                        time))
                builder.setPositiveButton(v.context.getString(R.string.commissioner_tools_confirmation_ok),
                        null)
                builder.show()
                return
            }
            super.onClick(v)
        }
    }

    inner class AddDropViewHolder(itemView:View):NoCompletionStatusToolViewHolder(itemView), View.OnClickListener {
        override fun onClick(v:View) {
            // Only a known draft state can block; with no status or draft loaded, the click falls
            // through to the normal launch.
            if (mStatusBody != null && mStatusBody!!.status != null && mStatusBody!!.status!!.draft != null) {
                val state = mStatusBody!!.status!!.draft!!.state
                if (draftIsInProgress(state)) {
                    val builder = MaterialAlertDialogBuilder(v.context)
                    builder.setTitle(getString(R.string.commish_tools_draft_in_progress_title))
                    builder.setMessage(getString(R.string.commish_add_drop_drafting_message))
                    builder.setPositiveButton(v.context.getString(R.string.commissioner_tools_confirmation_ok),
                            null)
                    builder.show()
                    return
                }
            }
            super.onClick(v)
        }
    }

    inner class SetLineupViewHolder(itemView:View):NoCompletionStatusToolViewHolder(itemView), View.OnClickListener {
        override fun onClick(v:View) {
            // Same gate as add/drop, but with the set-lineup message; a draft in progress shows
            // the dialog and the activity is not started.
            if (mStatusBody != null && mStatusBody!!.status != null && mStatusBody!!.status!!.draft != null) {
                val state = mStatusBody!!.status!!.draft!!.state
                if (draftIsInProgress(state)) {
                    val builder = MaterialAlertDialogBuilder(v.context)
                    builder.setTitle(getString(R.string.commish_tools_draft_in_progress_title))
                    builder.setMessage(getString(R.string.commish_set_lineup_drafting_message))
                    builder.setPositiveButton(v.context.getString(R.string.commissioner_tools_confirmation_ok),
                            null)
                    builder.show()
                    return
                }
            }
            super.onClick(v)
        }
    }

    // Swallows item touches while disabled, e.g. while data is loading.
    inner class RecyclerViewDisabler:RecyclerView.OnItemTouchListener {
        /**
         * Set in updateStatusBody and cleared only by a setup-status response without exceptions.
         */
        var disable = false
        override fun onInterceptTouchEvent(rv:RecyclerView, e:MotionEvent):Boolean {
            // Returning true sends the gesture to onTouchEvent, which ignores it, so rows receive
            // no taps and the list does not scroll while blocked.
            return disable
        }

        override fun onTouchEvent(rv:RecyclerView, e:MotionEvent) {
            // Not used.
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept:Boolean) {
            // Not used.
        }
    }

    companion object {
        /**
         * View-type values used by getItemViewType and onCreateViewHolder; NORMAL_TYPE is the
         * default for tools that set no type.
         */
        const val NORMAL_TYPE = 1
        const val PROCESS_BIDS_TYPE = 2
        const val SET_LINEUP_TYPE = 3
        const val ADD_DROP_TYPE = 4
        val DATE_FORMATTER:DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a 'EST'")
        /**
         * Compared with the add_drop_policy value from the transactions rules response.
         */
        private const val POLICY_NONE = "none"
        private const val POLICY_FREE_FOR_ALL = "free_for_all"
        private const val POLICY_WAIVERS = "waivers"
        private const val POLICY_FAAB_AUTO = "faab_auto"
        private const val POLICY_FAAB_APPROVE = "faab_approve"
        private const val POLICY_APPROVE = "approve"
        /**
         * Draft state values that draftIsInProgress treats as a running draft.
         */
        private const val DRAFT_PICKING = "picking"
        private const val DRAFT_BIDDING = "bidding"
        private const val DRAFT_NOMINATING = "nominating"
        private const val DRAFT_SUSPENDED = "suspended"
    }
}
