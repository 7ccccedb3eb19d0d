/*
 * Shows the league legend as a Compose screen hosted inside a view-binding layout, with a toolbar
 * whose subtitle is the league name. League name and sport come from a view model scoped to the
 * league settings navigation graph, so this fragment reads the same instance as the graph's other
 * destinations. The tracking observer is attached in onCreate, the binding is created in
 * onCreateView, and the binding is cleared in onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentLeagueLegendBinding
import com.renvivex.sports.fantasy.ui.leaguesettings.LeagueSettingsViewModel
import com.renvivex.sports.fantasy.util.LeagueLegendTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LeagueLegendFragment : Hilt_LeagueLegendFragment() {

    private var _binding: FragmentLeagueLegendBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when the
     * backing field is null.
     */
    private val binding get() = checkNotNull(_binding)

    val viewModel: LeagueSettingsViewModel by hiltNavGraphViewModels(R.id.league_settings_nav_graph)

    private val tracker = TrackingHandler(this) {
        LeagueLegendTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeagueLegendBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        val leagueName = viewModel.leagueName
        // A null league name becomes an empty subtitle.
        setupToolbar(leagueName.orEmpty())
        setupContent(viewModel.sport)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later binding access throws.
        _binding = null
    }

    private fun setupToolbar(leagueName: String) {
        binding.toolbar.subtitle = leagueName

        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupContent(sport: String) {
        with(binding.composeView) {
            // Ties disposal of the composition to the fragment view's lifecycle, which ends in
            // step with onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    LeagueLegendScreen(sport = sport)
                }
            }
        }
    }
}
