/*
 * Shows the league-name step and keeps its Next button in step with the typed text. onCreateView
 * inflates the binding, fills the sport icon and any saved name from the nav-graph-scoped
 * CreateLeagueViewModel, pads the content for the system bars, and then builds the Compose button.
 * Each edit runs the text through the view model's two checks. One feeds the Compose state that
 * enables Next, and the other sets the field's error text. Pressing Next saves the text, hides the
 * keyboard and asks the view model to advance.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.widget.doAfterTextChanged
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueNameBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusAndNavigationBars
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonLarge
import dagger.hilt.android.AndroidEntryPoint

/**
 * First page of the create-league pager: the league name. Next is enabled only for a valid name,
 * which is stored in the shared view model before moving on.
 */
@AndroidEntryPoint(Fragment::class)
class CreateLeagueNameFragment : Hilt_CreateLeagueNameFragment() {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCreateLeagueNameBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, for example from a callback that runs
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the create-league nav graph, shared with the other sections.
     */
    private val createLeagueViewModel by hiltNavGraphViewModels<CreateLeagueViewModel>(R.id.create_league_nav_graph)

    /**
     * This is Compose state, so the Next button recomposes with the new enabled value each time
     * updateNameState writes it.
     */
    private var nameIsValid by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLeagueNameBinding.inflate(inflater, container, false)

        setupSportIcon()
        setupNameInput()

        binding.content.addPaddingForStatusAndNavigationBars()

        setupButtons()

        return binding.root
    }

    private fun setupSportIcon() {
        binding.run {
            sportIcon.setImageResource(createLeagueViewModel.getSportIconResource())
            sportIconBackground.setImageResource(createLeagueViewModel.getSportIconBackgroundResource())
        }
    }

    private fun setupNameInput() {
        // A name entered earlier in this flow is shown again when coming back to this page.
        createLeagueViewModel.getName()?.let { binding.nameInput.setText(it) }
        // Runs once before the listener is attached, so a name restored from the view model
        // enables Next without any typing.
        updateNameState(binding.nameInput.text?.toString())
        binding.nameInput.doAfterTextChanged { updateNameState(it?.toString()) }
    }

    private fun updateNameState(name: String?) {
        // Validity and the error are separate checks. A name can fail isNameValid and still show
        // no error, because the error text appears only when containsInvalidCharacters reports bad
        // characters.
        nameIsValid = createLeagueViewModel.isNameValid(name)
        binding.nameInputLayout.error = if (createLeagueViewModel.containsInvalidCharacters(name)) {
            getString(R.string.please_enter_a_valid_league_name)
        } else {
            null
        }
    }

    private fun setupButtons() {
        binding.buttonsComposeView.apply {
            // Ties the composition to the view's lifecycle, so it is disposed together with the
            // view and not kept alive with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // On click, the current field text is read again, not the value last checked,
                    // and it is saved before the section changes.
                    FantasyPrimaryButtonLarge(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.create_league_next_button),
                        enabled = nameIsValid,
                        onClick = {
                            createLeagueViewModel.setName(binding.nameInput.text.toString())
                            FantasyViewUtils.dismissKeyboard(binding.nameInput)
                            createLeagueViewModel.goToNextSection()
                        },
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Anything that reads binding after this point throws.
        _binding = null
    }

    companion object {
        /**
         * The argument bundle is empty, so nothing needs to be read back from it.
         */
        fun newInstance(): CreateLeagueNameFragment {
            val args = Bundle()
            val fragment = CreateLeagueNameFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
