package com.cydevia.uvpvideowrapper

import android.os.Parcel
import android.os.Parcelable

class PlayVideoConfig() : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them, with the same types. A field
     * added, removed or moved in only one of the two places shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        videoUrl = parcel.readString()
        title = parcel.readString()
        mpxRefId = parcel.readString()
        duration = parcel.readLong()
        // Each boolean travels as one byte, written as 1 or 0. Any nonzero byte reads back as
        // true.
        isSilentAutoPlay = parcel.readByte() != 0.toByte()
        isPrepareAutoPlay = parcel.readByte() != 0.toByte()
        isAllowPlaybackWhenDetached = parcel.readByte() != 0.toByte()
        subTitle = parcel.readString()
        imageUrl = parcel.readString()
        isExternalBrowserPlayback = parcel.readByte() != 0.toByte()
        isLive = parcel.readByte() != 0.toByte()
        isPreRollAdAllowed = parcel.readByte() != 0.toByte()
        seekToPosition = parcel.readInt()
        appName = parcel.readString()
        appVersion = parcel.readString()
        uvpConfigUrl = parcel.readString()
        adTagPartnerValue = parcel.readString()
        isLimitAdTrackingEnabled = parcel.readByte() != 0.toByte()
        advertisingId = parcel.readString()
        publisherProvidedId = parcel.readString()
        comScoreParams = parcel.readParcelable(ComScoreParams::class.java.classLoader)
        adobeHeartBeatParams = parcel.readParcelable(AdobeHeartBeatParams::class.java.classLoader)
        isNewPlaybackSession = parcel.readByte() != 0.toByte()
        playUsingPlayerId = parcel.readString()
        // parcelMap keeps only String values, so after a round trip this map holds Strings only.
        // Entries with other value types are lost.
        omnitureContextData = unParcelObjectMap(parcel)
        customAdParams = unParcelStringMap(parcel)
        adTagUrl = parcel.readString()
        daiParams = parcel.readParcelable(DAIParams::class.java.classLoader)
        playerNameForDefaultTracking = parcel.readString()
        playerNameForMuxTracking = parcel.readString()
        isAdobeTrackingDisabled = parcel.readByte() != 0.toByte()
        videoSourceId = parcel.readString()
        // writeParcelable stores a marker for a null value, so a null params object reads back as
        // null here.
        nielsenTrackingParams = parcel.readParcelable(NielsenTrackingParams::class.java.classLoader)
        videoTitleForMuxTracking = parcel.readString()
        freewheelParams = parcel.readParcelable(FreewheelParams::class.java.classLoader)
        isForceImmediatePauseForSilentAutoPlayUntilManualResume = parcel.readByte() != 0.toByte()
    }

    /**
     * Passing false for the force-pause flag here clears any earlier true value.
     */
    fun setSilentAutoPlay(silentAutoPlay: Boolean) : PlayVideoConfig {
        return setSilentAutoPlay(silentAutoPlay, false)
    }

    fun setSilentAutoPlay(silentAutoPlay: Boolean, forceImmediatePauseUntilManualResume: Boolean) : PlayVideoConfig {
        this.isSilentAutoPlay = silentAutoPlay
        // These overloads are the only way to change isSilentAutoPlay, because its setter is
        // private. The force-pause flag is set along with it.
        this.isForceImmediatePauseForSilentAutoPlayUntilManualResume = forceImmediatePauseUntilManualResume
        return this
    }

    /**
     * Convenience method to indicate if "ad tag url" has been set
     *
     * @return boolean indicating if "ad tag url" has been set
     */
    fun hasAdTagUrl() = !adTagUrl.isNullOrEmpty()

    var videoUrl: String? = null

    var title: String? = null

    var mpxRefId: String? = null

    var duration: Long = 0

    var customAdParams: Map<String, String> = HashMap()

    var isSilentAutoPlay: Boolean = false
        private set

    var isPrepareAutoPlay: Boolean = false

    @Deprecated("Not tested/supported/used")
    var isAllowPlaybackWhenDetached: Boolean = false

    @Deprecated("Config doesn't need this, app needs to find another path")
    var subTitle: String? = null

    @Deprecated("Config doesn't need this, app needs to find another path")
    var imageUrl: String? = null

    @Deprecated("Config doesn't need this, app needs to find another path")
    var isExternalBrowserPlayback: Boolean = false

    var isLive: Boolean = false

    /**
     * Optional flag to allow a pre-roll ad
     */
    var isPreRollAdAllowed: Boolean = true

    /**
     * Optional extra parameters for FreeWheel.
     */
    var freewheelParams: FreewheelParams? = null

    var seekToPosition: Int = 0

    /**
     * Video source identifier
     */
    var videoSourceId: String? = null

    var appName: String? = null

    /**
     * App Version Ex: 6.13
     */
    var appVersion: String? = null

    var uvpConfigUrl: String? = null
    var adTagPartnerValue: String? = null

    var isLimitAdTrackingEnabled = false
    var advertisingId: String? = null

    // Optional - publisher provided id is passed from the consumer apps that are using the player SDK
    var publisherProvidedId: String? = null

    // Optional Omniture context data
    var omnitureContextData: Map<String, Any> = HashMap()

    // Optional ComScore parameters
    var comScoreParams: ComScoreParams? = null

    // Optional Adobe Heart Beat Params
    var adobeHeartBeatParams: AdobeHeartBeatParams? = null

    /**
     * To override the programmatically created ad tag URL completely
     */
    var adTagUrl: String? = null

    // Parameters for an IMA DAI live stream
    var daiParams: DAIParams? = null

    /**
     * Player name for default tracking
     */
    var playerNameForDefaultTracking: String? = null

    /**
     * Player name for Mux analytics tracking
     */
    var playerNameForMuxTracking: String? = null

    /**
     * Provide video title for optional Mux tracking
     */
    var videoTitleForMuxTracking: String? = null

    var isAdobeTrackingDisabled = false

    /**
     * Keeps a silent autoplay video paused until it is resumed manually
     */
    @Deprecated("No app using this?")
    var isForceImmediatePauseForSilentAutoPlayUntilManualResume = false

    /**
     * Whether this config starts a new playback session
     */
    var isNewPlaybackSession = true

    /**
     * Set if PlayVideoConfig is to be used to play using a specific player that is created
     * using PlayVideoConfig
     */
    var playUsingPlayerId: String? = null

    /**
     * Nielsen tracking parameters
     */
    var nielsenTrackingParams: NielsenTrackingParams? = null

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must stay in step with the Parcel constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(title)
        dest.writeString(mpxRefId)
        dest.writeLong(duration)
        dest.writeByte((if (isSilentAutoPlay) 1 else 0).toByte())
        dest.writeByte((if (isPrepareAutoPlay) 1 else 0).toByte())
        dest.writeByte((if (isAllowPlaybackWhenDetached) 1 else 0).toByte())
        dest.writeString(subTitle)
        dest.writeString(imageUrl)
        dest.writeByte((if (isExternalBrowserPlayback) 1 else 0).toByte())
        dest.writeByte((if (isLive) 1 else 0).toByte())
        dest.writeByte((if (isPreRollAdAllowed) 1 else 0).toByte())
        dest.writeInt(seekToPosition)
        dest.writeString(appName)
        dest.writeString(appVersion)
        dest.writeString(uvpConfigUrl)
        dest.writeString(adTagPartnerValue)
        dest.writeByte((if (isLimitAdTrackingEnabled) 1 else 0).toByte())
        dest.writeString(advertisingId)
        dest.writeString(publisherProvidedId)
        dest.writeParcelable(comScoreParams, flags)
        dest.writeParcelable(adobeHeartBeatParams, flags)
        dest.writeByte((if (isNewPlaybackSession) 1 else 0).toByte())
        dest.writeString(playUsingPlayerId)
        parcelMap(dest, omnitureContextData)
        parcelMap(dest, customAdParams)
        dest.writeString(adTagUrl)
        dest.writeParcelable(daiParams, flags)
        dest.writeString(playerNameForDefaultTracking)
        dest.writeString(playerNameForMuxTracking)
        dest.writeByte((if (isAdobeTrackingDisabled) 1 else 0).toByte())
        dest.writeString(videoSourceId)
        dest.writeParcelable(nielsenTrackingParams, flags)
        dest.writeString(videoTitleForMuxTracking)
        dest.writeParcelable(freewheelParams, flags)
        dest.writeByte((if (isForceImmediatePauseForSilentAutoPlayUntilManualResume) 1 else 0).toByte())
    }

    /**
     * Parceling a map isn't built-in convenience, so we first populate a HashMap<String, String>
     * with the entries of the original map whose values are Strings. Then write the count of those
     * entries, followed by subsequent <key,value> string record representations.
     *
     * For deserialization, this means the unparceled map may hold fewer entries than the original.
     */
    private fun parcelMap(dest: Parcel, map: Map<String, *>?) {
        // A null map is written as count 0. It reads back as an empty map, the same as an empty
        // input.
        if (map == null) {
            dest.writeInt(0)
        } else {
            val keySet = map.keys
            val stringMap = HashMap<String, String>()
            // Only String values are copied. For example, {"a":"x","b":5} is written as count 1
            // followed by "a","x".
            for (key in keySet) {
                val `val` = map[key]
                if (`val` is String) {
                    stringMap[key] = `val`
                }
            }
            // The count is the size after filtering, so readers consume exactly that many
            // key/value pairs.
            dest.writeInt(stringMap.size)
            val stringKeySet = stringMap.keys
            for (stringKey in stringKeySet) {
                dest.writeString(stringKey)
                dest.writeString(stringMap[stringKey])
            }
        }
    }

    private fun unParcelObjectMap(`in`: Parcel): HashMap<String, Any> {
        val unParceledMap = HashMap<String, Any>()
        val size = `in`.readInt()
        // Count 0 writes no pairs, so there is nothing more to read.
        if (size == 0) {
            return unParceledMap
        }
        for (i in 0 until size) {
            val key = `in`.readString()
            val `val` = `in`.readString()
            // The value is read even when the key is null or empty, so the parcel position stays
            // aligned for the next pair. That pair is then dropped.
            if (!key.isNullOrEmpty()) {
                // parcelMap writes only non-null String values, so on parcels it produced this
                // cast always holds.
                unParceledMap[key] = `val` as Any
            }
        }
        return unParceledMap
    }

    /**
     * The unchecked cast is what lets the nullable result of readString be stored in this map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun unParcelStringMap(`in`: Parcel): Map<String, String> {
        val unParceledMap: MutableMap<String, String> = HashMap()
        val size = `in`.readInt()
        if (size == 0) {
            return unParceledMap
        }
        for (i in 0 until size) {
            val key = `in`.readString()
            val `val` = `in`.readString()
            if (!key.isNullOrEmpty()) {
                (unParceledMap as MutableMap<String, String?>)[key] = `val`
            }
        }
        return unParceledMap
    }

    /**
     * The companion is named CREATOR so it is exposed as the static CREATOR field that Android
     * looks up to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<PlayVideoConfig> {
        override fun createFromParcel(parcel: Parcel): PlayVideoConfig {
            return PlayVideoConfig(parcel)
        }

        /**
         * The array is filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<PlayVideoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
