/*
 * Shows a league's rules in a list with sticky headers, and lets the user switch between scoring,
 * roster and transaction views with a spinner. The fantasy team comes from the arguments and
 * supplies the sport and league id for the request posted to the activity-scoped view model.
 * Results arrive through that view model's LiveData and are passed to the adapter, or to a retry
 * dialog on error. Picking retry sends a sticky event tagged for this fragment, which starts the
 * fetch again.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.rules.LeagueRules
import com.renvivex.sports.fantasy.databinding.FragmentLeagueRulesBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueRulesRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeagueRulesFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the request and its LiveData are shared with other fragments of
     * the same activity and outlive this fragment's view.
     */
    private val viewModel by activityViewModels<LeagueDetailsViewModel>()
    private var _binding: FragmentLeagueRulesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. It throws if read outside that window.
     */
    private val binding get() = _binding!!

    private var myFantasyTeam: MyFantasyTeam? = null
    private var leagueRulesAdapter: LeagueRulesAdapter? = null
    private var stickyHeaderDecoration: StickyHeaderDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance. fetchRules relies on it being non-null.
        myFantasyTeam = requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeagueRulesBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupSpinner()

        // This runs after setupRecyclerView, so the adapter exists to receive the restored mode.
        if (savedInstanceState != null) {
            leagueRulesAdapter?.rulesMode = savedInstanceState.getInt(STATE_ADAPTER_MODE)
        }

        // Observed with the view lifecycle, so each recreated view gets its own observer and
        // receives the latest response again.
        viewModel.leagueRulesLD.observe(viewLifecycleOwner, { response: Resource<DataOrError<LeagueRules>> ->
            handleLeagueRulesResponse(response)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to scoring mode when no adapter has been created yet.
        outState.putInt(STATE_ADAPTER_MODE, leagueRulesAdapter?.rulesMode ?: LeagueRulesAdapter.MODE_SCORING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Fetches only when the adapter reports no data. A null adapter compares unequal to false,
        // so no fetch happens in that case.
        if (leagueRulesAdapter?.hasData() == false) {
            fetchRules()
        }
    }

    /**
     * Sticky, so a retry posted before this subscriber is registered is still delivered. Other
     * tags are left for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_FETCH_RULES == event.tag) {
            // Removed at once so the same retry is not delivered again on a later registration.
            EventBus.getDefault().removeStickyEvent(event)
            showProgressIndicator(true)
            fetchRules()
        }
    }

    private fun setupRecyclerView() {
        leagueRulesAdapter = LeagueRulesAdapter()
        binding.recyclerView.adapter = leagueRulesAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Kept in a field so the header view can be cleared whenever the adapter's content
        // changes.
        stickyHeaderDecoration = StickyHeaderDecoration(requireContext())
        binding.recyclerView.addItemDecoration(stickyHeaderDecoration!!)
    }

    /**
     * The filter list order must match the POSITION_ constants, because positions 0, 1 and 2 are
     * resolved to modes by index.
     */
    private fun setupSpinner() {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_filter_item_selected,
            R.id.dropdown_text,
            getRulesFilters(requireContext())
        )
        adapter.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.rulesSpinner.adapter = adapter

        // Spinner positions map to adapter rules modes: scoring -> 2, roster -> 0, transactions -> 1
        val spinnerListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
            // The same object also listens for touches. Selections are ignored while its isLocked
            // flag is set.
            override fun onItemSelected(parentView: AdapterView<*>?, v: View?, position: Int, id: Long) {
                if (isLocked) return
                // Each branch clears the sticky header before changing mode, so a header taken
                // from the previous mode's rows is not kept. Any other position changes nothing.
                when (position) {
                    POSITION_SCORING -> {
                        stickyHeaderDecoration?.clearHeaderView()
                        leagueRulesAdapter?.rulesMode = LeagueRulesAdapter.MODE_SCORING
                    }
                    POSITION_ROSTER -> {
                        stickyHeaderDecoration?.clearHeaderView()
                        leagueRulesAdapter?.rulesMode = LeagueRulesAdapter.MODE_ROSTER
                    }
                    POSITION_TRANSACTION -> {
                        stickyHeaderDecoration?.clearHeaderView()
                        leagueRulesAdapter?.rulesMode = LeagueRulesAdapter.MODE_TRANSACTIONS
                    }
                    else -> {
                    }
                }
            }
        }
        binding.rulesSpinner.onItemSelectedListener = spinnerListener
        binding.rulesSpinner.setOnTouchListener(spinnerListener)
    }

    private fun handleLeagueRulesResponse(response: Resource<DataOrError<LeagueRules>>) {
        // Loading and Reset change nothing here. The progress indicator is shown by fetchRules and
        // hidden only on Success or Error.
        when (response) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                stickyHeaderDecoration?.clearHeaderView()
                // The inner data may be null, and it is passed to the adapter as null.
                leagueRulesAdapter?.setData(response.data?.data)
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // The dialog is shown only when a usable base activity is present. Otherwise the
                // error is silently dropped after the progress indicator is hidden.
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG_FETCH_RULES,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
            is Resource.Reset -> {
            }
        }
    }

    private fun fetchRules() {
        showProgressIndicator(true)
        // Posting a new request value is what starts the load. The result comes back through
        // leagueRulesLD.
        viewModel.leagueRulesRequest.postValue(LeagueRulesRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    companion object {
        const val ARG_MY_FANTASY_TEAM = "arg_my_fantasy_team"
        private const val STATE_ADAPTER_MODE = "state_adapter_mode"
        const val RETRY_TAG_FETCH_RULES = "retry_tag_fetch_rules"

        private const val POSITION_SCORING = 0
        private const val POSITION_ROSTER = 1
        private const val POSITION_TRANSACTION = 2

        /**
         * The only place that sets the argument onCreate requires. Without it, requireArguments
         * throws.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): LeagueRulesFragment {
            val fragment = LeagueRulesFragment()
            val args = Bundle()
            args.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
            fragment.arguments = args
            return fragment
        }

        /**
         * Order here fixes spinner positions: scoring is 0, roster is 1 and transactions is 2.
         */
        private fun getRulesFilters(context: Context): List<String> {
            return listOf(
                context.getString(R.string.league_rules_scoring),
                context.getString(R.string.league_rules_roster),
                context.getString(R.string.league_rules_transactions)
            )
        }
    }
}
