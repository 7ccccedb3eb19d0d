package com.renvivex.sports.fantasy.repository.player

/**
 * Each overview module is nullable and stays null when absent. player_bio and salary_and_contracts
 * are plain OverviewInfo lists rather than dedicated module types.
 */
data class PlayerProfileOverviewComponents(
    val outlook                : PlayerOutlook?                     ,   //components in outlook module
    val performance_chart      : PlayerOverviewPerformanceChart?    ,   //components in performance chart module
    val quick_info             : PlayerOverviewQuickInfo?           ,   //components in quick_info module
    val news                   : News?                              ,   //News for the player profile
    val player_bio             : List<OverviewInfo>?                ,
    val next_game              : PlayerOverviewNextGame?            ,   //Next game for the player
    val upcoming_games         : PlayerOverviewUpcomingGames?       ,   //Upcoming games for the player
    val upcoming_starts        : PlayerOverviewUpcomingStarts?      ,   //Upcoming starts for the player
    val stats_and_projections  : PlayerOverviewStatsAndProjections? ,   //components in stats_and_projections module
    val salary_and_contracts   : List<OverviewInfo>?
)
