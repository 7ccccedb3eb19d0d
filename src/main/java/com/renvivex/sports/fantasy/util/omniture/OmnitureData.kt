/*
 * Builds the analytics payload for a single page view or tracked action: a page name plus a map of
 * context values. The init block fills the map from an ontology map, with placeholder text in its
 * values replaced by the sport, product line and service level. It also adds a fresh page-view id,
 * fixed site values, site section/hierarchy and the optional league and team ids. Callers can then
 * chain the setters, each of which writes one key into the same map and returns this.
 * newVideoDataInstance layers video defaults on top of a normal instance.
 */
package com.renvivex.sports.fantasy.util.omniture

import java.util.Locale
import java.util.UUID

/**
 * <pre>
 * This class wraps all the omniture data necessary for tracking the user.
 * </pre>
 */
class OmnitureData(@JvmField var tag: String, ontology: Map<String, String?>, sportName: String?,
                   leagueId: String?, teamId: String?, productLine: String?,
                   serviceLevel: String?) {
    var pageName: String? = null
    var trackingAction: String? = null
    /**
     * Declared above the init block, so Kotlin initializes it first; if the init block were moved
     * above this line, its puts would hit an uninitialized map.
     */
    var mContextData: MutableMap<String, Any?> = HashMap()

    /**
     * Returns the same map object as mContextData, typed read-only, so it reflects any later
     * setter or addToContextData call.
     */
    val contextData: Map<String, Any?>
        get() = mContextData

    /**
     * Set once per instance in the init block; if addToContextData later stores a non-String under
     * this key, the cast throws.
     */
    val pageViewGuid: String?
        get() = mContextData[PAGE_VIEW_GUID] as String?

    fun addToContextData(values: Map<String, Any?>?) {
        // A null argument throws at the !! operator. Incoming keys overwrite existing ones,
        // including the page-view id and the values set in init.
        mContextData.putAll(values!!)
    }

    override fun toString(): String {
        return "[OMNITURE DATA] pageName: " + this.pageName + " | context: " + this.mContextData
    }

    init {
        // Example: ontology pageName "fantasy|[sport name]|home" with sportName "Baseball" gives
        // "fantasy|baseball|home". If the ontology has no "pageName", this and the later
        // replacements leave pageName null.
        pageName = if (!sportName.isNullOrEmpty()) {
            ontology["pageName"]?.replace("[sport name]", sportName.lowercase(Locale.US))
        } else {
            ontology["pageName"]
        }
        // A placeholder whose argument is null stays in the page name as literal text.
        if (productLine != null) {
            pageName = pageName?.replace("[product line]", productLine)
        }
        if (serviceLevel != null) {
            pageName = pageName?.replace("[service level]", serviceLevel)
        }

        // generate a new page view id
        mContextData.put(PAGE_VIEW_GUID, UUID.randomUUID().toString())
        setSiteCode("cydevia")
        setSitePrimaryRsid("cbsicbssportsfantasyapp")
        setSiteType("native app")
        setBrandPlatformId(BRAND_PLATFORM_ID)

        var sport: String?
        val project = ontology["Project"]
        // Same placeholder replacement as pageName, applied to the "arena" entry.
        sport = if (!sportName.isNullOrEmpty()) {
            ontology["arena"]?.replace("[sport name]", sportName.lowercase(Locale.US))
        } else {
            ontology["arena"]
        }
        val feature = ontology["Feature"]
        val subFeature = ontology["Sub Feature"]


        // Both keys get the same six pipe-separated fields, with null parts left empty. For
        // example, project "fantasy", sport "baseball", no product line, service level "pro",
        // feature "team" and no sub feature give "fantasy|baseball||pro|team|".
        setSiteSection((project ?: "") + "|" + (sport
                ?: "") + "|" + (productLine ?: "") + "|" + (serviceLevel
                ?: "") + "|" + (feature ?: "") + "|" + (subFeature ?: ""))
        setSiteHier((project ?: "") + "|" + (sport
                ?: "") + "|" + (productLine ?: "") + "|" + (serviceLevel
                ?: "") + "|" + (feature ?: "") + "|" + (subFeature ?: ""))
        setPageType(ontology["pageType"])
        setNodeName(ontology["Node Name"])

        // The league id is skipped only when null or empty, but the team id is also skipped when
        // it is whitespace only; skipped keys are absent from the map, not stored as null.
        if (!leagueId.isNullOrEmpty()) setLeagueId(leagueId)
        if (!teamId.isNullOrBlank()) setTeamId(teamId)
    }

    //////////////////////////////////////////////////
    // Setters for the tracking values
    //////////////////////////////////////////////////

    fun setPageName_2(pageName: String?): OmnitureData {
        // Replaces the page name built from the ontology in init.
        this.pageName = pageName
        return this
    }

    fun setTrackingAction_2(action: String?): OmnitureData {
        this.trackingAction = action
        return this
    }

    /**
     * Every setter below stores its argument even when it is null, since HashMap accepts null
     * values, and returns this so calls can be chained.
     */
    fun setBrandPlatformId(brandPlatformId: String?): OmnitureData {
        mContextData.put("brandPlatformId", brandPlatformId)
        return this
    }

    fun setSiteSection(siteSection: String?): OmnitureData {
        mContextData.put("siteSection", siteSection)
        return this
    }

    fun setSiteHier(siteHier: String?): OmnitureData {
        mContextData.put("siteHier", siteHier)
        return this
    }

    fun setPageType(pageType: String?): OmnitureData {
        mContextData.put("pageType", pageType)
        return this
    }

    fun setNodeName(nodeName: String?): OmnitureData {
        mContextData.put("nodeName", nodeName)
        return this
    }

    fun setSiteCode(siteCode: String?): OmnitureData {
        mContextData.put("siteCode", siteCode)
        return this
    }

    fun setSitePrimaryRsid(sitePrimaryRsid: String?): OmnitureData {
        mContextData.put("sitePrimaryRsid", sitePrimaryRsid)
        return this
    }

    fun setSiteType(siteType: String?): OmnitureData {
        mContextData.put("siteType", siteType)
        return this
    }

    fun setArticleId(articleId: String?): OmnitureData {
        mContextData.put("articleId", articleId)
        return this
    }

    fun setArticleTitle(articleTitle: String?): OmnitureData {
        mContextData.put("articleTitle", articleTitle)
        return this
    }

    fun setArticleType(articleType: String?): OmnitureData {
        mContextData.put("articleType", articleType)
        return this
    }

    fun setArticleAuthorId(articleAuthorId: String?): OmnitureData {
        mContextData.put("articleAuthorId", articleAuthorId)
        return this
    }

    fun setArticleAuthorName(articleAuthorName: String?): OmnitureData {
        mContextData.put("articleAuthorName", articleAuthorName)
        return this
    }

    fun setLeagueId(leagueId: String?): OmnitureData {
        mContextData.put("leagueId", leagueId)
        return this
    }

    fun setLeagueName(leagueName: String?): OmnitureData {
        mContextData.put("leagueName", leagueName)
        return this
    }

    fun setPlayerId(playerId: String?): OmnitureData {
        mContextData.put("playerId", playerId)
        return this
    }

    fun setPlayerName(playerName: String?): OmnitureData {
        mContextData.put("playerName", playerName)
        return this
    }

    fun setTeamId(teamId: String?): OmnitureData {
        mContextData.put("teamId", teamId)
        return this
    }

    fun setTeamName(teamName: String?): OmnitureData {
        mContextData.put("teamName", teamName)
        return this
    }

    fun setUserId(userId: String?): OmnitureData {
        mContextData.put("userId", userId)
        return this
    }

    fun setUserEventLoginSuccess(userEventLoginSuccess: String?): OmnitureData {
        mContextData.put("userEventLoginSuccess", userEventLoginSuccess)
        return this
    }

    fun setUserIsAuthenticated(userIsAuthenticated: String?): OmnitureData {
        mContextData.put("userIsAuthenticated", userIsAuthenticated)
        return this
    }

    fun setUserState(userState: String?): OmnitureData {
        mContextData.put("userState", userState)
        return this
    }

    /**
     * Writes the same "userId" key as setUserId, so whichever of the two is called last wins.
     */
    fun setUseruserId(userId: String?): OmnitureData {
        mContextData.put("userId", userId)
        return this
    }

    fun setUserType(userType: String?): OmnitureData {
        mContextData.put("userType", userType)
        return this
    }

    fun setErrorCode(errorCode: String?): OmnitureData {
        mContextData.put("errorCode", errorCode)
        return this
    }

    fun setErrorText(errorText: String?): OmnitureData {
        mContextData.put("errorText", errorText)
        return this
    }

    fun setVideoTitle(videoTitle: String?): OmnitureData {
        mContextData.put("videoTitle", videoTitle)
        return this
    }

    fun setVideoId(videoId: String?): OmnitureData {
        mContextData.put("videoId", videoId)
        return this
    }

    /**
     * Overwrites the "video" value that newVideoDataInstance puts under the same key.
     */
    fun setIsLiveVideo(): OmnitureData {
        mContextData.put("videoContentType", "live video")
        return this
    }

    fun setVideoPlayStart(): OmnitureData {
        mContextData.put("videoPlayStart", "1")
        return this
    }

    companion object {
        const val FIELD_MEDIA_PLAYLIST_STATE = "mediaPlaylistState"
        const val VALUE_MEDIA_PLAYLIST_NA = "na"

        const val USER_TYPE_ANON = "anon"
        const val USER_TYPE_REGISTERED = "registered"
        const val USER_STATE_AUTHENTICATED = "authenticated"
        const val USER_STATE_NOT_AUTHENTICATED = "not authenticated"
        const val SITE_EDITION_US = "us"
        const val BRAND_PLATFORM_ID = "cydevia-fantasy_app_android"
        /**
         * Context data key of the page view id.
         *
         * @see .getPageViewGuid
         */
        private const val PAGE_VIEW_GUID = "pageViewGuid"

        /**
         * Plain factory with the same arguments as the constructor, exposed as a static method for
         * Java callers.
         */
        @JvmStatic
        fun newInstance(tag: String, ontology: Map<String, String?>, sportName: String?,
                        leagueId: String?, teamId: String?, productLine: String?,
                        serviceLevel: String?): OmnitureData {
            return OmnitureData(tag, ontology, sportName, leagueId, teamId, productLine, serviceLevel)
        }

        @JvmStatic
        fun newVideoDataInstance(tag: String, ontology: Map<String, String?>, sportName: String?,
                                 leagueId: String?, teamId: String?, productLine: String?,
                                 serviceLevel: String?): OmnitureData {
            val result = newInstance(tag, ontology, sportName, leagueId, teamId, productLine, serviceLevel)
            // Runs after init, so "multimedia" replaces the ontology's pageType.
            result.setPageType("multimedia")
            result.mContextData.put("videoContentType", "video")
            result.setVideoPlayStart()
            return result
        }
    }
}
