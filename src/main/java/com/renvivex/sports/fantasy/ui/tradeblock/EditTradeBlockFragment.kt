/*
 * Runs the edit trade block screen, with a RecyclerView backed by EditTradeBlockAdapter holding
 * the form. The form is seeded from saved state, then filled when the shared view model's trade
 * block data succeeds. On submit, the fragment reads the form from the adapter, encodes its
 * payload as JSON and posts a request to the activity-scoped view model. The submit LiveData then
 * shows progress, locks the form, shows an error dialog or returns to the previous screen. A
 * one-time analytics call is tied to the host activity's lifecycle.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.model.tradeblock.EditTradeBlockPayload
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockData

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockBody
import com.renvivex.sports.fantasy.databinding.FragmentEditTradeBlockBinding
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitTradeBlockRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class EditTradeBlockFragment : Fragment(), LifecycleObserver {
    private var _binding : FragmentEditTradeBlockBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window, which
     * is why the observers use viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    lateinit var editTradeBlockAdapter : EditTradeBlockAdapter
    /**
     * Scoped to the host activity, so the trade block data and submit state are shared across that
     * activity and outlive this fragment's view.
     */
    val viewModel by activityViewModels<TradeBlockViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?):
            View? {
        _binding = FragmentEditTradeBlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on first creation; after recreation it carries the fields written in
        // onSaveInstanceState.
        val initialFormData = restoreFormData(savedInstanceState)
        editTradeBlockAdapter = EditTradeBlockAdapter(initialFormData)
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = editTradeBlockAdapter
            addItemDecoration(DividerItemDecoration(requireContext(),
                    DividerItemDecoration.VERTICAL))
            addItemDecoration(StickyHeaderDecoration(requireContext()))
        }
        binding.submitButton.setOnClickListener {
            // Guards the requireActivity calls in submitTradeBlock, which would throw when
            // detached.
            if (activity == null) {
                return@setOnClickListener
            }
            submitTradeBlock()
        }
        // Only Success is handled; other states of the trade block fetch leave the view untouched.
        viewModel.tradeBlockLD.observe(viewLifecycleOwner) { tradeBlockResource : Resource<DataOrError<TradeBlockData>> ->
            when (tradeBlockResource) {
                is Resource.Success -> {
                    hideProgress()
                    editTradeBlockAdapter.setData(tradeBlockResource.data?.data)
                }
                else -> {

                }
            }
        }
        viewModel.submitTradeBlockLD.observe(viewLifecycleOwner) { submitTradeBlockResource
            : Resource<DataOrError<TradeBlockBody>> ->
            when (submitTradeBlockResource) {
                is Resource.Reset -> {
                    hideProgress()
                }
                is Resource.Loading -> {
                    showProgress()
                    // Overlays the form and disables the button so a second submit cannot start
                    // while one is pending.
                    disableForm()
                }
                is Resource.Success -> {
                    Toast.makeText(requireContext().applicationContext,
                        R.string.trade_block_submitted, Toast.LENGTH_SHORT).show()
                    hideProgress()
                    goBackToViewTradeBlock()
                }
                is Resource.Error -> {
                    // Falls back to the generic unknown-error string when the error has no data or
                    // no message.
                    val errorMessage = submitTradeBlockResource.data?.errorMessage
                            ?: getString(R.string.error_msg_unknown_error)
                    hideProgress()
                    enableForm()
                    showErrorDialog(errorMessage)
                }
            }
        }
        // Runs after the observers are registered; with no trade block in the view model, the
        // screen resets the shared state and leaves at once.
        if (!viewModel.hasTradeBlockData()) {
            goBackToViewTradeBlock()
        }
    }

    /**
     * Runs once per attach: it sends the edit screen analytics, then removes itself so it does not
     * repeat. The casts assume the host is a TradeBlockActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun sendOmniture() {
        (activity as TradeBlockActivity).sendEditTradeBlockOmniture()
        (activity as FragmentActivity).lifecycle.removeObserver(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the form fields are saved; the payload is not written to the bundle, and
        // restoreFormData builds a new one.
        val formData = editTradeBlockAdapter.getFormData()
        outState.putStringArrayList(STATE_OFFERED_PLAYERS, formData.offeredPlayers)
        outState.putStringArrayList(STATE_OFFERED_POSITIONS, formData.offeredPositions)
        outState.putStringArrayList(STATE_NEEDED_POSITIONS, formData.neededPositions)
        outState.putStringArrayList(STATE_NEEDED_CATEGORIES, formData.neededCategories)
        outState.putString(STATE_COMMENT, formData.comment)
        outState.putBoolean(STATE_POST_TO_LEAGUE_BOARD, formData.postToLeagueBoard)
    }

    /**
     * Returns null without saved state. A missing list key becomes an empty list, a missing
     * comment stays null and a missing flag reads as false.
     */
    private fun restoreFormData(savedInstanceState: Bundle?): EditTradeBlockFormData? {
        if (savedInstanceState == null) {
            return null
        }

        val offeredPlayers = savedInstanceState.getStringArrayList(STATE_OFFERED_PLAYERS)
                ?: arrayListOf()
        val offeredPositions = savedInstanceState.getStringArrayList(STATE_OFFERED_POSITIONS)
                ?: arrayListOf()
        val neededPositions = savedInstanceState.getStringArrayList(STATE_NEEDED_POSITIONS)
                ?: arrayListOf()
        val neededCategories = savedInstanceState.getStringArrayList(STATE_NEEDED_CATEGORIES)
                ?: arrayListOf()
        val comment: String? = savedInstanceState.getString(STATE_COMMENT)
        val postToLeagueBoard = savedInstanceState.getBoolean(STATE_POST_TO_LEAGUE_BOARD)
        return EditTradeBlockFormData(
                offeredPlayers = ArrayList(offeredPlayers),
                offeredPositions = ArrayList(offeredPositions),
                neededPositions = ArrayList(neededPositions),
                neededCategories = ArrayList(neededCategories),
                comment = comment,
                postToLeagueBoard = postToLeagueBoard,
                payload = EditTradeBlockPayload())
    }

    /**
     * Used on successful submit and when no data is loaded: it resets the view model first, then
     * pops this fragment off the navigation back stack.
     */
    private fun goBackToViewTradeBlock() {
        viewModel.resetTradeBlock()
        findNavController().popBackStack()
    }

    private fun showErrorDialog(errorMsg: String) {
        // Skips the dialog when detached; the cast assumes a BaseActivity host.
        if (activity == null) {
            return
        }
        (requireActivity() as BaseActivity).showMsgDialog(getString(R.string.error_dialog_title), errorMsg)
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun disableForm() {
        binding.formGuard.visibility = View.VISIBLE
        binding.submitButton.isEnabled = false
    }

    private fun enableForm() {
        binding.formGuard.visibility = View.GONE
        binding.submitButton.isEnabled = true
    }

    /**
     * Only the payload is serialized into the request; the lists, comment and flag are not sent
     * directly here.
     */
    private fun submitTradeBlock() {
        val formData = editTradeBlockAdapter.getFormData()
        // Builds a Moshi instance with reflection-based Kotlin support on every submit and encodes
        // the payload as a JSON string.
        val payloadJson = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(EditTradeBlockPayload::class.java)
                .toJson(formData.payload)
        // The !! throws if the host activity has no myFantasyTeam.
        val sport = (requireActivity() as BaseActivity).myFantasyTeam!!.sport
        val leagueId = (requireActivity() as BaseActivity).myFantasyTeam!!.leagueId
        // postValue delivers the request asynchronously on the main thread; the outcome reaches
        // this screen only through the submitTradeBlockLD observer.
        viewModel.submitTradeBlockRequest.postValue(SubmitTradeBlockRequest(
            sport,
            leagueId,
            payloadJson
        ))
    }

    /**
     * Bundle keys shared by onSaveInstanceState and restoreFormData; renaming a key on one side
     * alone loses that field on recreation.
     */
    companion object {
        const val STATE_OFFERED_PLAYERS = "state_offered_players"
        const val STATE_OFFERED_POSITIONS = "state_offered_positions"
        const val STATE_NEEDED_POSITIONS = "state_needed_positions"
        const val STATE_NEEDED_CATEGORIES = "state_needed_categories"
        const val STATE_COMMENT = "state_comment"
        const val STATE_POST_TO_LEAGUE_BOARD = "state_post_to_league_board"
    }
}
