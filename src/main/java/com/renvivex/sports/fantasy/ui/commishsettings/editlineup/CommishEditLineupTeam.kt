/*
 * Parcelable row data (id, logo, name, owners text) for one team in the commissioner
 * lineup-editing team list.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.editlineup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommishEditLineupTeam(
    val teamId: String,
    val teamLogo: String,
    val teamName: String,
    val owners: String
) : Parcelable
