/*
 * Searches players as the user types and lists the matches, opening a player profile when a row is
 * picked. afterTextChanged clears the list for blank input. Once the trimmed query has at least
 * THRESHOLD characters, it posts a request to the view model, and handleResponse hands the
 * observed result to the adapter. TrimmingInputFilter drops whitespace typed at the start or after
 * other whitespace. If a profile screen returns anything but canceled, its result is passed back
 * and this screen closes.
 */
package com.renvivex.sports.fantasy.ui.research.search

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.databinding.ActivityPlayerSearchBinding
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PlayerSearchRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class PlayerSearchActivity : BaseActivity(), TextWatcher {
    companion object {
        /**
         * Minimum trimmed query length that starts a search; a single character only shows the
         * clear button.
         */
        private const val THRESHOLD = 2
    }

    private val mViewModel by viewModels<PlayerSearchViewModel>()

    private lateinit var binding: ActivityPlayerSearchBinding
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts.
     */
    private val startForPlayerProfileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_CANCELED) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }
    var mRecyclerAdapter: SearchResultsAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        binding.searchBox.addTextChangedListener(this)
        binding.searchBox.filters = arrayOf(TrimmingInputFilter())

        // The adapter is created before the observer is attached, since handleResponse and
        // afterTextChanged both dereference it.
        setupRecyclerView()
        setupToolbar()
        setupViewModel()
    }

    private fun setupViewModel() {
        mViewModel.playerSearchLD.observe(this) { response ->
            checkNotNull(response)
            handleResponse(response)
        }
    }

    private fun handleResponse(response: Resource<DataOrError<PlayersSearchBody>>) {
        when (response) {
            is Resource.Loading -> {

            }
            is Resource.Error, is Resource.Reset -> {

            }
            is Resource.Success -> {
                // Only a success that carries data, while the search box holds a query, replaces
                // the list. Loading, error and reset leave the current results showing.
                response.data?.data?.takeIf {
                    // The box is read when the response arrives, so a late result does not refill
                    // a list that afterTextChanged already emptied after the user cleared the box.
                    binding.searchBox.text.toString().trim { c -> c <= ' ' }.isNotEmpty()
                }?.let {
                    checkNotNull(mRecyclerAdapter)
                    mRecyclerAdapter!!.setData(it)
                }
            }
        }.exhaustive
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        checkNotNull(supportActionBar)
        supportActionBar!!.title = ""
        checkNotNull(supportActionBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        checkNotNull(mToolbar)
        mToolbar!!.setNavigationOnClickListener { finish() }
        binding.clear.setOnClickListener { binding.searchBox.setText("") }
    }

    private fun setupRecyclerView() {
        mRecyclerAdapter = SearchResultsAdapter(PlayerProfileNavigator())
        binding.recyclerView.adapter = mRecyclerAdapter
    }

    override fun baseActivityShouldRegisterOnEventBus() = false

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        // Trimming with c <= ' ' strips spaces and control characters at both ends; for example
        // "ab " becomes "ab", which is searched, while " a" becomes "a", which is too short.
        val newStr = s.toString().trim { it <= ' ' }
        if (newStr.isEmpty()) {
            mRecyclerAdapter!!.setData(null)
            // The clear button stays visible while the raw text still has characters, even
            // whitespace only, and hides only when the box is truly empty.
            binding.clear.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
            return
        }
        when {
            newStr.isNotEmpty() -> {
                binding.clear.visibility = View.VISIBLE
            }
        }
        if (newStr.length < THRESHOLD) {
            return
        } else {
            searchPlayer(newStr)
        }
    }

    private fun searchPlayer(searchText: String) {
        // postValue delivers on the main thread later, so if several requests are posted before
        // delivery, only the last reaches the view model; myFantasyTeam must be non-null here or
        // this throws.
        mViewModel.playerSearchRequest.postValue(
            PlayerSearchRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                searchText,
                null,
                false
            )
        )
    }

    /**
     * Given to the adapter so a row can open a profile through this activity's launcher, carrying
     * the team and flow flag along with the chosen id.
     */
    inner class PlayerProfileNavigator {
        fun goToPlayerProfile(playerId: String) {
            startForPlayerProfileResult.launch(
                ActivityUtils.IntentBuilder(
                    this@PlayerSearchActivity,
                    PlayerProfileActivity::class.java
                ).myFantasyTeam(
                    myFantasyTeam
                ).isMyTeamFlowActivity(isMyTeamFlowActivity)
                    .playerId(playerId)
                    .build()
            )
        }
    }

    // Trims whitespace typed at the start of the text or right after other whitespace
    private class TrimmingInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Deletions and empty replacements arrive with start == end and pass through
            // unchanged.
            if (end - start < 1) {
                return source
            }
            val toAppend = source.subSequence(start, end)
            // Example: with dest "ab " and a space typed at dstart 3, the previous character is
            // whitespace, so "" is returned and the space is dropped; returning source keeps the
            // input as typed.
            return if (Character.isWhitespace(toAppend[0]) && (dstart == 0 || Character.isWhitespace(
                    dest[dstart - 1]
                ))
            ) {
                // trim also strips trailing whitespace, so pasting " x " at the start inserts just
                // "x".
                toAppend.toString().trim { it <= ' ' }
            } else source
        }
    }
}

/**
 * Turns a when statement into an expression, so the compiler requires every branch.
 */
private val <T> T.exhaustive: T
    get() = this
