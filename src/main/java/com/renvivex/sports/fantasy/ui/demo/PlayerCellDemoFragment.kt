/*
 * Runs an interactive demo of PlayerCell. Each switch turns one display flag on the cell on or off
 * and shows or hides that flag's group of sub-options. Each radio group or Update button writes
 * the chosen enum or the typed text into a cell property. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated must copy the cell's flags into the switches
 * before any listener is attached. The action-icon and free-agent radio groups check each other's
 * buttons, so the two selections stay paired.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.BattingPitchingStatus
import com.renvivex.sports.fantasy.data.datatable.PlayerActionType
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.databinding.FragmentPlayerCellDemoBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.PlayerCell

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PlayerCellDemoFragment : Hilt_PlayerCellDemoFragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while it has
   * no view of its own.
   */
  private var _binding: FragmentPlayerCellDemoBinding? = null
  /**
   * Non-null accessor that is valid only while the view exists; reading it before onCreateView or
   * after onDestroyView throws a NullPointerException.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentPlayerCellDemoBinding.inflate(inflater, container, false)

    binding.appbar.addPaddingForStatusBar()
    binding.scrollView.addPaddingForNavigation()

    setupToolbar()

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: the switch defaults are set before any listener exists, so copying the cell's
    // flags does not fire callbacks that would write those flags back or change option visibility.
    setupDefaultImages()
    setupDefaultSwitchStates()
    setSwitchClickedListeners()
    setSelectOptionListeners()
  }

  private fun setupToolbar() {
    binding.toolbar.setNavigationClickListener { findNavController().navigateUp() }
  }

  /**
   * Sets up default player and team images for the demo.
   */
  private fun setupDefaultImages() {
    val sport = "football"
    val team = "min"
    val logo = FantasyDataUtils.getUrlForTeamLogo(
        requireContext(),
        sport,
        team
    )
    binding.playerCell.playerPhotoUrl =
        "https://cdn.example/images/football/nfl/players/170x170/2871343.png"
    // The same logo URL, built from the sport and team strings above, serves as both the team logo
    // and the team photo.
    binding.playerCell.teamLogoUrl = logo
    binding.playerCell.teamPhotoUrl = logo
  }

  /**
   * Sets up default switch state from the current state of the Player Cell.
   */
  private fun setupDefaultSwitchStates() {
    // The switches mirror the cell's current flags rather than fixed values, so the demo starts
    // out matching however PlayerCell initialises itself.
    binding.actionIconSwitch.isChecked = binding.playerCell.showActionIcon
    binding.rankSwitch.isChecked = binding.playerCell.showRank
    binding.scheduleSwitch.isChecked = binding.playerCell.showSchedule
    binding.newsSwitch.isChecked = binding.playerCell.showNewsIcon
    binding.trendingSwitch.isChecked = binding.playerCell.showTrendingIcon
    binding.rosterSwitch.isChecked = binding.playerCell.showRosterStatus
    binding.lineupSwitch.isChecked = binding.playerCell.showLineup
    binding.lockedSwitch.isChecked = binding.playerCell.showLockIcon
    binding.freeAgentSwitch.isChecked = binding.playerCell.showFreeAgentIndicator
    binding.dstSwitch.isChecked = binding.playerCell.isTeamPositionPlayer

    // Hide all of the sub options by default
    binding.actionIconOptions.setVisibility(View.GONE)
    binding.rankOptions.setVisibility(View.GONE)
    binding.trendingIconOptions.setVisibility(View.GONE)
    binding.rosterStatusOptions.setVisibility(View.GONE)
    binding.battingLineupOptions.setVisibility(View.GONE)
    binding.freeAgentOptions.setVisibility(View.GONE)
  }

  /**
   * Set up the click behavior of all of the settings switches.
   */
  private fun setSwitchClickedListeners() {
    // Each listener writes its flag to the cell first; switches that own an options group then
    // show it only while on, while schedule, news, lock and dst have no sub-options.
    binding.actionIconSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showActionIcon = isChecked
      binding.actionIconOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    binding.rankSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showRank = isChecked
      binding.rankOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    binding.scheduleSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showSchedule = isChecked
    }

    binding.newsSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showNewsIcon = isChecked
    }

    binding.trendingSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showTrendingIcon = isChecked
      binding.trendingIconOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    binding.rosterSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showRosterStatus = isChecked
      binding.rosterStatusOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    binding.lineupSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showLineup = isChecked
      binding.battingLineupOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    binding.lockedSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showLockIcon = isChecked
    }

    binding.freeAgentSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.showFreeAgentIndicator = isChecked
      binding.freeAgentOptions.visibility = if (isChecked) View.VISIBLE else View.GONE

      // If on and neither radio button is checked, call the change method to check the selected one.
      if (isChecked && !binding.add.isChecked && !binding.waiver.isChecked) {
        // checkedRadioButtonId is -1 when nothing is selected, in which case no branch matches and
        // nothing changes; with immediate selected it sets ADD_ACTION and checks add.
        val selectedId = binding.freeAgentOptions.checkedRadioButtonId
        changeFreeAgentIndicator(selectedId)
      }
    }

    // Team Indicator
    binding.dstSwitch.setOnCheckedChangeListener { _, isChecked ->
      binding.playerCell.isTeamPositionPlayer = isChecked
    }
  }

  /**
   * Set all of the click behavior of the dynamic interactions
   *
   * Dynamic interactions are any button presses or radio button selections once the switches are all setup.
   */
  private fun setSelectOptionListeners() {
    binding.actionIconOptions.setOnCheckedChangeListener { _, checkedId ->
      changeActionIcon(checkedId)
    }

    binding.updateRank.setOnClickListener {
      // The rank is passed through as raw text with no validation.
      binding.playerCell.rank = binding.playerRank.editText?.text.toString()
    }

    binding.updateTotal.setOnClickListener {
      // Input that is empty or non-numeric, e.g. "abc", gives null, and the click is ignored; "12"
      // passes 12 to getRankingWidthForPlayerCount and stores the returned width.
      val total = binding.playerTotal.editText?.text.toString().toIntOrNull() ?: return@setOnClickListener
      binding.playerCell.rankingWidth =
          PlayerCell.getRankingWidthForPlayerCount(total)
    }

    binding.trendingIconOptions.setOnCheckedChangeListener { _, checkedId ->
      changeTrendingIcon(checkedId)
    }

    binding.rosterStatusOptions.setOnCheckedChangeListener { _, checkedId ->
      changeRosterStatus(checkedId)
    }

    binding.battingLineupOptions.setOnCheckedChangeListener { _, checkedId ->
      changeBattingLineup(checkedId)
    }

    binding.freeAgentOptions.setOnCheckedChangeListener { _, checkedId ->
      changeFreeAgentIndicator(checkedId)
    }

    // Player Cell Attributes
    binding.updateName.setOnClickListener {
      binding.playerCell.playerName = binding.nameText.editText?.text.toString()
    }

    // The position and team buttons share one handler, so either press sends both fields to the
    // cell together.
    binding.updatePosition.setOnClickListener { updatePositionAndTeam() }

    binding.updateTeam.setOnClickListener { updatePositionAndTeam() }

    binding.updateSchedule.setOnClickListener {
      binding.playerCell.schedule = binding.scheduleText.editText?.text.toString()
    }
  }

  /**
   * Updates the player cell's position and team from their respective TextInput Fields.
   */
  private fun updatePositionAndTeam() {
    binding.playerCell.updatePositionOrTeam(
        binding.positionText.editText?.text.toString(),
        binding.teamText.editText?.text.toString()
    )
  }

  /**
   * Manages the logic for switching the Action Icon.
   */
  private fun changeActionIcon(id: Int) {
    // Ids not listed leave the cell unchanged. add and waiver also select the matching free-agent
    // option, whose listener checks the same action button again; this stops there because
    // checking a button that is already checked raises no further change event. drop, trade and
    // trade_disabled instead switch the free-agent indicator off, which also hides its options.
    when (id) {
      R.id.add -> {
        binding.playerCell.actionType = PlayerActionType.ADD_ACTION
        // Switch the current Free Agent selection to the right one.
        binding.immediate.isChecked = true
      }

      R.id.drop -> {
        binding.playerCell.actionType = PlayerActionType.REMOVE_ACTION
        // Turn off the FA switch for this action.
        binding.freeAgentSwitch.isChecked = false
      }

      R.id.trade -> {
        binding.playerCell.actionType = PlayerActionType.TRADE_ACTION
        binding.freeAgentSwitch.isChecked = false
      }

      R.id.trade_disabled -> {
        binding.playerCell.actionType = PlayerActionType.TRADE_DISABLED_ACTION
        binding.freeAgentSwitch.isChecked = false
      }

      R.id.waiver -> {
        binding.playerCell.actionType = PlayerActionType.WAIVER_ACTION
        // Switch the current Free Agent selection to the right one.
        binding.onWaivers.isChecked = true
      }
    }
  }

  /**
   * Manages switching the free agent indicator settings.
   */
  private fun changeFreeAgentIndicator(id: Int) {
    // This is the other half of the coupling with changeActionIcon: immediate pairs with add and
    // on_waivers with waiver, and each sets the same action type as the matching action-icon
    // branch.
    when (id) {
      R.id.immediate -> {
        binding.playerCell.actionType = PlayerActionType.ADD_ACTION
        // Also update the Action Icon because they are intertwined.
        binding.add.isChecked = true
      }

      R.id.on_waivers -> {
        binding.playerCell.actionType = PlayerActionType.WAIVER_ACTION
        // Also update the Action Icon because they are intertwined.
        binding.waiver.isChecked = true
      }
    }
  }

  /**
   * Manages logic for switching the Trend Type.
   */
  private fun changeTrendingIcon(id: Int) {
    // Any other id, such as -1 when the group is cleared, keeps the previous trending type.
    when (id) {
      R.id.positive -> binding.playerCell.trendingType = TrendingType.TRENDING_POSITIVE
      R.id.negative -> binding.playerCell.trendingType = TrendingType.TRENDING_NEGATIVE
    }
  }

  /**
   * Manages switching the roster status.
   */
  private fun changeRosterStatus(id: Int) {
    // Maps each radio id to the RosterStatus entry of the same name; ids that match nothing leave
    // the status as it was.
    when (id) {
      R.id.d -> binding.playerCell.rosterStatus = RosterStatus.D
      R.id.dtd -> binding.playerCell.rosterStatus = RosterStatus.DTD
      R.id.gtd -> binding.playerCell.rosterStatus = RosterStatus.GTD
      R.id.il -> binding.playerCell.rosterStatus = RosterStatus.IL
      R.id.ir -> binding.playerCell.rosterStatus = RosterStatus.IR
      R.id.m -> binding.playerCell.rosterStatus = RosterStatus.M
      R.id.nfi -> binding.playerCell.rosterStatus = RosterStatus.NFI
      R.id.o -> binding.playerCell.rosterStatus = RosterStatus.O
      R.id.p -> binding.playerCell.rosterStatus = RosterStatus.P
      R.id.pup -> binding.playerCell.rosterStatus = RosterStatus.PUP
      R.id.q -> binding.playerCell.rosterStatus = RosterStatus.Q
      R.id.s -> binding.playerCell.rosterStatus = RosterStatus.S
    }
  }

  /**
   * Manages changing the batting lineup settings.
   */
  private fun changeBattingLineup(id: Int) {
    when (id) {
      // first builds Batting with true and DAILY_BASEBALL_LINEUP_FIRST, and not_starting builds it
      // with false and DAILY_BASEBALL_LINEUP_NOT_STARTING; other ids leave the status unchanged.
      R.id.first -> binding.playerCell.battingPitchingStatus =
        BattingPitchingStatus.Batting(true, DAILY_BASEBALL_LINEUP_FIRST)

      R.id.not_starting -> binding.playerCell.battingPitchingStatus =
        BattingPitchingStatus.Batting(false, DAILY_BASEBALL_LINEUP_NOT_STARTING)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    _binding = null
  }

  companion object {
    /**
     * Lineup values sent with the batting status: "1" for the first option and "NS" for the
     * not-starting option.
     */
    const val DAILY_BASEBALL_LINEUP_FIRST = "1"
    const val DAILY_BASEBALL_LINEUP_NOT_STARTING = "NS"
  }
}
