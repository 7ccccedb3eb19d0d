/*
 * Renders the team header of the add/drop summary: a circular team logo, then the team name and
 * the manager name, stacked and centred in a full-width column. All three values come from one
 * CommishAddDropSummaryViewData, read through a with block.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun LazyItemScope.CommishAddDropSummaryTeamHeader(
    addDropSummaryInfo: CommishAddDropSummaryViewData
) {
    // Inside with, logoUrl and the names resolve against the summary data without needing a
    // prefix.
    with(addDropSummaryInfo){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size is applied before clip, so the image is cut to an 80dp circle.
            val teamImageModifier = Modifier
                .size(80.dp)
                .clip(CircleShape)

            // The same circle drawable is shown while loading and on failure, so an empty or
            // broken logo URL still leaves an 80dp circle in place. The content description is a
            // fixed literal.
            GlideImage(
                model = logoUrl,
                contentDescription = "Team Logo",
                modifier = teamImageModifier,
                loading = placeholder(R.drawable.circle_data_container),
                failure = placeholder(R.drawable.circle_data_container)
            )

            Spacer(modifier = Modifier.height(8.dp))
            // The team name is capped at one line with an ellipsis, while the manager name below
            // it has no line limit and may wrap.
            Text(
                text = this@with.teamName,
                style = FantasyTheme.typography.title4,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = this@with.managerName,
                style = FantasyTheme.typography.caption1,
                color = FantasyTheme.colors.textSecondary,
            )
        }
    }
}
