/*
 * Holds one row of the league transactions list, optionally paired with the other team's side of a
 * trade, and makes it Parcelable by hand. writeToParcel writes every field in a fixed order, and
 * the private constructor reads them back in that same order. Booleans travel as ints, and move
 * lists travel as a count followed by each move. The combined move list also gets a presence flag
 * first. Creator wraps the constructor and is published as CREATOR.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import android.os.Parcel
import android.os.Parcelable

/**
 * A single entry in the league transactions list, optionally combined with the
 * other side of a trade.
 */
data class TransactionListItem(
    val type: String,
    val teamId: String,
    val teamName: String,
    val teamLogo: String,
    val teamOwners: String,
    val timestamp: String,
    val isTrade: Boolean,
    val isCombinedTrade: Boolean,
    val isCustomTrade: Boolean,
    val acquisition: String?,
    val combinedTeamId: String?,
    val combinedTeamName: String?,
    val combinedAcquisition: String?,
    val highlightBackground: Boolean = false,
    val moves: List<TransactionMove>,
    val combinedMoves: List<TransactionMove>?,
    val isCommissionerOverride: Boolean,
    val effectivePeriod: String,
    val isDaily: Boolean,
    val transactionFee: String?,
    val combinedTransactionFee: String?,
    val originalTransactionFee: String?,
    val combinedTeamLogo: String?,
    val combinedTeamOwners: String?,
) : Parcelable {

    /**
     * Reads must match writeToParcel field for field; adding, removing or reordering a field in
     * only one place shifts every later read onto the wrong value. The non-null String fields use
     * !!, so a null read for any of them throws.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        teamId = parcel.readString()!!,
        teamName = parcel.readString()!!,
        teamLogo = parcel.readString()!!,
        teamOwners = parcel.readString()!!,
        timestamp = parcel.readString()!!,
        isTrade = parcel.readInt() != 0,
        isCombinedTrade = parcel.readInt() != 0,
        isCustomTrade = parcel.readInt() != 0,
        acquisition = parcel.readString(),
        combinedTeamId = parcel.readString(),
        combinedTeamName = parcel.readString(),
        combinedAcquisition = parcel.readString(),
        highlightBackground = parcel.readInt() != 0,
        moves = ArrayList<TransactionMove>().apply {
            val count = parcel.readInt()
            // Each move is rebuilt by TransactionMove's own CREATOR, consuming exactly the bytes
            // its writeToParcel produced; a count of 2 reads two consecutive move records.
            repeat(count) { add(TransactionMove.CREATOR.createFromParcel(parcel)) }
        },
        // A leading 0 marks an absent combined move list.
        combinedMoves = if (parcel.readInt() == 0) null else ArrayList<TransactionMove>().apply {
            // The count is read only after a presence flag of 1, so an empty list comes back as an
            // empty list rather than null.
            val count = parcel.readInt()
            repeat(count) { add(TransactionMove.CREATOR.createFromParcel(parcel)) }
        },
        isCommissionerOverride = parcel.readInt() != 0,
        effectivePeriod = parcel.readString()!!,
        isDaily = parcel.readInt() != 0,
        transactionFee = parcel.readString(),
        combinedTransactionFee = parcel.readString(),
        originalTransactionFee = parcel.readString(),
        combinedTeamLogo = parcel.readString(),
        combinedTeamOwners = parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(teamId)
        dest.writeString(teamName)
        dest.writeString(teamLogo)
        dest.writeString(teamOwners)
        dest.writeString(timestamp)
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isTrade) 1 else 0)
        dest.writeInt(if (isCombinedTrade) 1 else 0)
        dest.writeInt(if (isCustomTrade) 1 else 0)
        dest.writeString(acquisition)
        dest.writeString(combinedTeamId)
        dest.writeString(combinedTeamName)
        dest.writeString(combinedAcquisition)
        dest.writeInt(if (highlightBackground) 1 else 0)
        // The size goes first so the reader knows how many move records follow.
        dest.writeInt(moves.size)
        moves.forEach { it.writeToParcel(dest, flags) }
        // A null list writes a single 0, while a list of three writes 1, then 3, then three move
        // records.
        if (combinedMoves == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(combinedMoves.size)
            combinedMoves.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (isCommissionerOverride) 1 else 0)
        dest.writeString(effectivePeriod)
        dest.writeInt(if (isDaily) 1 else 0)
        // The nullable fee strings go through writeString, and the matching readString calls
        // return null for them without a !! check.
        dest.writeString(transactionFee)
        dest.writeString(combinedTransactionFee)
        dest.writeString(originalTransactionFee)
        dest.writeString(combinedTeamLogo)
        dest.writeString(combinedTeamOwners)
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are carried.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TransactionListItem> {
        override fun createFromParcel(parcel: Parcel): TransactionListItem = TransactionListItem(parcel)
        /**
         * The framework fills the array returned here.
         */
        override fun newArray(size: Int): Array<TransactionListItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Parcelable requires to unparcel this
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionListItem> = Creator()
    }
}
