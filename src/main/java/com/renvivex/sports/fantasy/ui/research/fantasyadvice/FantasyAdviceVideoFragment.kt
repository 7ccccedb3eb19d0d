/*
 * Loads and shows fantasy advice videos for the team passed in the arguments, and switches a
 * ViewFlipper between content, empty and error panels. On resume, if the adapter holds no data, it
 * posts a VideoRequest with a sport-based playlist to the activity-scoped ResearchViewModel.
 * Results come back through videoLD into handleVideosResponse, which calls resetVideo after an
 * error or success. The retry button posts a tagged EventBus event, and the subscriber runs the
 * same data check again. The adapter's pause, resume and destroy follow the fragment lifecycle.
 */
package com.renvivex.sports.fantasy.ui.research.fantasyadvice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.video.VideoBody
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.VideoRequest
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.research.ResearchViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FantasyAdviceVideoFragment : BaseFragment() {

    companion object {

        private const val PLAYLIST_FOOTBALL = "nfl_fantasy"
        private const val PLAYLIST_BASEBALL = "fantasybaseball"

        /**
         * The adapter receives these two ad values in onCreate; the three flipper values are child
         * positions, so they must match the order of the ViewFlipper's children in the layout.
         */
        private const val AD_INTERVAL = 11
        private const val FIRST_AD_INDEX = 3
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        private const val VIEW_FLIPPER_ERROR_INDEX = 2

        private const val RETRY_TAG_FANTASY_ADVICE_VIDEO = "retry_tag_fantasy_advice_video"

        /**
         * The team goes in under the same key that onCreate reads, so the fragment must be built
         * here.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): FantasyAdviceVideoFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = FantasyAdviceVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var myFantasyTeam: MyFantasyTeam? = null
    private var videoAdapter: FantasyAdviceVideoAdapter? = null
    private val researchViewModel: ResearchViewModel by activityViewModels()

    internal var recyclerView: RecyclerView? = null

    var viewFlipper: ViewFlipper? = null

    var errorMessage: TextView? = null

    var retryButton: Button? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Bundle.EMPTY fallback only covers missing arguments; building the adapter still
        // requires a team, a baseActivity and its fantasySharedPref.
        val arguments = arguments ?: Bundle.EMPTY
        myFantasyTeam = arguments.getParcelable("extra_my_fantasy_team")
        videoAdapter = FantasyAdviceVideoAdapter(
            requireContext(),
            baseActivity!!.fantasySharedPref!!,
            myFantasyTeam!!
        )
        videoAdapter?.setAdInterval(AD_INTERVAL)
        videoAdapter?.setAdStartIndex(FIRST_AD_INDEX)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fantasy_advice_videos, container, false)
        doViewBinding(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        viewFlipper = view.findViewById(R.id.view_flipper)
        errorMessage = view.findViewById(R.id.vf_error_message)
        retryButton = view.findViewById(R.id.vf_error_retry_button)
        setupRecyclerView()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        researchViewModel.videoLD.observe(viewLifecycleOwner) { resource ->
            handleVideosResponse(
                resource
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoAdapter?.destroy()
    }

    override fun onResume() {
        super.onResume()
        videoAdapter?.resume()
        // A fetch starts only while the adapter is empty, so coming back to a filled list does not
        // request again.
        requestDataIfNecessary()
    }

    override fun onPause() {
        super.onPause()
        videoAdapter?.pause()
    }

    private fun requestDataIfNecessary() {
        // Elvis binds tighter than the comparison, so this reads (dataCount ?: 0) < 1; a null
        // dataCount counts as 0 and starts a request.
        if (videoAdapter != null && videoAdapter?.dataCount ?: 0 < 1) {
            showProgressIndicator(true)
            postRequestForVideos()
        } else {
            showProgressIndicator(false)
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.adapter = videoAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(retryApiRequestEvent: CommonEvents.RetryApiRequestEvent) {
        // Events with other tags are ignored, so retries from other screens do not refetch here.
        if (RETRY_TAG_FANTASY_ADVICE_VIDEO == retryApiRequestEvent.tag) {
            requestDataIfNecessary()
        }
    }

    private fun handleVideosResponse(response: Resource<DataOrError<VideoBody>>) {
        // Responses are dropped while hasValidBaseActivity returns false.
        if (!hasValidBaseActivity()) return
        if (response is Resource.Loading<*>) {
            showProgressIndicator(true)
        } else if (response is Resource.Error<*>) {
            showProgressIndicator(false)
            errorMessage?.text =
                response.data?.getErrorMessage(requireContext())
            retryButton?.setOnClickListener {
                // The flipper goes back to the content panel before the retry event is posted.
                viewFlipper?.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                EventBus.getDefault()
                    .post(CommonEvents.RetryApiRequestEvent(RETRY_TAG_FANTASY_ADVICE_VIDEO))
            }
            viewFlipper?.displayedChild = VIEW_FLIPPER_ERROR_INDEX
            // resetVideo runs only after an error or success is handled; Loading leaves videoLD as
            // it is.
            researchViewModel.resetVideo()
        } else if (response is Resource.Success<*>) {
            showProgressIndicator(false)
            // If the adapter was empty, the content panel is shown first. If the new data is still
            // empty, the check below switches to the empty panel. For example, an empty list shows
            // content, then empty.
            if (videoAdapter != null && videoAdapter?.itemCount ?: 0 == 0) {
                viewFlipper?.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
            }
            videoAdapter?.setData(response.data?.data)
            if (videoAdapter != null && (videoAdapter?.dataCount ?: 0) < 1) {
                viewFlipper?.displayedChild = VIEW_FLIPPER_EMPTY_INDEX
            }
            researchViewModel.resetVideo()
        }
    }

    /**
     * Only these two sport strings map to a playlist; any other value, or null, gives null.
     */
    private fun getVideoPlaylist(sport: String?): String? = when (sport) {
        "football" -> PLAYLIST_FOOTBALL
        "baseball" -> PLAYLIST_BASEBALL
        else -> null
    }

    private fun postRequestForVideos() {
        // With no playlist, nothing is posted and the spinner is just hidden, so the flipper keeps
        // its current panel.
        getVideoPlaylist(myFantasyTeam?.sport)
            ?.let { researchViewModel.videoRequest.postValue(VideoRequest(it, null)) }
            ?: showProgressIndicator(false)
    }

}
