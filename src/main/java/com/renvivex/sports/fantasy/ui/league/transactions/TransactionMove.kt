package com.renvivex.sports.fantasy.ui.league.transactions

import android.os.Parcel
import android.os.Parcelable
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo

/**
 * Represents an individual player move within a transaction
 *
 * @property type The [TransactionMove] type
 * @property title Title of the [TransactionMove]
 * @property subTitle Subtitle of the [TransactionMove]
 * @property detailsSubtitle Subtitle shown in the details of the [TransactionMove]
 * @property teamAbbr The abbreviation for the team
 * @property status The [RosterStatus], if any
 * @property isBaseball True if the sport is baseball, false otherwise
 * @property winningBid The winning bid for the transaction if there was one
 * @property playerPhotoUrl URL to the player's image
 * @property playerHasNews True if the player has news, false otherwise
 */
data class TransactionMove(
    val type: String,
    val title: String,
    val subTitle: String,
    val detailsSubtitle: String,
    val teamAbbr: String,
    val status: RosterStatus?,
    val isBaseball: Boolean,
    val winningBid: String,
    val tradedFrom: String?,
    val playerPhotoUrl: String?,
    val playerHasNews: Boolean,
    val playerProfileInfo: PlayerProfileInfo?,
    val isTeamPositionPlayer: Boolean
) : Parcelable {

    companion object {
        /**
         * [TransactionMove] types
         */
        const val ADD = "add"
        const val CLAIM = "claim"
        const val DROP = "drop"
        const val TRADE = "trade"
        const val CUSTOM = "custom"
        const val INJURED = "injured"
        const val MINORS = "minors"
        const val WON = "won"

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionMove> = TransactionMove.Creator()
    }

    class Creator : Parcelable.Creator<TransactionMove> {
        /**
         * Fields must be read in exactly the order writeToParcel writes them; moving a read or
         * write on either side shifts every later field. Each !! read throws if that string was
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): TransactionMove =
            TransactionMove(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else RosterStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PlayerProfileInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<TransactionMove?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type)
            writeString(title)
            writeString(subTitle)
            writeString(detailsSubtitle)
            writeString(teamAbbr)
            // An Int flag (0 absent, 1 present) comes before the enum name. On reading, valueOf
            // throws IllegalArgumentException if the name matches no RosterStatus constant.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
            // Booleans go out as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (isBaseball) 1 else 0)
            writeString(winningBid)
            // These nullable strings need no flag, because writeString accepts null and readString
            // returns it.
            writeString(tradedFrom)
            writeString(playerPhotoUrl)
            writeInt(if (playerHasNews) 1 else 0)
            // After a 1 flag, PlayerProfileInfo writes its own fields inline, so its CREATOR must
            // read exactly what its writeToParcel wrote.
            if (playerProfileInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                playerProfileInfo.writeToParcel(dest, flags)
            }
            writeInt(if (isTeamPositionPlayer) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
}
