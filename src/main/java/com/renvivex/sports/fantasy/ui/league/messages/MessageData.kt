package com.renvivex.sports.fantasy.ui.league.messages

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.renvivex.sports.fantasy.R

/**
 * Shows a preview once on the light background and once on the dark one.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewWithBackgrounds

/**
 * Sample cards for the message board previews.
 */
internal object MessageData {
    val messagesList: List<Message> = listOf(
        Message(
            contentId = "1",
            isRead = false,
            isPrivate = false,
            typeLabel = "Message",
            iconResourceId = R.drawable.forum,
            timeString = "2:15 PM",
            participants = "Me to League",
            authorTeam = "Team 1",
            authorLogo = "",
            subject = "Trade deadline",
            numReplies = "6 Replies",
            replyAvatars = listOf("", "", "", "", "", ""),
            hasReplies = true,
            numOfNewReplies = 2,
            isPoll = false
        )
    )
}
