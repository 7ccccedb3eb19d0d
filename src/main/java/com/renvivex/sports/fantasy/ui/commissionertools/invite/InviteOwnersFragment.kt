/*
 * Shows league owners in a list and keeps it in step with the server through event bus round
 * trips. Each request is posted with the progress spinner on, and the matching response turns the
 * spinner off. onResume always asks for fresh owner data, and a successful add or delete response
 * triggers another fetch, so the list is rebuilt from the server instead of being patched locally.
 * Deleting starts only after a confirmation event whose delete flag is true, and an end-state team
 * action turns multi-select off in the adapter.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import selvimex.sticky.widget.StickyHeaderDecoration

import com.renvivex.sports.fantasy.databinding.FragmentInviteOwnersBinding
import com.renvivex.sports.fantasy.ui.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InviteOwnersFragment : BaseFragment() {
    private var _binding: FragmentInviteOwnersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var mRecyclerAdapter: InviteOwnersAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentInviteOwnersBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    private fun setupRecyclerView() {
        // Requires an attached activity that has a fantasy team; if either is null, this throws.
        mRecyclerAdapter = InviteOwnersAdapter(requireContext(), getBaseActivity()!!.myFantasyTeam!!)
        binding.recyclerView.adapter = mRecyclerAdapter
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, so changes made elsewhere appear when the
        // user returns.
        requestLeagueInfo()
    }

    private fun requestLeagueInfo() {
        showProgressIndicator(true)
        EventBus.getDefault().post(Events.ManageLeagueOwnersRequestEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ManageLeagueOwnersResponseEvent) {
        showProgressIndicator(false)
        // A null body, or one that has no response, is dropped. The spinner is hidden in both cases.
        if (event.statusBody?.hasResponse() != true) return
        mRecyclerAdapter.setData(event.statusBody)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AddTeamActionEvent) {
        showProgressIndicator(true)
        EventBus.getDefault().post(Events.AddTeamRequestEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AddTeamResponseEvent) {
        val statusBody = event.statusBody
        // A non-empty exceptions or warnings list counts as failure: the spinner stops and the
        // list stays as it is. For example, a body with no exceptions and one warning still takes
        // this branch.
        if (statusBody == null
            || statusBody.exceptions != null && statusBody.exceptions!!.isNotEmpty()
            || statusBody.warnings != null && statusBody.warnings!!.isNotEmpty()
        ) {
            showProgressIndicator(false)
        } else {
            // On success the spinner stays on, and the response to this follow-up fetch turns it
            // off.
            requestLeagueInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.DeleteTeamsConfirmationActionEvent) {
        // A declined confirmation posts nothing and leaves the spinner alone.
        if (event.delete) {
            showProgressIndicator(true)
            EventBus.getDefault().post(Events.DeleteTeamRequestEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.DeleteTeamResponseEvent) {
        val statusBody = event.statusBody
        if (statusBody == null
            || statusBody.exceptions != null && statusBody.exceptions!!.isNotEmpty()
            || statusBody.warnings != null && statusBody.warnings!!.isNotEmpty()
        ) {
            // Treated the same way as a failed add: the spinner stops and no refetch is made.
            showProgressIndicator(false)
        } else {
            requestLeagueInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TeamCabActionEvent) {
        // Only the end state matters here; this screen ignores the start and team-id states.
        if (Events.TeamCabActionEvent.ACTION_STATE_END == event.state) {
            mRecyclerAdapter.setMultiSelectMode(false)
        }
    }
}
