/*
 * Holds one side's working draft of a fantasy trade: the players and draft picks to acquire, the
 * players and picks to offer, the two teams involved, a trade id, and whether this is an initial
 * trade or a counter offer. Callers build it up through the acquire, offer and cancel methods.
 * These route into shared helpers that ignore nulls and duplicates and keep the draft pick lists
 * sorted. The query methods read the same four lists. The whole state travels between Android
 * components as a Parcelable whose read order mirrors its write order, with Team as a small
 * parcelable pair of id and name.
 */
package com.renvivex.sports.fantasy.model.trade

import android.os.Parcel
import android.os.Parcelable
import com.renvivex.sports.fantasy.model.trade.asset.DraftPickAsset
import com.renvivex.sports.fantasy.model.trade.asset.PlayerAsset
import java.util.Collections

class TradeLedger() : Parcelable {

    /**
     * Source-retained marker for the int that holds one of the transaction type constants,
     * INITIAL_TRADE or COUNTER_OFFER.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TradeTransactionType

    /**
     * The four lists start empty and are replaced only when reading from a Parcel; every mutator
     * and query dereferences them with !!.
     */
    private var mPlayersToAcquire: ArrayList<PlayerAsset>? = ArrayList()
    private var mDraftPicksToAcquire: ArrayList<DraftPickAsset>? = ArrayList()
    private var mPlayersToOffer: ArrayList<PlayerAsset>? = ArrayList()
    private var mDraftPicsToOffer: ArrayList<DraftPickAsset>? = ArrayList()

    private var mOfferingTeam: Team? = null
    private var mAcquiringFromTeam: Team? = null

    @TradeTransactionType
    var tradeTransactionType = INITIAL_TRADE
    var tradeId: String? = null

    /**
     * When no team has been set, this getter and the acquiringFromTeam getter return a shared
     * placeholder Team instead of null, so callers always get an object.
     */
    var offeringTeam: Team?
        get() = mOfferingTeam ?: EMPTY_TRADE
        set(offeringTeam) {
            mOfferingTeam = offeringTeam
        }

    var acquiringFromTeam: Team?
        get() = mAcquiringFromTeam ?: EMPTY_TRADE
        set(acquiringFromTeam) {
            mAcquiringFromTeam = acquiringFromTeam
        }

    //region Interactions
    fun acquirePlayer(player: PlayerAsset) {
        // Player lists keep insertion order, and adding a player already present by equals does
        // nothing.
        addToList(mPlayersToAcquire, player)
    }

    fun acquireDraftPick(draftPick: DraftPickAsset) {
        // Draft pick lists are re-sorted with DraftPickAsset's compareTo after each insert, so
        // their order does not depend on the order in which picks were added.
        addToListAndSort(mDraftPicksToAcquire, draftPick)
    }

    /**
     * Clears only the acquire side; offered assets and both teams stay as they are.
     */
    fun cancelAllAcquires() {
        mDraftPicksToAcquire!!.clear()
        mPlayersToAcquire!!.clear()
    }

    fun cancelAllOffers() {
        mDraftPicsToOffer!!.clear()
        mPlayersToOffer!!.clear()
    }

    fun offerPlayer(player: PlayerAsset) {
        addToList(mPlayersToOffer, player)
    }

    fun offerDraftPick(draftPick: DraftPickAsset) {
        addToListAndSort(mDraftPicsToOffer, draftPick)
    }

    fun cancelPlayerAcquire(player: PlayerAsset) {
        removeFromList(mPlayersToAcquire, player)
    }

    fun cancelDraftPickAcquire(draftPick: DraftPickAsset) {
        removeFromList(mDraftPicksToAcquire, draftPick)
    }

    fun cancelPlayerOffer(player: PlayerAsset) {
        removeFromList(mPlayersToOffer, player)
    }

    fun cancelDraftPickOffer(draftPick: DraftPickAsset) {
        removeFromList(mDraftPicsToOffer, draftPick)
    }

    private fun <T> addToList(list: MutableList<T>?, item: T?) {
        if (item == null) return
        if (!list!!.contains(item)) list.add(item)
    }

    /**
     * Sorting happens only when an item was actually inserted, so re-adding an existing pick
     * leaves the list untouched.
     */
    private fun <T : Comparable<T>> addToListAndSort(list: MutableList<T>?, item: T?) {
        if (item == null) return
        if (!list!!.contains(item)) {
            list.add(item)
            Collections.sort(list)
        }
    }

    private fun <T> removeFromList(list: MutableList<T>?, item: T?) {
        if (item == null) return
        // Removes the first element equal to item and does nothing if none is present.
        list!!.remove(item)
    }

    /**
     * Returns the live internal list, not a copy, typed as read-only, so later adds or cancels on
     * this ledger show through it.
     */
    fun getPlayersToAcquire(): List<PlayerAsset>? {
        return mPlayersToAcquire
    }

    fun getPlayersToOffer(): List<PlayerAsset>? {
        return mPlayersToOffer
    }

    fun getDraftPicksToOffer(): List<DraftPickAsset>? {
        return mDraftPicsToOffer
    }

    fun getDraftPicksToAcquire(): List<DraftPickAsset>? {
        return mDraftPicksToAcquire
    }

    fun isOfferingPlayer(asset: PlayerAsset?): Boolean {
        return asset != null && mPlayersToOffer!!.contains(asset)
    }

    /**
     * Matches by id rather than equals, for callers that hold only a player id; a null id gives
     * false.
     */
    fun isOfferingPlayer(playerId: String?): Boolean {
        if (playerId == null) return false
        for (playerAsset in mPlayersToOffer!!) {
            if (playerAsset.id == playerId) {
                return true
            }
        }
        return false
    }

    fun isPlayerToBeAcquired(asset: PlayerAsset?): Boolean {
        return asset != null && mPlayersToAcquire!!.contains(asset)
    }

    /**
     * Same id scan as isOfferingPlayer, but over the acquire list.
     */
    fun isPlayerToBeAcquired(playerId: String?): Boolean {
        if (playerId == null) return false
        for (playerAsset in mPlayersToAcquire!!) {
            if (playerAsset.id == playerId) {
                return true
            }
        }
        return false
    }

    /**
     * True when either list on the acquire side holds at least one asset.
     */
    fun hasAssetsToAcquire(): Boolean {
        return !(mPlayersToAcquire!!.isEmpty() && mDraftPicksToAcquire!!.isEmpty())
    }

    fun hasAssetsToOffer(): Boolean {
        return !(mPlayersToOffer!!.isEmpty() && mDraftPicsToOffer!!.isEmpty())
    }

    /**
     * Total across all four lists; for example, two players to acquire and one pick to offer give
     * 3.
     */
    fun size(): Int {
        return mPlayersToAcquire!!.size + mDraftPicksToAcquire!!.size + mDraftPicsToOffer!!.size + mPlayersToOffer!!.size
    }
    //endregion

    //region Parcelable
    protected constructor(`in`: Parcel) : this() {
        // Fields must be read in exactly the order writeToParcel writes them: two teams, then the
        // four lists, then the type, then the id. Reordering either side would misread the Parcel.
        // A team written as null reads back as null, and the getters then return the placeholder.
        mOfferingTeam = `in`.readParcelable(Team::class.java.classLoader)
        mAcquiringFromTeam = `in`.readParcelable(Team::class.java.classLoader)
        mPlayersToAcquire = `in`.createTypedArrayList(PlayerAsset.CREATOR)
        mDraftPicksToAcquire = `in`.createTypedArrayList(DraftPickAsset.CREATOR)
        mPlayersToOffer = `in`.createTypedArrayList(PlayerAsset.CREATOR)
        mDraftPicsToOffer = `in`.createTypedArrayList(DraftPickAsset.CREATOR)
        tradeTransactionType = `in`.readInt()
        tradeId = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the raw team fields, not the getters, so an unset team stays unset after a round
        // trip.
        dest.writeParcelable(mOfferingTeam, flags)
        dest.writeParcelable(mAcquiringFromTeam, flags)
        dest.writeTypedList(mPlayersToAcquire)
        dest.writeTypedList(mDraftPicksToAcquire)
        dest.writeTypedList(mPlayersToOffer)
        dest.writeTypedList(mDraftPicsToOffer)
        dest.writeInt(tradeTransactionType)
        dest.writeString(tradeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Team : Parcelable {

        /**
         * The id is nullable because readString can return null when reading from a Parcel, even
         * though the public constructor takes a non-null id.
         */
        var id: String?
            private set
        var name: String?
            private set

        constructor(id: String, name: String?) {
            this.id = id
            this.name = name
        }

        protected constructor(`in`: Parcel) {
            id = `in`.readString()
            name = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up CREATOR to rebuild Team from a Parcel; it delegates to the Parcel
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<Team> {
            override fun createFromParcel(source: Parcel): Team {
                return Team(source)
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TradeLedger> {

        /**
         * Shared placeholder returned by both team getters when a team is unset; every caller
         * receives this same instance.
         */
        private val EMPTY_TRADE = Team("", "")

        /**
         * Values stored in tradeTransactionType; a new ledger starts as INITIAL_TRADE.
         */
        const val INITIAL_TRADE = 0
        const val COUNTER_OFFER = 1

        override fun createFromParcel(source: Parcel): TradeLedger {
            return TradeLedger(source)
        }

        override fun newArray(size: Int): Array<TradeLedger?> {
            return arrayOfNulls(size)
        }
    }
}
