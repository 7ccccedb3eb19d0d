/*
 * Builds a league-creation form with a team-count spinner over a fixed range, a scoring-type
 * spinner filled from the season data for the current sport, and terms text chosen per sport.
 * Callers set the sport with setSport and then pass season data through setData, which runs setup
 * and so updateUI. updateUI does nothing until a sport is set, and it needs the view binding and
 * season data to be present. The sport and the scoring spinner position are kept across recreation
 * in the saved state bundle. Pressing the create button checks the league name, then posts a JSON
 * body on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.createleague

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AndroidRuntimeException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.google.android.material.snackbar.Snackbar

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CreateLeagueFragment : BaseCreateLeagueFragment() {
    private var _binding: FragmentCreateLeagueBinding? = null
    /**
     * Filled in onViewCreated with every value from MIN_TEAMS to MAX_TEAMS inclusive, so spinner
     * position i holds i + 2 teams.
     */
    private val mTeamMinMax: MutableList<Int> = ArrayList()
    private var mCurSport: String? = null
    /**
     * Created again on every updateUI call; onCreateLeagueButtonClick reads it to turn the stored
     * position into a scoring description.
     */
    private var mScoringTypeAdapter: ScoringTypeAdapter? = null
    /**
     * A spinner position, not a scoring id; setSport resets it to 0 and saved state restores it.
     */
    private var mCurScoringType = 0

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    val STATE_CUR_SPORT = "state_cur_sport"
    val STATE_CUR_SCORING_TYPE = "state_cur_scoring_type"

    override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?,
    ): View {
        _binding =
            FragmentCreateLeagueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolBarAndActionButtons()

        // Cleared first so that creating the view again on the same fragment instance does not add
        // the values twice.
        mTeamMinMax.clear()
        // The bound MAX_TEAMS + 1 makes the range inclusive: 2 to 30 gives 29 entries.
        for (i in MIN_TEAMS until MAX_TEAMS + 1) {
            mTeamMinMax.add(i)
        }
        val adapter = NumTeamsAdapter(requireContext())
        adapter.updateData(mTeamMinMax)
        binding.numTeamsSpinner.adapter = adapter
        // On first creation the default is selected by searching for it; with MIN_TEAMS 2, the
        // value 10 sits at position 8.
        if (savedInstanceState == null) {
            val size = mTeamMinMax.size
            for (i in 0 until size) {
                if (mTeamMinMax[i] == DEFAULT_NUM_TEAMS) {
                    binding.numTeamsSpinner.setSelection(i)
                    break
                }
            }
        } else {
            // Only the fields are restored here; the scoring spinner uses them when updateUI runs
            // again.
            mCurSport = savedInstanceState.getString(STATE_CUR_SPORT)
            mCurScoringType = savedInstanceState.getInt(STATE_CUR_SCORING_TYPE)
        }
        ViewCompat.requestApplyInsets(view)
        binding.createLeagueButton.setOnClickListener{onCreateLeagueButtonClick()}
    }

    override fun onResume() {
        super.onResume()
        // Run again here so the toolbar becomes the activity's action bar each time the fragment
        // comes back to the foreground.
        setupToolBarAndActionButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CUR_SPORT, mCurSport)
        outState.putInt(STATE_CUR_SCORING_TYPE, mCurScoringType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setup() {
        updateUI()
    }

    private fun setupToolBarAndActionButtons() {
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbar)
        if ((activity as BaseActivity?)!!.shouldUseUpNavigation()) {
            (activity as BaseActivity?)!!.disableNavDrawerToggle()
            (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener { v: View? ->
                if (activity == null || isDetached) return@setNavigationOnClickListener
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * The scoring position is reset because a position in one sport's list does not carry over to
     * another sport's list; the UI is not refreshed here.
     */
    fun setSport(sport: String?) {
        mCurSport = sport
        mCurScoringType = 0
    }

    fun updateUI() {
        // With no sport set, the view is left unchanged.
        if (mCurSport == null || mCurSport!!.isEmpty()) return
        val titleResID: Int
        // Each supported sport picks its terms text and toolbar title; any other non-empty value
        // throws.
        when (mCurSport) {
            "baseball" -> {
                binding.termsOfUse.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.create_league_terms_of_use_baseball),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                titleResID = R.string.create_baseball_league
            }
            "hockey" -> {
                binding.termsOfUse.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.create_league_terms_of_use_hockey),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                titleResID = R.string.create_hockey_league
            }
            "football" -> {
                binding.termsOfUse.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.create_league_terms_of_use_football),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                titleResID = R.string.create_football_league
            }
            "basketball" -> {
                binding.termsOfUse.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.create_league_terms_of_use_basketball),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                titleResID = R.string.create_basketball_league
            }
            else -> throw AndroidRuntimeException("Unknown sport")
        }
        // Makes the links in the HTML terms text respond to taps.
        binding.termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = getString(titleResID)
        val descriptions =
            sportsSeasonBody!!.descriptions
        val scoringTypes: MutableList<SportsSeasonBody.Description> =
            ArrayList()
        // Collects descriptions whose id appears in a matching product's scoring_types, ordered by
        // scoring type. For example, scoring_types [3, 1] with description ids 1, 2, 3 gives [3,
        // 1]. An id listed by two matching products is added twice.
        for (product in sportsSeasonBody!!.products) {
            if (mCurSport != product?.sport) continue
            for (scoringType in product?.scoring_types ?: emptyList()) {
                for (description in descriptions) {
                    if (scoringType == description.id) scoringTypes.add(description)
                }
            }
        }
        mScoringTypeAdapter = ScoringTypeAdapter(requireContext())
        mScoringTypeAdapter!!.updateData(scoringTypes)
        binding.scoringTypeSpinner.adapter = mScoringTypeAdapter
        // Stores the chosen position and shows that item's description text.
        binding.scoringTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                spinnerView: View?,
                i: Int,
                l: Long
            ) {
                if (activity == null || isDetached) return
                val item = mScoringTypeAdapter!!.getItem(i)
                binding.scoringTypeDescription.text =
                    item.description
                mCurScoringType = i
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Applies the restored position, or 0 after setSport.
        binding.scoringTypeSpinner.setSelection(mCurScoringType)
    }

    fun onCreateLeagueButtonClick() {
        if (activity == null || isDetached) return
        // Only emptiness is checked here, so a name made only of spaces passes.
        if (binding.nameYourLeague.text.toString().isEmpty()) {
            val snackRootView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
                ?: return
            Snackbar.make(
                snackRootView,
                getString(R.string.please_enter_a_valid_league_name),
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        // Names longer than 35 characters are rejected; exactly 35 is accepted.
        if (binding.nameYourLeague.text.toString().length > MAX_LEAGUE_NAME_LENGTH) {
            val snackRootView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
            if (snackRootView == null) return
            Snackbar.make(
                snackRootView,
                getString(R.string.league_name_too_long),
                Snackbar.LENGTH_SHORT
            ).show()
            return
        }
        var type: String? = null
        // If several products match the sport, the last one's type is used. If none match, type
        // stays null, and org.json's put with a null value leaves league_type out of the body.
        for (product in sportsSeasonBody!!.products) {
            if (mCurSport != product?.sport) continue
            type = product?.type
        }
        // Uses the position the listener stored, not a fresh read of the spinner.
        val selectedScoringType = mScoringTypeAdapter!!.getItem(mCurScoringType)
        val body = JSONObject()
        try {
            body.put("league_name", binding.nameYourLeague.text.toString())
            body.put("scoring_type", selectedScoringType.id)
            body.put("league_type", type)
            // Sends whatever item the team spinner has selected, which is 10 by default.
            body.put("num_teams", binding.numTeamsSpinner.selectedItem)
            // Posting happens inside the try, so a JSONException returns without posting anything.
            EventBus.getDefault().post(Events.OnCreateLeagueEvent(body.toString()))
        } catch (e: JSONException) {
            return
        }
    }

    companion object {
        private const val MAX_LEAGUE_NAME_LENGTH = 35
        private const val MIN_TEAMS = 2
        private const val MAX_TEAMS = 30
        private const val DEFAULT_NUM_TEAMS = 10
        val TAG = "CreateLeagueFragment"

        /**
         * The arguments bundle is empty; the sport and the season data are supplied later through
         * setSport and setData.
         */
        fun newInstance(): CreateLeagueFragment {
            val args = Bundle()
            val fragment = CreateLeagueFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
