/*
 * Renders the parts of a league message thread screen in Jetpack Compose: an author header, the
 * original message with an optional tappable photo, reply cards, a divider that labels new
 * replies, and the composer used to post a reply. The composables keep no data of their own beyond
 * remembered values. Everything they show arrives as parameters, and every user action goes back
 * to the caller through callbacks (onImageClicked, onMyReplyChanged, postReply). Colors and text
 * styles are read from FantasyTheme. Remote images load through Glide and show a local drawable
 * both while loading and when loading fails.
 */
@file:OptIn(ExperimentalGlideComposeApi::class, ExperimentalMaterial3Api::class)

package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * Header row with a 48dp circular logo followed by the participants line and the created line,
 * each cut to one line with an ellipsis.
 */
@Composable
fun AuthorComponent(
    author: Author
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same drawable is used for loading and failure, so a missing or broken logo still
        // fills the 48dp circle and the text beside it does not shift.
        GlideImage(
            model = author.logo,
            contentDescription = "Author Logo",
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
            loading = placeholder(R.drawable.circle_data_container),
            failure = placeholder(R.drawable.circle_data_container)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // In a Row, an unweighted child is measured against the width that is left over.
        // fillMaxWidth therefore takes only the space after the 48dp logo and 8dp spacer, and long
        // participant text ellipsizes instead of running off screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = author.participants,
                color = FantasyTheme.colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = FantasyTheme.typography.title5
            )
            Text(
                text = author.created,
                color = FantasyTheme.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = FantasyTheme.typography.body2Medium
            )
        }
    }
}

/**
 * Shows the subject, then the body, then a photo only when one is present. onImageClicked receives
 * no arguments, so the caller must already know which photo was tapped.
 */
@Composable
fun MessageSection(
    message: Message,
    onImageClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = message.subject,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title4
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message.body,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body1Regular
        )
        // When photo is null, nothing follows the body, and the 8dp spacer is omitted as well.
        message.photo?.let { photo ->
            Spacer(modifier = Modifier.height(8.dp))
            // The 48dp minimum height and width keep a tap target and a visible frame even while
            // the image is still loading or is very small. clip is applied before
            // fantasyClickable, so anything that modifier draws stays inside the 16dp rounded
            // corners.
            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = FantasyTheme.colors.border,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .heightIn(min = 48.dp)
                    .widthIn(min = 48.dp)
                    .background(
                        color = FantasyTheme.colors.surfaceTertiary,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clip(shape = RoundedCornerShape(16.dp))
                    .fantasyClickable { onImageClicked() },
                contentAlignment = Alignment.Center
            ) {
                // The photo's height and width numbers are used directly as dp, with no
                // pixel-density conversion. A photo of width 300 and height 200 is drawn 300.dp
                // wide and 200.dp tall. contentScale decides how the loaded bitmap fits that box.
                GlideImage(
                    model = photo.url,
                    contentDescription = "Message Photo",
                    modifier = Modifier
                        .height(photo.height.dp)
                        .width(photo.width.dp),
                    contentScale = photo.contentScale,
                    loading = placeholder(R.drawable.background_tertiary_corner_16),
                    failure = placeholder(R.drawable.background_tertiary_corner_16)
                )
            }
        }
    }
}

/**
 * Reply card showing the author's logo, name and created time above the body. A recognised
 * trailing mail-client signature is drawn smaller and in the secondary color.
 */
@Composable
fun MessageReply(
    reply: Reply
) {
    // Fixed list of trailing signatures, each beginning with two newlines. It is remembered
    // without keys, so it is built once while this composable stays in the composition.
    val signatures = remember {
        listOf(
            "\n\nSent from Yahoo Mail for iPhone",
            "\n\nSent from Yahoo Mail for Mac",
            "\n\nSent from Yahoo Mail for Android",
            "\n\nSent from Gmail for iPhone",
            "\n\nSent from Gmail for Mac",
            "\n\nSent from Gmail for Android"
        )
    }

    // Yields a pair of the first signature the body ends with and the index where it starts, or
    // null when none match. This includes an empty body. For example, a 50-character body ending
    // in a 31-character signature gives the index 19. The pair is recomputed only when the body
    // changes.
    val signature = remember(reply.body, signatures) {
        signatures.firstOrNull { reply.body.endsWith(it) }?.let {
            it to (reply.body.length - it.length)
        }
    }

    val annotated = buildAnnotatedString {
        if (signature != null) {
            val (signatureText, indexOfSignature) = signature
            // Everything before the index goes in unstyled. The two leading newlines belong to the
            // signature, so the blank line before it is part of the styled span.
            append(reply.body.substring(0, indexOfSignature))

            // This span overrides the Text's callout style and primary color only for the
            // signature. The rest of the body keeps the style and color passed to Text below.
            withStyle(
                SpanStyle(
                    color = FantasyTheme.colors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.em
                )
            ) {
                append(signatureText)
            }
        } else {
            // With no matching signature, the whole body is shown unchanged.
            append(reply.body)
        }
    }

    // Modifier order matters here. The first horizontal padding makes an outer margin, background
    // and clip then round the card at 24dp, and the last padding insets the content 16dp inside
    // the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = FantasyTheme.colors.surfaceTertiary,
                shape = RoundedCornerShape(24.dp)
            )
            .clip(shape = RoundedCornerShape(24.dp))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                GlideImage(
                    model = reply.authorLogo,
                    contentDescription = "Replier Logo",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    loading = placeholder(R.drawable.circle_data_container),
                    failure = placeholder(R.drawable.circle_data_container)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) gives the name and date only the width left after the 32dp logo and
                // spacer, so long names ellipsize instead of overflowing the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = reply.authorName,
                        color = FantasyTheme.colors.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = FantasyTheme.typography.tableBody1Bold
                    )
                    Text(
                        text = reply.created,
                        color = FantasyTheme.colors.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = FantasyTheme.typography.caption2Medium
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The color argument applies to the unstyled text, while the signature span keeps its
            // own secondary color.
            Text(
                text = annotated,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.callout
            )
        }
    }
}

/**
 * Centers the passed label between two 1dp alert-colored lines. Both lines have weight 1f, so they
 * split the remaining width equally. The label is shown exactly as given, with no formatting.
 */
@Composable
fun NewRepliesIndicator(numberOfNewReplies: String) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(
                    color = FantasyTheme.colors.graphicAlert,
                    shape = RoundedCornerShape(1.dp)
                )
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = numberOfNewReplies,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.caption2Bold
        )
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(
                    color = FantasyTheme.colors.graphicAlert,
                    shape = RoundedCornerShape(1.dp)
                )
        )
    }
}

/**
 * Stateless reply composer. The caller owns the text, the posting flag and whether posting is
 * allowed, and must feed each value from onMyReplyChanged back in as myReply. The modifier
 * parameter is applied to the BasicTextField only, not to the outer Row.
 */
@Composable
fun PostAReplyComponent(
    modifier: Modifier,
    myAvatar: String,
    myReply: TextFieldValue,
    isPosting: Boolean,
    canPost: Boolean,
    onMyReplyChanged: (TextFieldValue) -> Unit,
    postReply: () -> Unit
) {
    // One interaction source is shared by the BasicTextField and its DecorationBox, so the
    // decoration sees the field's focus state and picks the focused or unfocused colors.
    val interactionSource = remember { MutableInteractionSource() }
    // Only canPost drives the send button's fill and icon tint. isPosting does not change these
    // colors; it only swaps the icon for a spinner.
    val containerColor = when {
        canPost -> FantasyTheme.colors.uiElementActive
        else -> Color.Transparent
    }
    val colorfulIcon = when {
        canPost -> FantasyTheme.colors.dynamicIconPrimary
        else -> FantasyTheme.colors.disabled
    }
    // The row is capped at 704dp wide. Bottom alignment keeps the avatar and send button next to
    // the last line as the multi-line field grows taller.
    Row(
        modifier = Modifier
            .widthIn(max = 704.dp)
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        verticalAlignment = Alignment.Bottom
    ) {
        GlideImage(
            model = myAvatar,
            contentDescription = "My Avatar",
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp)
                .clip(CircleShape),
            loading = placeholder(R.drawable.circle_data_container),
            failure = placeholder(R.drawable.circle_data_container)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The rounded bubble takes the width between the avatar and the row's end, and is at least
        // 40dp tall. Its asymmetric padding leaves room on the start side for the text and a small
        // gap before the send button.
        Box(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 40.dp)
                .background(
                    color = FantasyTheme.colors.surfaceTertiary,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 4.dp,
                    bottom = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                BasicTextField(
                    value = myReply,
                    onValueChange = {
                        // Replies are capped at 280 characters
                        if (it.text.length <= 280) {
                            onMyReplyChanged(it)
                        } else {
                            // Longer input, such as a 300-character paste, is reduced to its first
                            // 280 characters before it reaches the caller, so the caller never
                            // receives more than 280.
                            onMyReplyChanged(
                                it.copy(
                                    text = it.text.substring(0, 280)
                                )
                            )
                        }
                    },
                    modifier = modifier
                        .weight(1f)
                        .padding(vertical = 0.dp),
                    readOnly = false,
                    textStyle = FantasyTheme.typography.callout.copy(
                        color = FantasyTheme.colors.textPrimary
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrectEnabled = true
                    ),
                    singleLine = false,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(FantasyTheme.colors.uiElementActive),
                    decorationBox = {
                        TextFieldDefaults.DecorationBox(
                            value = myReply.text,
                            innerTextField = it,
                            enabled = true,
                            singleLine = false,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            placeholder = { Text(text = "Reply...") },
                            contentPadding = PaddingValues(vertical = 8.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = FantasyTheme.colors.textPrimary,
                                unfocusedTextColor = FantasyTheme.colors.textPrimary,
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                focusedPlaceholderColor = FantasyTheme.colors.textTertiary,
                                unfocusedPlaceholderColor = FantasyTheme.colors.textTertiary,
                                focusedBorderColor = Color.Transparent,
                                unfocusedBorderColor = Color.Transparent
                            )
                        )
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The click handler checks both flags. Taps are ignored when posting is not
                // allowed or while a post is in progress, so repeated taps call postReply again
                // only after the caller clears isPosting.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 4.dp
                        )
                        .size(32.dp)
                        .fantasyClickable(
                            onClick = {
                                if (canPost && !isPosting) {
                                    postReply()
                                }
                            }
                        )
                        .background(
                            color = containerColor,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // While posting, a 24dp spinner replaces the send icon inside the same 32dp
                    // circle, so the row layout does not change.
                    if (isPosting) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = FantasyTheme.colors.dynamicIconPrimary,
                            strokeWidth = 3.dp
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.send_plane_text_field),
                            contentDescription = "Send Button",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(colorfulIcon)
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun AuthorComponentPreview() {
    FantasyTheme {
    }
}
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun MessageSectionPreview() {
    FantasyTheme {
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun MessageReplyPreview() {
    FantasyTheme {
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun NewRepliesIndicatorPreview() {
    FantasyTheme {
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun PostAReplyComponentPreview() {
    FantasyTheme {
    }
}
