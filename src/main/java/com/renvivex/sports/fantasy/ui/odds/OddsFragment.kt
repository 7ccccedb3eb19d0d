/*
 * Shows odds for a fantasy team's league rosters in a scrolling data table and keeps it in step
 * with a view model shared with the host activity. Once the view exists, the fragment builds the
 * adapter and table, then observes the roster data. Loading states show or hide the progress
 * indicator, successes feed the adapter, and errors open a retry dialog. Main-thread event bus
 * handlers refetch the odds or show a one-time coach mark. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.odds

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
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentOddsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import me.toptas.fancyshowcase.FancyShowCaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OddsFragment : BaseFragment(), LifecycleObserver {
    private var _binding: FragmentOddsBinding? = null
    /**
     * Non-null view of _binding, which throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the data outlives this fragment's view and is shared with
     * the activity.
     */
    val viewModel: OddsViewModel by activityViewModels()

    /**
     * Set in onViewCreated, so reading it before then throws.
     */
    lateinit var oddsAdapter: OddsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the returned root is added to the container by the
        // fragment machinery.
        _binding = FragmentOddsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view hierarchy; the fragment instance may outlive it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the host is not a BaseActivity; the partner value is handed to the adapter.
        val gamblingPartner = (activity as BaseActivity).getGamblingPartner()
        oddsAdapter = OddsAdapter(gamblingPartner)

        with(binding.recyclerView) {
            layoutManager = DataTableLayoutManager(requireContext())
            adapter = oddsAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
            // Shadow offset comes from the left column width dimension resource.
            addItemDecoration(
                DataTableVerticalShadowsWithStickyHeaderDecoration(
                    context = requireContext(),
                    verticalShadowOffsetResId = R.dimen.data_table_left_column_width
                )
            )
            enableDataTableScrollGestureDetection()
        }

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and not stacked
        // when the view is rebuilt.
        viewModel.leagueRostersLD.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Reset -> {}
                is Resource.Loading -> showProgressIndicator(true)
                is Resource.Success -> {
                    showProgressIndicator(false)
                    // Every missing nested value gets a default: if rostersResult is null, point
                    // becomes "" and both rule flags become false, while items still fill the
                    // table.
                    val oddsItems = it.data?.data?.items
                    val rosterItems = it.data?.data?.rostersResult
                    oddsAdapter.setData(
                        items = oddsItems ?: emptyList(),
                        sport = viewModel.myFantasyTeam.sport
                            ?: "",
                        point = rosterItems?.data?.rosters?.point
                            ?: "",
                        isDailyLeague = rosterItems?.data?.rules?.isDailyLeague
                            ?: false,
                        hasRollingLocks = rosterItems?.data?.rules?.hasRollingLocks()
                            ?: false
                    )
                }
                is Resource.Error -> {
                    showProgressIndicator(false)
                    // Falls back to the generic unknown-error string when the failure carries no
                    // message.
                    val errorMessage =
                        it.data?.errorMessage
                            ?: getString(R.string.error_msg_unknown_error)
                    showErrorDialog(errorMessage)
                }
            }
        }
    }

    // Only needed once: stops observing the host activity's lifecycle after its ON_CREATE.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun sendOmniture() {
        (activity as FragmentActivity).lifecycle.removeObserver(this)
    }

    /**
     * Casts the host to BaseActivity, which shows the dialog under the retry tag.
     */
    private fun showErrorDialog(message: String) {
        (activity as BaseActivity).showMsgDialogWithRetry(
            retryTag = "retry_fetch_odds",
            title = getString(R.string.error_dialog_title),
            msg = message
        )
    }

    /**
     * Any RetryApiRequestEvent refetches, not just ones from this fragment's dialog. The new
     * result arrives through the leagueRostersLD observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        viewModel.fetchOdds()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowCoachMark) {
        // Highlights the view carried by the event; showOnce keyed by the given id keeps it from
        // appearing again.
        FancyShowCaseView.Builder(requireActivity())
            .focusOn(event.view)
            .title(getString(R.string.odds_roster_showcase))
            .enableAutoTextPosition()
            .fitSystemWindows(true)
            .showOnce("wh_roster_showcase")
            .build()
            .show()
    }
}
