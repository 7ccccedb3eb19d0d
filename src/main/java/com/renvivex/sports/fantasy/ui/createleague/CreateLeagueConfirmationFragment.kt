/*
 * Shows the last screen of a league-creation flow, with a sport icon and a full-width done button.
 * Both the button and back presses close the surrounding modal flow. League data comes from a view
 * model scoped to the create_league navigation graph. The flow's host view model is taken from the
 * modal host fragment in onAttach and cleared in onDetach. The view binding is set in onCreateView
 * and cleared in onDestroyView, and tracking runs as a lifecycle observer added in onCreate.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueConfirmationBinding
import com.renvivex.sports.fantasy.util.CreateLeagueConfirmationTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addMarginForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonLarge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateLeagueConfirmationFragment : Hilt_CreateLeagueConfirmationFragment() {

    /**
     * Scoped to create_league_nav_graph, so it holds the state of that graph's screens rather than
     * a copy private to this fragment.
     */
    private val createLeagueViewModel by hiltNavGraphViewModels<CreateLeagueViewModel>(R.id.create_league_nav_graph)
    /**
     * Stays null when no modal host fragment is found; every call on it uses ?., so closing then
     * does nothing.
     */
    var hostViewModel: CreateLeagueFlowViewModel? = null

    /**
     * The spec is built inside a lambda, so createLeagueViewModel is not read while the fragment
     * is being constructed.
     */
    private val tracker = TrackingHandler(this) {
        CreateLeagueConfirmationTrackingSpec(
            createLeagueViewModel.fantasySharedPref,
            createLeagueViewModel.fantasyTeam,
        )
    }

    private var _binding: FragmentCreateLeagueConfirmationBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = findModalFlowHostFragment()
        parentFragment?.let {
            // Using the host fragment as owner gives this screen the same
            // CreateLeagueFlowViewModel instance the host holds.
            hostViewModel = viewModels<CreateLeagueFlowViewModel>(
                ownerProducer = { it }
            ).value
        }
    }

    override fun onDetach() {
        super.onDetach()
        hostViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate so the tracker receives the fragment's later lifecycle events.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLeagueConfirmationBinding.inflate(inflater, container, false)
        binding.content.addPaddingForStatusBar()
        binding.buttonsComposeView.addMarginForNavigation()

        setupSportIcon()

        val parentFragment = findModalFlowHostFragment()
        // Back closes the whole flow instead of returning to an earlier step; the callback is tied
        // to this fragment's lifecycle.
        parentFragment?.onBackPressedDispatcher?.addCallback(this) {
            hostViewModel?.close()
        }

        setupButtons()

        return binding.root
    }

    private fun setupButtons() {
        binding.buttonsComposeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    FantasyPrimaryButtonLarge(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.create_league_done_button),
                        onClick = {
                            hostViewModel?.close()
                        }
                    )
                }
            }
        }
    }

    private fun setupSportIcon() {
        // Icon and background both come from the view model, so they match the sport chosen in the
        // flow.
        val iconResource = createLeagueViewModel.getSportIconResource()
        binding.mainIcon.setImageResource(iconResource)
        val backgroundResource = createLeagueViewModel.getSportIconBackgroundResource()
        binding.mainIconBackground.setImageResource(backgroundResource)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view tree is not kept alive by the fragment.
        _binding = null
    }
}
