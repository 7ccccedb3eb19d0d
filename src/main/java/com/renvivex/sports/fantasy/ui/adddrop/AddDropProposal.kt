/*
 * An add/drop request held as a value; every field is nullable and defaults to null, so a partial
 * proposal can be built.
 */
package com.renvivex.sports.fantasy.ui.adddrop

data class AddDropProposal(
    val teamId: String? = null,
    val needsCommishApproval: Boolean? = null,
    val addPlayerId: String? = null,
    val dropPlayerId: String? = null,
    val addPlayerIsLockedOrWaivers: Boolean? = null,
    val dropPlayerIsLockedOrWaivers: Boolean? = null,
    val dropType: DropType? = null,
    val bid: String? = null,
    val transactionId: String? = null,
)
