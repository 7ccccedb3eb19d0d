/*
 * Holds a player profile article. Its title and body setters store an empty string for null, so
 * reads never return null. clear resets every field, with timestamp -1 matching UNKNOWN_TIME.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class Article {
    companion object {
        const val UNKNOWN_TIME = -1L
    }

    var title: String?
        get() = mTitle
        set(value) {
            if (value == null) {
                mTitle = ""
                return
            }
            mTitle = value
        }
    var body: String?
        get() = mBody
        set(value) {
            if (value == null) {
                mBody = ""
                return
            }
            mBody = value
        }
    var timestamp: Long = -1
    var authorName: String = ""
    var mTitle = ""
    var mBody = ""

    fun clear() {
        mTitle = ""
        mBody = ""
        timestamp = -1
        authorName = ""
    }
}
