/*
 * Renders a featured-podcasts section: a header, then one or two episode cards. The cards sit side
 * by side on wide screens and stack on narrow ones. AdvicePodcastCard picks the layout and wraps
 * the caller's click callback so each card reports its slot: 0 for the required first podcast and
 * 1 for the optional second. AdvicePodcastListItem formats the episode's duration and publish date
 * through FantasyDataUtils, then draws the logo, a label row, the title and a footer holding the
 * date and a PodcastDurationFlag. A preview draws one card from a sample episode.
 */
package com.renvivex.sports.fantasy.ui.advice.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.advice.AdviceComponent
import com.renvivex.sports.fantasy.ui.advice.AdviceSectionHeader
import com.renvivex.sports.fantasy.ui.advice.AdvicePodcast
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun AdvicePodcastCard(
    featuredPodcasts: AdviceComponent.FeaturedPodcasts,
    onPodcastClicked: (podcast: AdvicePodcast, position: Int) -> Unit
) {
    // screenWidthDp is the width of the whole screen in dp, not the width given to this
    // composable, so the breakpoint below follows the device even when the card sits in a narrower
    // container.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdviceSectionHeader(featuredPodcasts.title)
        // Wide screens show the podcasts side by side, narrow ones stack them
        if (screenWidth >= 840.dp) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight comes from RowScope and gives each present card an equal share of the
                // row; when podcast2 is null, this single weighted card takes the full width.
                AdvicePodcastListItem(Modifier.weight(1f), featuredPodcasts.podcast1) { podcast ->
                    onPodcastClicked(podcast, 0)
                }
                // When podcast2 is null, neither the spacer nor the second card is drawn, so
                // position 1 is never reported to onPodcastClicked.
                featuredPodcasts.podcast2?.let { podcast ->
                    Spacer(Modifier.width(16.dp))
                    AdvicePodcastListItem(Modifier.weight(1f), podcast) { podcast ->
                        onPodcastClicked(podcast, 1)
                    }
                }
            }
        } else {
            // In the stacked layout each card fills the width, and the gap between them is 12dp
            // vertically instead of the row's 16dp horizontal gap.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AdvicePodcastListItem(Modifier.fillMaxWidth(), featuredPodcasts.podcast1) { podcast ->
                    onPodcastClicked(podcast, 0)
                }
                featuredPodcasts.podcast2?.let { podcast ->
                    Spacer(Modifier.height(12.dp))
                    AdvicePodcastListItem(Modifier.fillMaxWidth(), podcast) { podcast ->
                        onPodcastClicked(podcast, 1)
                    }
                }
            }
        }
    }
}

/**
 * Width and placement come from the caller's modifier. The click hands back only the episode;
 * AdvicePodcastCard adds the slot position.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AdvicePodcastListItem(
    modifier: Modifier,
    podcastEpisode: AdvicePodcast,
    onClick: (onClick: AdvicePodcast) -> Unit
) {
    // Both formatted strings are recomputed on every recomposition, since neither is wrapped in
    // remember.
    val podcastDuration = FantasyDataUtils.formatPodcastDuration(podcastEpisode.durationSeconds)
    // datePublished is turned into its string form before formatting, so the formatter receives
    // text rather than the raw value.
    val podcastPublishDate = FantasyDataUtils.formatToFriendlyTime(
        LocalContext.current, podcastEpisode.datePublished.toString())

    // The background takes its own rounded shape because clip comes later in the chain. The
    // padding comes last, so the 16dp inset sits inside the tinted, rounded area.
    Box(
        modifier = modifier
            .background(
                FantasyTheme.colors.surfaceTertiary,
                shape = RoundedCornerShape(16.dp)
            )
            .fantasyClickable {
                onClick(podcastEpisode)
            }
            .clip(RoundedCornerShape(16.dp))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 108dp size and dataContainer background keep the card's layout the same
            // whatever image loads; logo may be null, as the preview's sample shows.
            GlideImage(
                model = podcastEpisode.logo,
                contentDescription = "Podcast Logo",
                modifier = Modifier
                    .size(108.dp)
                    .background(
                        FantasyTheme.colors.dataContainer,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clip(RoundedCornerShape(12.dp)),
            )
            Spacer(Modifier.width(12.dp))
            // The column's height matches the logo's 108dp, giving the weighted spacer below a
            // bounded height to fill, so the footer lines up with the image's bottom edge.
            Column(
                modifier = Modifier.height(108.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.podcast),
                        contentDescription = "Podcast Icon",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.iconPrimary)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.advice_podcast),
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.overlineBold
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The title is held to three lines with an ellipsis so that, inside the
                // fixed-height column, it leaves room for the footer.
                Text(
                    text = podcastEpisode.title,
                    color = FantasyTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = FantasyTheme.typography.calloutBold
                )
                // The weighted spacer takes whatever height the label and title leave, pushing the
                // date and duration row to the bottom.
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = podcastPublishDate,
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.caption2Medium
                    )
                    Spacer(Modifier.width(4.dp))
                    PodcastDurationFlag(podcastDuration)
                }
            }
        }
    }
}

/**
 * Takes an already formatted duration string. The pill shape comes from the rounded background.
 * Padding is 4dp at the start and 8dp at the end, and there is no spacer between the play icon and
 * the text.
 */
@Composable
fun PodcastDurationFlag(duration: String) {
    Row(
        modifier = Modifier
            .background(
                FantasyTheme.colors.dataContainer,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 4.dp, end = 8.dp, top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.play),
            contentDescription = "Play Icon",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(FantasyTheme.colors.iconPrimary)
        )
        Text(
            text = duration,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.caption2Medium
        )
    }
}

/**
 * The preview passes an empty click lambda, so tapping the card here does nothing.
 */
@Preview(showSystemUi = false)
@Composable
private fun AdvicePodcastListItemPreview() {
    FantasyTheme {
        AdvicePodcastListItem(
            Modifier.padding(horizontal = 16.dp).fillMaxWidth(), FEATURED_PODCAST_1.toPodcast()
        ) { podcast ->

        }
    }
}

/**
 * Sample episode for the preview above.
 */
private object FEATURED_PODCAST_1 {
    /**
     * Sample values: durationSeconds 1800 is thirty minutes. datePublished 0 reaches
     * formatToFriendlyTime as the string "0". The logo is null, so the image slot shows only its
     * background shape.
     */
    fun toPodcast() = AdvicePodcast(
        logo = null,
        id = "1",
        title = "Fantasy Football Today",
        datePublished = 0,
        durationSeconds = 1800,
        podcastSourceUrl = "",
        podcastImage = ""
    )
}
