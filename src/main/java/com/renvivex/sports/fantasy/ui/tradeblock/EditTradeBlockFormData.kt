/*
 * Holds one snapshot of the trade block edit form: four string lists, an optional comment, the
 * league board flag and the payload object that the fragment serializes on submit.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.model.tradeblock.EditTradeBlockPayload

data class EditTradeBlockFormData(val offeredPlayers: ArrayList<String>,
                                  val offeredPositions: ArrayList<String>,
                                  val neededPositions: ArrayList<String>,
                                  val neededCategories: ArrayList<String>,
                                  val comment: String?,
                                  val postToLeagueBoard: Boolean,
                                  val payload: EditTradeBlockPayload)
