/*
 * Shows one league feed content item and its replies in a list and lets the user post a reply to
 * it. Arguments supply the team, the content id and a URL. Each onResume posts a
 * LeagueContentRequest to the activity-scoped LeagueFeedViewModel, and the observed
 * leagueContentLD result feeds the adapter. Sending a reply goes through createContent and
 * createContentLD. A successful post sets mScrollToBottom and requests the content again, so the
 * next load scrolls to the newest item. A failed load shows a retry dialog whose sticky EventBus
 * event triggers the request again.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news.fantasyjournalist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedTransactionDetailsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.CreateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueContentRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.payload.LeagueContentPayload
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel
import com.renvivex.sports.fantasy.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FantasyJournalistFragment : BaseFragment() {

    private var _binding: FragmentLeagueFeedTransactionDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!


    private var mDetailsAdapter: FantasyJournalistAdapter? = null
    private var mUrl: String? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    private val mViewModel by activityViewModels<LeagueFeedViewModel>()
    private var mContentId: String? = null

    protected var mScrollToBottom = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Each let runs even when the key is missing, so an absent argument leaves the field
            // null rather than keeping a previous value.
            it.getString(URL_KEY).let { mUrl = it }
            it.getParcelable<MyFantasyTeam>(MY_TEAM_KEY).let { mMyFantasyTeam = it }
            it.getString(CONTENT_ID).let { mContentId = it }
        }

        // onSaveInstanceState
        savedInstanceState?.let {
            // Restores a scroll that was pending when the fragment was recreated; it defaults to
            // false on a fresh start.
            mScrollToBottom = it.getBoolean(SCROLL_TO_BOTTOM, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLeagueFeedTransactionDetailsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built from mMyFantasyTeam, so a team argument must have been passed to
        // newInstance or this call fails.
        setupRecyclerView()

        // Losing focus on the text field hides the keyboard for that view.
        binding.chatInput.chatTextToPost.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                ViewUtils.dismissKeyboard(v)
            }
        }

        setupSendButton()

        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Content is fetched again on every resume, not only on first creation.
        requestContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SCROLL_TO_BOTTOM, mScrollToBottom)
        super.onSaveInstanceState(outState)
    }

    private fun setupViewModel() {
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop before
        // onDestroyView nulls the binding.
        mViewModel.leagueContentLD
            .observe(this.viewLifecycleOwner) { handleResponse(it) }
        mViewModel.createContentLD
            .observe(this.viewLifecycleOwner) { handlePostCommentResponse(it) }
    }

    protected fun updateContentAndScrollToBottom(content: Content?) {

        // use sport specific url...
        val leagueUrl = getString(R.string.https_league_sport_cydevia_com_url,
            mMyFantasyTeam!!.leagueId, mMyFantasyTeam!!.sport)

        mDetailsAdapter!!.setData(content, leagueUrl)

        // With 0 items this is -1 and no scroll happens; with 5 items it scrolls to position 4.
        val lastPosition = mDetailsAdapter!!.itemCount -1
        if (mScrollToBottom && lastPosition > -1) {
            binding.recyclerView.scrollToPosition(lastPosition)

            //reset
            mScrollToBottom = false
        }
    }

    protected fun setupSendButton() {
        binding.chatInput.chatField.setEndIconOnClickListener { view ->
            val postText = binding.chatInput.chatTextToPost.text
            // Empty or whitespace-only text is ignored, so no indicator or request starts.
            if (postText.isNullOrBlank().not()) {
                // The indicator is hidden again in handlePostCommentResponse on either error or
                // success.
                showProgressIndicator(true)
                val comment = binding.chatInput.chatTextToPost.text
                postComment(comment.toString())

                val imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token of the text field is used so the keyboard opened for it is the
                // one hidden.
                if (imm.isAcceptingText) {
                    imm.hideSoftInputFromWindow(binding.chatInput.chatTextToPost.windowToken, 0)
                }
            }
        }
    }

    protected fun setupRecyclerView() {
        mDetailsAdapter = FantasyJournalistAdapter(mMyFantasyTeam!!)
        mDetailsAdapter!!.setUrl(mUrl)
        binding.recyclerView.adapter = mDetailsAdapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    protected fun requestContent() {
        // Requests the item with sport, league id and mContentId; the fourth argument is passed as
        // null.
        mViewModel.leagueContentRequest.postValue(
            LeagueContentRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
                mContentId,
                null
            )
        )
    }

    private fun postComment(comment: String) {
        val payload = LeagueContentPayload()
        // A reply whose parent_id is mContentId attaches the comment to the item shown on this
        // screen.
        payload.type = "reply"
        payload.body = comment
        payload.parent_id = mContentId

        mViewModel.createContent(
            CreateLeagueContentRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId,
                payload.toJson()
            )
        )
    }


    private fun handlePostCommentResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        when(response) {
            is Resource.Reset -> {}
            is Resource.Loading -> showProgressIndicator(true)
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialog(getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext()))
                }
                // The create result is cleared after an error, just as after success; Loading and
                // Reset leave it as it is.
                mViewModel.clearCreateContent()
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                binding.chatInput.chatTextToPost.setText("")
                // Set before requestContent so that the reloaded list in
                // updateContentAndScrollToBottom jumps to the new reply.
                mScrollToBottom = true
                requestContent()

                mViewModel.clearCreateContent()
            }
        }
    }

    private fun handleResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        when(response) {
            is Resource.Reset -> {}
            is Resource.Loading -> showProgressIndicator(true)
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    // The dialog carries RETRY_TAG, which the RetryApiRequestEvent handler matches
                    // to run requestContent again.
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // Any missing layer yields null content, which is still passed to the adapter.
                val content = response.data?.data?.content
                updateContentAndScrollToBottom(content)
            }
        }
    }

    /**
     * Being sticky, a retry event posted while this handler is not subscribed is still delivered
     * later. Only an event with this screen's tag is removed and acted on, so other screens' retry
     * events remain.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        val tag = event.tag
        if (RETRY_TAG == tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestContent()
        }
    }

    // Hides the progress indicator once the web page has finished loading
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.WebViewFinishedLoadingEvent) {
        showProgressIndicator(false)
    }

    companion object {
        private const val RETRY_TAG = "retry_tag_fantasy_journalist"

        /**
         * This has the same value as URL_KEY, but it is only used in the saved-state bundle, while
         * URL_KEY is only used in the arguments bundle.
         */
        private const val SCROLL_TO_BOTTOM = "KEY_ONE"

        private const val URL_KEY = "KEY_ONE"
        private const val MY_TEAM_KEY = "KEY_TWO"
        private const val CONTENT_ID = "KEY_THREE"

        /**
         * Creates the fragment with its arguments; the parameters are nullable, but the team must
         * not be null for the view setup and requests to work.
         */
        fun newInstance(
            myTeam: MyFantasyTeam?,
            contentId: String?,
            url: String?): FantasyJournalistFragment {
            val fragment = FantasyJournalistFragment()
            val bundle = Bundle()
            bundle.putString(URL_KEY, url)
            bundle.putParcelable(MY_TEAM_KEY, myTeam)
            bundle.putString(CONTENT_ID, contentId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
