/*
 * Shows one league feed item with its replies and lets the user post a new reply to it. onCreate
 * reads the team and content id from the arguments, and onCreateView inflates the layout and finds
 * the list and chat field. onViewCreated then wires those views to a DetailsAdapter, the send icon
 * and the activity-scoped LeagueFeedViewModel. Subclasses load content in requestContent, which
 * runs on every resume and after a successful post, and updateContentAndScrollToBottom pushes
 * loaded content into the adapter. Posting goes through createContent, and the createContentLD
 * observer shows progress, clears the field and reloads on success, or shows an error dialog on
 * failure.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedTransactionDetailsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.CreateLeagueContentRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.payload.LeagueContentPayload
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.textfield.TextInputLayout

abstract class DetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; the non-null binding getter throws if it is
     * read outside that window.
     */
    protected var _binding: ViewBinding? = null

    private val binding: ViewBinding
        get() = _binding!!

    var mRecyclerView: RecyclerView? = null
    var mChatMessage: EditText? = null
    /**
     * Set true after a successful post so the next content update jumps to the newest reply. It is
     * saved in the instance state so a pending scroll survives recreation.
     */
    protected var mScrollToBottom = false
    protected var mDetailsAdapter: DetailsAdapter? = null
    protected var mMyFantasyTeam: MyFantasyTeam? = null
    protected var mContentId: String? = null
    /**
     * Scoped to the activity, so the same view model instance is shared with other fragments of
     * that activity.
     */
    protected val mViewModel: LeagueFeedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            savedInstanceState != null -> {
                mScrollToBottom = savedInstanceState.getBoolean(ARG_SCROLL_TO_BOTTOM)
            }
            else -> {
                mScrollToBottom = false
            }
        }
        // Both arguments are needed later: mMyFantasyTeam is dereferenced with !! when building
        // URLs and posting, and mContentId becomes the reply's parent id. requireArguments throws
        // if there is no arguments bundle.
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")
        mContentId = requireArguments().getString(ARG_CONTENT_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container, false)
        doViewBinding(binding.root)

        // Views are looked up by id rather than through the binding type, so any layout returned
        // by an overridden inflateBinding must contain recycler_view, chat_text_to_post and
        // chat_field.
        mRecyclerView = binding.root.findViewById(R.id.recycler_view)
        mChatMessage = binding.root.findViewById(R.id.chat_text_to_post)
        return binding.root
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        FragmentLeagueFeedTransactionDetailsBinding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observers deliver content, because
        // updateContentAndScrollToBottom dereferences it with !!.
        setupRecyclerView()
        mChatMessage!!.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                ViewUtils.dismissKeyboard(v!!)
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
        // Content is reloaded on every resume, not only on first display, so returning to the
        // screen refreshes the replies.
        showProgressIndicator(true)
        requestContent()
    }

    protected abstract fun requestContent()

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ARG_SCROLL_TO_BOTTOM, mScrollToBottom)
        super.onSaveInstanceState(outState)
    }

    private fun setupViewModel() {
        /*
         * User posting a new comment
         */
        mViewModel.createContentLD.observe(viewLifecycleOwner) { response ->
            handlePostCommentResponse(response!!)
        }
        // The post-result observer is bound to viewLifecycleOwner, so it stops with the view and
        // is registered again for each new view. Subclass observers are added after it.
        setupLiveDataObservers()
    }

    protected abstract fun setupLiveDataObservers()

    protected fun updateContentAndScrollToBottom(content: Content?) {
        // The league id and sport fill the URL format string that reply rows receive. The URL is
        // set before setData so that rebound rows see it.
        val context = mMyFantasyTeam!!.leagueId
        val sport = mMyFantasyTeam!!.sport
        mDetailsAdapter!!.leagueSportBaseUrl = getString(
            R.string.https_league_sport_cydevia_com_url,
            context,
            sport
        )
        mDetailsAdapter!!.setData(content)
        // Index of the last row: a header plus two replies gives itemCount 3 and scrolls to index
        // 2. The value is -1 only for an empty list, where no scroll happens.
        val size = mDetailsAdapter!!.itemCount - 1
        if (mScrollToBottom && size > -1) {
            mRecyclerView!!.scrollToPosition(size)
            // Cleared after one scroll so later refreshes keep the user's current position.
            mScrollToBottom = false
        }
    }

    protected fun setupSendButton() {
        binding.root
            .findViewById<TextInputLayout>(R.id.chat_field)!!
            .setEndIconOnClickListener { view ->
                if (mChatMessage?.text.isNullOrBlank()) {
                    return@setEndIconOnClickListener
                }
                postComment(mChatMessage!!.text.toString())
                // Hide keyboard
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard only while an input method is accepting text.
                if (imm.isAcceptingText) {
                    imm.hideSoftInputFromWindow(mChatMessage!!.windowToken, 0)
                }
            }
    }

    private fun postComment(comment: String) {
        // Builds a reply whose parent is the content on screen, tagged with the current team's
        // sport and league, and sends it as JSON through the view model.
        val payload = LeagueContentPayload()
        payload.type = "reply"
        payload.body = comment
        payload.parent_id = mContentId
        val sport = mMyFantasyTeam!!.sport
        val leagueId = mMyFantasyTeam!!.leagueId
        val post = payload.toJson()
        mViewModel.createContent(CreateLeagueContentRequest(sport, leagueId, post))
    }

    /**
     * Handles the state of a request to post a new comment
     */
    private fun handlePostCommentResponse(response: Resource<DataOrError<LeagueContentBody>>) {
        when (response) {
            is Resource.Success -> {
                showProgressIndicator(false)
                // Clear chat text now that message has been sent
                mChatMessage!!.setText("")
                // The flag is set before reloading so the new reply is scrolled into view when the
                // refreshed content arrives.
                mScrollToBottom = true
                requestContent()
                // clearCreateContent runs after both Success and Error, but not after Loading,
                // once the result has been handled.
                mViewModel.clearCreateContent()
            }
            is Resource.Loading -> showProgressIndicator(true)
            is Resource.Error -> {
                showProgressIndicator(false)
                // Post - Comment failed to post
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialog(
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
                mViewModel.clearCreateContent()
            }
            is Resource.Reset -> {
            }
        }
    }

    protected open fun setupRecyclerView() {
        // Subclasses may override this to install their own DetailsAdapter, but they must still
        // assign mDetailsAdapter because later code dereferences it with !!.
        mDetailsAdapter = DetailsAdapter()
        mRecyclerView!!.adapter = mDetailsAdapter
    }

    companion object {
        const val ARG_CONTENT_ID = "arg_content_id"
        const val ARG_POSTING_COMMENT = "arg_posting_comment"
        const val ARG_SCROLL_TO_BOTTOM = "arg_scroll_to_bottom"
        const val EMBED_IMAGE_WIDTH = "300"
    }
}
