/*
 * Shows fantasy advice headlines for the team passed in the fragment arguments, using a shared
 * activity-scoped ResearchViewModel. onCreate reads the team, onViewCreated builds the adapter and
 * observes the headlines LiveData, and onResume asks for the first page only while the adapter
 * holds no headlines. Requests go out by posting a FantasyAdviceHeadLinesRequest into the view
 * model. Responses drive a ViewFlipper between content, empty and error screens. onDestroyView
 * nulls that request so late responses are dropped, and the retry button loops back through an
 * EventBus event tagged for this screen.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadLinesBody
import com.renvivex.sports.fantasy.databinding.FragmentFantasyAdviceBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyAdviceHeadLinesRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FantasyAdviceFragment : BaseFragment() {
    private var mMyFantasyTeam: MyFantasyTeam? = null
    private var _binding: FragmentFantasyAdviceBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, since _binding is null
     * there.
     */
    private val binding: FragmentFantasyAdviceBinding
        get() = checkNotNull(_binding)

    var mFantasyAdviceAdapter: FantasyAdviceAdapter? = null

    private val mResearchViewModel: ResearchViewModel by activityViewModels()

    /**
     * Tag that lets onEventMainThread ignore retry events posted by other screens.
     */
    val RETRY_TAG_FANTASY_ADVICE: String = "retry_tag_fantasy_advice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent bundle yields a null team here instead of a crash, but
        // postRequestForFantasyAdviceHeadLines later throws on that null.
        val arguments: Bundle = this.arguments ?: Bundle.EMPTY
        mMyFantasyTeam = arguments.getParcelable("extra_my_fantasy_team")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFantasyAdviceBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Tied to the view lifecycle so no response reaches a destroyed binding; a null resource
        // throws at checkNotNull.
        mResearchViewModel.fantasyAdviceHeadlinesLD.observe(getViewLifecycleOwner()) { resource ->
            handleFantasyAdviceHeadLinesResponse(checkNotNull(resource))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the request marks any response still in flight as cancelled, and
        // handleFantasyAdviceHeadLinesResponse returns early when it sees null.
        mResearchViewModel.fantasyAdviceHeadLinesRequest.value = null
        // The adapter only exists after setupRecyclerView, so these lifecycle calls depend on
        // onViewCreated having run first.
        checkNotNull(mFantasyAdviceAdapter).destroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        checkNotNull(mFantasyAdviceAdapter).resume()
        requestDataIfNecessary()
    }

    private fun requestDataIfNecessary() {
        // Fetches only while the adapter is empty. A return to the screen with headlines already
        // loaded just hides the progress indicator.
        if (mFantasyAdviceAdapter != null && mFantasyAdviceAdapter!!.dataCount < 1) {
            showProgressIndicator(true)
            // The first page starts at offset 0 with up to MAX_HEADLINES_PER_REQUEST (20)
            // headlines.
            postRequestForFantasyAdviceHeadLines(0, MAX_HEADLINES_PER_REQUEST)
        } else {
            showProgressIndicator(false)
        }
    }

    override fun onPause() {
        super.onPause()
        checkNotNull(mFantasyAdviceAdapter).pause()
    }

    private fun setupRecyclerView() {
        val context: Context = requireContext()
        mFantasyAdviceAdapter = FantasyAdviceAdapter(
            context,
            getBaseActivity()!!.fantasySharedPref,
            mMyFantasyTeam
        )
        // Ad placement is configured with interval 11 and start index 3 before the adapter is
        // attached to the RecyclerView.
        mFantasyAdviceAdapter!!.setAdInterval(AD_INTERVAL)
        mFantasyAdviceAdapter!!.setAdStartIndex(FIRST_AD_INDEX)
        binding.recyclerView.adapter = mFantasyAdviceAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_FANTASY_ADVICE == event.tag) {
            requestDataIfNecessary()
        }
    }

    private fun handleFantasyAdviceHeadLinesResponse(response: Resource<DataOrError<FantasyAdviceHeadLinesBody?>>) {
        // Skips all UI work when the host activity is no longer usable.
        if (!hasValidBaseActivity()) {
            return
        }
        if (mResearchViewModel.fantasyAdviceHeadLinesRequest.value == null) {
            // request was cancelled
            return
        }
        if (response is Resource.Loading<*>) {
            showProgressIndicator(true)
        } else if (response is Resource.Error<*>) {
            showProgressIndicator(false)
            val dataOrError: DataOrError<FantasyAdviceHeadLinesBody?>? =
                (response as Resource.Error<DataOrError<FantasyAdviceHeadLinesBody?>?>).data
            val error: DataOrError<FantasyAdviceHeadLinesBody?>? =
                if (dataOrError != null && dataOrError.hasError()) dataOrError else null
            if (error != null) {
                binding.errorView.vfErrorMessage.text = error.getErrorMessage(requireContext())
                // Retry flips back to the content screen and posts the tagged event.
                // onEventMainThread then re-requests, but only if the adapter is still empty.
                binding.errorView.vfErrorRetryButton.setOnClickListener(View.OnClickListener {
                    binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                    EventBus.getDefault()
                        .post(CommonEvents.RetryApiRequestEvent(RETRY_TAG_FANTASY_ADVICE))
                })
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            }
        } else if (response is Resource.Success<*>) {
            showProgressIndicator(false)
            val adapter: FantasyAdviceAdapter = checkNotNull(mFantasyAdviceAdapter)
            // With an empty list, any earlier error or empty screen is replaced by content before
            // new data arrives.
            if (adapter.getItemCount() == 0) {
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
            }
            val dataOrError: DataOrError<FantasyAdviceHeadLinesBody?>? =
                (response as Resource.Success<DataOrError<FantasyAdviceHeadLinesBody?>?>).data
            // A null DataOrError passes null to setData.
            adapter.setData(if (dataOrError == null) null else dataOrError.data)
            // The empty screen is chosen by dataCount, not getItemCount.
            if (adapter.dataCount < 1) {
                binding.viewFlipper.displayedChild = VIEW_FLIPPER_EMPTY_INDEX
            }
            if (adapter.getItemCount() > 0) {
                binding.recyclerView.scrollToPosition(0)
            }
            // Posted after every success, including an empty result, under CONTENT_LOADED_TAG.
            EventBus.getDefault().post(CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG))
        }
    }

    private fun postRequestForFantasyAdviceHeadLines(offset: Int, count: Int) {
        // postValue delivers the request asynchronously on the main thread. Both checkNotNull
        // calls throw if the fragment was created without a team.
        mResearchViewModel.fantasyAdviceHeadLinesRequest
            .postValue(
                FantasyAdviceHeadLinesRequest(
                    checkNotNull(mMyFantasyTeam).sport,
                    checkNotNull(mMyFantasyTeam).leagueId,
                    offset,
                    count
                )
            )
    }

    companion object {
        const val CONTENT_LOADED_TAG: String = "content_loaded_fantasy_advice"
        private const val AD_INTERVAL = 11
        private const val FIRST_AD_INDEX = 3
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2
        private const val MAX_HEADLINES_PER_REQUEST = 20

        /**
         * Stores the team under the same key that onCreate reads. A null team is accepted here but
         * fails later when a request is built.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): FantasyAdviceFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val f: FantasyAdviceFragment = FantasyAdviceFragment()
            f.setArguments(args)
            return f
        }
    }
}
