/*
 * Assembles the full odds-tab view data from the odds response and gambling-partner info. Game
 * lines and player props are built by their own builders.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.GamblingPartner
import com.renvivex.sports.fantasy.repository.player.PlayerOdds
import com.renvivex.sports.fantasy.util.parseBoolean

data class PlayerOddsViewData(
    val isGamblingPartner: Boolean,
    val showPlayerProps: Boolean,
    val betMGMUrl: String?,
    val playerPropsOddsUrl: String?,
    val gameLines: GameLinesViewData,
    val playerProps: List<PlayerPropsViewData>?,
) {
    companion object {
        fun buildViewData(
            body: PlayerOdds?,
            gamblingPartner: GamblingPartner?,
            fantasyTeam: FantasyTeam?
        ): PlayerOddsViewData? {
            // The game is required, and so is the partner record, because the links and flags come
            // from it. A null fantasyTeam is still allowed.
            if (body?.game == null || gamblingPartner == null) return null

            // betMGMUrl, playerPropsOddsUrl and the game-lines oddsUrl all read the same
            // football_playerpage_odds link, so a missing link leaves all three null.
            // isGamblingPartner is derived from is_user_in_legal_state.
            return PlayerOddsViewData(
                isGamblingPartner = gamblingPartner.is_user_in_legal_state.parseBoolean(),
                showPlayerProps = body.show_player_props.parseBoolean(),
                betMGMUrl = gamblingPartner.links?.football_playerpage_odds,
                playerPropsOddsUrl = gamblingPartner.links?.football_playerpage_odds,
                gameLines = GameLinesViewData.buildViewData(
                    data = body.game,
                    oddsUrl = gamblingPartner.links?.football_playerpage_odds,
                    fantasyTeam = fantasyTeam
                ),
                playerProps = PlayerPropsViewData.buildViewData(body.player_props)
            )
        }
    }
}
