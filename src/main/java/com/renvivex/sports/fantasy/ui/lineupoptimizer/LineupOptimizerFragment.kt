/*
 * Shows an optimized fantasy lineup as a list with sticky section headers, and runs the fetch and
 * submit flows for it. The fragment observes two LiveData streams from a view model scoped to the
 * activity. One carries the lineup: header text, items and an optimized flag. The other carries
 * the result of submitting it. EventBus ties the rest together. Submit, retry and cancel requests
 * arrive as events, and submit-button toggles and submit success leave as events. The nested
 * adapter splits items into header rows and player rows by a flag on each item.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLineupOptimizerBinding
import com.renvivex.sports.fantasy.databinding.ListItemLineupOptimizerHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemLineupOptimizerPlayerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LineupOptimizerFragment : BaseFragment(), LifecycleObserver {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so view access must stay inside it.
     */
    private var _binding: FragmentLineupOptimizerBinding? = null
    private val binding: FragmentLineupOptimizerBinding get() = _binding!!
    /**
     * activityViewModels ties the view model to the host activity, so its state outlives this
     * fragment's view and is shared with other fragments of the same activity.
     */
    val viewModel by activityViewModels<LineupOptimizerViewModel>()
    lateinit var lineupOptimizerAdapter: LineupOptimizerAdapter

    /**
     * These tags are handed to the error dialog, and the Retry and Cancel handlers match on them
     * to tell which request to repeat or abandon.
     */
    private val RETRY_TAG_FETCH_LINEUP_OPTIMIZER = "retry_fetch_lineup_optimizer"
    private val RETRY_TAG_SUBMIT_LINEUP_OPTIMIZER = "retry_submit_lineup_optimizer"

    /**
     * Registering on the activity lifecycle delivers ON_CREATE to sendOmniture even if the
     * activity is already created, because addObserver replays past events. The cast throws if the
     * host is not a FragmentActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLineupOptimizerBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Removes itself after sending, so tracking fires once per attach; onAttach registers it again
     * on each attach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun sendOmniture() {
        val data = OmnitureOntology.sendOmnitureTrackState(requireContext(), "LineupOptimizer", baseActivity?.myFantasyTeam)
        baseActivity?.setOmnitureData(data)
        activity!!.lifecycle.removeObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is built for each new view, so list contents come only from the next
        // LiveData emission.
        lineupOptimizerAdapter = LineupOptimizerAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = lineupOptimizerAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            addItemDecoration(StickyHeaderDecoration(requireActivity()))
        }

        // Reset emissions are ignored, leaving the current list and progress state untouched.
        viewModel.lineupOptimizerLD.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Reset -> Unit
                is Resource.Loading -> showProgressIndicator(true)
                is Resource.Success -> {
                    showProgressIndicator(false)
                    // Submit is enabled only when the flag is explicitly false. A missing flag or
                    // missing data falls back to true, so null becomes !true = false and the
                    // button is disabled.
                    EventBus.getDefault().post(ToggleSubmitButtonEvent(!(it.data?.data?.isLineupOptimized ?: true)))
                    binding.stateFarmText.text = it.data?.data?.headerText.orEmpty()
                    lineupOptimizerAdapter.setData(it.data?.data?.items.orEmpty())
                }
                is Resource.Error -> {
                    showProgressIndicator(false)
                    // A null error payload falls back to the generic unknown-error string.
                    val errorMessage = it.data?.getErrorMessage(requireContext()) ?: getString(R.string.error_msg_unknown_error)
                    showErrorDialog(RETRY_TAG_FETCH_LINEUP_OPTIMIZER, errorMessage)
                }
            }
        }

        viewModel.submitLineupOptimizerLD.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Reset -> Unit
                is Resource.Loading -> showProgressIndicator(true)
                is Resource.Success -> {
                    showProgressIndicator(false)
                    // Success only posts an event; the list is not refetched here.
                    EventBus.getDefault().post(SubmitLineupSuccessfulEvent())
                }
                is Resource.Error -> {
                    showProgressIndicator(false)
                    val errorMessage = it.data?.getErrorMessage(requireContext()) ?: getString(R.string.error_msg_unknown_error)
                    showErrorDialog(RETRY_TAG_SUBMIT_LINEUP_OPTIMIZER, errorMessage)
                }
            }
        }
    }

    /**
     * The cast throws if the host is not a BaseActivity. The handlers below match on the retry tag
     * passed here.
     */
    private fun showErrorDialog(retryTag: String, message: String) {
        (activity as BaseActivity).showMsgDialogWithRetry(retryTag, getString(R.string.error_dialog_title), message, true, true)
    }

    /**
     * Disables the button before starting the request, so it stays off while the submit is in
     * flight. Success or cancel are what re-enable or replace it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SubmitLineupOptimizerEvent) {
        EventBus.getDefault().post(ToggleSubmitButtonEvent(false))
        viewModel.submitOptimizedLineup()
    }

    /**
     * Tags other than these two are ignored, so retry events raised by other screens do nothing
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (event.tag == RETRY_TAG_FETCH_LINEUP_OPTIMIZER) {
            viewModel.fetchLineupOptimizer()
        } else if (event.tag == RETRY_TAG_SUBMIT_LINEUP_OPTIMIZER) {
            viewModel.submitOptimizedLineup()
        }
    }

    /**
     * Only a cancelled submit is handled: it clears the submit state and re-enables the button. A
     * cancelled fetch leaves the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.CancelApiRequestEvent) {
        if (event.tag == RETRY_TAG_SUBMIT_LINEUP_OPTIMIZER) {
            viewModel.clearSubmitOptimizedLineup()
            EventBus.getDefault().post(ToggleSubmitButtonEvent(true))
        }
    }

    /**
     * Each item is either a sticky header or a player row. The same list feeds both the normal
     * rows and the sticky-header callbacks.
     */
    class LineupOptimizerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

        val data = mutableListOf<LineupOptimizerItem>()

        /**
         * The list is copied into the adapter's own list and fully redrawn, with no diffing.
         */
        fun setData(items: List<LineupOptimizerItem>) {
            data.clear()
            data.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * View types are enum ordinals: headers are 0 and players are 1.
         */
        override fun getItemViewType(position: Int): Int {
            return if (data[position].isStickyHeader) ViewType.STICKY_HEADER.ordinal else ViewType.PLAYER.ordinal
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // Header rows reuse the sticky holder factory, so in-list headers and pinned
                // headers share one layout.
                ViewType.STICKY_HEADER.ordinal -> onCreateStickyViewHolder(parent, viewType)
                ViewType.PLAYER.ordinal -> {
                    val binding = ListItemLineupOptimizerPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return PlayerViewHolder(binding)
                }
                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        override fun getItemCount(): Int = data.size

        /**
         * Header rows are never bound, so they show only the layout's static content.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (!data[position].isStickyHeader) {
                (holder as PlayerViewHolder).bind(data[position])
            }
        }

        /**
         * Every position reports the header type; only isItemSticky decides which positions pin.
         */
        override fun getStickyViewType(position: Int): Int = ViewType.STICKY_HEADER.ordinal

        override fun isItemSticky(position: Int): Boolean = data[position].isStickyHeader

        override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ListItemLineupOptimizerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StickyHeaderViewHolder(binding)
        }

        /**
         * Left empty, so pinned headers carry no per-item data.
         */
        override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        inner class PlayerViewHolder(val binding: ListItemLineupOptimizerPlayerBinding) :
                RecyclerView.ViewHolder(binding.root) {
            fun bind(item: LineupOptimizerItem) {
                binding.playerBenchedIndicator.visibility = if (item.wasBenched) View.VISIBLE else View.GONE
                // A null player or roster position yields an empty string before the replace.
                binding.playerRosterPos.text = item.player?.rosterPos.orEmpty().replace("-", "\n") // put each dash-separated position on its own line
                val playerName = FantasyDataUtils.shortenPlayerName(item.player?.firstname, item.player?.lastname)
                binding.playerName.text = playerName.orEmpty()
                binding.playerTeam.text = item.player?.proTeam.orEmpty()
                // For example, "@DAL" is kept as-is, "DAL" becomes "vDAL", and a null player or
                // opponent shows "-".
                binding.statOpp.text = item.player?.opponent?.let {
                    if (it.startsWith("@")) it else "v$it"
                } ?: "-"
                // A null or empty projection shows "-". Only a non-empty value reaches the
                // one-decimal formatter.
                binding.statProj.text = if (item.player?.projectedPoints.isNullOrEmpty()) "-" else FantasyDataUtils.formatStatNumberOnePlaces(item.player?.projectedPoints)
            }
        }

        /**
         * Keeps no binding reference because headers are never bound.
         */
        inner class StickyHeaderViewHolder(binding: ListItemLineupOptimizerHeaderBinding) :
                RecyclerView.ViewHolder(binding.root)

        enum class ViewType {
            STICKY_HEADER, PLAYER
        }
    }
}
