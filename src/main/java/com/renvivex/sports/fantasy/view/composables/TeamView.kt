/*
 * Draws a team entry as a row: a 32 dp circular image loaded by Glide from a URL, an 8 dp gap,
 * then up to two single-line labels stacked in a column. Each label appears only when its text is
 * non-null and not blank, so a team with no secondary text shows one line. The caller's modifier
 * applies to the outer row, which lets a parent give it a weight. A preview shows it beside a
 * button inside the app theme.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.compose.FantasyTheme

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TeamView(
    primaryText: String?,
    secondaryText: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically, modifier = modifier
    ) {
        // Clipping comes after sizing, so the circle is cut from the 32 dp square. A null URL is
        // passed straight to Glide as the model.
        GlideImage(
            model = imageUrl,
            contentDescription = "team image",
            Modifier
                .width(32.dp)
                .height(32.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // Null or blank text skips the Text entirely rather than drawing an empty line. For
            // example, "  " renders nothing.
            primaryText?.takeIf { it.isNotBlank() }?.let {
                // One line with an ellipsis, so a long name is cut short instead of making the row
                // taller.
                Text(
                    text = it,
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.tableBody1Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            secondaryText?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.tableBody2Medium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

@Preview
@Composable
fun TeamViewPreview() {
    FantasyTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the team view the width left over after the button, so long text is
            // cut with an ellipsis.
            TeamView(
                primaryText = "Jacksonville Jaguars",
                secondaryText = "Mock Team",
                imageUrl = "https://s.yimg.com/cv/apiv2/default/nfl/20201102/500x500/p.png",
                Modifier.weight(1f)
            )
            TextButton(
                onClick = { }) {
                Text(text = "Button", color = Color.White, style = FantasyTheme.typography.body1Regular)
            }
        }
    }
}
