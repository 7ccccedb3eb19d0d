/*
 * Turns a raw league message, the user's team info and a count of unread replies into one
 * immutable view state for a message thread screen. buildViewData tallies poll votes, rewrites
 * participant names and builds either the message or the poll content. It then splits the replies
 * into read and new by position and counts the rows the list needs. Private helpers map names,
 * collapse blank lines in reply bodies and fit the attached photo into fixed bounds.
 * getNumberOfReplies stands apart and picks a singular or plural label for a reply count.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import android.content.Context
import androidx.compose.ui.layout.ContentScale
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.repository.league.MyTeamInfoBody
import com.renvivex.sports.fantasy.ui.league.LeagueMessage
import com.renvivex.sports.fantasy.ui.league.LeagueMessagePhoto
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import kotlin.math.roundToInt

/**
 * Exactly one of pollInfo and messageInfo is non-null, depending on whether the message type is
 * poll. listSize is the number of list rows derived from the other fields.
 */
data class LeagueMessageThreadViewData(
    val contentId: String,
    val myLogoUrl: String,
    val authorInfo: Author,
    val pollInfo: Poll?,
    val messageInfo: Message?,
    val readReplies: List<Reply>,
    val numberOfNewReplies: String?,
    val newReplies: List<Reply>,
    val listSize: Int
) {
    companion object {
        private const val MESSAGE_PARTICIPANT_ME = "Me"
        private const val MESSAGE_PARTICIPANT_LEAGUE = "League"
        private const val MESSAGE_PARTICIPANT_EVERYONE = "Everyone"
        /**
         * Photo bounds in the units MessagePhoto carries. The minimums are also the fallback size
         * when dimensions are unknown.
         */
        private const val IMAGE_MAX_WIDTH = 288
        private const val IMAGE_MAX_HEIGHT = 400
        private const val IMAGE_MIN_WIDTH = 48
        private const val IMAGE_MIN_HEIGHT = 48

        const val MESSAGE_TYPE_MESSAGE = "message"
        const val MESSAGE_TYPE_POLL = "poll"

        fun buildViewData(
            data: LeagueMessage?,
            myTeamInfo: MyTeamInfoBody?,
            numberOfNewReplies: Int,
            myUserId:String?,
            performAnimation: Boolean,
            context: Context
        ): LeagueMessageThreadViewData {

            val isPoll = data?.type == MESSAGE_TYPE_POLL
            // Keyed by answer id. If two results share an id, associateBy keeps the later one.
            val votesList = data?.voting_results?.associateBy { it.answer_id } ?: mapOf()
            var numberOfVotes = 0
            var myVoteId: String? = null

            var hasUserVoted = false
            // Sums the votes over all answers and records the answer that holds a vote whose
            // user_id matches myUserId. If several match, the last match is kept.
            votesList.forEach { (answerId, votesListItem) ->
                numberOfVotes += votesListItem.votes?.size ?: 0
                votesListItem.votes?.forEach { resultVote ->
                    if (resultVote.user_id.equals(myUserId)) {
                        myVoteId = answerId
                        hasUserVoted = true
                        return@forEach
                    }
                }

            }

            val author = data?.author_logo.orEmpty()
            // A true author_is_me flag wins over the name and shows as "Me". The name "Everyone"
            // is shown as "League".
            val authorName = overrideNames(parseBoolean(data?.author_is_me), data?.author_name.orEmpty())
            val participants = context.getString(R.string.league_messages_participants,authorName, overrideNames(parseBoolean(data?.to_is_me), data?.to.orEmpty()))
            val date = FantasyDataUtils.formatSecondsToDateTime(data?.created, "E, MMM d 'at' h:mm a")

            val authorInfoState = Author(author, participants, date)
            val messageInfoState = if (!isPoll) {
                Message(
                    subject = data?.subject.orEmpty(),
                    body = data?.body.orEmpty(),
                    photo = getMobilePhoto(data?.photos)
                )
            } else {
                null
            }
            val pollInfoState = if (isPoll) {
                Poll(
                    question = data?.question.orEmpty(),
                    totalNumberOfVotes = numberOfVotes,
                    hasVoted = hasUserVoted,
                    performAnimation = performAnimation,
                    answers = data?.answers?.map {
                        LeagueMessageThreadPollAnswer.buildViewData(
                            it,
                            votesList,
                            numberOfVotes,
                            myVoteId,
                            hasUserVoted
                        )
                    } ?: listOf()
                )
            } else {
                null
            }

            // Read replies are the leading part of the list and new replies the trailing part. For
            // example, 5 replies with 2 new gives take(3) here and takeLast(2) below.
            val readRepliesState = data?.replies?.take((data.replies?.size ?: 0) - numberOfNewReplies)?.map {
                Reply(
                    isRead = parseBoolean(it.read),
                    authorName = it.author_name.orEmpty(),
                    authorLogo = it.author_logo.orEmpty(),
                    body = formatBody(it.body.orEmpty()),
                    created = FantasyDataUtils.formatSecondsToDateTime(it.created, "E, MMM d 'at' h:mm a")
                )
            }.orEmpty()

            val newReplies = data?.replies?.takeLast(numberOfNewReplies)?.map {
                Reply(
                    isRead = parseBoolean(it.read),
                    authorName = it.author_name.orEmpty(),
                    authorLogo = it.author_logo.orEmpty(),
                    body = formatBody(it.body.orEmpty()),
                    created = FantasyDataUtils.formatSecondsToDateTime(it.created, "E, MMM d 'at' h:mm a")
                )
            }.orEmpty()

            // No banner is shown when nothing is new or when every reply is new. Otherwise the
            // count picks the singular or plural string.
            val numberOfNewRepliesState = if (numberOfNewReplies == 0) {
                null
            } else if (numberOfNewReplies == data?.replies?.size) {
                null
            } else if (numberOfNewReplies == 1) {
                context.getString(R.string.league_message_thread_one_new_reply, numberOfNewReplies)
            } else {
                context.getString(R.string.league_message_thread_new_replies, numberOfNewReplies)
            }

            // Counts two fixed rows plus every reply, plus one for the banner if present. For
            // example, 3 read, 2 new and a banner gives 1+3+2+1+1 = 8.
            val listSizeState = 1 + readRepliesState.size + newReplies.size + 1 + if (numberOfNewRepliesState != null) {
                1
            } else {
                0
            }

            return LeagueMessageThreadViewData(
                contentId = data?.id.orEmpty(),
                myLogoUrl = myTeamInfo?.team?.logo.orEmpty(),
                authorInfo = authorInfoState,
                pollInfo = pollInfoState,
                messageInfo = messageInfoState,
                readReplies = readRepliesState,
                numberOfNewReplies = numberOfNewRepliesState,
                newReplies = newReplies,
                listSize = listSizeState
            )
        }

        /**
         * The isMe check runs first, so the user's own entry never turns into "League".
         */
        private fun overrideNames(isMe: Boolean, name: String): String {
            return when {
                isMe -> MESSAGE_PARTICIPANT_ME
                name == MESSAGE_PARTICIPANT_EVERYONE -> MESSAGE_PARTICIPANT_LEAGUE
                else -> name
            }
        }

        private fun formatBody(body: String): String {
            // Collapses three or more newlines in a row into one blank line, so "a\n\n\n\nb"
            // becomes "a\n\nb".
            return body.replace("\n{3,}".toRegex(), "\n\n")
        }

        /**
         * Uses only the first photo whose type is "original" and returns null if there is none.
         */
        private fun getMobilePhoto(photos: List<LeagueMessagePhoto>?): MessagePhoto? {
            val photo = photos?.firstOrNull {
                it.type == "original"
            } ?: return null
            // A missing or non-numeric dimension becomes 0, which sends the photo to the 48x48
            // fallback.
            val width = photo.width?.toIntOrNull() ?: 0
            val height = photo.height?.toIntOrNull() ?: 0
            val url = photo.url.orEmpty()

            return when {
                width > 0 && height > 0 -> {
                    when {
                        // An image narrower and shorter than the minimums keeps its own size
                        // rather than being scaled up.
                        width < IMAGE_MIN_WIDTH && height < IMAGE_MIN_HEIGHT -> {
                            MessagePhoto(width, height, ContentScale.Fit, url)
                        }
                        else -> {
                            // The width is capped at 288 and the aspect ratio kept. For example,
                            // 600x400 gives 288x192 with Fit, and 600x1000 gives a height of 480,
                            // clipped to 288x400 with Crop.
                            val scaledWidth = width.coerceAtMost(IMAGE_MAX_WIDTH)
                            val scaledHeight = (scaledWidth * (height.toFloat() / width)).roundToInt()
                            if (scaledHeight > IMAGE_MAX_HEIGHT) {
                                MessagePhoto(scaledWidth, IMAGE_MAX_HEIGHT, ContentScale.Crop, url)
                            } else {
                                MessagePhoto(scaledWidth, scaledHeight, ContentScale.Fit, url)
                            }
                        }
                    }
                }
                else -> MessagePhoto(IMAGE_MIN_WIDTH, IMAGE_MIN_HEIGHT, ContentScale.Fit, url)
            }
        }

        /**
         * numReplies must be integer text, because toInt throws NumberFormatException otherwise.
         * Only "1" selects the singular string.
         */
        fun getNumberOfReplies(numReplies: String, context: Context): String {
            return if (numReplies.toInt() == 1) {
                context.getString(R.string.league_messages_one_reply, numReplies)
            } else {
                context.getString(R.string.league_messages_number_of_replies, numReplies)
            }
        }
    }
}
