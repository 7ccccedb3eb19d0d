/*
 * Shows a spinner of fantasy teams and publishes whichever team is selected. The list is the
 * user's non-pending teams, sorted by FantasyDataUtils, followed by one placeholder team per sport
 * in the default sport order. A selection posts a FantasyTeamChanging event on EventBus and saves
 * the team's league to FantasySharedPref, which also posts a nav menu update. It then puts the
 * team on the activity-scoped LeagueHomeViewModel's currentTeamLD. onAttach must run before
 * onViewCreated, because the shared prefs are created there and dereferenced with !!.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.hero

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentLeagueHomeLeagueBinding
import com.renvivex.sports.fantasy.event.UpdateNavMenuEvent
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.leaguehome.Events
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeViewModel
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import org.greenrobot.eventbus.EventBus

class LeagueFragment : BaseFragment() {

    private var _binding: FragmentLeagueHomeLeagueBinding? = null
    /**
     * Position of the selected entry in mTeams. It is saved under "KEY_ONE", but updateTeams
     * recomputes it from the stored league.
     */
    private var mCurrentTeamIndex: Int = 0
    private var teamsAdapter: TeamsAdapter? = null
    var mFantasySharedPref: FantasySharedPref? = null
    /**
     * Holds real teams first, then placeholders, so spinner positions index straight into this
     * list.
     */
    var mTeams: MutableList<FantasyTeam> = mutableListOf()
    private val mDummyTeams: MutableList<FantasyTeam> = mutableListOf()
    private val leagueHomeViewModel: LeagueHomeViewModel by activityViewModels()

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Every changing notification posts this same instance.
     */
    var mChangingTeamEvent: Events.FantasyTeamChanging = Events.FantasyTeamChanging()

    override fun registerOnEventBus(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLeagueHomeLeagueBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCurrentTeamIndex = savedInstanceState?.getInt("KEY_ONE") ?: 0

        // One placeholder team per sport, shown after the user's own teams
        mDummyTeams.clear()
        // The list is cleared first, so recreating the view rebuilds the placeholders instead of
        // appending duplicates.
        mFantasySharedPref!!.getDefaultSportOrder().forEach { sport ->
            val fakeTeam = FantasyTeam(
                sport = sport,
                league_id = "dummy-league",
                league_name = sport
            )
            mDummyTeams.add(fakeTeam)
        }

        setupSpinner()
    }

    /**
     * Receives new team data. When resetIndex is true, the index is zeroed before
     * handleTeamsAvailable rebuilds the list and picks the selection again.
     */
    fun setTeams(teams: List<FantasyTeam>?, resetIndex: Boolean = true){
        if (resetIndex) {
            this.mCurrentTeamIndex = 0
        }
        handleTeamsAvailable(teams)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("KEY_ONE", mCurrentTeamIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mFantasySharedPref = FantasySharedPref(context)
    }

    private fun saveLeague(sport: String, leagueId: String?) {
        mFantasySharedPref!!.setCurSelectedLeague(sport, leagueId, true)
        val navEvent = UpdateNavMenuEvent(UpdateNavMenuEvent.UPDATE_SELECTED_LEAGUE)
        EventBus.getDefault().post(navEvent)
    }

    private fun setupSpinner() {
        teamsAdapter = TeamsAdapter(requireContext())
        teamsAdapter?.setDropDownViewResource(R.layout.dropdown_leaguehome_selected)
        val listener = object : DropdownItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Selections are ignored while isLocked() is true. The same listener object is
                // also registered as the spinner's touch listener.
                if (isLocked()) return
                notifyCurrentlySelectedTeam()
            }
        }
        binding.teamSpinner.adapter = teamsAdapter
        binding.teamSpinner.onItemSelectedListener = listener
        binding.teamSpinner.setOnTouchListener(listener)
    }

    private fun notifyCurrentlySelectedTeam() {
        postTeamChanging()
        val selectedItemPosition = binding.teamSpinner.selectedItemPosition
        // mTeams already contains the placeholders, so any in-range position, including a
        // placeholder, reaches saveLeague. The else branch runs only for a position outside
        // mTeams.
        var team = mTeams.getOrNull(selectedItemPosition)
        if (team != null) {
            // A null sport is saved as an empty string.
            saveLeague(team.sport ?: "", team.league_id)
        } else {
            team = mDummyTeams.get(selectedItemPosition)
        }
        mCurrentTeamIndex = selectedItemPosition
        postTeamChanged(team)
    }

    private fun handleTeamsAvailable(teams: List<FantasyTeam>?) {
        // Listeners get the changing event before the list is rebuilt and a new team is posted.
        postTeamChanging()
        updateTeams(teams ?: emptyList())
    }

    private fun postTeamChanging() {
        EventBus.getDefault().post(mChangingTeamEvent)
    }

    private fun postTeamChanged(team: FantasyTeam?) {
        if (team != null) {
            leagueHomeViewModel.currentTeamLD.postValue(team)
        }
    }

    private fun updateTeams(ownerTeams: List<FantasyTeam>) {
        mTeams.clear()
        ownerTeams.forEach {
            // Pending teams never appear in the spinner.
            if (!it.isPending) {
                mTeams.add(it)
            }
        }
        // The stored league pair gives the sport (first) and league id (second) that
        // sortLeagueTeams uses to order the real teams.
        val selectedLeague = mFantasySharedPref?.getCurSelectedLeague()?.first
        val sport = selectedLeague?.first
        val leagueId = selectedLeague?.second
        mFantasySharedPref?.let { fantasySharedPref ->
            FantasyDataUtils.sortLeagueTeams(mTeams, leagueId, sport, fantasySharedPref.getDefaultSportOrder())
        }
        // Placeholders are appended after sorting, so they always follow the real teams.
        mTeams.addAll(mDummyTeams)
        teamsAdapter?.setTeams(mTeams)

        val savedLeagueId = mFantasySharedPref?.currentLeagueId
        val savedSport = mFantasySharedPref?.currentSport

        // Example: with 2 real teams and 4 placeholders, a saved league matching neither real team
        // gives -1. The index then falls back to 0, the first sorted team.
        var index = mTeams.indexOfFirst { it.league_id == savedLeagueId && it.sport == savedSport }
        mCurrentTeamIndex = index
        if (index == -1) {
            mCurrentTeamIndex = 0
        }

        binding.teamSpinner.setSelection(mCurrentTeamIndex)
        // mTeams is non-empty here if there is any real team or the default sport order lists at
        // least one sport.
        postTeamChanged(mTeams[mCurrentTeamIndex])
    }

    companion object {
        const val TAG = "LeagueFragment"
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         * @return A new instance of fragment LeagueFragment.
         */
        fun newInstance(): LeagueFragment {
            return LeagueFragment().apply {
                // The fragment is given an empty arguments Bundle.
                arguments = Bundle()
            }
        }
    }

    /**
     * Keeps its own list and overrides getCount, so the list passed to ArrayAdapter's constructor
     * stays unused.
     */
    private class TeamsAdapter(context: Context) : ArrayAdapter<FantasyTeam>(context, R.layout.dropdown_leaguehome) {
        private var teams = mutableListOf<FantasyTeam>()

        /**
         * Copies the entries, so later changes to mTeams reach the spinner only through another
         * setTeams call.
         */
        fun setTeams(userTeams: List<FantasyTeam>) {
            teams.clear()
            teams.addAll(userTeams)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return teams.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The collapsed spinner shows the selected-style layout.
            return setupView(R.layout.dropdown_leaguehome_selected, position, convertView, parent)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Dropdown rows use the plain layout. This override takes precedence over the dropdown
            // resource set in setupSpinner.
            return setupView(R.layout.dropdown_leaguehome, position, convertView, parent)
        }

        fun setupView(layoutRes: Int, position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled rows are reused; a new view is inflated only when none is supplied.
            val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
            val team = teams.getOrNull(position)

            val name = view.findViewById<TextView?>(R.id.name)
            name?.text = team?.league_name

            // Maps the four known sport strings to icons. Any other sport, or a null team, leaves
            // the icon as it was, which for a recycled row means the previous row's icon.
            val iconRes = when (team?.sport) {
                "baseball" -> {
                    R.drawable.ov_mlb
                }
                "hockey" -> {
                    R.drawable.ov_nhl
                }
                "basketball" -> {
                    R.drawable.ov_nba
                }
                "football" -> {
                    R.drawable.ov_nfl
                }
                else -> null
            }
            if (iconRes != null) {
                val sportIcon = view.findViewById<ImageView?>(R.id.sport_icon)
                sportIcon?.setImageResource(iconRes)
            }
            return view
        }
    }
}
