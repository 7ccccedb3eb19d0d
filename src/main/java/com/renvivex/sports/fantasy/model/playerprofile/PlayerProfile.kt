/*
 * Top of a player's profile: identity fields plus the career, fantasy, stats, news and schedule
 * objects. Identity strings use private non-null fields behind nullable properties, so an assigned
 * null becomes an empty string and the getters never return null.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class PlayerProfile {
    private var mName = ""
    private var mFirstName = ""
    private var mLastName = ""
    var age = UNKNOWN_AGE
    private var mImageUrl = ""
    private var mId = ""
    var careerInfo = CareerInfo()
    var fantasyInfo = FantasyInfo()
    var playerStats = PlayerStats()
    var playerNews = PlayerNews()
    var schedule = Schedule()
    /**
     * Clears the child objects in place rather than replacing them, so anyone holding one of them
     * sees it emptied too.
     */
    fun clear() {
        mName = ""
        mFirstName = ""
        mLastName = ""
        age = UNKNOWN_AGE
        mImageUrl = ""
        mId = ""
        careerInfo.clear()
        fantasyInfo.clear()
        playerStats.clear()
        playerNews.clear()
        schedule.clear()
    }

    var name: String?
        get() = mName
        set(name) {
            mName = name ?: ""
        }
    var firstName: String?
        get() = mFirstName
        set(firstName) {
            mFirstName = firstName ?: ""
        }
    var lastName: String?
        get() = mLastName
        set(lastName) {
            mLastName = lastName ?: ""
        }
    var imageUrl: String?
        get() = mImageUrl
        set(imageUrl) {
            mImageUrl = imageUrl ?: ""
        }
    var id: String?
        get() = mId
        set(id) {
            mId = id ?: ""
        }

    companion object {
        const val UNKNOWN_AGE = -1
    }
}
