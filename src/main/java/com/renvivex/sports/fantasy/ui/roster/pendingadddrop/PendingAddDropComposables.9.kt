package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.getRosterStatusColor
import com.renvivex.sports.fantasy.view.composables.getUrlForTeamLogo

@Composable
fun AddDropPlayer(item: AddDropItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AddDropIcon(item.action)
        Spacer(modifier = Modifier.width(8.dp))
        // The team abbreviation is lowercased before it goes into the logo URL.
        GlideImage(
            model = getUrlForTeamLogo(item.proLeagueAbbr, item.teamAbbr?.lowercase()),
            contentDescription = "Pro Team Logo",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The texts sit in their own Row so they line up by baseline with each other, while the
        // outer Row centres the whole group against the icons.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The name alone is weighted with fill = false, so a long name shrinks and ends in an
            // ellipsis while the position and status texts keep their full width; a short name
            // takes only its own width.
            Text(
                modifier = Modifier.alignByBaseline().weight(1f, false),
                text = item.playerName ?: "",
                style = FantasyTheme.typography.tableBody1Bold,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                modifier = Modifier.alignByBaseline(),
                text = "${item.position} ${stringResource(R.string.unicode_bullet)} ${item.teamAbbr}",
                style = FantasyTheme.typography.tableBody2Medium,
                color = FantasyTheme.colors.textSecondary,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            // With no roster status the trailing text is left out, but the spacer before it stays.
            item.rosterStatus?.let { rosterStatus ->
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = rosterStatus.displayValue,
                    style = FantasyTheme.typography.tableBody2Bold,
                    color = getRosterStatusColor(rosterStatus)
                )
            }
        }
    }
}

@Composable
fun AddDropIcon(action: AddDropAction) {
    // These whens have no else, so any new AddDropAction must get a painter and a description here
    // before this compiles.
    val imagePainter = when (action) {
        AddDropAction.ADD -> painterResource(R.drawable.icon_add)
        AddDropAction.DROP -> painterResource(R.drawable.icon_remove)
        AddDropAction.MOVE_TO_IR -> painterResource(R.drawable.icon_ir)
        AddDropAction.MOVE_TO_IL -> painterResource(R.drawable.icon_il)
        AddDropAction.MOVE_TO_MINORS -> painterResource(R.drawable.icon_minors)
    }
    val contentDescription = when (action) {
        AddDropAction.ADD -> "Add"
        AddDropAction.DROP -> "Drop"
        AddDropAction.MOVE_TO_IR -> "Moved to IR"
        AddDropAction.MOVE_TO_IL -> "Moved to IL"
        AddDropAction.MOVE_TO_MINORS -> "Moved to Minors"
    }
    // Only add and drop icons are tinted; the move icons keep their own colours
    val colorFilter = when (action) {
        AddDropAction.ADD -> ColorFilter.tint(FantasyTheme.colors.graphicPositive)
        AddDropAction.DROP -> ColorFilter.tint(FantasyTheme.colors.graphicNegative)
        else -> null
    }
    Image(
        modifier = Modifier.size(20.dp),
        painter = imagePainter,
        contentDescription = contentDescription,
        colorFilter = colorFilter
    )
}
