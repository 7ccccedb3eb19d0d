/*
 * Shows the fantasy journalist feed as a Compose screen inside a view-binding layout, with a
 * toolbar button that navigates up and a tap action that opens the article screen. Hilt injects
 * the shared prefs and the team. The tracker, added as a lifecycle observer in onCreate, calls the
 * getTrackingSpec lambda, which builds the spec and then sets up the ad with the spec's
 * pageViewGuid. The binding exists only from onCreateView until onDestroyView, and setupAd reads
 * it through the non-null accessor.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentFantasyJournalistFeedBinding
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.FantasyJournalistTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class FantasyJournalistFeedFragment : Hilt_FantasyJournalistFeedFragment() {

  @Inject
  lateinit var fantasySharedPref: FantasySharedPref

  /**
   * Injected through its setter. It stays null until injection, and null is passed on to the
   * tracking spec and the ad as is.
   */
  @set:Inject
  var fantasyTeam: FantasyTeam? = null

  /**
   * Throws NullPointerException if read before onCreateView or after onDestroyView.
   */
  private val binding: FragmentFantasyJournalistFeedBinding
    get() = _binding!!

  private var _binding: FragmentFantasyJournalistFeedBinding? = null
  private var trackingSpec: TrackingSpec? = null
  /**
   * Each call replaces trackingSpec with a new spec and runs setupAd before returning it, so the
   * ad receives that spec's pageViewGuid rather than null.
   */
  private val tracker: TrackingHandler =
      TrackingHandler(this, getTrackingSpec = {
        trackingSpec =
            FantasyJournalistTrackingSpec(fantasySharedPref, fantasyTeam)

        //Post the ad as soon as trackingSpec has been set
        setupAd()

        trackingSpec
      })

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lifecycle.addObserver(tracker)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentFantasyJournalistFeedBinding.inflate(inflater, container, false)

    binding.appbar.addPaddingForStatusBar()
    setupToolbar()
    setupContent()
    return binding.root
  }

  private fun setupToolbar() {
    val toolbar = binding.toolbar
    toolbar.setNavigationClickListener {
      toolbar.findNavController().navigateUp()
    }
  }

  private fun setupContent() {
    binding.composeView.apply {
      // Ties disposal of the composition to the view tree's lifecycle, which ends at
      // onDestroyView, not at the fragment's own destruction.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        FantasyTheme {
          // Keyed on the fragment, so recompositions reuse one click lambda. It packs the item's
          // contentId and contentType into the article arguments and navigates through
          // safeNavigate.
          FantasyJournalistFeedScreen(onArticleClicked = remember(this@FantasyJournalistFeedFragment) {
            {item ->
              this@FantasyJournalistFeedFragment.findNavController().safeNavigate(
                  R.id.action_go_to_fantasyJournalistArticle,
                  FantasyJournalistArticleFragmentArgs(item.contentId, item.contentType).toBundle()
              )
            }
          })
        }
      }
    }
  }

  private fun setupAd() {
    // Later tracker callbacks create new specs, but this guard keeps the ad from being set up
    // twice.
    if (binding.adView.adHasBeenSetup) return
    binding.adView.setup(
        fantasyTeam,
        AdPage.FantasyJournalist,
        trackingSpec?.pageViewGuid,
        fantasySharedPref
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the reference to the destroyed view hierarchy. Any later binding access throws.
    _binding = null
  }
}
