/*
 * Runs a screen for writing a league message. On every resume it asks the activity-scoped
 * LeagueFeedViewModel for the league owners and fills a recipient dropdown with an "all
 * recipients" entry plus every owner not flagged as the logged-in one. Edits to the subject and
 * comment fields post a ready-state event on the EventBus, but only when that state changes. A
 * CreateMessageActionEvent reads the fields, locks them and sends a message payload through
 * createContent. Both LiveData results are handled by status: Loading shows progress, Success
 * fills the dropdown or posts the result on the bus, and Error shows a dialog.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.message

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.databinding.FragmentPostMessageBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.CreateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueOwnersRequest
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.payload.LeagueContentPayload
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter

import kotlin.NoWhenBranchMatchedException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateMessageFragment : BaseFragment(), TextWatcher {
    private val mViewModel: LeagueFeedViewModel by activityViewModels()
    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Last ready state posted on the bus. It starts false, so nothing is posted until both fields
     * first hold text.
     */
    private var mLastReadyState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores the team under this key. The requests below dereference it with !!,
        // so a missing team fails at the first owners request in onResume.
        mMyFantasyTeam = requireArguments().getParcelable<MyFantasyTeam>(EXTRA_MY_FANTASY_TEAM)
    }

    private var _binding: FragmentPostMessageBinding? = null
    /**
     * Throws outside the view lifecycle, because onDestroyView sets the backing field back to
     * null.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPostMessageBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViewModel, since the owners observer calls mDropdownAdapter!! and
        // would throw if a result arrived first.
        setupDropdown()
        binding.subject.addTextChangedListener(this)
        binding.comments.addTextChangedListener(this)
        setupViewModel()
    }

    private fun setupViewModel() {
        // Observing with viewLifecycleOwner stops these callbacks, which touch binding, once the
        // view is destroyed.
        mViewModel.leagueOwnersLD.observe(viewLifecycleOwner) { handleLeagueOwnersResponse(it!!) }
        mViewModel.createContentLD.observe(viewLifecycleOwner) { handlePostMessageResponse(it!!) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    var mDropdownAdapter: ObjectAdapter<Owner>? = null
    private fun setupDropdown() {
        val context = requireContext()
        val binder = TeamBinder(context)
        mDropdownAdapter = ObjectAdapter.Builder<Owner>()
                .context(context)
                .viewHolderBinder(binder)
                .viewHolderProvider(binder)
                .layoutResource(R.layout.dropdown_team_owner)
                .selectedLayoutResource(R.layout.dropdown_team_owner_selected)
                .build()
        binding.sendTo.setAdapter(mDropdownAdapter)
    }

    override fun onResume() {
        super.onResume()
        // The owners are requested again on every resume, so the dropdown is rebuilt each time the
        // screen comes back.
        requestLeagueOwners()
    }

    private fun requestLeagueOwners() {
        mViewModel.leagueOwnersRequest.postValue(LeagueOwnersRequest(mMyFantasyTeam!!.sport, mMyFantasyTeam!!.leagueId))
    }

    private fun handleLeagueOwnersResponse(response: Resource<DataOrError<LeagueOwnersBody>>) {
        if (response is Resource.Reset) {
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        if (response is Resource.Success) {
            showProgressIndicator(false)
            // The list is rebuilt from scratch on each success. For owners A (logged_in_owner
            // true), B and C (flag null), the result is [empty, B, C].
            val owners = ArrayList<Owner>()
            // Empty owner stands for "all recipients"
            owners.add(Owner())
            val data = response.data
            if (data != null) {
                val ownersBody: List<Owner>? = data.data?.owners
                for (owner in ownersBody ?: emptyList()) {
                    // The current user is left out of the dropdown; a null logged_in_owner counts
                    // as another owner and is kept.
                    if (owner.logged_in_owner.parseBoolean() != true) {
                        owners.add(owner)
                    }
                }
            }
            // The recipient section becomes visible only after a successful load. A failed load
            // leaves it as it was.
            binding.sendToSection.visibility = View.VISIBLE
            mDropdownAdapter!!.setData(owners)
            return
        }
        if (response is Resource.Error) {
            showProgressIndicator(false)
            if (hasValidBaseActivity()) {
                // The dialog carries RETRY_TAG. A retry from it arrives as a RetryApiRequestEvent
                // with that tag and re-runs the owners request.
                getBaseActivity()!!.showMsgDialogWithRetry(RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext()))
            }
            return
        }
        // Reached only by a Resource subtype that none of the checks above match.
        throw NoWhenBranchMatchedException()
    }

    fun postMessage(sendTo: String?, subject: String?, comments: String?) {
        val payload = LeagueContentPayload()
        payload.type = "message"
        payload.body = comments
        payload.subject = subject
        // A null or empty sendTo leaves the recipient list unset. The placeholder owner produces
        // exactly this case, and it stands for "all recipients".
        if (!sendTo.isNullOrEmpty()) {
            payload.owner_recipient_list = listOf(sendTo)
        }
        mViewModel.createContent(CreateLeagueContentRequest(mMyFantasyTeam!!.sport, mMyFantasyTeam!!.leagueId, payload.toJson()))
    }

    /**
     * The subscription is sticky, so a matching retry event posted earlier is delivered once this
     * fragment is registered. Removing it stops it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestLeagueOwners()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.CreateMessageActionEvent?) {
        val comments = binding.comments.text.toString()
        val subject = binding.subject.text.toString()
        val selected = binding.sendTo.selectedItem as Owner?
        val sendTo = if (selected?.id.isNullOrEmpty()) null else selected?.id
        // The fields stay locked until the create result arrives. Only the error path unlocks
        // them.
        enableUserInput(false)
        showProgressIndicator(true)
        postMessage(sendTo, subject, comments)
    }

    private fun enableUserInput(enable: Boolean) {
        binding.comments.isEnabled = enable
        binding.subject.isEnabled = enable
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Any edit in either field re-checks readiness.
     */
    override fun afterTextChanged(s: Editable) {
        notifyReadyState()
    }

    private fun notifyReadyState() {
        val newReadyState = !binding.subject.text.isNullOrEmpty() && !binding.comments.text.isNullOrEmpty()
        // For example, a filled subject with empty comments gives false and posts nothing. The
        // first character typed into comments flips the state to true and posts once. Later
        // keystrokes post nothing.
        if (mLastReadyState != newReadyState) {
            EventBus.getDefault().post(Events.CreateMessageReadyAction(newReadyState))
            mLastReadyState = newReadyState
        }
    }

    fun handlePostMessageResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        if (response is Resource.Reset) {
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        if (response is Resource.Success) {
            showProgressIndicator(false)
            // The created content, which may be null, goes out on the bus so other listeners can
            // react to the successful post.
            EventBus.getDefault().post(Events.LeagueCreateMessageResponseEvent(response.data?.data))
            mViewModel.clearCreateContent()
            return
        }
        if (response is Resource.Error) {
            showProgressIndicator(false)
            if (hasValidBaseActivity()) {
                getBaseActivity()!!.showMsgDialog(getString(R.string.error_dialog_title), response.data?.getErrorMessage(requireContext()))
            }
            // The fields are unlocked so the user can edit and send again. The created-content
            // result is then cleared, as on success.
            enableUserInput(true)
            mViewModel.clearCreateContent()
            return
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Holds views from both dropdown layouts. An id missing from a layout leaves its field null,
     * and bind's !! would then throw.
     */
    class TeamViewHolder(itemView: View?) : ObjectAdapter.ViewHolder {
        var title: TextView? = itemView?.findViewById(R.id.title)
        var icon: ImageView? = itemView?.findViewById(R.id.icon)
        var name: TextView? = itemView?.findViewById(R.id.name)
    }

    private class TeamBinder(var mContext: Context) : ObjectAdapter.ViewHolderBinder<Owner>, ObjectAdapter.ViewHolderProvider {
        override fun bind(viewHolder: ObjectAdapter.ViewHolder, data: Owner) {
            if (viewHolder !is TeamViewHolder) return
            if (data == null) return
            // An owner with a non-empty id and a team shows its name, or blank if there is none.
            // Anything else, including the placeholder, shows the all-recipients string.
            viewHolder.name!!.text = if (!data.id.isNullOrEmpty() && null != data.team) data.name
                    ?: "" else mContext.getString(R.string.league_home_create_message_all_recipients)
            viewHolder.title!!.text = if (!data.id.isNullOrEmpty() && null != data.team) data.team!!.name
                    ?: "" else ""
            // The title row is shown only when the team's name is non-empty.
            viewHolder.title!!.visibility = if (!data.id.isNullOrEmpty() && null != data.team && !data.team.name.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A team logo is loaded with the default avatar as its error image. Otherwise the
            // default avatar is loaded directly, so a reused view does not keep an earlier owner's
            // logo.
            if (!data.id.isNullOrEmpty() && null != data.team && !data.team.logo.isNullOrEmpty()) {
                GlideApp.with(mContext).load(data.team.logo).error(R.drawable.default_avatar).into(viewHolder.icon!!)
            } else {
                GlideApp.with(mContext).load(R.drawable.default_avatar).into(viewHolder.icon!!)
            }
        }

        override fun createViewHolder(view: View, layoutResource: Int): TeamViewHolder {
            return TeamViewHolder(view)
        }
    }

    companion object {
        private const val EXTRA_MY_FANTASY_TEAM = "extra_my_fantasy_team"
        private const val RETRY_TAG = "retry_tag_create_message"
        private const val ARG_POSTING_MESSAGE = "arg_posting_message"

        /**
         * The argument may be null, but the owners request dereferences the team with !!, so a
         * null team fails once the fragment resumes.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): CreateMessageFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_MY_FANTASY_TEAM, myFantasyTeam)
            val fragment = CreateMessageFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
