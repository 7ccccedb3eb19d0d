/*
 * Builds the draft board screen: a view-binding layout whose toolbar posts expand and collapse
 * events over EventBus, and a ComposeView that renders DraftBoardScreen. Three fields hold the
 * re-target counter, the content alpha and the bottom padding. Each public updater changes one of
 * them and calls setupComposeView again with all three, which replaces the composed content.
 * DraftBoardScreen reads board info from the view model and keys an auto-scroll flag on the
 * counter, so each bump turns auto-scroll back on until the user scrolls.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ViewDraftBoardBinding
import com.renvivex.sports.fantasy.ui.draftroom.Events
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(Fragment::class)
class DraftBoardFragment : Hilt_DraftBoardFragment() {
    private var _binding: ViewDraftBoardBinding? = null
    /**
     * Throws unless called between onCreateView and onDestroyView, so the public updaters only
     * work while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Each increment changes the remember key in DraftBoardScreen, which creates a fresh
     * auto-scroll flag set to true.
     */
    private var reTargetCounter: Int = 0
    /**
     * Starts at 0, so the buttons and the board stay invisible until updateContentVisibility
     * supplies an alpha.
     */
    private var contentAlpha: Float = 0f
    /**
     * A count of dp, converted with .dp only when passed into Compose.
     */
    private var bottomPadding: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewDraftBoardBinding.inflate(inflater, container, false)
        with(binding) {
            setupToolbar()
            // Passes the current field values, so a recreated view keeps the last counter, alpha
            // and padding.
            setupComposeView(reTargetCounter, contentAlpha, bottomPadding)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained.
        _binding = null
    }

    private fun setupToolbar() {
        binding.close.alpha = contentAlpha
        binding.close.setOnClickListener {
            EventBus.getDefault().post(Events.CollapseDraftBoard())
        }
        binding.target.alpha = contentAlpha
        binding.target.setOnClickListener {
            targetActivePick()
        }
        binding.toolbar.setOnClickListener {
            EventBus.getDefault().post(Events.ExpandDraftBoard())
        }
    }

    private fun setupComposeView(
        reTargetCounter: Int = 0,
        contentAlpha: Float = 0f,
        bottomPadding: Int = 0
    ) {
        with(binding.composeView) {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, in step
            // with the view teardown.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Each call replaces the previous content with one built from the new arguments.
            setContent {
                FantasyTheme {
                    DraftBoardScreen(
                        reTargetCounter = reTargetCounter,
                        contentAlpha = contentAlpha,
                        bottomPadding = bottomPadding.dp
                    )
                }
            }
        }
    }

    fun targetActivePick() {
        // Pre-increment passes the new value, so a counter of 2 becomes 3 and 3 reaches
        // DraftBoardScreen.
        setupComposeView(++reTargetCounter, contentAlpha, bottomPadding)
    }


    /**
     * Applies the same alpha to the close and target buttons and to the board Box, and stores it
     * for later rebuilds.
     */
    fun updateContentVisibility(alpha: Float) {
        contentAlpha = alpha
        binding.close.alpha = alpha
        binding.target.alpha = alpha
        setupComposeView(reTargetCounter, alpha, bottomPadding)
    }

    fun updateBottomPaddingDps(dps: Int) {
        bottomPadding = dps
        setupComposeView(reTargetCounter, contentAlpha, dps)
    }

    companion object {
        const val TAG = "DraftBoard"

        /**
         * Stores the three values in the arguments Bundle under the keys arg_param1 to arg_param3.
         */
        fun newInstance(
            myFantasyTeam: FantasyTeam?,
            draftLeagueId: String?,
            draftTeamId: String?
        ) =
            DraftBoardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_param1", myFantasyTeam)
                    putString("arg_param2", draftLeagueId)
                    putString("arg_param3", draftTeamId)
                }
            }
    }
}

@Composable
private fun DraftBoardScreen(
    viewModel: DraftBoardViewModel = viewModel(),
    reTargetCounter: Int = 0,
    contentAlpha: Float = 0f,
    bottomPadding: Dp = 0.dp
) {
    // Stays null until the view model emits, and nothing is drawn while it is null.
    val draftBoardInfo by viewModel.draftBoardInfo.collectAsStateWithLifecycle()
    // Re-enabled whenever the fragment asks to re-target the active pick
    val autoScroll = remember(reTargetCounter) { mutableStateOf(true) }

    draftBoardInfo?.let { info ->
        Box(
            modifier = Modifier.alpha(contentAlpha),
            contentAlignment = Alignment.TopStart
        ) {
            // Keyed on the flag object, so the same lambda is reused until a counter bump creates
            // a new flag.
            val autoScrollReset: () -> Unit = remember(autoScroll) { {
                autoScroll.value = false
            } }
            // Auto-scroll stays on until onUserScrolled clears it, and the next counter bump turns
            // it on again.
            DraftBoardContent(
                info = info,
                targetActivePick = autoScroll.value,
                reTargetCounter = reTargetCounter,
                bottomPadding = bottomPadding,
                onUserScrolled = autoScrollReset
            )
        }
    }
}
