/*
 * Renders one league message as a clickable Compose card. MessageCard stacks three rows that all
 * read the same Message. MessageDetailsRow shows the type icon, label and time. MessageSubjectRow
 * shows the author logo, unread dot, subject and participants. MessageRepliesRow shows the reply
 * count and the overlapping avatars drawn by MessageRepliersRow. The isRead flag sets colors and
 * font weights across the rows, moving to secondary colors and medium weights once read, while
 * Glide loads every image with a circle placeholder for loading and failure.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * Lays the three rows out as one full-width card and passes the tap to onClick with the message's
 * contentId, new-reply count and poll flag, in that order.
 */
@Composable
internal fun MessageCard(
    message: Message,
    onClick: (String, Int, Boolean) -> Unit
) {
    // Background and the click modifier come before padding, so both the surface color and the
    // touch area cover the 16dp by 12dp padding around the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .fantasyClickable(onClick = {
                onClick(
                    message.contentId,
                    message.numOfNewReplies,
                    message.isPoll
                )
            })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MessageDetailsRow(message)
        Spacer(modifier = Modifier.height(12.dp))
        MessageSubjectRow(message)
        Spacer(modifier = Modifier.height(4.dp))
        MessageRepliesRow(message)
    }
}

/**
 * Header row with the tinted type icon and label at the start and the time string at the far end.
 * A read message gets textSecondary with medium overline and caption styles, an unread one gets
 * textPrimary with bold styles, and the icon tint uses the same color as the text.
 */
@Composable
fun MessageDetailsRow(message: Message) {
    val color = if (message.isRead) {
        FantasyTheme.colors.textSecondary
    } else {
        FantasyTheme.colors.textPrimary
    }
    val overline = if (message.isRead) {
        FantasyTheme.typography.overlineMedium
    } else {
        FantasyTheme.typography.overlineBold
    }
    val caption = if (message.isRead) {
        FantasyTheme.typography.caption2Medium
    } else {
        FantasyTheme.typography.caption2Bold
    }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(message.iconResourceId),
            contentDescription = "Message Type Icon",
            colorFilter = ColorFilter.tint(color),
            modifier = Modifier.size(16.dp)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = message.typeLabel,
            color = color,
            style = overline
        )

        // The weighted spacer takes all leftover width, pushing the time string against the end
        // edge whatever the label's length.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = message.timeString,
            color = color,
            style = caption
        )
    }
}

/**
 * Shows the 40dp circular author logo, then the subject above the participants, each cut to one
 * line with an ellipsis. Subject color and weight follow isRead the same way as in the header row.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MessageSubjectRow(message: Message) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        GlideImage(
            model = message.authorLogo,
            contentDescription = "Sender Logo",
            loading = placeholder(R.drawable.circle_data_container),
            failure = placeholder(R.drawable.circle_data_container),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        )

        // Unread shows an 8dp alert dot whose 4dp start and end padding make it 16dp wide, and
        // read shows a 16dp spacer. Either way the text column starts at the same x, 40 + 16 =
        // 56dp.
        if (!message.isRead) {
            Box(
                modifier = Modifier
                    .padding(
                        top = 6.dp,
                        start = 4.dp,
                        end = 4.dp
                    )
                    .size(8.dp)
                    .background(FantasyTheme.colors.graphicAlert, CircleShape)
            )
        } else {
            Spacer(modifier = Modifier.width(16.dp))
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = message.subject,
                color = if (message.isRead) {
                    FantasyTheme.colors.textSecondary
                } else {
                    FantasyTheme.colors.textPrimary
                },
                style = if (message.isRead) {
                    FantasyTheme.typography.calloutMedium
                } else {
                    FantasyTheme.typography.calloutBold
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = message.participants,
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.body2Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Footer row with a bubble icon, the reply count text and, at the far end, the replier avatars. It
 * is highlighted with primary colors and a bold caption only when the message is unread and has
 * replies; otherwise it stays secondary.
 */
@Composable
fun MessageRepliesRow(message: Message) {
    val textColor = if (!message.isRead && message.hasReplies) {
        FantasyTheme.colors.textPrimary
    } else {
        FantasyTheme.colors.textSecondary
    }
    val iconColor = if (!message.isRead && message.hasReplies) {
        FantasyTheme.colors.iconPrimary
    } else {
        FantasyTheme.colors.iconSecondary
    }
    val caption = if (!message.isRead && message.hasReplies) {
        FantasyTheme.typography.caption2Bold
    } else {
        FantasyTheme.typography.caption2Medium
    }
    // The 56dp start padding equals the 40dp logo plus the 16dp dot slot in MessageSubjectRow, so
    // this row lines up under the subject text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(start = 56.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.message_board),
            contentDescription = "Message Bubble",
            colorFilter = ColorFilter.tint(iconColor),
            modifier = Modifier.size(16.dp)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = message.numReplies,
            color = textColor,
            style = caption
        )

        Spacer(modifier = Modifier.weight(1f))

        MessageRepliersRow(message.replyAvatars)
    }
}

/**
 * Draws reply avatars as a stack stepped 18dp apart inside a 24dp-high clipped box, with a "+N"
 * badge in the last slot when there are more than five. Later Box children draw on top, so each
 * avatar overlaps the one before it. With seven logos, index 0 sits at 0dp and indices 1–3 at 18,
 * 36 and 54dp, while indices 4–6 are counted and "+3" is drawn at 72dp. With exactly five, all are
 * drawn, the last at 72dp, with no badge. An empty list draws nothing.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MessageRepliersRow(
    logos: List<String>
) {
    // offset is the start shift per avatar, slots the number of positions, size the ringed avatar
    // box and padding the ring width, all used as dp.
    val offset = 18
    val slots = 5
    val size = 28
    val padding = 2
    // count collects avatars that got no position of their own; it grows only when the list has
    // more than five entries.
    var count = 0
    Box(
        modifier = Modifier
            .height(24.dp)
            .clipToBounds(),
        contentAlignment = Alignment.CenterStart
    ) {
        logos.forEachIndexed { index, url ->
            if (index > 0) {
                // With more than five repliers, avatars from the fifth on are only counted
                if (index < slots - 1 || logos.size <= slots) {
                    // Each later avatar sits in a 28dp circle with a 2dp ring in the surface
                    // color, which separates it from the avatar beneath. The box is taller than
                    // the 24dp container, so it is clipped at top and bottom.
                    Box(
                        modifier = Modifier
                            .padding(start = (index * offset).dp)
                            .size(size.dp)
                            .aspectRatio(1f)
                            .border(padding.dp, FantasyTheme.colors.surfacePrimary, CircleShape)
                            .background(FantasyTheme.colors.surfacePrimary, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The image is 28 − 2 × 2 = 24dp, filling the inside of the ring.
                        GlideImage(
                            model = url,
                            contentDescription = "Replier Logo",
                            loading = placeholder(R.drawable.circle_data_container),
                            failure = placeholder(R.drawable.circle_data_container),
                            modifier = Modifier
                                .size((size - (2 * padding)).dp)
                                .clip(CircleShape),
                        )
                    }
                } else {
                    count++
                }
            } else {
                // The first avatar has no ring and sits at the start edge, at the same 24dp size
                // as the inner images of the others.
                GlideImage(
                    model = url,
                    contentDescription = "Replier Logo",
                    loading = placeholder(R.drawable.circle_data_container),
                    failure = placeholder(R.drawable.circle_data_container),
                    modifier = Modifier
                        .size((size - (2 * padding)).dp)
                        .clip(CircleShape),
                )
            }
        }

        // When the list exceeds five, every entry from index 4 on is counted, so a nonzero count
        // is at least two here.
        if (count > 1) {
            // The badge takes the fifth position at 18 × 4 = 72dp, where a fifth avatar would have
            // gone, and shows the overflow count in a 24dp circle.
            Box(
                modifier = Modifier
                    .padding(start = (offset * (slots - 1)).dp)
                    .size(size.dp)
                    .aspectRatio(1f)
                    .background(FantasyTheme.colors.surfacePrimary, CircleShape)
                    .border(padding.dp, FantasyTheme.colors.surfacePrimary, CircleShape)
                    .padding(end = 1.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size((size - (2 * padding)).dp)
                        .background(FantasyTheme.colors.iconBackgroundSecondary, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "+$count",
                        lineHeight = 15.sp,
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.caption2Medium
                    )
                }
            }
        }
    }
}

/**
 * Previews the header row with the first entry of MessageData.messagesList, so that list must not
 * be empty.
 */
@Composable
@PreviewWithBackgrounds
fun MessageDetailsRowPreview() {
    FantasyTheme {
        MessageDetailsRow(
            MessageData.messagesList[0]
        )
    }
}

/**
 * Previews the avatar stack with the replyAvatars of the first sample message.
 */
@Composable
@PreviewWithBackgrounds
fun MessageRepliersRowPreview() {
    FantasyTheme {
        MessageRepliersRow(
            MessageData.messagesList[0].replyAvatars
        )
    }
}
