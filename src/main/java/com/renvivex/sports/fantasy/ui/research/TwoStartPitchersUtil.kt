/*
 * Turns a two-start-pitchers response into a list of PlayerProfile objects, one for each entry in
 * the pitchers list. setTwoStartPitchersBody creates each profile and passes it to setPitcher.
 * setPitcher copies identity, career, ownership, trend and news fields. It hands handedness and
 * injury fields to two helpers and adds one Game for each listed start. Numeric text fields are
 * parsed with -1 passed as the fallback, and a null body or a null pitchers list gives an empty
 * list.
 */
package com.renvivex.sports.fantasy.ui.research

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.data.profile.Pitcher
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.model.playerprofile.FantasyInfo
import com.renvivex.sports.fantasy.model.playerprofile.Game
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import java.util.Locale

object TwoStartPitchersUtil {

    fun setTwoStartPitchersBody(twoStartPitchersBody: TwoStartPitchersBody?): List<PlayerProfile> {

        val listOfPlayers = arrayListOf<PlayerProfile>()

        // A null body or a null two_start_pitchers section returns the empty list, and a null
        // pitchers list is iterated as empty below.
        if (twoStartPitchersBody?.two_start_pitchers == null) return listOfPlayers

        for (pitcher in twoStartPitchersBody.two_start_pitchers!!.pitchers.orEmpty()) {
            // A profile is added even when setPitcher returns early on a null pitcher entry, so
            // the result holds one element for each list entry.
            val playerProfile = PlayerProfile()
            setPitcher(playerProfile, pitcher)
            listOfPlayers.add(playerProfile)
        }
        return listOfPlayers
    }

    private fun setPitcher(playerProfile: PlayerProfile?, pitcher: Pitcher?) {
        if (playerProfile == null || pitcher == null) return

        playerProfile.name = pitcher.fullname
        playerProfile.firstName = pitcher.firstname
        playerProfile.lastName = pitcher.lastname
        // -1 is the fallback handed to the integer parser for age here and for jersey below.
        playerProfile.age = FantasyDataUtils.defaultIfNotInteger(pitcher.age, -1)
        playerProfile.imageUrl = pitcher.photo
        playerProfile.id = pitcher.id

        playerProfile.careerInfo.position = pitcher.position
        playerProfile.careerInfo.teamAbbr = pitcher.proTeam
        // Kotlin's == tolerates null, so a null proStatus simply gives false.
        playerProfile.careerInfo.isInMinors = Constants.PRO_STATUS_MINORS == pitcher.proStatus
        val uniformNumber = FantasyDataUtils.defaultIfNotInteger(pitcher.jersey, -1)
        playerProfile.careerInfo.uniformNumber = uniformNumber
        setBatThrowHandedness(playerProfile, pitcher)
        setSuspensionAndInjuryStatus(playerProfile, pitcher)

        playerProfile.fantasyInfo.leagueInfo.isOnWaivers = pitcher.isOnWaivers

        if (pitcher.icons != null) {
            // trend status: 2 = cold, 1 = hot
            if (pitcher.icons!!.isCold) {
                // Cold is checked before hot, so a pitcher flagged both is stored as cold; with
                // neither flag, trendStatus is left as it was.
                playerProfile.fantasyInfo.trendStatus = FantasyInfo.TREND_STATUS_COLD
            } else if (pitcher.icons!!.isHot) {
                playerProfile.fantasyInfo.trendStatus = FantasyInfo.TREND_STATUS_HOT
            }

            // The news and video flags are only ever set to true here, never cleared.
            if (!pitcher.icons!!.headline.isNullOrEmpty()) {
                playerProfile.playerNews.setHasNewsHeadline(true)
            }
            if (!pitcher.icons!!.video.isNullOrEmpty()) {
                playerProfile.playerNews.setHasVideo(true)
            }
            playerProfile.fantasyInfo.isInactive = pitcher.icons!!.isInactive
        }

        playerProfile.fantasyInfo.leagueInfo.ownerTeamId = pitcher.ownedByTeamId

        // Both percentages use -1f as the fallback passed to the float parser.
        val percentOwned = FantasyDataUtils.defaultIfNotFloat(pitcher.percentowned, -1f)
        val percentStarted = FantasyDataUtils.defaultIfNotFloat(pitcher.percentstarted, -1f)

        playerProfile.playerStats.fantasyStats.ownedPercent = percentOwned
        playerProfile.playerStats.fantasyStats.startPercent = percentStarted

        // Each start adds one game, with the opposing starter as the game's opponent.
        if (pitcher.additional?.starts != null) {
            // Games are added in the order of the starts list; a null additional or starts adds no
            // games.
            for (start in pitcher.additional?.starts ?: emptyList()) {
                val game = Game()
                game.setOpposingTeamAbbr(start.opp_team)
                game.isHomeGame = parseBoolean(start.home_game)
                ProbablePitchersUtil.setOpponent(game.opponent, start.opp_starter)
                playerProfile.schedule.addToGames(game)
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so any value other than "L" or "R" (for example "l" or
     * "S") leaves batHand or throwHand unchanged.
     */
    private fun setBatThrowHandedness(profile: PlayerProfile, pitcher: Pitcher?) {
        if (pitcher == null) return
        // handedness: 1 = left, 2 = right
        if (pitcher.bats != null) {
            if ("L" == pitcher.bats) {
                profile.careerInfo.batHand = 1
            } else if ("R" == pitcher.bats) {
                profile.careerInfo.batHand = 2
            }
        }
        if (pitcher.throwHand != null) {
            if ("L" == pitcher.throwHand) {
                profile.careerInfo.throwHand = 1
            } else if ("R" == pitcher.throwHand) {
                profile.careerInfo.throwHand = 2
            }
        }
    }

    /**
     * Marks a player as either suspended or injured, never both. An injury_type equal to
     * "suspended" in any letter case marks the player suspended and stores no injuryType. Any
     * other non-null type marks the player injured and stores the type. Expected return and status
     * are copied in both cases.
     */
    private fun setSuspensionAndInjuryStatus(playerProfile: PlayerProfile, pitcher: Pitcher) {
        if (pitcher.injury?.injury_type == null) {
            return
        }
        val injuryType = pitcher.injury!!.injury_type
        // Locale.US keeps lowercasing independent of the device locale, for example Turkish
        // dotless-i rules.
        if ("suspended" == injuryType?.lowercase(Locale.US)) {
            playerProfile.careerInfo.isSuspended = true
        } else {
            playerProfile.careerInfo.isInjured = true
            playerProfile.careerInfo.injuryType = injuryType
        }

        playerProfile.careerInfo.expectedReturn = pitcher.injury!!.expected_return
        playerProfile.careerInfo.injuryStatus = pitcher.injury!!.status

    }
}
