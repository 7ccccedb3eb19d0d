/*
 * Turns a probable-pitchers response body into one ProbablePitchers per day, each holding a
 * PlayerProfile for every pitcher that day. buildFromProbablePitchersBody walks the days,
 * getPitchers walks each day's pitchers, and setPitcher fills a fresh profile. That profile gets
 * identity, career, injury, icon, ownership and percentage fields, plus a single game with its
 * opponent. A numeric field that does not parse becomes -1, and a null body, day list or pitcher
 * list yields an empty list rather than an error.
 */
package com.renvivex.sports.fantasy.ui.research

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.data.common.Icons
import com.renvivex.sports.fantasy.data.profile.Pitcher
import com.renvivex.sports.fantasy.data.profile.PitcherOppData
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.model.playerprofile.FantasyInfo
import com.renvivex.sports.fantasy.model.playerprofile.Game
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.rosterresearch.ProbablePitchers
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import java.util.Locale

object ProbablePitchersUtil {

    /**
     * Returns an empty list when the body, its probable_pitchers or its days are null, or when
     * days is empty. Day order is kept, and a day with no pitchers still gets an entry. Each date
     * is stored as epoch seconds.
     */
    fun buildFromProbablePitchersBody(probablePitchersBody: ProbablePitchersBody?): List<ProbablePitchers> {
        val results = mutableListOf<ProbablePitchers>()

        val days: List<ProbablePitchersBody.Day>? = probablePitchersBody?.probable_pitchers?.days

        if (!days.isNullOrEmpty()) {
            for (day: ProbablePitchersBody.Day in days) {
                val pitchers = ProbablePitchers()
                pitchers.date = FantasyDataUtils.dateStringToSecondsEpoch(day.date)
                pitchers.addToPitchers(getPitchers(day))
                results.add(pitchers)
            }
        }

        return results
    }

    private fun getPitchers(day: ProbablePitchersBody.Day): List<PlayerProfile> {
        val pitchers = mutableListOf<PlayerProfile>()

        // A null or empty pitcher list gives an empty list, and each pitcher becomes a new profile
        // in response order.
        if (!day.pitchers.isNullOrEmpty()) {
            for (pitcher: Pitcher in day.pitchers!!) {
                val pitcherToAdd = PlayerProfile()
                setPitcher(pitcherToAdd, pitcher)
                pitchers.add(pitcherToAdd)
            }
        }

        return pitchers
    }

    /**
     * The opponent pitcher fills the game's opponent profile; without one, that profile keeps its
     * defaults.
     */
    private fun setPitcher(playerProfile: PlayerProfile?, pitcher: Pitcher?) {
        // If either argument is null, the method returns at once without changing anything.
        if (playerProfile == null || pitcher == null) {
            return
        }

        playerProfile.name = pitcher.fullname
        playerProfile.firstName = pitcher.firstname
        playerProfile.lastName = pitcher.lastname
        // Age, and the jersey number below, fall back to -1 when not an integer; for example,
        // "abc" gives -1.
        playerProfile.age = FantasyDataUtils.defaultIfNotInteger(pitcher.age, -1)
        playerProfile.imageUrl = pitcher.photo
        playerProfile.id = pitcher.id

        playerProfile.careerInfo.position = pitcher.position
        playerProfile.careerInfo.teamAbbr = pitcher.proTeam
        // The player counts as in the minors only when proStatus equals
        // Constants.PRO_STATUS_MINORS.
        playerProfile.careerInfo.isInMinors = Constants.PRO_STATUS_MINORS == pitcher.proStatus

        val uniformNumber = FantasyDataUtils.defaultIfNotInteger(pitcher.jersey, -1)
        playerProfile.careerInfo.uniformNumber = uniformNumber

        setBatThrowHandedness(playerProfile, pitcher)
        setSuspensionAndInjuryStatus(playerProfile, pitcher)

        playerProfile.fantasyInfo.leagueInfo.isOnWaivers = pitcher.isOnWaivers

        val icons: Icons? = pitcher.icons

        if (icons != null) {
            // trend status: 2 = cold, 1 = hot
            if (icons.isCold) {
                playerProfile.fantasyInfo.trendStatus = FantasyInfo.TREND_STATUS_COLD
            } else if (icons.isHot) {
                playerProfile.fantasyInfo.trendStatus = FantasyInfo.TREND_STATUS_HOT
            }

            // The headline and video flags are only ever set to true here, never cleared.
            if (!icons.headline.isNullOrEmpty()) {
                playerProfile.playerNews.setHasNewsHeadline(true)
            }

            if (!icons.video.isNullOrEmpty()) {
                playerProfile.playerNews.setHasVideo(true)
            }

            playerProfile.fantasyInfo.isInactive = icons.isInactive
        }

        playerProfile.fantasyInfo.leagueInfo.ownerTeamId = pitcher.ownedByTeamId

        // Either percentage falls back to -1f when it does not parse as a float.
        val percentOwned = FantasyDataUtils.defaultIfNotFloat(pitcher.percentowned, -1f)
        val percentStarted = FantasyDataUtils.defaultIfNotFloat(pitcher.percentstarted, -1f)

        playerProfile.playerStats.fantasyStats.ownedPercent = percentOwned
        playerProfile.playerStats.fantasyStats.startPercent = percentStarted

        // Each pitcher gets exactly one game added to its schedule. The opponent fields are filled
        // only when additional.opp_pitcher is present, and the time falls back to -1 when it does
        // not parse as a long.
        var game = Game()
        setOpponent(game.opponent, pitcher.additional?.opp_pitcher)
        game.setOpposingTeamAbbr(pitcher.additional?.opp_team)
        game.isHomeGame = parseBoolean(pitcher.additional?.home_game)
        game.time = FantasyDataUtils.defaultIfNotLong(pitcher.additional?.gametime, -1L)
        playerProfile.schedule.addToGames(game)
    }

    /** The opposing pitcher as the response gives him: name, id, position and team. */
    internal fun setOpponent(playerProfile: PlayerProfile, pitcher: PitcherOppData?) {
        // With no opponent data, the game's opponent profile keeps its defaults.
        if (pitcher == null) {
            return
        }
        playerProfile.name = pitcher.fullname
        playerProfile.firstName = pitcher.firstname
        playerProfile.lastName = pitcher.lastname
        playerProfile.id = pitcher.id
        playerProfile.careerInfo.position = pitcher.position
        playerProfile.careerInfo.teamAbbr = pitcher.pro_team
    }

    private fun setBatThrowHandedness(playerProfile: PlayerProfile, pitcher: Pitcher?) {
        if (pitcher == null) {
            return
        }

        // handedness: 1 = left, 2 = right
        if (pitcher.bats != null) {
            // Only an exact "L" or "R" sets a value, for both batting and throwing; anything else,
            // such as "S" or "l", leaves the default.
            if ("L" == pitcher.bats) {
                playerProfile.careerInfo.batHand = 1
            } else if ("R" == pitcher.bats) {
                playerProfile.careerInfo.batHand = 2
            }
        }

        if (pitcher.throwHand != null) {
            if ("L" == pitcher.throwHand) {
                playerProfile.careerInfo.throwHand = 1
            } else if ("R" == pitcher.throwHand) {
                playerProfile.careerInfo.throwHand = 2
            }
        }
    }

    private fun setSuspensionAndInjuryStatus(playerProfile: PlayerProfile, pitcher: Pitcher) {
        // Nothing is set unless both the injury and its type are present.
        if (pitcher.injury?.injury_type == null) {
            return
        }

        val injuryType = pitcher.injury!!.injury_type
        // "suspended" is matched case-insensitively, so "Suspended" sets isSuspended without
        // storing the type. Any other type sets isInjured and stores the type. Both paths copy the
        // expected return and the status.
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
