/*
 * Turns the league messages response into a list of display-ready Message rows. Labels, icons and
 * the participants and reply-count strings come from the Context's resources. buildViewData maps
 * each content entry on its own and keeps the input order, and a null response or null contentList
 * gives an empty list. Private extension helpers handle renaming participants, picking one reply
 * avatar per distinct author, choosing the singular or plural reply text and counting unread
 * replies. Null text fields become "" and a missing reply count becomes "0".
 */
package com.renvivex.sports.fantasy.ui.league.messages

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.league.LeagueMessageReply
import com.renvivex.sports.fantasy.ui.league.LeagueMessages
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class LeagueMessagesViewData(val leagueMessages: List<Message>) {
    companion object {
        private const val MESSAGE_PARTICIPANT_ME = "Me"
        private const val MESSAGE_PARTICIPANT_EVERYONE = "Everyone"
        private const val MESSAGE_PARTICIPANT_LEAGUE = "League"
        private const val MESSAGE_TYPE_MESSAGE = "message"
        private const val MESSAGE_TYPE_POLL = "poll"

        fun buildViewData(data: LeagueMessages?, context: Context): LeagueMessagesViewData {
            val messages = data?.contentList?.map {
                val messageContentId = it.id ?: ""
                // A row is read only when its own read flag parses true and contains_unread is "0"
                // or absent, so a read message whose contains_unread is "2" still shows as unread.
                val messageRead = it.read.parseBoolean() &&
                        (it.contains_unread == "0" || it.contains_unread == null)
                val messageIsPrivate = it.is_private.parseBoolean()
                // Any type other than poll, including null or an unknown value, gets the message
                // label.
                val messageTypeText = when (it.type) {
                    MESSAGE_TYPE_POLL -> context.getString(R.string.league_message_card_type_label_poll)
                    MESSAGE_TYPE_MESSAGE -> context.getString(R.string.league_message_card_type_label_message)
                    else -> context.getString(R.string.league_message_card_type_label_message)
                }
                // Polls get the standings drawable and every other type gets the forum drawable.
                val messageTypeIcon = when (it.type) {
                    MESSAGE_TYPE_POLL -> R.drawable.standings
                    else -> R.drawable.forum
                }
                val messageDate = FantasyDataUtils.formatSecondsToMessageDate(it.modified)
                // The author and the recipient each go through overrideNames before they fill the
                // participants template, so the current user shows as "Me" and "Everyone" shows as
                // "League".
                val messageParticipants = context.getString(R.string.league_messages_participants,
                        it.author_is_me.parseBoolean().overrideNames(it.author_name ?: ""),
                        it.to_is_me.parseBoolean().overrideNames(it.to ?: ""))
                val authorTeam = it.author_team ?: ""
                val authorLogo = it.author_logo ?: ""
                // Polls use their question as the title, and every other type uses its subject.
                val title = when (it.type) {
                    MESSAGE_TYPE_POLL -> it.question ?: ""
                    else -> it.subject ?: ""
                }
                // A null num_replies is treated as "0" for the label, and any non-numeric value
                // makes toInt in getNumberOfReplies throw.
                val repliesCount = it.num_replies ?: "0"
                val numberOfReplies = context.getNumberOfReplies(repliesCount)
                val authorPhotos = it.replies.getReplyAvatars()
                // This is checked against the raw num_replies, so null and "0" give false, while
                // any other string, such as "00", counts as having replies.
                val hasReplies = it.num_replies != null && it.num_replies != "0"
                val numberUnreadReplies = it.replies.getNumberOfNewReplies()
                val isPoll = it.type == MESSAGE_TYPE_POLL
                Message(
                        messageContentId,
                        messageRead,
                        messageIsPrivate,
                        messageTypeText,
                        messageTypeIcon,
                        messageDate,
                        messageParticipants,
                        authorTeam,
                        authorLogo,
                        title,
                        numberOfReplies,
                        authorPhotos,
                        hasReplies,
                        numberUnreadReplies,
                        isPoll)
            } ?: emptyList()
            return LeagueMessagesViewData(messages)
        }

        /**
         * The "is me" flag takes precedence over the name, so it returns "Me" even for "Everyone".
         * Otherwise "Everyone" becomes "League" and any other name passes through unchanged.
         */
        private fun Boolean.overrideNames(participant: String): String {
            return when {
                this -> MESSAGE_PARTICIPANT_ME
                participant == MESSAGE_PARTICIPANT_EVERYONE -> MESSAGE_PARTICIPANT_LEAGUE
                else -> participant
            }
        }

        // One avatar per distinct reply author, in reply order
        private fun List<LeagueMessageReply>?.getReplyAvatars(): List<String> {
            val authorIds = mutableListOf<String>()
            return mutableListOf<String>().apply {
                this@getReplyAvatars?.forEach {
                    // A null author_id is checked as null but stored as "", so every reply with a
                    // null author_id adds its own avatar.
                    if (it.author_id !in authorIds) {
                        authorIds.add(it.author_id ?: "")
                        this@apply.add(it.author_logo ?: "")
                    }
                }
            }
        }

        private fun Context.getNumberOfReplies(numberOfReplies: String): String {
            // Only a count of exactly 1 uses the singular string, and 0 or any larger count uses
            // the plural one.
            return when (numberOfReplies.toInt()) {
                1 -> this.getString(R.string.league_messages_one_reply, numberOfReplies)
                else -> this.getString(R.string.league_messages_number_of_replies, numberOfReplies)
            }
        }

        private fun List<LeagueMessageReply>?.getNumberOfNewReplies(): Int {
            // Only replies whose read value parses to exactly 0 count, a null or non-numeric read
            // is skipped, and a null list gives 0.
            return this?.count { it.read?.toIntOrNull() == 0 }
                    ?: 0
        }
    }
}
