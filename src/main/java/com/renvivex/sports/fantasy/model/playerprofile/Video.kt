/*
 * Holds the metadata for one video as mutable fields: an id, a title, three thumbnail strings, a
 * playlist, a URL, a reference id, flags for live and has-content state, and a start time and
 * duration. The null-taking setters ignore a null argument, so a field keeps its earlier value
 * instead of being blanked. The clear method returns every field to its initial value so the same
 * instance can be filled again.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class Video {

    var isLive = false
    var mHasContent = false

    companion object {
        /**
         * -1 marks a start time or duration that is not known; both fields start at these values
         * and clear restores them.
         */
        const val UNKNOWN_START_TIME = -1L
        const val UNKNOWN_DURATION = -1L
    }

    var mId = ""
    var mTitle = ""
    var mSmallThumbnail = ""
    var mMediumThumbnail = ""
    var mLargeThumbnail = ""
    var startTime = UNKNOWN_START_TIME
    var duration = UNKNOWN_DURATION
    var mPlaylist = ""
    var mUrl = ""
    var mMpxRefId = ""
    val id: String
        get() = mId

    /**
     * A null id leaves the current id in place; every setter below that takes a nullable string
     * follows the same rule.
     */
    fun setId(id: String?) {
        if (id == null) return
        mId = id
    }

    fun hasContent(): Boolean {
        return mHasContent
    }

    val title: String
        get() = mTitle

    fun setTitle(title: String?) {
        if (title == null) return
        mTitle = title
    }

    fun getSmallThumbnail(): String {
        return mSmallThumbnail
    }

    fun setSmallThumbnail(smallThumbnail: String?) {
        if (smallThumbnail == null) return
        mSmallThumbnail = smallThumbnail
    }

    val mediumThumbnail: String
        get() = mMediumThumbnail

    fun setMediumThumbnail(mediumThumbnail: String?) {
        if (mediumThumbnail == null) return
        mMediumThumbnail = mediumThumbnail
    }

    fun getLargeThumbnail(): String {
        return mLargeThumbnail
    }

    fun setLargeThumbnail(largeThumbnail: String?) {
        if (largeThumbnail == null) return
        mLargeThumbnail = largeThumbnail
    }

    fun getPlaylist(): String {
        return mPlaylist
    }

    fun setPlaylist(playlist: String?) {
        if (playlist == null) return
        mPlaylist = playlist
    }

    fun getUrl(): String {
        return mUrl
    }

    fun setUrl(url: String?) {
        if (url == null) return
        mUrl = url
    }

    /**
     * Resets all fields to their declared defaults, for example startTime back to -1 and every
     * string back to empty.
     */
    fun clear() {
        mId = ""
        isLive = false
        mHasContent = false
        mTitle = ""
        mSmallThumbnail = ""
        mMediumThumbnail = ""
        mLargeThumbnail = ""
        startTime = UNKNOWN_START_TIME
        duration = UNKNOWN_DURATION
        mPlaylist = ""
        mUrl = ""
        mMpxRefId = ""
    }

    fun setHasContent(hasContent: Boolean) {
        mHasContent = hasContent
    }

    fun getMpxRefId(): String {
        return mMpxRefId
    }

    fun setMpxRefId(mpxRefId: String?) {
        if (mpxRefId == null) return
        mMpxRefId = mpxRefId
    }
}
