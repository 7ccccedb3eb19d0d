/*
 * Runs the league-size step of league creation: it shows the sport icon, a terms-of-use text whose
 * links carry no underline, a tab picker of league sizes that starts on 10, and Compose back and
 * create buttons. Pressing create maps the selected tab index into leagueSizes, stores that team
 * count and submits the league. Every submit result from submitCreateLeagueLD redraws the buttons
 * with or without a spinner. An error result opens a dialog. A success result builds a
 * FantasyTeam, passes it to the lobby, reloads the activity's lobby and moves on. The
 * nav-graph-scoped CreateLeagueViewModel holds the state this step shares with the other creation
 * steps.
 */
package com.renvivex.sports.fantasy.ui.createleague

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentCreateLeagueSizeBinding
import com.renvivex.sports.fantasy.databinding.TabItemLeagueSizeBinding
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.MainViewModel
import com.renvivex.sports.fantasy.ui.lobby.LobbyViewModel
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForStatusAndNavigationBars
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonLarge
import com.renvivex.sports.fantasy.view.composables.FantasySecondaryButtonLarge
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class CreateLeagueSizeFragment : Hilt_CreateLeagueSizeFragment() {
    companion object {
        /**
         * Returns a fragment with an empty argument bundle, so arguments is non-null from the
         * start.
         */
        fun newInstance(): CreateLeagueSizeFragment {
            val args = Bundle()
            val fragment = CreateLeagueSizeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: FragmentCreateLeagueSizeBinding? = null
    internal val binding
        get() = _binding!!

    /**
     * Is scoped to create_league_nav_graph, so every fragment in that graph sees the same size,
     * sport and submit state.
     */
    internal val createLeagueViewModel: CreateLeagueViewModel by hiltNavGraphViewModels(R.id.create_league_nav_graph)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val lobbyViewModel: LobbyViewModel by activityViewModels()

    /**
     * When set, the next animation becomes pop_out_exit instead of the one the transaction asked
     * for; onCreateAnimation clears it again, so it affects one animation only.
     */
    private var isDismissing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects only while the fragment is STARTED, which comes after onCreateView. Each
        // emitted description replaces the text of the description view.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                createLeagueViewModel.leagueSizeDescription.collect { description ->
                    binding.description.text = description
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLeagueSizeBinding.inflate(inflater, container, false)

        setupSportIcon()
        setupTermsOfService()
        setupSizePicker()
        binding.content.addPaddingForStatusAndNavigationBars()

        // Uses viewLifecycleOwner so the observer goes away with the view and is added again if
        // the view is rebuilt.
        createLeagueViewModel.submitCreateLeagueLD.observe(viewLifecycleOwner) {
            handleCreateLeagueResponse(it)
        }

        updateButtons()

        return binding.root
    }

    /**
     * Calling setContent again replaces the whole button row. It runs once with loading false when
     * the view is built, then again for each submit response.
     */
    private fun updateButtons(createLeagueLoading: Boolean = false) {
        binding.buttonsComposeView.apply {
            // Frees the composition when the view tree's lifecycle is destroyed, not when the view
            // is detached.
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
                            onClick = {
                                createLeagueViewModel.goToPreviousSection()
                            }
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The selected tab position indexes leagueSizes directly. This works
                        // because setupSizePicker adds one tab per size in list order.
                        FantasyPrimaryButtonLarge(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.create_league_button),
                            loading = createLeagueLoading,
                            onClick = {
                                val leagueSize =
                                    createLeagueViewModel.leagueSizes[binding.pickerTabLayout.selectedTabPosition]
                                createLeagueViewModel.setNumTeams(leagueSize)
                                createLeagueViewModel.submitCreateLeague()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * If nextAnim is 0 and the flag is clear, animationResource stays 0 and null is returned,
     * which tells the fragment manager to use its default. Any other id is loaded as a view
     * animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animationResource =
            if (isDismissing) R.anim.pop_out_exit
            else nextAnim

        val anim =
            if (animationResource == 0) null
            else AnimationUtils.loadAnimation(requireContext(), animationResource)

        isDismissing = false // reset

        return anim
    }

    private fun setupSportIcon() {
        val iconResource = createLeagueViewModel.getSportIconResource()
        binding.sportIcon.setImageResource(iconResource)

        val iconBackgroundResource = createLeagueViewModel.getSportIconBackgroundResource()
        binding.sportIconBackground.setImageResource(iconBackgroundResource)
    }

    private fun setupTermsOfService() {
        // The terms string is parsed as legacy-mode HTML, so its anchor tags become URLSpans. The
        // cast to Spannable below depends on fromHtml returning a mutable span builder.
        val spanned = HtmlCompat.fromHtml(
            getString(createLeagueViewModel.getTermsOfUseResource()),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        val strBuilder = spanned as Spannable

        binding.termsOfUse.movementMethod = LinkMovementMethod.getInstance()

        // Links stay clickable but are drawn without underline
        val urls = strBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            // Adds a span over the same start and end as each URLSpan whose only job is to switch
            // underlining off while drawing. The flags argument is 0.
            strBuilder.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = false
                }
            }, strBuilder.getSpanStart(span), strBuilder.getSpanEnd(span), 0)
        }

        val typedValue = TypedValue()
        // Looks up the theme attribute and uses its raw data as the link colour. If context is
        // null, typedValue.data stays 0.
        context?.theme?.resolveAttribute(R.attr.uiElementActive, typedValue, true)

        binding.termsOfUse.setLinkTextColor(typedValue.data)
        binding.termsOfUse.text = strBuilder
    }

    /**
     * Adds one custom tab per entry in leagueSizes. For sizes [8, 10, 12], three tabs are added
     * and index 1 is selected because its value is 10.
     */
    private fun setupSizePicker() {
        createLeagueViewModel.leagueSizes.forEachIndexed { index, leagueSize ->
            val tab =
                TabItemLeagueSizeBinding.inflate(LayoutInflater.from(context), binding.pickerTabLayout, false).apply {
                    text.text = leagueSize.toString()
                }
            binding.pickerTabLayout.addCustomView(tab.root)

            if (leagueSize == 10) {
                binding.pickerTabLayout.select(index)
            }
        }
    }

    private fun handleCreateLeagueResponse(createLeagueResource: Resource<DataOrError<CreateLeagueBody>>) {
        // The spinner shows only for Loading; Error and Success both redraw the button without it.
        updateButtons(createLeagueLoading = createLeagueResource is Resource.Loading)

        // The submit state is cleared in both the error and success branches before anything else
        // happens.
        if (createLeagueResource is Resource.Error) {
            // dialog with error message will be displayed
            createLeagueViewModel.clearSubmitCreateLeague()

            RedesignUtils.showDialogWithOk(
                context = requireContext(),
                titleResId = R.string.error_dialog_title,
                message = createLeagueResource.data?.errorMessage
            )
        } else if (createLeagueResource is Resource.Success) {
            createLeagueViewModel.clearSubmitCreateLeague()

            // Every level here is nullable, so any missing part makes the matching FantasyTeam
            // field null.
            val createLeagueData = createLeagueResource.data?.data

            // The team is built only from the new league's response fields and is marked visible
            // as "1".
            val team = FantasyTeam(
                team_id = createLeagueData?.league?.team_id,
                team_name = createLeagueData?.league?.team_name,
                name = createLeagueData?.league?.name,
                sport = createLeagueData?.league?.sport,
                league_id = createLeagueData?.league?.id,
                visible = "1"
            )

            // Passes 5 to the main view model as the starting tab argument before the lobby
            // refresh.
            mainViewModel.setStartingTabArg(5)
            lobbyViewModel.refreshTeamsAndSelectLeague(fantasyTeam = team)

            // Call lobby request directly on the activity
            (activity as? MainActivity)?.let {
                // Cancels the pending lobby request first, so the forced refresh is the one that
                // completes.
                it.cancelLobbyRequest()
                it.requestLobby(forceRefresh = true)
            }

            // The wizard advances only after the lobby and activity have been told about the new
            // league.
            createLeagueViewModel.goToNextSection()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }
}
