/*
 * Shows the full text of one research news item. The fragment inflates a layout holding a
 * ComposeView. NewsDetailsScreen draws an app bar, then the item's title, footer, news text and
 * analysis. The item comes from selectedNewsItem on the view model shared with the news tab. Back
 * navigates up the nav controller.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentResearchNewsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The news modal of the research news tab: shows the item picked in PlayerNewsScreen, which the
 * shared PlayerNewsViewModel keeps as selectedNewsItem.
 */
@AndroidEntryPoint(Fragment::class)
class NewsDetailsFragment : Hilt_NewsDetailsFragment() {

    /**
     * Scoped to the research tabbed nav graph, so it is the same instance the news tab used.
     */
    val viewModel: PlayerNewsViewModel by hiltNavGraphViewModels(R.id.research_tabbed_nav_graph)

    /**
     * This is non-null only between onCreateView and onDestroyView. The binding getter throws
     * outside that window.
     */
    private var _binding: FragmentResearchNewsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResearchNewsBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposal follows the view tree's lifecycle, not the fragment's. A view recreated
            // from the back stack therefore builds a fresh composition, and the old one is not
            // leaked.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // When composition runs, the item is read from selectedNewsItem; the back
                    // action leaves this destination through navigateUp.
                    NewsDetailsScreen(
                        playerNewsViewItem = viewModel.selectedNewsItem,
                        onBackPressed = { findNavController().navigateUp() }
                    )
                }
            }
        }
        // The root is returned after the compose content has been set, so the screen is ready once
        // the view is attached.
        return binding.root
    }

    /**
     * Dropping the binding after super lets the inflated views be freed while the fragment itself
     * stays on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

@Composable
fun NewsDetailsScreen(
    playerNewsViewItem: PlayerNewsViewItem?,
    onBackPressed: () -> Unit,
) {
    // The outer column fills the screen, so the surface colour covers it even when the text is
    // short.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FantasyTheme.colors.surfacePrimary)
    ) {
        // The app bar is drawn before the null check below. Back therefore stays reachable even
        // when there is no item.
        ResearchNewsTopAppBar(playerNewsViewItem = playerNewsViewItem, onBackPressed = onBackPressed)

        // No selected item (e.g. after process death) leaves just the app bar.
        val news = playerNewsViewItem?.news ?: return@Column
        // Only the body scrolls; the app bar above it stays fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text(
                text = news.newsTitle,
                style = FantasyTheme.typography.title3,
                color = FantasyTheme.colors.textPrimary,
            )
            // 4dp keeps the footer close to its title, while the later blocks are separated by
            // 12dp.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = news.footer,
                style = FantasyTheme.typography.caption2Medium,
                color = FantasyTheme.colors.textSecondary,
            )
            // Only null is skipped here. An empty string still adds the 12dp spacer and an empty
            // Text, whereas FantasyLatestNews also skips blank text.
            news.news?.let {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = it,
                    style = FantasyTheme.typography.body2Regular,
                    color = FantasyTheme.colors.textPrimary,
                )
            }
            // An empty analysis is omitted along with its spacer; whitespace-only text is still
            // shown.
            if (news.analysis.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = news.analysis,
                    style = FantasyTheme.typography.body2Regular,
                    color = FantasyTheme.colors.textPrimary,
                )
            }
        }
    }
}
