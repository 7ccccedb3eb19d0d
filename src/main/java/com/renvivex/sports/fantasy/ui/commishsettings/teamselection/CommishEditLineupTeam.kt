/*
 * Parcelable row data for one team, where only the remaining budget may be null.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.teamselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommishEditLineupTeam(
    val teamId: String,
    val teamLogo: String,
    val teamName: String,
    val owners: String,
    val remainingFabBudget: String?,
) : Parcelable
