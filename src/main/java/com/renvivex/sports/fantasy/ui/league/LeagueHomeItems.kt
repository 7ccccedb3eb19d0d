/*
 * Supplies the pieces of the league home screen: top-bar actions and menu rows, a section divider,
 * and one LazyItemScope composable for each kind of LeagueHomeComponent. Each item wrapper hands
 * its component to a card from the homecomposables package, adding the sport from
 * LeagueHomeViewData where needed, inside a shared box that animates the item's placement in the
 * list. Clicks are passed out through callbacks supplied by the caller, and the overview rows are
 * dispatched by their item type.
 */
package com.renvivex.sports.fantasy.ui.league

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.league.homecomposables.ChampionsSection
import com.renvivex.sports.fantasy.ui.league.homecomposables.DraftCard
import com.renvivex.sports.fantasy.ui.league.homecomposables.FantasyJournalistPowerRanking
import com.renvivex.sports.fantasy.ui.league.homecomposables.FeaturedDraftRecap
import com.renvivex.sports.fantasy.ui.league.homecomposables.LeagueSetupCard
import com.renvivex.sports.fantasy.ui.league.homecomposables.OverviewSection
import com.renvivex.sports.fantasy.ui.league.homecomposables.TradeDeadlineCard
import com.renvivex.sports.fantasy.ui.league.homecomposables.TransactionsSection
import com.renvivex.sports.fantasy.ui.league.homecomposables.WaiversStartCard
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionListItem
import com.renvivex.sports.fantasy.view.composables.FantasyDropdownMenuItem

/**
 * One card of the league home list, drawn inside the list item that holds it.
 */
internal interface LazyListItem {
    /**
     * Receives the list's item scope so that implementations can use item-scoped modifiers.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope)
}

/**
 * The actions drawn at the end of a top app bar.
 */
internal interface FantasyTopBarActions {
    /**
     * Unlike LazyListItem, this invoke is not an operator, so it is called as .invoke(scope), as
     * LeagueHomeScreenActions does.
     */
    @Composable
    fun invoke(scope: RowScope)
}

@Composable
internal fun RowScope.LeagueHomeScreenActions(
    model: LeagueHomeViewModel,
    goToLeagueSettings: () -> Unit,
    goToCommishTools: () -> Unit,
    showTooltip: MutableState<Boolean>,
) {
    // Passes the caller's showTooltip state object through, so the caller and the actions read and
    // write the same value.
    LeagueHomeActions(model, goToLeagueSettings, goToCommishTools, showTooltip).invoke(this)
}

@Composable
internal fun SettingsIcon() {
    // Uses the league-settings menu string as its content description, so it reads the same as
    // that menu entry.
    Icon(
        painter = painterResource(R.drawable.settings),
        contentDescription = stringResource(R.string.league_home_menu_league_settings),
    )
}

/**
 * Each row clears expanded before calling its navigation callback, so the menu is closed whatever
 * the callback goes on to do.
 */
@Composable
internal fun ActionMenuItems(
    goToCommishTools: () -> Unit,
    goToLeagueSettings: () -> Unit,
    expanded: MutableState<Boolean>,
) {
    FantasyDropdownMenuItem(
        text = stringResource(R.string.league_home_menu_league_settings),
        iconRes = R.drawable.settings,
        onClick = {
            expanded.value = false
            goToLeagueSettings()
        },
    )
    FantasyDropdownMenuItem(
        text = stringResource(R.string.league_home_menu_commish_tools),
        iconRes = R.drawable.commissioner,
        onClick = {
            expanded.value = false
            goToCommishTools()
        },
    )
}

@Composable
internal fun LeagueHomeSectionDivider() {
    // An empty full-width gap, 8dp tall, that separates the home sections.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
    )
}

@Composable
private fun LazyItemScope.HomeItemBox(content: @Composable () -> Unit) {
    // animateItem animates this item when the list adds, removes or moves it. It needs the
    // LazyItemScope receiver, which is why every item composable here is declared as an extension
    // on that scope.
    Box(
        modifier = Modifier.animateItem(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

@Composable
internal fun LazyItemScope.LeagueSetupItem(
    component: LeagueHomeComponent.LeagueSetup,
    goToCommishTools: () -> Unit,
    dismissLeagueSetupCard: (uniqueId: String) -> Unit,
) {
    HomeItemBox {
        LeagueSetupCard(component, goToCommishTools, dismissLeagueSetupCard)
    }
}

@Composable
internal fun LazyItemScope.WaiverStartItem(
    component: LeagueHomeComponent.WaiverStart,
    data: LeagueHomeViewData,
) {
    HomeItemBox {
        // When the view data has no sport, the card receives an empty string instead.
        WaiversStartCard(component, data.sport.orEmpty())
    }
}

@Composable
internal fun LazyItemScope.TradeDeadlineItem(
    component: LeagueHomeComponent.TradeDeadline,
    data: LeagueHomeViewData,
) {
    HomeItemBox {
        TradeDeadlineCard(component, data.sport.orEmpty())
    }
}

@Composable
internal fun LazyItemScope.TransactionsItem(
    component: LeagueHomeComponent.Transactions,
    goToTransactions: () -> Unit,
    goToTransactionDetails: (TransactionListItem) -> Unit,
) {
    HomeItemBox {
        // The title, the transaction list and the sport come from the component. A tap on See all
        // and a tap on a single transaction go to separate callbacks.
        TransactionsSection(
            title = component.title,
            transactions = component.transactions,
            sport = component.sport.orEmpty(),
            onSeeAllClicked = goToTransactions,
            onTransactionClicked = goToTransactionDetails,
        )
    }
}

@Composable
internal fun LazyItemScope.ChampionsItem(component: LeagueHomeComponent.Champions) {
    HomeItemBox {
        // Unlike the other items, this one passes the component's sport unchanged, without
        // orEmpty.
        ChampionsSection(component.title, component.sport, component.champions)
    }
}

@Composable
internal fun LazyItemScope.OverviewItem(
    component: LeagueHomeComponent.Overview,
    data: LeagueHomeViewData,
    goToSchedule: () -> Unit,
    goToStandings: () -> Unit,
    goToWaiverOrder: () -> Unit,
    goToMessageBoard: (unreadCount: String) -> Unit,
    goToNotifications: () -> Unit,
    goToFantasyJournalist: () -> Unit,
) {
    HomeItemBox {
        // The tapped row's type selects exactly one navigation callback. Only the message board
        // callback receives an argument taken from the row.
        OverviewSection(overview = component, sport = data.sport) { item ->
            when (item.type) {
                OverviewListItemType.SCHEDULE -> goToSchedule()
                OverviewListItemType.STANDINGS -> goToStandings()
                OverviewListItemType.WAIVERS -> goToWaiverOrder()
                // The message board opens with the unread count the row shows; none counts as "0".
                OverviewListItemType.MESSAGE_BOARDS -> goToMessageBoard(item.contentCount ?: "0")
                OverviewListItemType.NOTIFICATIONS -> goToNotifications()
                OverviewListItemType.FANTASY_JOURNALIST -> goToFantasyJournalist()
            }
        }
    }
}

@Composable
internal fun LazyItemScope.DraftItem(
    component: LeagueHomeComponent.Draft,
    goToDraftSettings: () -> Unit,
    goToDraftRoom: () -> Unit,
) {
    HomeItemBox {
        DraftCard(component, goToDraftSettings, goToDraftRoom)
    }
}

@Composable
internal fun LazyItemScope.FeaturedDraftRecapItem(
    component: LeagueHomeComponent.FeaturedDraftRecap,
    goToDraftResults: () -> Unit,
    goToRecapArticle: (contentId: String, contentType: String) -> Unit,
) {
    HomeItemBox {
        FeaturedDraftRecap(
            draftRecap = component,
            onDraftResultsClick = goToDraftResults,
            onRecapClick = {
                // A blank contentId makes the click a no-op, as on the weekly recap card.
                if (component.contentId.isNotBlank()) {
                    // The draft recap always opens with this fixed content type, whereas the power
                    // ranking item passes the component's own contentType.
                    goToRecapArticle(component.contentId, "fantasy_journalist_draft_recap")
                }
            },
        )
    }
}

@Composable
internal fun LazyItemScope.FeaturedPowerRankingItem(
    component: LeagueHomeComponent.FeaturedPowerRanking,
    goToRecapArticle: (contentId: String, contentType: String) -> Unit,
) {
    HomeItemBox {
        FantasyJournalistPowerRanking(
            powerRankingInfo = component,
            onClick = {
                if (component.contentId.isNotBlank()) {
                    // The same guard as on the draft recap applies: with a blank contentId the
                    // card can still be tapped, but the tap does nothing.
                    goToRecapArticle(component.contentId, component.contentType)
                }
            },
        )
    }
}
