/*
 * Groups the next-game section of a player overview into eleven nullable fields.
 */
package com.renvivex.sports.fantasy.repository.player

/**
 * Every field is an OverviewInfo except ppg, which is a NextGamePPGRawMessage; no field has a
 * default, so each must be passed.
 */
data class PlayerOverviewNextGame(val bye: OverviewInfo?, val section_title: OverviewInfo?,
                                  val start_time: OverviewInfo?, val proj: OverviewInfo?,
                                  val ecr: OverviewInfo?, val oprk: OverviewInfo?,
                                  val opponent_record: OverviewInfo?, val opponent: OverviewInfo?,
                                  val ppg: NextGamePPGRawMessage?, val temperature: OverviewInfo?,
                                  val weather: OverviewInfo?)
