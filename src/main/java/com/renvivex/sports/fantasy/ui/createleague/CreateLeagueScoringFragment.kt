/*
 * Drives the scoring-format step of league creation. It builds one tab per scoring option held by
 * the shared view model and pairs each tab with a description page in a view switcher. On Next, it
 * writes the selected option's id, and its win determination when present, back to the view model
 * before advancing. The view model is scoped to the create-league navigation graph, so every
 * destination in that graph shares the same instance. The binding exists only between onCreateView
 * and onDestroyView, and every setup method depends on it.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueScoringBinding
import com.renvivex.sports.fantasy.databinding.TabItemScoringFormatBinding
import com.renvivex.sports.fantasy.util.addPaddingForStatusAndNavigationBars
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonLarge
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonLarge
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateLeagueScoringFragment : Hilt_CreateLeagueScoringFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are destroyed.
     */
    private var _binding: FragmentCreateLeagueScoringBinding? = null
    /**
     * Throws if used before inflation or after onDestroyView, so callers must stay within the view
     * lifecycle.
     */
    private val binding get() = _binding!!

    private val createLeagueViewModel by hiltNavGraphViewModels<CreateLeagueViewModel>(R.id.create_league_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCreateLeagueScoringBinding.inflate(inflater, container, false)

        setupSportIcon()
        setupFormatPicker()

        binding.content.addPaddingForStatusAndNavigationBars()

        setupButtons()

        return binding.root
    }

    private fun setupButtons() {
        binding.buttonsComposeView.apply {
            // Disposes the composition with the view tree's lifecycle, so the button callbacks do
            // not outlive the binding they read.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        FantasySecondaryButtonLarge(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.create_league_back_button),
                            onClick = { createLeagueViewModel.goToPreviousSection() },
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // Next maps the selected tab position straight to an index in
                        // scoringFormatOptions. This works because setupFormatPicker adds exactly
                        // one tab per option, in list order. When winDetermination is null, no
                        // value is written and whatever the view model already holds is kept.
                        FantasyPrimaryButtonLarge(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.create_league_next_button),
                            onClick = {
                                val scoringFormat = createLeagueViewModel.scoringFormatOptions[binding.pickerTabLayout.selectedTabPosition]
                                createLeagueViewModel.setScoringType(scoringFormat.id)

                                scoringFormat.winDetermination?.let { winDetermination ->
                                    createLeagueViewModel.setWinDetermination(winDetermination)
                                }

                                createLeagueViewModel.goToNextSection()
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * When true, the next call to onCreateAnimation uses pop_out_exit instead of the transition's
     * own animation. It is reset after that call, so the override applies once.
     */
    private var isDismissing = false

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animationRes = if (isDismissing) {
            R.anim.pop_out_exit
        } else {
            nextAnim
        }

        // A resource id of 0 means the transition supplied no animation, so null is returned and
        // the default behaviour applies.
        val animation = if (animationRes == 0) null else AnimationUtils.loadAnimation(requireContext(), animationRes)
        isDismissing = false

        return animation
    }

    private fun setupSportIcon() {
        binding.run {
            sportIcon.setImageResource(createLeagueViewModel.getSportIconResource())
            sportIconBackground.setImageResource(createLeagueViewModel.getSportIconBackgroundResource())
        }
    }

    private fun setupFormatPicker() {
        // Tabs are added in list order, which the Next button's index lookup depends on.
        createLeagueViewModel.scoringFormatOptions.forEach {
            val tabPickerItemViewBinding = TabItemScoringFormatBinding.inflate(
                /* inflater = */ LayoutInflater.from(context),
                /* parent = */ binding.pickerTabLayout,
                /* attachToParent = */ false,
            ).apply {
                type.text = it.type
                subtype.text = it.subtype
                // Hides the subtype line when it is null or empty, so the tab shows the type
                // alone.
                subtype.visibility = if (it.subtype.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            binding.pickerTabLayout.addCustomView(tabPickerItemViewBinding.root)
        }

        // Only the first description page carries the most-popular marker.
        binding.scoringDesc1.mostPopular.visibility = View.VISIBLE

        // The layout has five fixed description pages. getOrNull leaves a page's text null when
        // the list is shorter; for example, with three options, pages four and five stay empty.
        // Options beyond the fifth get no description page.
        binding.scoringDesc1.scoringDescription.text = createLeagueViewModel.scoringFormatOptions.getOrNull(0)?.description
        binding.scoringDesc2.scoringDescription.text = createLeagueViewModel.scoringFormatOptions.getOrNull(1)?.description
        binding.scoringDesc3.scoringDescription.text = createLeagueViewModel.scoringFormatOptions.getOrNull(2)?.description
        binding.scoringDesc4.scoringDescription.text = createLeagueViewModel.scoringFormatOptions.getOrNull(3)?.description
        binding.scoringDesc5.scoringDescription.text = createLeagueViewModel.scoringFormatOptions.getOrNull(4)?.description

        binding.pickerTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The switcher page follows the tab position. A null tab falls back to the first
                // page.
                binding.scoringDescriptionSwitcher.displayedChild = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The old description fades out while the new one fades in, each over
        // TEXT_CHANGE_DURATION_MILLIS.
        val inAnim = AlphaAnimation(0.0f, 1.0f).apply {
            duration = TEXT_CHANGE_DURATION_MILLIS
        }

        val outAnim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = TEXT_CHANGE_DURATION_MILLIS
        }

        binding.scoringDescriptionSwitcher.run {
            inAnimation = inAnim
            outAnimation = outAnim
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TEXT_CHANGE_DURATION_MILLIS: Long = 200

        /**
         * Creates the fragment with an empty arguments bundle, because this screen reads its data
         * from the shared view model.
         */
        fun newInstance(): CreateLeagueScoringFragment {
            val args = Bundle()
            val fragment = CreateLeagueScoringFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
