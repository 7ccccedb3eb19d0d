/*
 * Shows a league's past champions as a horizontally scrolling row of fixed-size cards under a
 * section header. ChampionsSection picks one banner drawable from the sport string and passes that
 * same resource id to every ChampionView, so all cards in a row share one banner. Each card stacks
 * the champion's year and team name over the bottom of that banner.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.fantasyLineHeightStyle
import com.renvivex.sports.fantasy.compose.fsIndustrieFontFamily
import com.renvivex.sports.fantasy.compose.ucp_white
import com.renvivex.sports.fantasy.ui.league.ChampionViewItem
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader

/**
 * Takes the sport as a lowercase string and matches it exactly, so any other spelling or case
 * falls through to the default banner.
 */
@Composable
fun ChampionsSection(title: String, sport: String, champions: List<ChampionViewItem>) {

    // Hockey banner is the fallback for any sport without its own banner
    val bannerResourceId = when (sport) {
        "baseball" -> {
            R.drawable.league_champion_baseball
        }

        "football" -> {
            R.drawable.league_champion_football
        }

        "basketball" -> {
            R.drawable.league_champion_basketball
        }

        else -> {
            R.drawable.league_champion_hockey
        }
    }

    Column(
        modifier = Modifier
            .background(FantasyTheme.colors.surfacePrimary)
    ) {
        // Only the title is supplied to the header; the other two arguments are passed as null.
        FantasySectionHeader(
            title,
            null,
            null
        )

        // The 8dp start padding plus the 8dp spacer ahead of the first card puts that card 16dp
        // in, matching the 16dp end padding. Cards are then 8dp apart.
        LazyRow(
            contentPadding = PaddingValues(
                start = 8.dp,
                end = 16.dp
            )
        ) {
            items(champions) {
                // This spacer sits inside each item, before its card, rather than between items.
                Spacer(modifier = Modifier.width(8.dp))
                ChampionView(it, bannerResourceId)
            }
        }

        // Adds 16dp of space below the row, inside the themed background.
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
}

@Composable
private fun ChampionView(item: ChampionViewItem, bannerResourceId: Int) {
    // Rebuilt on each composition of every card; it styles only the year text.
    val textStyle = TextStyle(
        fontFamily = fsIndustrieFontFamily,
        fontSize = 18.sp,
        lineHeight = 24.sp,
        lineHeightStyle = fantasyLineHeightStyle,
        fontWeight = FontWeight.Black,
        letterSpacing = (-0.25f).sp,
    )
    // Fixed 144 by 228dp card; BottomCenter pins the text column to the banner's bottom edge.
    Box(
        modifier = Modifier
            .width(144.dp)
            .height(228.dp),
        contentAlignment = Alignment.BottomCenter
    ) {

        // Drawn first so the text column composes on top of the image.
        Image(
            painter = painterResource(id = bannerResourceId),
            contentDescription = "Champion Banner",
            modifier = Modifier.fillMaxSize(),
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.year,
                color = ucp_white,
                style = textStyle
            )
            Spacer(modifier = Modifier.height(11.dp))
            // The 16dp side padding leaves 112dp for the name, which is cut to one ellipsized
            // line.
            Text(
                text = item.teamName,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ucp_white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.caption2Medium
            )
            // Lifts the year and name 40dp above the card's bottom edge.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

}
