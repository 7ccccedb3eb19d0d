/*
 * Gathers a player's profile fields from one of four inputs (a roster table row, a data table row,
 * a common player, or just an id with an optional team abbreviation) into one flat value that can
 * be passed through a Parcel. Each factory copies its source's fields and uses false for missing
 * booleans and null for missing text. None of the factories sets ownedByTeamName. writeToParcel
 * writes the fields in declaration order, and Creator reads them back in that same order, so any
 * change to the fields must be made in both places.
 */
package com.renvivex.sports.fantasy.ui.player

import android.os.Parcel
import android.os.Parcelable
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.ui.roster.RosterTablePlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * Text fields are nullable so a profile can be built from partial data, while the three flags are
 * plain booleans that every factory fills in.
 */
data class PlayerProfileInfo(
    val playerId: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val eligiblePositionsDisplay: String?,
    val rosterStatus: RosterStatus?,
    val isFreeAgent: Boolean,
    val isOnWaivers: Boolean,
    val waiverDate: String?,
    val byeWeek: String?,
    val batThrow: String?,
    val proTeamAbbr: String?,
    val jerseyNumber: String?,
    val photoUrl: String?,
    val isLocked: Boolean,
    val ownedByTeamName: String?,
    val ownedByTeamId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerProfileInfo> = Creator()

        /**
         * Reads fields from the nested player, so a null rosterPlayer or a null player makes every
         * text field null. isFreeAgent uses isNullOrBlank, which is true for null, so a missing
         * source or an owned_by_team_id of "" or "  " counts as a free agent.
         */
        fun buildPlayerProfileInfo(rosterPlayer: RosterTablePlayer?): PlayerProfileInfo {
            val rosterPage = rosterPlayer?.player
            return PlayerProfileInfo(
                playerId = rosterPage?.id,
                fullName = rosterPage?.fullname,
                firstName = rosterPage?.firstname,
                lastName = rosterPage?.lastname,
                position = rosterPage?.position,
                eligiblePositionsDisplay = rosterPlayer?.eligiblePositionsLabel,
                rosterStatus = getRosterStatus(rosterPage),
                // A player without an owning team is a free agent
                isFreeAgent = rosterPage?.owned_by_team_id.isNullOrBlank(),
                isOnWaivers = rosterPage?.on_waivers.parseBoolean(),
                waiverDate = rosterPage?.on_waivers_until,
                byeWeek = rosterPage?.bye_week,
                batThrow = FantasyDataUtils.formatBatThrow(rosterPage?.bats, rosterPage?.throws),
                proTeamAbbr = rosterPage?.pro_team,
                jerseyNumber = rosterPage?.jersey,
                photoUrl = rosterPage?.photo,
                isLocked = rosterPage?.is_locked.parseBoolean(),
                ownedByTeamName = null,
                ownedByTeamId = rosterPage?.owned_by_team_id,
            )
        }

        /**
         * Waiver state comes from the type of fantasyTeamStatus rather than a flag, and this is
         * the only factory that leaves ownedByTeamId null.
         */
        fun buildPlayerProfileInfo(dataTablePlayer: DataTablePlayer?): PlayerProfileInfo {
            val fantasyStatus = dataTablePlayer?.fantasyTeamStatus
            // The safe cast gives null for any other status or a null status, so waiverDate is set
            // only when the player is on waivers, as that status's date turned to text.
            val onWaivers = fantasyStatus as? FantasyTeamStatus.OnWaivers
            return PlayerProfileInfo(
                playerId = dataTablePlayer?.id,
                fullName = dataTablePlayer?.fullName,
                firstName = dataTablePlayer?.firstName,
                lastName = dataTablePlayer?.lastName,
                position = dataTablePlayer?.position,
                eligiblePositionsDisplay = dataTablePlayer?.positionsDisplay,
                rosterStatus = dataTablePlayer?.rosterStatus,
                isFreeAgent = dataTablePlayer?.freeAgentOrWaivers ?: false,
                isOnWaivers = fantasyStatus is FantasyTeamStatus.OnWaivers,
                waiverDate = onWaivers?.waiverDate?.toString(),
                byeWeek = dataTablePlayer?.byeWeek,
                batThrow = FantasyDataUtils.formatBatThrow(dataTablePlayer?.batHand, dataTablePlayer?.throwHand),
                proTeamAbbr = dataTablePlayer?.teamAbbr,
                jerseyNumber = dataTablePlayer?.jerseyNumber,
                photoUrl = dataTablePlayer?.photoUrl,
                isLocked = dataTablePlayer?.locked ?: false,
                ownedByTeamName = null,
                ownedByTeamId = null,
            )
        }

        /**
         * A null player gives null text, false for all three flags, and lets getRosterStatus
         * decide the status.
         */
        fun buildPlayerProfileInfo(player: Player?): PlayerProfileInfo {
            return PlayerProfileInfo(
                playerId = player?.id,
                fullName = player?.fullname,
                firstName = player?.firstname,
                lastName = player?.lastname,
                position = player?.position,
                eligiblePositionsDisplay = player?.eligiblePositionsDisplay,
                rosterStatus = getRosterStatus(player),
                isFreeAgent = player?.isFreeAgent ?: false,
                isOnWaivers = player?.isOnWaivers ?: false,
                waiverDate = player?.on_waivers_until,
                byeWeek = player?.byeWeek,
                batThrow = FantasyDataUtils.formatBatThrow(player?.bats, player?.throwHand),
                proTeamAbbr = player?.proTeam,
                jerseyNumber = player?.jersey,
                photoUrl = player?.photo,
                isLocked = player?.isLocked ?: false,
                ownedByTeamName = null,
                ownedByTeamId = player?.ownedByTeamId,
            )
        }

        /**
         * Produces a profile that holds only the id and, if given, the team abbreviation; all
         * other text is null and all flags are false.
         */
        fun buildPlayerProfileInfo(playerId: String?, teamAbbr: String? = null): PlayerProfileInfo {
            return PlayerProfileInfo(
                playerId = playerId,
                fullName = null,
                firstName = null,
                lastName = null,
                position = null,
                eligiblePositionsDisplay = null,
                rosterStatus = null,
                isFreeAgent = false,
                isOnWaivers = false,
                waiverDate = null,
                byeWeek = null,
                batThrow = null,
                proTeamAbbr = teamAbbr,
                jerseyNumber = null,
                photoUrl = null,
                isLocked = false,
                ownedByTeamName = null,
                ownedByTeamId = null,
            )
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playerId)
        dest.writeString(fullName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(position)
        dest.writeString(eligiblePositionsDisplay)
        // Because rosterStatus can be null, a 0 or 1 marker comes before the enum name, and
        // Creator reads the marker first. The name is written with name(), so valueOf on read
        // throws if that constant no longer exists.
        if (rosterStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(rosterStatus.name)
        }
        // Booleans are stored as 1 or 0, and Creator treats any nonzero value as true.
        dest.writeInt(if (isFreeAgent) 1 else 0)
        dest.writeInt(if (isOnWaivers) 1 else 0)
        dest.writeString(waiverDate)
        dest.writeString(byeWeek)
        dest.writeString(batThrow)
        dest.writeString(proTeamAbbr)
        dest.writeString(jerseyNumber)
        dest.writeString(photoUrl)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeString(ownedByTeamName)
        dest.writeString(ownedByTeamId)
    }

    /**
     * Arguments are positional and must follow both the constructor order and the write order. For
     * example, swapping the reads for byeWeek and waiverDate would quietly put each value in the
     * other's field.
     */
    class Creator : Parcelable.Creator<PlayerProfileInfo> {
        override fun createFromParcel(parcel: Parcel): PlayerProfileInfo {
            return PlayerProfileInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RosterStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the given size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<PlayerProfileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
