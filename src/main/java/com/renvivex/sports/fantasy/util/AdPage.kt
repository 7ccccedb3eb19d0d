/*
 * Enumerates screens, each with a fixed page name string that often differs from the constant
 * name, such as Roster giving "my-team" and League giving "home".
 */
package com.renvivex.sports.fantasy.util

enum class AdPage(val pageName: String) {
    Test("test"),
    Roster("my-team"),
    Stats("stats"),
    Trades("trade"),
    Transactions("transactions"),
    News("news"),
    RosterGrid("roster_grid"),
    Advice("advice"),
    DraftPrep("draft_prep"),
    Rankings("player_rankings"),
    Trends("roster_trends"),
    AverageDraftPosition("avg_draft"),
    DepthCharts("depth_charts"),
    ProbablePitchers("probable_pitchers"),
    TwoStartPitchers("twostart_pitchers"),
    Standings("standings"),
    Schedule("schedule"),
    FantasyJournalist("league_news"),
    Draft("draft"),
    GameTracker("gametracker"),
    League("home"),
    PlayerProfile("player_profile"),
    Scoreboard("scores"),
    DraftRoom("draftroom"),
    ScoutTeam("scout-team"),
    /**
     * None still carries the non-empty name "none", so pageName is non-empty for every constant.
     */
    None("none")
}
