/*
 * Shows the user's trade block in a data-table RecyclerView, with a floating button that opens the
 * edit screen. In onStart, a load begins only when the activity-scoped view model has no trade
 * block data yet. The load posts a request built from the host activity's fantasy team. The
 * tradeBlockLD observer then switches between progress, error panel and button, and passes the
 * items to the adapter. When a submit finishes, whether it succeeds or fails, the edit state is
 * reset and the block is fetched again. Vertical scrolling extends or shrinks the button, and the
 * fragment listens to the activity lifecycle to send a view event.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTradeBlockBinding
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.TradeBlockRequest
import com.renvivex.sports.fantasy.ui.BaseActivity

import kotlin.math.abs

class TradeBlockFragment : Fragment(), LifecycleObserver {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from the !! below.
     */
    private var _binding: FragmentTradeBlockBinding? = null
    /**
     * Scoped to the activity, so its data outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    val viewModel: TradeBlockViewModel by activityViewModels()
    private lateinit var tradeBlockAdapter: TradeBlockAdapter

    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    /**
     * Unregisters itself after firing, so the view event is sent at most once per registration;
     * the host must be a TradeBlockActivity or the cast throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun sendOmniture() {
        (activity as TradeBlockActivity).sendViewTradeBlockOmniture()

        (activity as FragmentActivity).lifecycle.removeObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTradeBlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tradeBlockAdapter = TradeBlockAdapter()
        binding.recyclerView.apply {
            layoutManager = DataTableLayoutManager(requireContext())
            adapter = tradeBlockAdapter

            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // Shadows are offset by the left column width dimension.
            addItemDecoration(DataTableVerticalShadowsWithStickyHeaderDecoration(
                requireContext(),
                verticalShadowOffsetResId = R.dimen.trade_block_left_column_width
            ))

            enableDataTableScrollGestureDetection()
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // In pixels, the combined movement of two events must exceed this before it
                    // counts as vertical.
                    val MIN_TOTAL_DY = 10
                    var prevDX = 0
                    var prevDY = 0

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Sums the previous event's deltas with the current ones, so two small
                        // events can together pass the threshold; e.g. prevDY 6 and dy 7 give
                        // totalDY 13, which counts as vertical if the summed horizontal movement
                        // is below 13.
                        val totalDX = abs(prevDX + dx)
                        val totalDY = abs(prevDY + dy)
                        val isVertical = totalDY > totalDX && totalDY > MIN_TOTAL_DY

                        // Only the last event is kept, not a running total.
                        prevDX = dx
                        prevDY = dy

                        if (isVertical) {
                            // The isExtended checks make repeated events in the same direction do
                            // nothing.
                            if (dy < 0 && !binding.fabEditTradeBlock.isExtended) {
                                // dy < 0 = scroll up
                                binding.fabEditTradeBlock.extend()
                            } else if (dy > 0 && binding.fabEditTradeBlock.isExtended) {
                                // dy > 0 = scroll down
                                binding.fabEditTradeBlock.shrink()
                            }
                        }
                    }
                }
            )
        }

        // Tied to viewLifecycleOwner, so updates stop when the view and binding are gone.
        viewModel.tradeBlockLD.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Reset -> {
                    // do nothing
                }
                is Resource.Loading -> {
                    showProgress()
                    hideFab()
                    hideErrorDialog()
                }
                is Resource.Success -> {
                    hideProgress()
                    showFab()

                    val data = resource.data
                    // Missing data or items become an empty list, so the adapter always receives a
                    // list.
                    val items = data?.data?.items ?: emptyList()
                    tradeBlockAdapter.setData(data?.data, items)
                }
                is Resource.Error -> {
                    hideProgress()
                    hideFab()

                    // Falls back to the generic unknown error text when the error carries no
                    // message.
                    binding.message.text = resource.data?.errorMessage
                        ?: getString(R.string.error_msg_unknown_error)
                    showErrorDialog()
                }
            }
        }

        // Each finished submit, success or error, resets the edit state and reloads, so the list
        // shows the server's current state.
        viewModel.submitTradeBlockLD.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Reset -> {
                    // do nothing
                }
                is Resource.Loading -> {
                    showProgress()
                    hideFab()
                    hideErrorDialog()
                }
                is Resource.Success -> {
                    viewModel.resetEditTradeBlock()
                    fetchTradeBlock()
                }
                is Resource.Error -> {
                    viewModel.resetEditTradeBlock()
                    fetchTradeBlock()
                }
            }
        }

        binding.retryButton.let {
            it.setOnClickListener { view ->
                if (activity == null) return@setOnClickListener

                fetchTradeBlock()
            }
        }

        binding.fabEditTradeBlock.setOnClickListener { view ->
            viewModel.resetEditTradeBlock()
            view.findNavController().navigate(R.id.action_trade_block_fragment_to_edit_trade_block_fragment) // Navigate to add/edit trade block
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the network load when the shared view model already holds data, e.g. when coming
        // back from the edit screen.
        if (!viewModel.hasTradeBlockData()) {
            fetchTradeBlock()
        }
    }

    private fun fetchTradeBlock() {
        // The host must be a BaseActivity with myFantasyTeam set; a null team throws here.
        val myFantasyTeam = (requireActivity() as BaseActivity).myFantasyTeam!!
        // postValue delivers the request asynchronously on the main thread.
        viewModel.tradeBlockRequest.postValue(
            TradeBlockRequest(
                sport = myFantasyTeam.sport,
                leagueId = myFantasyTeam.leagueId
            )
        )
    }

    private fun showErrorDialog() {
        binding.errorDialog.visibility = View.VISIBLE
    }

    private fun hideErrorDialog() {
        binding.errorDialog.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showFab() {
        binding.fabEditTradeBlock.visibility = View.VISIBLE
    }

    private fun hideFab() {
        binding.fabEditTradeBlock.visibility = View.GONE
    }
}
