/*
 * Drives a single team cell preview from on-screen controls so its display options can be tried
 * live. After the layout is inflated, the cell's current flags are copied into four switches. Each
 * switch is then wired to write its flag back to the cell, and three of them also show or hide a
 * matching options panel. Update buttons push text field contents into the cell. A type selector
 * swaps the cell type and re-pushes all text, and for the two bracket types it also forces and
 * locks the switches. The binding exists only between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTeamCellDemoBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.TeamCellType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TeamCellDemoFragment : Hilt_TeamCellDemoFragment() {
    /**
     * Holds the view binding only while the view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private var _binding: FragmentTeamCellDemoBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so every helper below must run
     * within the view's lifetime.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, since the framework adds a Fragment's view
        // itself; the insets padding is applied once here.
        _binding = FragmentTeamCellDemoBinding.inflate(inflater, container, false).apply {
            appbar.addPaddingForStatusBar()
            scrollView.addPaddingForNavigation()
        }
        // Must follow the assignment above, since setupToolbar reads binding.
        setupToolbar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: switch states are synced before any listeners are attached, so setting
        // isChecked here neither writes back into the cell nor reveals option panels.
        setupDefaultImages()
        setDefaultSwitchStates()
        setSwitchClickedListeners()
        setSelectOptionListeners()
    }

    private fun setupToolbar() = with(binding) {
        // The up arrow pops this destination using the NavController found from the toolbar.
        toolbar.setNavigationClickListener {
            toolbar.findNavController().navigateUp()
        }
    }

    private fun setupDefaultImages() = with(binding) {
        // Gives the cell a logo URL at startup, before any type option is chosen; the team_logo
        // option sets the same URL again.
        teamCell.teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(requireContext(), "football", "chi")
    }

    private fun setDefaultSwitchStates() = with(binding) {
        // Each switch mirrors the cell's current flag rather than a fixed value, so the demo
        // starts from whatever defaults the cell has.
        rankSwitch.isChecked = teamCell.showRank
        imageSwitch.isChecked = teamCell.showTeamImage
        secondarySwitch.isChecked = teamCell.showSecondaryText
        positionSwitch.isChecked = teamCell.showPosition

        // Panels start hidden regardless of the switch states above; one appears only once its
        // switch is toggled on.
        rankOptions.visibility = View.GONE
        secondaryOptions.visibility = View.GONE
        positionOptions.visibility = View.GONE
    }

    private fun setSwitchClickedListeners() = with(binding) {
        // Each listener writes its flag straight into the cell; the rank, secondary and position
        // listeners also toggle their options panel, while the image switch has no panel.
        rankSwitch.setOnCheckedChangeListener { _, isChecked ->
            teamCell.showRank = isChecked
            rankOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        imageSwitch.setOnCheckedChangeListener { _, isChecked ->
            teamCell.showTeamImage = isChecked
        }

        secondarySwitch.setOnCheckedChangeListener { _, isChecked ->
            teamCell.showSecondaryText = isChecked
            secondaryOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        positionSwitch.setOnCheckedChangeListener { _, isChecked ->
            teamCell.showPosition = isChecked
            positionOptions.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    private fun setSelectOptionListeners() = with(binding) {
        updateName.setOnClickListener {
            // If the field has no EditText, toString on the null text yields the string "null",
            // and that is what the cell receives; the same holds for the other update buttons.
            teamCell.name = teamNameText.editText?.text.toString()
        }
        updateRank.setOnClickListener {
            teamCell.rank = teamRank.editText?.text.toString()
        }
        updatePosition.setOnClickListener {
            teamCell.position = positionText.editText?.text.toString()
        }
        updateManagerName.setOnClickListener {
            teamCell.secondaryText = managerNameText.editText?.text.toString()
        }
        // Fires with the checked id whenever the type selection changes.
        typeOptions.setOnCheckedChangeListener { _, checkedId ->
            changeImageSize(checkedId)
        }
    }

    /**
     * Applies one cell type per checked id; an id matching none of the four branches leaves the
     * cell and switches unchanged. Example: choosing empty_bracket after avatar sets type
     * EMPTY_BRACKET, turns rank and image on and secondary and position off, then disables all
     * four switches.
     */
    private fun changeImageSize(checkedId: Int) = with(binding) {
        when (checkedId) {
            R.id.avatar -> {
                // The type is set first, before the visibility toggle and content below are
                // reapplied.
                teamCell.teamCellType = TeamCellType.AVATAR

                // re-apply image visibility after the type change
                if (teamCell.showTeamImage) {
                    // Only done when the image is on, so a hidden image stays hidden.
                    teamCell.showTeamImage = false
                    teamCell.showTeamImage = true
                }

                // Re-enables switches a bracket option may have disabled; their checked states are
                // left as that option set them.
                rankSwitch.isEnabled = true
                imageSwitch.isEnabled = true
                secondarySwitch.isEnabled = true
                positionSwitch.isEnabled = true

                // Avatar uses a local drawable instead of the logo URL.
                teamCell.teamImageResource = R.drawable.circle_tertiary
                // Text is copied from the input fields again so the cell shows the current entries
                // under the new type, even if no update button was pressed.
                teamCell.name = teamNameText.editText?.text.toString()
                teamCell.secondaryText = managerNameText.editText?.text.toString()
                teamCell.rank = teamRank.editText?.text.toString()
                teamCell.position = positionText.editText?.text.toString()
            }
            R.id.team_logo -> {
                teamCell.teamCellType = TeamCellType.TEAM

                // re-apply image visibility after the type change
                if (teamCell.showTeamImage) {
                    teamCell.showTeamImage = false
                    teamCell.showTeamImage = true
                }

                rankSwitch.isEnabled = true
                imageSwitch.isEnabled = true
                secondarySwitch.isEnabled = true
                positionSwitch.isEnabled = true

                // Team logo restores the logo URL used at startup.
                teamCell.teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(requireContext(), "football", "chi")
                teamCell.name = teamNameText.editText?.text.toString()
                teamCell.secondaryText = managerNameText.editText?.text.toString()
                teamCell.rank = teamRank.editText?.text.toString()
                teamCell.position = positionText.editText?.text.toString()
            }
            R.id.empty_bracket -> {
                teamCell.teamCellType = TeamCellType.EMPTY_BRACKET

                // Listeners are already attached, so each change here also updates the cell flag
                // and its options panel; a switch already in the target state fires nothing.
                rankSwitch.isChecked = true
                imageSwitch.isChecked = true
                secondarySwitch.isChecked = false
                positionSwitch.isChecked = false

                // Disabled so the options this type fixes cannot be changed until avatar or
                // team_logo is chosen again.
                rankSwitch.isEnabled = false
                imageSwitch.isEnabled = false
                secondarySwitch.isEnabled = false
                positionSwitch.isEnabled = false
            }
            R.id.populated_bracket -> {
                // Same switch handling as the empty bracket, except secondary text is on; it also
                // fills in the drawable and all text fields.
                teamCell.teamCellType = TeamCellType.BRACKET

                rankSwitch.isChecked = true
                imageSwitch.isChecked = true
                secondarySwitch.isChecked = true
                positionSwitch.isChecked = false

                rankSwitch.isEnabled = false
                imageSwitch.isEnabled = false
                secondarySwitch.isEnabled = false
                positionSwitch.isEnabled = false

                teamCell.teamImageResource = R.drawable.circle_tertiary
                teamCell.name = teamNameText.editText?.text.toString()
                teamCell.secondaryText = managerNameText.editText?.text.toString()
                teamCell.rank = teamRank.editText?.text.toString()
                teamCell.position = positionText.editText?.text.toString()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, keeps no references to
        // destroyed views.
        _binding = null
    }
}
