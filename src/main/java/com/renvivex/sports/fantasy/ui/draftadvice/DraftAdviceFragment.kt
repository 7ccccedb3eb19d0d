/*
 * Shows one page of draft advice articles, chosen by a position argument that picks one of four
 * article feeds from a view model shared with the host activity. onViewCreated builds the ad-aware
 * adapter and the list, then observes the chosen feed. handleObserver turns each Resource state
 * into UI: progress while loading, the list or an empty message on success, and a message with a
 * retry button on error. The fragment's pause, resume and view teardown are passed on to the
 * adapter.
 */
package com.renvivex.sports.fantasy.ui.draftadvice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.hub.HubArticle
import com.renvivex.sports.fantasy.databinding.FragmentDraftAdviceBinding
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity

class DraftAdviceFragment : Fragment() {

    private var _binding: FragmentDraftAdviceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every page in the same activity shares one view model and its
     * feeds.
     */
    val viewModel: DraftAdviceViewModel by activityViewModels()
    /**
     * Ad spacing and first ad position, handed to the adapter before it is attached.
     */
    private val AD_INTERVAL = 11
    private val FIRST_AD_INDEX = 3
    /**
     * Assigned in onViewCreated; handleObserver and the lifecycle callbacks rely on it already
     * being set.
     */
    lateinit var adapter: DraftAdviceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftAdviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a BaseActivity with a non-null shared pref and team; otherwise this
        // throws.
        val activity = activity as BaseActivity
        val context: Context = activity
        val sharedPref = activity.fantasySharedPref!!
        val myFantasyTeam = activity.myFantasyTeam!!
        adapter = DraftAdviceAdapter(context, sharedPref, myFantasyTeam)
        adapter.setAdInterval(AD_INTERVAL)
        adapter.setAdStartIndex(FIRST_AD_INDEX)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // With no argument the page defaults to 0. A position outside 0 to 3 observes nothing, but
        // retry still receives it.
        val position = arguments?.getInt(ARG_POSITION) ?: 0
        binding.retryButton.setOnClickListener {
            viewModel.retry(position)
        }
        when (position) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // before the binding is cleared. A null emission would throw here.
            0 -> viewModel.latestArticlesLD.observe(viewLifecycleOwner) { response ->
                handleObserver(response!!)
            }
            1 -> viewModel.sleepersBreakoutsBustsLD.observe(viewLifecycleOwner) { response ->
                handleObserver(response!!)
            }
            2 -> viewModel.positionalTiersLD.observe(viewLifecycleOwner) { response ->
                handleObserver(response!!)
            }
            3 -> viewModel.mockDraftsLD.observe(viewLifecycleOwner) { response ->
                handleObserver(response!!)
            }
        }
    }

    private fun handleObserver(response: Resource<DataOrError<List<HubArticle>>>) {
        if (response is Resource.Loading) {
            showProgress()
            hideMessageView()
            hideRetryButton()

        } else if (response is Resource.Success) {
            // A null resource payload or null inner list is treated as an empty list.
            val data = response.data?.data ?: emptyList()
            adapter.setData(data)
            // Jumps back to the top so a freshly loaded feed is not shown partway down.
            binding.recyclerView.scrollToPosition(0)
            hideProgress()
            if (data.isEmpty()) {
                binding.message.setText(R.string.empty_advice_articles)
                showMessageView()
            } else {
                binding.message.text = ""
                hideMessageView()
            }

        } else if (response is Resource.Error) {
            // The list is cleared so stale articles do not remain under the error message.
            adapter.setData(listOf())
            binding.recyclerView.scrollToPosition(0)
            hideProgress()
            // Falls back to a generic message when the error carries none.
            val message = response.data?.errorMessage ?: getString(R.string.error_msg_unknown_error)
            binding.message.text = message
            showMessageView()
            showRetryButton()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The adapter field survives the view; a new adapter is built in the next onViewCreated.
        adapter.destroy()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun onResume() {
        super.onResume()
        adapter.resume()
    }

    private fun showMessageView() {
        binding.message.visibility = View.VISIBLE
    }

    private fun hideMessageView() {
        binding.message.visibility = View.GONE
    }

    private fun hideRetryButton() {
        binding.retryButton.visibility = View.GONE
    }
    private fun showRetryButton() {
        binding.retryButton.visibility = View.VISIBLE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        private const val ARG_POSITION = "position"
        /**
         * The position goes into the arguments, which the system restores if it recreates the
         * fragment; the fragment must be created this way to get a page other than 0.
         */
        fun getInstance(position: Int): Fragment {
            val fragment = DraftAdviceFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
