/*
 * Builds a PlayerProfile model from a parsed profile response (PlayerProfileBody), mainly for
 * baseball and football, and turns two of its percentages into display strings.
 * createFromPlayerProfileBody makes an empty profile and passes it to setPlayerProfileBody, which
 * fans out to private helpers that each fill one area of the same mutable profile: identity and
 * league status, news and video, overview ranks, actual stats, projections and matchups. Numeric
 * fields arrive as strings and pass through FantasyDataUtils with a fallback, usually -1 where 0
 * is a meaningful value and 0 for counts. The sport string picks the sport-specific branches, so
 * any other sport gets only the sport-independent parts. The two formatters at the end read back
 * the -1f owned and start percentages that setPlayer writes.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.content.Context

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.data.profile.PlayerUpdate
import com.renvivex.sports.fantasy.data.profile.Projection
import com.renvivex.sports.fantasy.data.profile.Schedule
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.model.playerprofile.Article
import com.renvivex.sports.fantasy.model.playerprofile.CareerInfo
import com.renvivex.sports.fantasy.model.playerprofile.FantasyInfo
import com.renvivex.sports.fantasy.model.playerprofile.Game
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.model.playerprofile.ProjectedStats
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

import java.util.Locale

/**
 * Stateless object; every method writes into the PlayerProfile it is handed, so the caller owns
 * that profile and all the state built up in it.
 */
object PlayerProfileUtil {
  //this is a constant in the json feed
  private const val NOT_RANKED = 9999

  /**
   * Fills the given profile in place and returns nothing; a null body leaves it untouched, and a
   * null sport skips actual stats, projections and matchups but still maps everything else.
   */
  fun setPlayerProfileBody(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?, sport: String?
  ) {
    //guard against null input
    if (playerProfileBody == null) {
      return
    }
    //remember what year the actual stats are from
    playerProfile.playerStats.year =
            FantasyDataUtils.defaultIfNotInteger(playerProfileBody.year_for_stats, -1)
    //map the pojo structure from json response to the flattened object model
    if (playerProfileBody.player_profile != null) {
      // Without player_profile the name, ids, career info and ownership fields keep whatever
      // values the profile already had.
      setPlayer(playerProfile, playerProfileBody.player_profile.player)
    }
    setVideo(playerProfile, playerProfileBody.video)
    setLeagueInfo(playerProfile, playerProfileBody)
    setOverview(playerProfile, playerProfileBody)
    setActualStats(playerProfile, playerProfileBody, sport)
    setProjectedStats(playerProfile, playerProfileBody, sport)
    setMatchups(playerProfile, playerProfileBody, sport)
    // Only the first entry of stats.players is read here, the same entry setActualStats uses; any
    // further entries are ignored.
    if (playerProfileBody.stats != null && playerProfileBody.stats.players != null && !playerProfileBody.stats.players.isEmpty()) {
      val playerStats = playerProfileBody.stats.players[0]
      // Season points and rank fall back to 0 rather than -1, so a missing value shows as zero and
      // cannot be told apart from a real zero.
      playerProfile.playerStats.fantasyStats.leagueStats.ytdFpts = FantasyDataUtils.defaultIfNotFloat(playerStats.fpts, 0f)
      playerProfile.playerStats.fantasyStats.leagueStats.rank = FantasyDataUtils.defaultIfNotInteger(playerStats.rank, 0)
      playerProfile.playerStats.fantasyStats.leagueStats.ytdFptsSecondary = FantasyDataUtils.defaultIfNotFloat(playerStats.fptsSecondary, 0f)
      playerProfile.playerStats.fantasyStats.leagueStats.rankSecondary = FantasyDataUtils.defaultIfNotInteger(playerStats.rankSecondary, 0)
    }
    // filterNotNull drops null entries before mapping; a missing player_updates list means setNews
    // adds nothing.
    setNews(playerProfile, playerProfileBody.player_updates?.filterNotNull())
  }

  /**
   * Public so a profile can be refreshed from a Player alone; a null profile or null player makes
   * it a no-op.
   */
  fun setPlayer(playerProfile: PlayerProfile?, player: Player?) {
    //guard against null arguments
    if (playerProfile == null || player == null) {
      return
    }
    playerProfile.name = player.fullname
    playerProfile.firstName = player.firstname
    playerProfile.lastName = player.lastname
    // The -1 fallback marks an unknown age, since any real age is positive.
    playerProfile.age = FantasyDataUtils.defaultIfNotInteger(player.age, -1)
    playerProfile.imageUrl = player.photo
    playerProfile.id = player.id
    // A null bye week becomes an empty string, so readers of byeWeek can skip a null check.
    playerProfile.careerInfo.byeWeek = player.byeWeek ?: ""
    playerProfile.careerInfo.position = player.position
    playerProfile.careerInfo.positionSecondary = player.positionSecondary
    playerProfile.careerInfo.teamAbbr = player.proTeam
    playerProfile.careerInfo.teamName = player.proTeamNickname
    // isInMinors is true only when proStatus equals Constants.PRO_STATUS_MINORS; every other
    // status gives false.
    playerProfile.careerInfo.isInMinors = Constants.PRO_STATUS_MINORS == player.proStatus

    //default to -1 when the jersey number is missing
    playerProfile.careerInfo.uniformNumber = FantasyDataUtils.defaultIfNotInteger(player.jersey, CareerInfo.UNKNOWN_UNIFORM_NUMBER)
    //set batting and throwing hand
    setBatThrowHandedness(playerProfile, player)
    //set the injury or suspension status, if any
    setSuspensionAndInjuryStatus(playerProfile, player)
    //get the season outlook for the player
    setOutlook(playerProfile, player)
    //eligibility can be null
    playerProfile.fantasyInfo.leagueInfo.eligbility = player.eligiblePositions?.filterNotNull()
    playerProfile.fantasyInfo.leagueInfo.isScouted = player.isScouted.parseBoolean()
    playerProfile.fantasyInfo.leagueInfo.isFreeAgent = player.isFreeAgent
    playerProfile.fantasyInfo.leagueInfo.isOnWaivers = player.isOnWaivers
    // Cold is checked before hot, so a player flagged both ways is marked cold; with neither flag
    // trendStatus keeps its previous value.
    if (player.icons != null) {
      if (player.icons!!.isCold) {
        playerProfile.fantasyInfo.trendStatus = FantasyInfo.TREND_STATUS_COLD
      } else if (player.icons!!.isHot) {
        playerProfile.fantasyInfo.trendStatus = FantasyInfo.TREND_STATUS_HOT
      }
      // The headline and video flags are only ever switched on here, never off, so an earlier true
      // survives a later mapping that lacks them.
      if (player.icons!!.headline?.isNotEmpty() == true) {
        playerProfile.playerNews.setHasNewsHeadline(true)
      }
      if (player.icons!!.video?.isNotEmpty() == true) {
        playerProfile.playerNews.setHasVideo(true)
      }
      // isInactive is only copied when icons is present; without icons it keeps its previous
      // value.
      playerProfile.fantasyInfo.isInactive = player.icons!!.isInactive
    }
    val leagueInfo = playerProfile.fantasyInfo.leagueInfo
    //the owner is given either as a nested object or as an id only
    if (player.ownedByTeam != null) {
      leagueInfo.ownerTeamId = player.ownedByTeam!!.id
      leagueInfo.ownerTeamName = player.ownedByTeam!!.name
    } else if (!player.ownedByTeamId.isNullOrEmpty()) {
      leagueInfo.ownerTeamId = player.ownedByTeamId
    }
    // Maps the text flag to 1 for "yes" and 0 for "no"; any other value, including null, leaves
    // inLineupStatus unchanged so an unknown state is not shown as benched.
    if ("yes" == player.inLineup) {
      leagueInfo.inLineupStatus = 1
    } else if ("no" == player.inLineup) {
      leagueInfo.inLineupStatus = 0
    }
    leagueInfo.inLineupMessage = leagueInfo.inLineupMessage
    //default if not a float to -1f, since 0f is a valid number
    val ownedPercent: Float
    val startPercent: Float
    // rosterTrends is preferred when present; only without it are the flat percentowned and
    // percentstarted fields read.
    if (player.rosterTrends != null) {
      ownedPercent = FantasyDataUtils.defaultIfNotFloat(player.rosterTrends!!.owned_pct, -1f)
      startPercent = FantasyDataUtils.defaultIfNotFloat(player.rosterTrends!!.start_pct, -1f)
    } else {
      ownedPercent = FantasyDataUtils.defaultIfNotFloat(player.percentowned, -1f)
      startPercent = FantasyDataUtils.defaultIfNotFloat(player.percentstarted, -1f)
    }
    // These -1f values are what getFormattedOwnedPercent and getFormattedStartPercent test for to
    // show the not-available text.
    playerProfile.playerStats.fantasyStats.ownedPercent = ownedPercent
    playerProfile.playerStats.fantasyStats.startPercent = startPercent
    playerProfile.fantasyInfo.setWildcards(player.wildcards)
  }

  /**
   * Turns each update into one Article and hands it to addToArticles in the order the list gives,
   * so the feed order becomes the display order.
   */
  private fun setNews(playerProfile: PlayerProfile, updates: List<PlayerUpdate>?) {
    if (updates == null) {
      return
    }
    for (update in updates) {
      val article = Article()
      //the author's name parts may be null, so default them to empty strings
      val fullAuthorName = update.author?.let { "${it.first_name ?: ""} ${it.last_name ?: ""}" }
      article.authorName = fullAuthorName ?: ""
      article.title = update.title
      article.body = update.news
      // A missing or non-numeric timestamp becomes 0L.
      article.timestamp = FantasyDataUtils.defaultIfNotLong(update.timestamp, 0L)
      playerProfile.playerNews.addToArticles(article)
    }
  }

  /**
   * Null-safe on both the profile and its playerNews; a null videoData replaces any video already
   * stored.
   */
  fun setVideo(playerProfile: PlayerProfile?, videoData: Video?) {
    playerProfile?.playerNews?.video = videoData
  }

  /**
   * Only the exact uppercase codes "L" and "R" are recognised; lowercase or other values leave
   * batHand and throwHand as they were.
   */
  private fun setBatThrowHandedness(playerProfile: PlayerProfile, player: Player?) {
    //guard against null args
    if (player == null) {
      return
    }
    if (player.bats != null) {
      if ("L" == player.bats) {
        playerProfile.careerInfo.batHand = CareerInfo.BAT_LEFT
      } else if ("R" == player.bats) {
        playerProfile.careerInfo.batHand = CareerInfo.BAT_RIGHT
      }
    }
    if (player.throwHand != null) {
      if ("L" == player.throwHand) {
        playerProfile.careerInfo.throwHand = CareerInfo.THROW_LEFT
      } else if ("R" == player.throwHand) {
        playerProfile.careerInfo.throwHand = CareerInfo.THROW_RIGHT
      }
    }
  }

  /**
   * A null injury or null injury_type changes nothing, including expectedReturn and injuryStatus.
   */
  private fun setSuspensionAndInjuryStatus(playerProfile: PlayerProfile, player: Player) {
    player.injury?.run {
      // Lowercasing with Locale.US keeps the comparison independent of the device language, so
      // "Suspended" and "SUSPENDED" both match "suspended".
      injury_type?.lowercase(Locale.US)?.also {
        if ("suspended" == it) {
          playerProfile.careerInfo.isSuspended = true
        } else {
          // injuryType keeps the feed's original casing; a suspension sets isSuspended and leaves
          // injuryType unset.
          playerProfile.careerInfo.isInjured = true
          playerProfile.careerInfo.injuryType = injury_type
        }
        // Return date and status are copied for suspensions and injuries alike.
        playerProfile.careerInfo.expectedReturn = player.injury?.expected_return
        playerProfile.careerInfo.injuryStatus = player.injury?.status
      }
    }
  }

  /**
   * Writes into the outlook object already held by playerNews rather than replacing it.
   */
  private fun setOutlook(playerProfile: PlayerProfile, player: Player?) {
    //guard against null args
    if (player?.seasonOutlook == null) {
      return
    }
    val outlook = playerProfile.playerNews.outlook
    outlook.body = player.seasonOutlook!!.outlook
    // A missing or non-numeric creation time becomes -1L.
    outlook.timestamp = FantasyDataUtils.defaultIfNotLong(player.seasonOutlook!!.created, -1L)
  }

  /**
   * Reads league_info for season state and league format, plus the player's offense/defense
   * eligibility.
   */
  private fun setLeagueInfo(playerProfile: PlayerProfile, playerProfileBody: PlayerProfileBody?) {
    //guard against  null fields
    playerProfileBody?.league_info ?: return
    playerProfileBody.league_info.season_state?.also {
      // Only "pre", "reg" and "pst" are mapped; any other state leaves seasonStatus unchanged.
      when (it) {
        "pre" -> playerProfile.careerInfo.seasonStatus = CareerInfo.PRE_SEASON
        "reg" -> playerProfile.careerInfo.seasonStatus = CareerInfo.IN_SEASON
        "pst" -> playerProfile.careerInfo.seasonStatus = CareerInfo.POST_SEASON
      }
    }
    playerProfile.fantasyInfo.leagueInfo.apply {
      usesFpts = playerProfileBody.league_info.leagueUsesFpts()
      // A league counts as daily exactly when it does not have weekly lineups.
      isDailyLeague = !(playerProfileBody.league_info.hasWeeklyLineups())
      // Eligibility for both sides is only written when the body also carries a player.
      playerProfileBody.player_profile?.player?.also {
        isEligibleForOffenseAndDefense = it.isEligibleForOffenseAndDefense()
      }
    }
  }

  /**
   * A missing overview leaves ranks, average draft position, current date and period and projected
   * points untouched.
   */
  private fun setOverview(playerProfile: PlayerProfile?, playerProfileBody: PlayerProfileBody) {
    //guard against null args
    if (playerProfile == null) {
      return
    }
    val stats = playerProfile.playerStats.fantasyStats
    val info = playerProfile.fantasyInfo
    val leagueInfo = info.leagueInfo
    playerProfileBody.overview?.run {
      //posrank value of 9999 is interpreted to mean that the player not ranked at position
      val posRank = FantasyDataUtils.defaultIfNotInteger(posRank, -1)
      // "12" stores 12, "9999" stores nothing so posRank keeps its previous value, and a
      // non-numeric value stores -1.
      if (posRank != NOT_RANKED) {
        stats.posRank = posRank
      }
      val posRankSecondary = FantasyDataUtils.defaultIfNotInteger(posRankSecondary, -1)
      if (posRankSecondary != NOT_RANKED) {
        stats.posRankSecondary = posRankSecondary
      }
      playerProfile.playerStats.fantasyStats.setRankedPosition(rankingsPosition)
      playerProfile.playerStats.fantasyStats.setRankedPositionSecondary(rankingsPositionSecondary)
      // Strength of schedule uses -1 as the unknown marker.
      playerProfile.playerStats.fantasyStats.strengthOfSchedule = FantasyDataUtils.defaultIfNotInteger(sos, -1)
      stats.avgDraftPos = FantasyDataUtils.defaultIfNotFloat(adp, -1f)
      // The overview's effective point and period tell which date and scoring period the stats
      // refer to.
      leagueInfo.currentDate = FantasyDataUtils.dateStringToSecondsEpoch(effectivePoint)
      leagueInfo.currentPeriod = FantasyDataUtils.defaultIfNotInteger(effectivePeriod, -1)
      // The same shadowing as for posRank: the initializer reads the overview's projFpts before
      // the local takes over the name.
      val projFpts = FantasyDataUtils.defaultIfNotFloat(projFpts, 0f)
      playerProfile.playerStats.fantasyStats.leagueStats.projFpts = projFpts

      val projFptsSecondary = FantasyDataUtils.defaultIfNotFloat(projFptsSecondary, 0f)
      playerProfile.playerStats.fantasyStats.leagueStats.projFptsSecondary = projFptsSecondary

      // The overview's rank is stored as the projected rank, while the rank from stats.players
      // goes to leagueStats.rank in setPlayerProfileBody.
      val projRank = FantasyDataUtils.defaultIfNotInteger(rank, 0)
      playerProfile.playerStats.fantasyStats.leagueStats.projRank = projRank

      val projRankSecondary = FantasyDataUtils.defaultIfNotInteger(rankSecondary, 0)
      playerProfile.playerStats.fantasyStats.leagueStats.projRankSecondary = projRankSecondary
    }
  }

  /**
   * Needs a stats object, a non-null sport and at least one stats entry; otherwise careerStats
   * keeps its previous values.
   */
  private fun setActualStats(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?,
          sport: String?
  ) {
    //guard against null fields
    if (playerProfileBody?.stats == null || sport == null) {
      return
    }
    if (playerProfileBody.stats.players.isNullOrEmpty()) {
      return
    }
    val playerStats = playerProfileBody.stats.players[0]
    // The sport must be exactly "baseball" or "football"; other values, including different
    // casing, map no actual stats.
    when (sport) {
      "baseball" -> setBaseballActualStats(playerProfile, playerStats)
      "football" -> setFootballActualStats(playerProfile, playerStats)
    }
  }

  /**
   * Copies the baseball counting and rate stats into careerStats, with 0f for any missing or
   * non-numeric value; the year they belong to is stored separately in playerStats.year.
   */
  private fun setBaseballActualStats(
          playerProfile: PlayerProfile,
          playerStats: PlayerStats
  ) {
    val careerStats = playerProfile.playerStats.careerStats
    careerStats.ab = FantasyDataUtils.defaultIfNotFloat(playerStats.ab, 0f)
    careerStats.app = FantasyDataUtils.defaultIfNotFloat(playerStats.app, 0f)
    careerStats.bb = FantasyDataUtils.defaultIfNotFloat(playerStats.bb, 0f)
    careerStats.bbi = FantasyDataUtils.defaultIfNotFloat(playerStats.bbi, 0f)
    careerStats.setBS(FantasyDataUtils.defaultIfNotFloat(playerStats.bs, 0f))
    careerStats.era = FantasyDataUtils.defaultIfNotFloat(playerStats.era, 0f)
    careerStats.g = FantasyDataUtils.defaultIfNotFloat(playerStats.g, 0f)
    careerStats.gs = FantasyDataUtils.defaultIfNotFloat(playerStats.gs, 0f)
    careerStats.h = FantasyDataUtils.defaultIfNotFloat(playerStats.h, 0f)
    careerStats.ha = FantasyDataUtils.defaultIfNotFloat(playerStats.ha, 0f)
    careerStats.hr = FantasyDataUtils.defaultIfNotFloat(playerStats.hr, 0f)
    careerStats.inn = FantasyDataUtils.defaultIfNotFloat(playerStats.inn, 0f)
    careerStats.k = FantasyDataUtils.defaultIfNotFloat(playerStats.k, 0f)
    careerStats.ko = FantasyDataUtils.defaultIfNotFloat(playerStats.ko, 0f)
    careerStats.l = FantasyDataUtils.defaultIfNotFloat(playerStats.l, 0f)
    careerStats.r = FantasyDataUtils.defaultIfNotFloat(playerStats.r, 0f)
    careerStats.s = FantasyDataUtils.defaultIfNotFloat(playerStats.s, 0f)
    careerStats.rbi = FantasyDataUtils.defaultIfNotFloat(playerStats.rbi, 0f)
    careerStats.w = FantasyDataUtils.defaultIfNotFloat(playerStats.w, 0f)
    careerStats.whip = FantasyDataUtils.defaultIfNotFloat(playerStats.whip, 0f)
    careerStats.ba = FantasyDataUtils.defaultIfNotFloat(playerStats.ba, 0f)
  }

  /**
   * Football counterpart writing passing, rushing, receiving, kicking and defensive stats into the
   * same careerStats object, each with a 0f fallback.
   */
  private fun setFootballActualStats(
          playerProfile: PlayerProfile,
          playerStats: PlayerStats
  ) {
    val careerStats = playerProfile.playerStats.careerStats
    careerStats.paAtt = FantasyDataUtils.defaultIfNotFloat(playerStats.paAtt, 0f)
    careerStats.paCmp = FantasyDataUtils.defaultIfNotFloat(playerStats.paCmp, 0f)
    careerStats.paYd = FantasyDataUtils.defaultIfNotFloat(playerStats.paYd, 0f)
    careerStats.paTD = FantasyDataUtils.defaultIfNotFloat(playerStats.paTD, 0f)
    careerStats.paInt = FantasyDataUtils.defaultIfNotFloat(playerStats.paInt, 0f)
    careerStats.ruAtt = FantasyDataUtils.defaultIfNotFloat(playerStats.ruAtt, 0f)
    careerStats.ruYd = FantasyDataUtils.defaultIfNotFloat(playerStats.ruYd, 0f)
    careerStats.ruAvg = FantasyDataUtils.defaultIfNotFloat(playerStats.ruAvg, 0f)
    careerStats.ruTD = FantasyDataUtils.defaultIfNotFloat(playerStats.ruTD, 0f)
    careerStats.fl = FantasyDataUtils.defaultIfNotFloat(playerStats.fl, 0f)
    careerStats.tar = FantasyDataUtils.defaultIfNotFloat(playerStats.tar, 0f)
    careerStats.recpt = FantasyDataUtils.defaultIfNotFloat(playerStats.recpt, 0f)
    careerStats.reYd = FantasyDataUtils.defaultIfNotFloat(playerStats.reYd, 0f)
    careerStats.reAvg = FantasyDataUtils.defaultIfNotFloat(playerStats.reAvg, 0f)
    careerStats.reTD = FantasyDataUtils.defaultIfNotFloat(playerStats.reTD, 0f)
    careerStats.fga = FantasyDataUtils.defaultIfNotFloat(playerStats.fga, 0f)
    careerStats.fg = FantasyDataUtils.defaultIfNotFloat(playerStats.fg, 0f)
    careerStats.fgLg = FantasyDataUtils.defaultIfNotFloat(playerStats.fgLg, 0f)
    careerStats.xpAtt = FantasyDataUtils.defaultIfNotFloat(playerStats.xpAtt, 0f)
    careerStats.xp = FantasyDataUtils.defaultIfNotFloat(playerStats.xp, 0f)
    careerStats.tk = FantasyDataUtils.defaultIfNotFloat(playerStats.tk, 0f)
    careerStats.sack = FantasyDataUtils.defaultIfNotFloat(playerStats.sack, 0f)
    careerStats.int = FantasyDataUtils.defaultIfNotFloat(playerStats.int, 0f)
    careerStats.ff = FantasyDataUtils.defaultIfNotFloat(playerStats.ff, 0f)
    careerStats.dfr = FantasyDataUtils.defaultIfNotFloat(playerStats.dfr, 0f)
    careerStats.pa = FantasyDataUtils.defaultIfNotFloat(playerStats.pa, 0f)
  }

  /**
   * Each projection entry yields at most one ProjectedStats appended to the profile, in the list's
   * order; an empty list or a null sport adds nothing.
   */
  private fun setProjectedStats(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?,
          sport: String?
  ) {
    //guard against null fields
    if (playerProfileBody?.projections == null || playerProfileBody.projections.isEmpty() || sport == null) {
      return
    }
    playerProfileBody.projections.forEach { projection ->
      when (sport) {
        "baseball" -> setBaseballProjectedStats(playerProfile, projection!!)
        "football" -> setFootballProjectedStats(playerProfile, projection!!)
      }
    }
  }

  /**
   * A projection without its inner projections object is skipped without adding an entry.
   */
  private fun setBaseballProjectedStats(
          playerProfile: PlayerProfile,
          projection: Projection
  ) {
    //guard against null object
    val inner = projection.projections ?: return
    // Inside with, the unqualified names are fields of the new ProjectedStats, which is only added
    // to the profile after every field is set.
    with(ProjectedStats()) {
      fpts = FantasyDataUtils.defaultIfNotFloat(inner.fpts, 0f)
      rank = FantasyDataUtils.defaultIfNotInteger(inner.rank, 0)
      fptsSecondary = FantasyDataUtils.defaultIfNotFloat(inner.fptsSecondary, 0f)
      rankSecondary = FantasyDataUtils.defaultIfNotInteger(inner.rankSecondary, 0)
      // Year and period fall back to -1, unlike the stat fields, which fall back to 0f.
      year = FantasyDataUtils.defaultIfNotInteger(projection.year, -1)
      period = FantasyDataUtils.defaultIfNotInteger(projection.period, -1)
      date = FantasyDataUtils.dateStringToSecondsEpoch(projection.period)

      ab = FantasyDataUtils.defaultIfNotFloat(inner.ab, 0f)
      app = FantasyDataUtils.defaultIfNotFloat(inner.app, 0f)
      bb = FantasyDataUtils.defaultIfNotFloat(inner.bb, 0f)
      bbi = FantasyDataUtils.defaultIfNotFloat(inner.bbi, 0f)
      setBS(FantasyDataUtils.defaultIfNotFloat(inner.bs, 0f))
      era = FantasyDataUtils.defaultIfNotFloat(inner.era, 0f)
      g = FantasyDataUtils.defaultIfNotFloat(inner.g, 0f)
      gs = FantasyDataUtils.defaultIfNotFloat(inner.gs, 0f)
      h = FantasyDataUtils.defaultIfNotFloat(inner.h, 0f)
      ha = FantasyDataUtils.defaultIfNotFloat(inner.ha, 0f)
      hr = FantasyDataUtils.defaultIfNotFloat(inner.hr, 0f)
      inn = FantasyDataUtils.defaultIfNotFloat(inner.inn, 0f)
      k = FantasyDataUtils.defaultIfNotFloat(inner.k, 0f)
      ko = FantasyDataUtils.defaultIfNotFloat(inner.ko, 0f)
      l = FantasyDataUtils.defaultIfNotFloat(inner.l, 0f)
      r = FantasyDataUtils.defaultIfNotFloat(inner.r, 0f)
      s = FantasyDataUtils.defaultIfNotFloat(inner.s, 0f)
      rbi = FantasyDataUtils.defaultIfNotFloat(inner.rbi, 0f)
      w = FantasyDataUtils.defaultIfNotFloat(inner.w, 0f)
      whip = FantasyDataUtils.defaultIfNotFloat(inner.whip, 0f)
      ba = FantasyDataUtils.defaultIfNotFloat(inner.ba, 0f)
      playerProfile.playerStats.addToProjectedStatsList(this)
    }
  }

  /**
   * Unlike the baseball version, this maps only the primary fpts and rank and leaves the secondary
   * ones unset.
   */
  private fun setFootballProjectedStats(
          playerProfile: PlayerProfile,
          projection: Projection
  ) {
    //guard against null object
    val inner = projection.projections ?: return
    ProjectedStats().apply {
      fpts = FantasyDataUtils.defaultIfNotFloat(inner.fpts, 0f)
      rank = FantasyDataUtils.defaultIfNotInteger(inner.rank, 0)
      year = FantasyDataUtils.defaultIfNotInteger(projection.year, -1)
      period = FantasyDataUtils.defaultIfNotInteger(projection.period, -1)
      date = FantasyDataUtils.dateStringToSecondsEpoch(projection.period)

      paAtt = FantasyDataUtils.defaultIfNotFloat(inner.paAtt, 0f)
      paCmp = FantasyDataUtils.defaultIfNotFloat(inner.paCmp, 0f)
      paYd = FantasyDataUtils.defaultIfNotFloat(inner.paYd, 0f)
      paTD = FantasyDataUtils.defaultIfNotFloat(inner.paTD, 0f)
      paInt = FantasyDataUtils.defaultIfNotFloat(inner.paInt, 0f)
      ruAtt = FantasyDataUtils.defaultIfNotFloat(inner.ruAtt, 0f)
      ruYd = FantasyDataUtils.defaultIfNotFloat(inner.ruYd, 0f)
      ruAvg = FantasyDataUtils.defaultIfNotFloat(inner.ruAvg, 0f)
      ruTD = FantasyDataUtils.defaultIfNotFloat(inner.ruTD, 0f)
      fl = FantasyDataUtils.defaultIfNotFloat(inner.fl, 0f)

      tar = FantasyDataUtils.defaultIfNotFloat(inner.tar, 0f)
      recpt = FantasyDataUtils.defaultIfNotFloat(inner.recpt, 0f)
      reYd = FantasyDataUtils.defaultIfNotFloat(inner.reYd, 0f)
      reAvg = FantasyDataUtils.defaultIfNotFloat(inner.reAvg, 0f)
      reTD = FantasyDataUtils.defaultIfNotFloat(inner.reTD, 0f)

      fga = FantasyDataUtils.defaultIfNotFloat(inner.fga, 0f)
      fg = FantasyDataUtils.defaultIfNotFloat(inner.fg, 0f)
      fgLg = FantasyDataUtils.defaultIfNotFloat(inner.fgLg, 0f)
      xpAtt = FantasyDataUtils.defaultIfNotFloat(inner.xpAtt, 0f)
      xp = FantasyDataUtils.defaultIfNotFloat(inner.xp, 0f)

      tk = FantasyDataUtils.defaultIfNotFloat(inner.tk, 0f)
      sack = FantasyDataUtils.defaultIfNotFloat(inner.sack, 0f)
      int = FantasyDataUtils.defaultIfNotFloat(inner.int, 0f)
      ff = FantasyDataUtils.defaultIfNotFloat(inner.ff, 0f)
      dfr = FantasyDataUtils.defaultIfNotFloat(inner.dfr, 0f)
      pa = FantasyDataUtils.defaultIfNotFloat(inner.pa, 0f)
      // Appended only after all fields are filled, as in the baseball version.
      playerProfile.playerStats.addToProjectedStatsList(this)
    }
  }

  /**
   * Runs the primary and the secondary matchup builder for the chosen sport; they fill separate
   * game lists and do not depend on each other.
   */
  private fun setMatchups(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?,
          sport: String?
  ) {
    if (sport == null) {
      return
    }
    when (sport) {
      "baseball" -> {
        setBaseballMatchup(playerProfile, playerProfileBody)
        setBaseballMatchupSecondary(playerProfile, playerProfileBody)
      }

      "football" -> {
        setFootballMatchup(playerProfile, playerProfileBody)
        setFootballMatchupSecondary(playerProfile, playerProfileBody)
      }
    }
  }

  /**
   * matchup.games holds indices, as strings, into the body's schedule list; each valid index
   * becomes one Game built from that schedule entry.
   */
  private fun setBaseballMatchup(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?
  ) {
    //guard against null objects
    val matchup = playerProfileBody?.matchup ?: return
    if (matchup.games.isNullOrEmpty()) {
      return
    }
    // Without a schedule the indices have nothing to point at, so the method returns before
    // clearing mGames and the old games stay.
    if (playerProfileBody.schedule.isNullOrEmpty()) {
      return
    }
    val size = playerProfileBody.schedule.size
    //we should already have null checked stuff starting here
    playerProfile.schedule.apply {
      // isStarting is true only when position_type is exactly "starting_pitcher".
      isStarting = "starting_pitcher" == playerProfileBody.matchup.position_type
      // Clearing first makes each call replace the game list instead of adding to it.
      mGames.clear()
      var gameIndex: Int
      //set each game of the schedule
      playerProfileBody.matchup.games?.forEach { gameIndexText ->
        gameIndex = FantasyDataUtils.defaultIfNotInteger(gameIndexText, -1)

        // With schedule size 3, games ["0", "5", "x"] keeps only index 0: "5" is past the end and
        // "x" parses to -1.
        if (gameIndex == -1 || gameIndex >= size) {
          return@forEach
        }
        val schedule = playerProfileBody.schedule[gameIndex]!!
        val game = Game()
        // The four helpers fill separate parts of the Game: date and opponent team, head-to-head
        // stats, opposing pitcher and starting pitcher.
        setGameInfo(schedule, game)
        setGameStats(schedule, game)
        setOpposingPitcher(schedule, game)
        setStartingPitcher(schedule, game)
        addToGames(game)
      }
    }
  }

  /**
   * Same index lookup as setBaseballMatchup, but driven by matchup_secondary and written into
   * mGamesSecondary; both matchups point into the one shared schedule list.
   */
  private fun setBaseballMatchupSecondary(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?
  ) {
    //guard against null objects
    val matchupSecondary = playerProfileBody?.matchup_secondary ?: return
    if (matchupSecondary.games.isNullOrEmpty()) {
      return
    }
    if (playerProfileBody.schedule.isNullOrEmpty()) {
      return
    }
    val size = playerProfileBody.schedule.size
    //we should already have null checked stuff starting here
    playerProfile.schedule.apply {
      isStartingSecondary =
              "starting_pitcher" == playerProfileBody.matchup_secondary.position_type
      mGamesSecondary.clear()
      var gameIndex: Int
      //set each game of the schedule
      playerProfileBody.matchup_secondary.games?.forEach { gameIndexText ->
        gameIndex = FantasyDataUtils.defaultIfNotInteger(gameIndexText, -1)
        if (gameIndex == -1 || gameIndex >= size) {
          return@forEach
        }
        val schedule = playerProfileBody.schedule[gameIndex]!!
        val game = Game()
        setGameInfo(schedule, game)
        setGameStats(schedule, game)
        setOpposingPitcher(schedule, game)
        setStartingPitcher(schedule, game)
        addToGamesSecondary(game)
      }
    }
  }

  /**
   * Football gets exactly one game per matchup: the list is cleared and a single Game built from
   * the matchup itself is added.
   */
  private fun setFootballMatchup(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?
  ) {
    if (playerProfileBody?.matchup == null) {
      return
    }
    playerProfile.schedule.apply {
      mGames.clear()
      val game = Game()
      with(game) {
        date = FantasyDataUtils.dateStringToSecondsEpoch(playerProfileBody.matchup.game_date)
        // The game's time is built from both the date and the time_est string.
        time = FantasyDataUtils.timeEstToSecondsEpoch(playerProfileBody.matchup.game_date,
                playerProfileBody.matchup.time_est)
        isHomeGame = playerProfileBody.matchup.home
        isByeWeek = playerProfileBody.matchup.on_bye
        // The week number becomes the game's period, with -1 when it is missing or not an integer.
        period = FantasyDataUtils.defaultIfNotInteger(playerProfileBody.matchup.week, -1)
        // A missing opponent leaves the team abbreviation, head-to-head record, rank against the
        // position and points per game at the Game's defaults.
        playerProfileBody.matchup.opponent?.also {
          setOpposingTeamAbbr(it.team_abbr)
          winsAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(it.wins, 0)
          lossesAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(it.losses, 0)
          tiesAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(it.ties, 0)
          opponentRankVsPos = FantasyDataUtils.defaultIfNotInteger(it.rank_vs_pos, 0)
          // The opponent's FPTS value is stored as points per game allowed to the position.
          opponentPPG = FantasyDataUtils.defaultIfNotFloat(it.FPTS, 0f)
        }

        // Weather is optional; without it the game keeps no description or icon.
        playerProfileBody.matchup.weather?.also {
          setWeatherDescription(it.description)
          setWeatherIconUrl(it.weather_icon_url)
        }
        addToGames(this)
      }
    }
  }

  /**
   * Mirror of setFootballMatchup for matchup_secondary, replacing mGamesSecondary with a single
   * game.
   */
  private fun setFootballMatchupSecondary(
          playerProfile: PlayerProfile,
          playerProfileBody: PlayerProfileBody?
  ) {
    if (playerProfileBody?.matchup_secondary == null) {
      return
    }
    playerProfile.schedule.apply {
      mGamesSecondary.clear()
      val game = Game()
      with(game) {
        date = FantasyDataUtils.dateStringToSecondsEpoch(playerProfileBody.matchup_secondary.game_date)
        time = FantasyDataUtils.timeEstToSecondsEpoch(playerProfileBody.matchup_secondary.game_date,
                playerProfileBody.matchup_secondary.time_est)
        isHomeGame = playerProfileBody.matchup_secondary.home
        isByeWeek = playerProfileBody.matchup_secondary.on_bye
        period = FantasyDataUtils.defaultIfNotInteger(playerProfileBody.matchup_secondary.week, -1)
        playerProfileBody.matchup_secondary.opponent?.also {
          setOpposingTeamAbbr(it.team_abbr)
          winsAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(it.wins, 0)
          lossesAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(it.losses, 0)
          tiesAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(it.ties, 0)
          opponentRankVsPos = FantasyDataUtils.defaultIfNotInteger(it.rank_vs_pos, 0)
          opponentPPG = FantasyDataUtils.defaultIfNotFloat(it.FPTS, 0f)
        }

        playerProfileBody.matchup_secondary.weather?.also {
          setWeatherDescription(it.description)
          setWeatherIconUrl(it.weather_icon_url)
        }
        addToGamesSecondary(this)
      }
    }
  }

  /**
   * start_time is read as a number with -1 as the fallback, while the date comes from the
   * game_date string.
   */
  private fun setGameInfo(schedule: Schedule, game: Game) {
    with(game) {
      time = FantasyDataUtils.defaultIfNotLong(schedule.start_time, -1)
      date = FantasyDataUtils.dateStringToSecondsEpoch(schedule.game_date)
      period = FantasyDataUtils.defaultIfNotInteger(schedule.period, -1)
      // Only the opponent team's abbreviation is known here; the opponent's name and photo come
      // later from setOpposingPitcher.
      opponent.careerInfo.teamAbbr = schedule.opponent
      isHomeGame = schedule.isHomeGame()
    }
  }

  /**
   * A schedule entry without stats skips both the pitcher and the batter head-to-head figures.
   */
  private fun setGameStats(schedule: Schedule, game: Game) {
    if (schedule.stats == null) {
      return
    }
    setPitcherYtdStats(schedule, game)
    setBatterStats(schedule, game)
  }

  /**
   * Wins, losses and ERA against this opponent, each falling back to 0 when missing.
   */
  private fun setPitcherYtdStats(schedule: Schedule, game: Game) {
    //guard against null args
    if (schedule.stats?.career_v_opp == null) {
      return
    }
    game.winsAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(schedule.stats!!.career_v_opp!!.w, 0)
    game.lossesAgainstOpponent = FantasyDataUtils.defaultIfNotInteger(schedule.stats!!.career_v_opp!!.l, 0)
    game.careerERA = FantasyDataUtils.defaultIfNotFloat(schedule.stats!!.career_v_opp!!.era, 0f)
  }

  /**
   * The batter's career numbers against this pitcher are stored on the opponent's careerStats.
   */
  private fun setBatterStats(schedule: Schedule, game: Game) {
    //guard against null args
    if (schedule.stats?.career_v_pitcher == null) {
      return
    }
    // This shares game.opponent's careerStats with setOpposingPitcher, but the two write different
    // fields (hr, slg, h, ab, avg here; ytdWins, ytdLosses, era there), so neither overwrites the
    // other.
    val careerStats = game.opponent.playerStats.careerStats
    careerStats.hr = FantasyDataUtils.defaultIfNotFloat(schedule.stats!!.career_v_pitcher!!.hr, 0f)
    careerStats.slg = FantasyDataUtils.defaultIfNotFloat(schedule.stats!!.career_v_pitcher!!.slg, 0f)
    careerStats.h = FantasyDataUtils.defaultIfNotFloat(schedule.stats!!.career_v_pitcher!!.h, 0f)
    careerStats.ab = FantasyDataUtils.defaultIfNotFloat(schedule.stats!!.career_v_pitcher!!.ab, 0f)
    careerStats.avg = FantasyDataUtils.defaultIfNotFloat(schedule.stats!!.career_v_pitcher!!.avg, 0f)
  }

  /**
   * Fills game.opponent with the opposing pitcher's name, photo and throwing hand; a missing
   * pitcher leaves the opponent with only its team abbreviation.
   */
  private fun setOpposingPitcher(schedule: Schedule, game: Game) {
    //guard against null args
    val opposingPitcher = schedule.opposing_pitcher ?: return
    game.opponent.firstName = opposingPitcher.firstname
    game.opponent.lastName = opposingPitcher.lastname
    game.opponent.imageUrl = opposingPitcher.photo
    if ("R" == opposingPitcher.throwHand) {
      game.opponent.careerInfo.throwHand = CareerInfo.THROW_RIGHT
    } else if ("L" == opposingPitcher.throwHand) {
      game.opponent.careerInfo.throwHand = CareerInfo.THROW_LEFT
    }
    // Year-to-date figures need the whole additional.stats.ytd chain to be present; if any link is
    // null they are skipped.
    if (opposingPitcher.additional?.stats?.ytd != null) {
      val ytd = game.opponent.playerStats.careerStats
      ytd.ytdWins = FantasyDataUtils.defaultIfNotInteger(opposingPitcher.additional!!.stats!!.ytd!!.w, 0)
      ytd.ytdLosses = FantasyDataUtils.defaultIfNotInteger(opposingPitcher.additional!!.stats!!.ytd!!.l, 0)
      ytd.era = FantasyDataUtils.defaultIfNotFloat(opposingPitcher.additional!!.stats!!.ytd!!.era, 0f)
    }
  }

  /**
   * Same shape as setOpposingPitcher but writes into game.startingPitcher and also records the
   * pitcher's own team.
   */
  private fun setStartingPitcher(schedule: Schedule, game: Game) {
    //guard against null args
    val startingPitcher = schedule.starting_pitcher ?: return
    game.startingPitcher.apply {
      firstName = startingPitcher.firstname
      lastName = startingPitcher.lastname
      imageUrl = startingPitcher.photo
    }
    game.startingPitcher.careerInfo.teamAbbr = startingPitcher.proTeam
    if ("R" == startingPitcher.throwHand) {
      game.startingPitcher.careerInfo.throwHand = CareerInfo.THROW_RIGHT
    } else if ("L" == startingPitcher.throwHand) {
      game.startingPitcher.careerInfo.throwHand = CareerInfo.THROW_LEFT
    }
    if (startingPitcher.additional?.stats?.ytd != null) {
      val ytd = game.startingPitcher.playerStats.careerStats
      ytd.ytdWins = FantasyDataUtils.defaultIfNotInteger(startingPitcher.additional!!.stats!!.ytd!!.w, 0)
      ytd.ytdLosses = FantasyDataUtils.defaultIfNotInteger(startingPitcher.additional!!.stats!!.ytd!!.l, 0)
      ytd.era = FantasyDataUtils.defaultIfNotFloat(startingPitcher.additional!!.stats!!.ytd!!.era, 0f)
    }
  }

  /**
   * Always returns a new profile; with a null body it stays at its default values.
   */
  fun createFromPlayerProfileBody(playerProfileBody: PlayerProfileBody?, sport: String?): PlayerProfile =
          PlayerProfile().apply {
            setPlayerProfileBody(this, playerProfileBody, sport)
          }


  /**
   * The exact -1.0f sentinel written by setPlayer shows the not-available string; any other value,
   * 0f included, is formatted by formatStatNumberOnePlaces and inserted into the
   * player_profile_percentage resource.
   */
  fun getFormattedOwnedPercent(context: Context, playerProfile: PlayerProfile): String {
    val stats = playerProfile.playerStats.fantasyStats
    return if (-1.0f == stats.ownedPercent) context.getString(R.string.player_profile_not_available) else context.getString(R.string.player_profile_percentage, FantasyDataUtils.formatStatNumberOnePlaces(stats.ownedPercent))
  }

  /**
   * Same rule as the owned percent: only -1.0f shows the not-available string.
   */
  fun getFormattedStartPercent(context: Context, playerProfile: PlayerProfile): String {
    val stats = playerProfile.playerStats.fantasyStats
    return if (-1.0f == stats.startPercent) context.getString(R.string.player_profile_not_available) else context.getString(R.string.player_profile_percentage, FantasyDataUtils.formatStatNumberOnePlaces(stats.startPercent))
  }
}
