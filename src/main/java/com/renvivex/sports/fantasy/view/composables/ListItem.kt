/*
 * Draws themed Compose list rows, each with a leading icon, a one-line title, an optional subtitle
 * and a trailing slot at the end of the row. ListItem tints a plain drawable for its leading icon,
 * and ListItemWithIconBackground hands its drawable and description to ListItemIcon. Both fill the
 * trailing slot by priority: a progress spinner first, then (in the second composable only) a text
 * badge, then a trailing icon, else nothing. Colors and typography come from FantasyTheme, which
 * is why the previews wrap every row in FantasyTheme.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Row with a tinted leading drawable, a title, an optional subtitle and one trailing element. The
 * title is always cut to one line with an ellipsis, and maxLines applies only to the subtitle.
 */
@Composable
fun ListItem(
    title: String,
    @DrawableRes leadingIcon: Int,
    subtitle: String? = null,
    @DrawableRes trailingIcon: Int? = null,
    showProgress: Boolean = false,
    maxLines: Int = 1,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the outer Box, not the padded Row, so anything the caller adds
    // (size, click, background) covers the whole row including the 16dp/12dp padding.
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The drawable is forced to 24dp and tinted uiElementActive, so its own colors are
            // replaced by the tint.
            Image(
                painter = painterResource(leadingIcon),
                contentDescription = "Leading Icon",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive)
            )
            Spacer(Modifier.width(32.dp))
            // weight(1f) gives the text column all width left after the fixed-size icons, which
            // keeps the trailing element at the row's end and makes long text ellipsize instead of
            // pushing icons out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The identity check behaves like != null here. An empty subtitle still adds a
                // Text row, so pass null to leave the subtitle out.
                if (subtitle !== null) {
                    Text(
                        text = subtitle,
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.caption1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )
                }
            }
            // When showProgress is true, trailingIcon is ignored. Each branch adds its own 32dp
            // spacer, so a row with no trailing element has no trailing gap.
            if (showProgress) {
                Spacer(Modifier.width(32.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.5.dp,
                    color = FantasyTheme.colors.uiElementActive
                )
            } else {
                // With no progress and a null trailingIcon, nothing is drawn here and the text
                // column runs up to the right padding.
                trailingIcon?.let {
                    Spacer(Modifier.width(32.dp))
                    // Trailing icons are tinted iconSecondary, unlike the leading icon's
                    // uiElementActive.
                    Image(
                        painter = painterResource(it),
                        contentDescription = "Trailing Icon",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
                    )
                }
            }
        }
    }
}

/**
 * Same layout as ListItem but with a 24dp gap after the leading icon instead of 32dp, an optional
 * badge in the trailing slot, and a caller-supplied description for the leading icon.
 */
@Composable
fun ListItemWithIconBackground(
    title: String,
    @DrawableRes leadingIcon: Int,
    subtitle: String? = null,
    @DrawableRes trailingIcon: Int? = null,
    showProgress: Boolean = false,
    maxLines: Int = 1,
    badge: String? = null,
    iconDescription: String? = null,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null iconDescription becomes an empty string before it reaches ListItemIcon.
            ListItemIcon(leadingIcon, iconDescription ?: "")
            Spacer(Modifier.width(24.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (subtitle !== null) {
                    Text(
                        text = subtitle,
                        color = FantasyTheme.colors.textSecondary,
                        style = FantasyTheme.typography.caption1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )
                }
            }
            // Trailing slot priority is progress, then badge, then trailingIcon. For example,
            // badge = "3" together with a trailingIcon shows only the badge, and adding
            // showProgress = true shows only the spinner.
            if (showProgress) {
                Spacer(Modifier.width(32.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.5.dp,
                    color = FantasyTheme.colors.uiElementActive
                )
            } else if (badge != null) {
                Spacer(modifier = Modifier.width(32.dp))
                // Modifier order matters here. The background is drawn on the 20dp-high box before
                // the padding is applied, so the padding is inside the pill. That leaves 16dp of
                // height and at least 8dp of width for the text. The 12dp corner radius is more
                // than half the 20dp height, so the ends are fully rounded. A one-character badge
                // stays at the 20dp minimum width, and "99+" widens the pill.
                Box(
                    modifier = Modifier
                        .height(20.dp)
                        .widthIn(min = 20.dp)
                        .background(FantasyTheme.colors.graphicAlert, RoundedCornerShape(12.dp))
                        .padding(horizontal = 6.dp)
                        .padding(vertical = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // textAlign centers the text within its own width. The Box's contentAlignment
                    // centers it in the pill when the pill is held at its 20dp minimum.
                    Text(
                        text = badge,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                        color = FantasyTheme.colors.dynamicTextPrimary,
                        style = FantasyTheme.typography.caption2Medium
                    )
                }
            } else {
                trailingIcon?.let {
                    Spacer(Modifier.width(32.dp))
                    Image(
                        painter = painterResource(it),
                        contentDescription = "Trailing Icon",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary)
                    )
                }
            }
        }
    }
}

/**
 * Shows ListItem with trailing-icon rows and one row where showProgress hides the trailing icon.
 */
@Preview
@Composable
private fun ListItemPreview() {
    FantasyTheme {
        Column(
            modifier = Modifier
                .background(FantasyTheme.colors.uiBgBase)
        ) {
            // The first two rows differ only in leading drawable, which shows that any drawable
            // gets the same tint.
            ListItem(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_auction,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_checkbox_checked_24dp
            )

            ListItem(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_mascot,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_checkbox_checked_24dp
            )

            // No trailingIcon is given, so the spinner is the only trailing element.
            ListItem(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_salary_cap,
                subtitle = "List item now with subtitle",
                showProgress = true
            )

            ListItem(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_notification,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_chevron_right_24dp
            )
        }
    }
}

/**
 * Shows ListItemWithIconBackground with different leading drawables and the same trailing icon,
 * with no badge or progress.
 */
@Preview
@Composable
private fun ListItemWithIconBackgroundPreview() {
    FantasyTheme {
        Column(
            modifier = Modifier
                .background(FantasyTheme.colors.uiBgBase)
        ) {
            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_play_background_token,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_attachment_24dp
            )

            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_mid_season_background_token,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_attachment_24dp
            )

            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_chat_background_token,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_attachment_24dp
            )

            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_notification_background_token,
                subtitle = "List item now with subtitle",
                trailingIcon = R.drawable.fantasy_ic_attachment_24dp
            )
        }
    }
}

/**
 * Shows the badge and progress branches of the trailing slot.
 */
@Preview
@Composable
private fun ListItemWithIconBackgroundHasContentPreview() {
    FantasyTheme {
        Column(
            modifier = Modifier
                .background(FantasyTheme.colors.uiBgBase)
        ) {
            // A one-character badge keeps the pill at its 20dp minimum width.
            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_play_background_token,
                subtitle = "List item now with subtitle",
                badge = "3"
            )

            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_mid_season_background_token,
                subtitle = "List item now with subtitle",
                showProgress = true
            )

            // "99+" and "New" are wider than the minimum and make the pill grow around the 6dp
            // horizontal padding.
            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_chat_background_token,
                subtitle = "List item now with subtitle",
                badge = "99+"
            )

            ListItemWithIconBackground(
                title = "List Item now",
                leadingIcon = R.drawable.fantasy_ic_notification_background_token,
                subtitle = "List item now with subtitle",
                badge = "New"
            )
        }
    }
}
