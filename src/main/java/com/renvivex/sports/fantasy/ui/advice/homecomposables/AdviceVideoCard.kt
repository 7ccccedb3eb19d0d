/*
 * Renders a horizontally scrolling row of featured advice videos, each shown as a fixed-width card
 * with a thumbnail, a status badge and a two-line title. AdviceVideoSection draws a section
 * header, then a LazyRow that emits one card item per video plus a separate spacer item between
 * neighbouring cards. Each card passes taps back to the section's callback together with that
 * video's index. The card shows a live badge or a duration badge depending on videoInfo.isLive.
 * The preview wraps a sample card in FantasyTheme so the theme's colors and typography resolve.
 */
package com.renvivex.sports.fantasy.ui.advice.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.darkFantasyColors
import com.renvivex.sports.fantasy.compose.lightFantasyColors
import com.renvivex.sports.fantasy.ui.advice.AdviceComponent
import com.renvivex.sports.fantasy.ui.advice.AdviceSectionHeader
import com.renvivex.sports.fantasy.ui.video.PlayVideoConfigImpl
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.util.formatMediaDuration
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun AdviceVideoSection(
    featuredVideos: AdviceComponent.FeaturedVideos,
    onVideoClicked: (VideoInfo, position: Int) -> Unit
) {
    // Background comes before padding, so the 16dp bottom padding is filled with the section's
    // surface color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(bottom = 16.dp)
    ) {
        AdviceSectionHeader(title = featuredVideos.label)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Indices come from forEachIndexed over the videos, not from LazyRow slots, so spacer
            // items do not shift the reported position. For example, the third video reports 2
            // even though it sits in item slot 4, after card, spacer, card and spacer.
            featuredVideos.videos.forEachIndexed { index, videoInfo ->
                item {
                    AdviceVideoCard(
                        videoInfo = videoInfo,
                        onClick = { onVideoClicked(it, index) }
                    )
                }
                // Gap between cards, none after the last one
                if (index < featuredVideos.videos.size - 1) {
                    item {
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun AdviceVideoCard(
    videoInfo: VideoInfo,
    onClick: (VideoInfo) -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // The width is fixed at 296dp, so cards keep their size however many videos there are. The
    // background uses the same shape as the clip. Because the clip comes before fantasyClickable,
    // anything that modifier draws is confined to the rounded corners.
    Column(
        modifier = Modifier
            .width(296.dp)
            .background(shape = shape, color = FantasyTheme.colors.surfaceTertiary)
            .clip(shape = shape)
            .fantasyClickable(
                onClick = {
                    onClick(videoInfo)
                }
            ),
    ) {
        // BottomStart alignment places the badge over the thumbnail's lower-left corner, since
        // later children draw on top of earlier ones.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomStart,
        ) {
            // Height is derived from the width at 16:9, so a 296dp-wide card gets a thumbnail
            // about 166.5dp tall.
            GlideImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                model = videoInfo.thumbnailUrl,
                contentDescription = "Video Thumbnail"
            )
            Box(
                modifier = Modifier.padding(8.dp),
            ) {
                // The live state takes precedence, so durationSeconds is never shown for a live
                // video.
                if (videoInfo.isLive) {
                    VideoLiveFlag()
                } else {
                    VideoDurationFlag(seconds = videoInfo.durationSeconds)
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Setting minLines and maxLines both to 2 gives every card the same title height.
            // Short titles still reserve two lines, and longer ones are cut off with an ellipsis.
            Text(
                text = videoInfo.title,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.calloutBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}

@Composable
private fun VideoDurationFlag(
    seconds: Int
) {
    // The background always uses the dark palette's surfaceTertiary, whatever the active theme.
    // The icon tint and the text color come from the current theme.
    Row(
        modifier = Modifier
            .background(
                color = darkFantasyColors.surfaceTertiary,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(start = 4.dp, end = 8.dp, top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.play),
            contentDescription = "Play Icon",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(FantasyTheme.colors.dynamicIconPrimary)
        )
        Text(
            text = formatMediaDuration(seconds),
            color = FantasyTheme.colors.dynamicTextPrimary,
            style = FantasyTheme.typography.caption2Medium
        )
    }
}

@Composable
private fun VideoLiveFlag() {
    // The background color is always taken from the light palette's graphicAlert, whatever the
    // active theme. The vertical padding is uneven, with 1.5dp above and 2.5dp below.
    Box(modifier = Modifier
        .background(color = lightFantasyColors.graphicAlert, shape = RoundedCornerShape(4.dp))
        .padding(start = 8.dp, end = 8.dp, top = 1.5.dp, bottom = 2.5.dp)
    ) {
        Text(
            text = stringResource(R.string.video_live_flag),
            color = FantasyTheme.colors.dynamicTextPrimary,
            style = FantasyTheme.typography.overlineBold
        )
    }
}

@Preview
@Composable
private fun AdviceVideoCardPreview() {
    FantasyTheme {
        // isLive is true here, so the preview shows the live badge and the 343-second duration
        // never appears.
        AdviceVideoCard(
            videoInfo = VideoInfo(
                title = "Sample Analyst's Early Top-20 Starting Pitchers Entering 2025!",
                thumbnailUrl = "https://images.example/thumbnail/320x180/sample-thumbnail.png",
                durationSeconds = 343,
                videoConfig = PlayVideoConfigImpl(),
                id = "",
                isLive = true,
            ),
            onClick = {}
        )
    }
}
