/*
 * Shows odds in a data-table RecyclerView by observing a resource LiveData held in a view model
 * shared with the host activity. Loading toggles the progress indicator, success passes the items
 * and roster rules to the adapter, and an error opens a retry dialog. Two EventBus handlers on the
 * main thread re-fetch the odds or show a coach mark. The fragment adds itself as an observer of
 * the activity's lifecycle on attach, and sendOmniture removes it again at ON_CREATE.
 */
package com.renvivex.sports.fantasy.ui.williamhill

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

import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentWilliamHillOddsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment

import me.toptas.fancyshowcase.FancyShowCaseView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WilliamHillsOddsFragment : BaseFragment(), LifecycleObserver {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and is cleared there so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentWilliamHillOddsBinding? = null

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oddsAdapter: WilliamHillOddsAdapter

    // Shared with the host activity
    val viewModel by activityViewModels<WilliamHillOddsViewModel>()

    /**
     * Non-null view of the backing field, which throws NullPointerException if read after
     * onDestroyView or before onCreateView.
     */
    private val binding: FragmentWilliamHillOddsBinding
        get() = _binding!!

    /**
     * The cast below requires the context to be a FragmentActivity and throws ClassCastException
     * otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // register for the activity's lifecycle events
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWilliamHillOddsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host to be a BaseActivity whose gambling partner is non-null, because the
        // !! throws NullPointerException on null.
        oddsAdapter = WilliamHillOddsAdapter(gamblingPartner = (activity as BaseActivity).getGamblingPartner()!!)

        binding.recyclerView.also {
            // The data-table layout manager and the scroll gesture detection enabled below are set
            // up on the same RecyclerView.
            it.layoutManager = DataTableLayoutManager(requireContext())
            it.adapter = oddsAdapter
            it.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            it.addItemDecoration(
                DataTableVerticalShadowsWithStickyHeaderDecoration(
                    context = requireContext(),
                    horizontalShadowHeightResId = R.dimen.data_table_left_column_width
                )
            )
            it.enableDataTableScrollGestureDetection()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handlers never read the binding after it has been nulled.
        viewModel.leagueRostersLD.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Reset -> {
                    // no-op
                }
                is Resource.Loading -> {
                    showProgressIndicator(true)
                }
                is Resource.Success -> {
                    showProgressIndicator(false)

                    // When the payload or its items are null, events becomes an empty list and the
                    // adapter is cleared instead of keeping old rows.
                    val data: WilliamHillOddsData? = resource.data?.data
                    val events = data?.items.orEmpty()
                    // When the roster rules are missing, isDailyLeague and hasRollingLocks both
                    // fall back to false, and a missing point falls back to an empty string.
                    oddsAdapter.setData(
                        items = events,
                        sport = viewModel.myFantasyTeam.sport.orEmpty(),
                        point = resource.data?.data?.rostersResult?.data?.rosters?.point.orEmpty(),
                        isDailyLeague = resource.data?.data?.rostersResult?.data?.rules?.isDailyLeague
                            ?: false,
                        hasRollingLocks = resource.data?.data?.rostersResult?.data?.rules?.hasRollingLocks()
                            ?: false
                    )
                }
                is Resource.Error -> {
                    showProgressIndicator(false)
                    // The error message comes from the resource data, with a generic string
                    // resource used when it is null.
                    val errorMsg =
                        resource.data?.errorMessage
                            ?: getString(R.string.error_msg_unknown_error)
                    showErrorDialog(errorMsg)
                }
            }
        }
    }

    /**
     * Stops observing the activity's lifecycle once it has been created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun sendOmniture() {
        (activity as FragmentActivity).lifecycle.removeObserver(this)
    }

    /**
     * Delegates to the host activity and tags the dialog "retry_fetch_odds".
     */
    private fun showErrorDialog(errorMsg: String) {
        (activity as BaseActivity).showMsgDialogWithRetry(
            retryTag = "retry_fetch_odds",
            title = getString(R.string.error_dialog_title),
            msg = errorMsg,
        )
    }

    /**
     * Calls fetchOdds for every RetryApiRequestEvent, without checking which dialog tag raised it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: CommonEvents.RetryApiRequestEvent) {
        viewModel.fetchOdds()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowCoachMark) {
        // Because of showOnce with the key "wh_roster_showcase", the library shows this coach mark
        // only the first time, however many ShowCoachMark events arrive.
        FancyShowCaseView.Builder(requireActivity())
            .focusOn(event.view)
            .title(getString(R.string.william_hill_roster_showcase))
            .enableAutoTextPosition()
            .fitSystemWindows(true)
            .showOnce("wh_roster_showcase")
            .build()
            .show()
    }


}
