/*
 * Turns a JSON asset into a lookup from lower-cased Android tags to attribute maps, then uses it
 * to build OmnitureData and send Adobe Analytics states and actions plus Audience Manager signals.
 * The singleton is built once by initialize, and the createOmnitureData and
 * createVideoOmnitureData builders dereference instance with !!, so initialize must run before
 * them whenever Adobe use is allowed. Every send path checks PrivacyUtil.canUseAdobe, stamps login
 * state and user id from FantasySharedPref, logs selected context values, then hands pageName or
 * trackingAction and the context data to Adobe. A tag with no mapping, a null tag or a privacy
 * refusal yields null data, and nothing is sent.
 */
package com.renvivex.sports.fantasy.util.omniture

import android.content.Context
import android.text.TextUtils
import com.adobe.mobile.Analytics
import com.adobe.mobile.AudienceManager
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.orhanobut.logger.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale
import kotlin.text.trimIndent
import okio.buffer
import okio.source

/**
 * Instances exist only through initialize; the companion holds the single instance and all the
 * tracking entry points.
 */
@Suppress("unused")
class OmnitureOntology private constructor(ctx: Context) {

    /**
     * Filled only in init and never changed afterwards, so a failed asset read leaves it empty and
     * every later lookup returns null.
     */
    private val omnitureMap = HashMap<String, Map<String, String?>>()

    init {
        val assets = ctx.assets
        try {
            // A missing asset makes open throw IOException, which the catch below absorbs.
            val inputStream = assets.open(ONTOLOGY_JSON_FILE)

            val moshi: Moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()

            val bufferedSource = inputStream.source().buffer()
            // A parameterized List type is needed because generics are erased at runtime, and it
            // means the asset's top level must be a JSON array.
            val type: Type = Types.newParameterizedType(MutableList::class.java, OmnitureOntologyJson::class.java)
            val adapter: JsonAdapter<MutableList<OmnitureOntologyJson>> = moshi.adapter(type)
            // use closes the source even if parsing throws; a JSON null at the top level makes the
            // !! throw NullPointerException, which the IOException catch does not handle.
            val omnitureJsonList: MutableList<OmnitureOntologyJson> = bufferedSource.use { adapter?.fromJson(JsonReader.of(it)) }!!

            for (omnitureJson in omnitureJsonList) {
                // Only entries with a non-empty "Android" value are mapped
                val ontologyAndroid : String? = omnitureJson.android
                if (!ontologyAndroid.isNullOrEmpty()) {
                    // Keys are lower-cased with Locale.US so casing does not depend on the device
                    // locale; two entries whose tags differ only in case collapse to one key, and
                    // the later entry replaces the earlier.
                    val map = HashMap<String, String?>()
                    map[HEADER_NODE_NAME] = omnitureJson.nodeName
                    map[HEADER_PROJECT] = omnitureJson.project
                    map[HEADER_ARENA] = omnitureJson.arena
                    map[HEADER_FEATURE] = omnitureJson.feature
                    map[HEADER_SUB_FEATURE] = omnitureJson.subFeature
                    map.put(HEADER_PAGE_TYPE, omnitureJson.pageType)
                    map.put(HEADER_PAGE_NAME, omnitureJson.pageName)

                    // Keyed by the lower-cased Android tag
                    omnitureMap[ontologyAndroid.lowercase(Locale.US)] = map
                }
            }
        } catch (ex: IOException) {
            // The instance is still created after a read failure, so the builders below return
            // null for every tag instead of throwing.
            Logger.d("Error reading omniture onthology file")
        }
    }

    /**
     * No case folding happens here, so callers must pass the already lower-cased tag, as the
     * builders below do.
     */
    operator fun get(tag: String): Map<String, String?>? {
        return omnitureMap[tag]
    }

    companion object {

        const val ONTOLOGY_JSON_FILE = "omniture/omniture_ontology.json"

        /**
         * Set by initialize, or lazily by getSharedPrefs when a send runs first.
         */
        private var sFantasySharedPrefs : FantasySharedPref? = null


        /**
         * Stays null until initialize runs; only initialize can assign it.
         */
        var instance: OmnitureOntology? = null
            private set

        /**
         * These constants are the keys of each per-tag map handed to OmnitureData.
         */
        const val HEADER_NODE_NAME = "Node Name"
        const val HEADER_PROJECT = "Project"
        const val HEADER_ARENA = "arena"
        const val HEADER_FEATURE = "Feature"
        const val HEADER_SUB_FEATURE = "Sub Feature"
        const val HEADER_PAGE_TYPE = "pageType"
        const val HEADER_PAGE_NAME = "pageName"

        /**
         * Only the first call has an effect, and only the application context is passed on, so the
         * Context given here is not retained.
         */
        fun initialize(ctx: Context) {
            if (instance == null) {
                instance = OmnitureOntology(ctx.applicationContext)
                sFantasySharedPrefs = FantasySharedPref(ctx.applicationContext)
            }
        }

        /**
         * Send OmnitureTrackState using the supplied context and tag. A FantasyLeagueKey object will be
         * created with empty values and used for team info [sport, leagueId]
         *
         * @param context Context
         * @param tag String should be a tag resource name or pageName
         */
        fun sendOmnitureTrackState(context: Context, tag: String?): OmnitureData? {
            // FantasyLeagueKey() supplies its default sport and leagueId; the result is null when
            // the tag is null or unmapped or Adobe is refused, and then nothing is tracked.
            val omnitureData = createOmnitureData(context, tag, FantasyLeagueKey(), null, null, null)
            sendOmnitureTrackState(context, omnitureData)
            // The trace comes after sending, so it logs the data that was built even though the
            // send itself also traces.
            traceSendOmnitureTrackState("context / tag", omnitureData)
            return omnitureData
        }

        /**
         * Send OmnitureTrackState using the supplied context, tag, and team info
         *
         * @param context Context
         * @param tag String should be a tag resource name or pageName
         * @param team MyFantasyTeam info used to create {@link OmnitureData} [sport, leagueId, teamId, serviceLevel]
         */
        fun sendOmnitureTrackState(context: Context, tag: String?, team: MyFantasyTeam?): OmnitureData? {
            var omnitureData:OmnitureData? = null
            if (team == null) {
                // The two-argument overload traces too, so this path logs two trace blocks.
                omnitureData = sendOmnitureTrackState(context, tag)
            }
            else {
                omnitureData = createOmnitureData(context, tag, team.leagueKey, team.teamId, team.productLine, team.serviceLevel)
                sendOmnitureTrackState(context, omnitureData)
            }
            traceSendOmnitureTrackState("context / tag / MyFantasyTeam", omnitureData)
            return omnitureData
        }

        /**
         * Send OmnitureTrackState using the supplied context, tag, and team info
         *
         * @param context Context
         * @param tag String should be a tag resource name or pageName
         * @param team FantasyTeam info used to create {@link OmnitureData} [sport, leagueId, teamId, serviceLevel]
         */
        fun sendOmnitureTrackState(context: Context, tag: String?, team: FantasyTeam?): OmnitureData? {
            // Traced before any data exists, so this entry always logs the placeholder tag and
            // vguid.
            traceSendOmnitureTrackState("context / tag / FantasyTeam", null)
            return if (team == null) sendOmnitureTrackState(
                    context,
                    tag
            ) else sendOmnitureTrackState(
                    context, createOmnitureData(
                    context, tag, FantasyLeagueKey(team.sport, team.league_id), team.team_id,
                    team.type, team.service_level
            )
            )
        }

        /**
         * Send OmnitureTrackState using the supplied context and populated OmnitureData object
         *
         * @param context Context
         * @param omnitureData {@link OmnitureData}
         */
        fun sendOmnitureTrackState(context: Context, omnitureData: OmnitureData?): OmnitureData? {

            // Honor privacy decisions
            if (!PrivacyUtil.canUseAdobe()) {
                // Returning before the trace means a refused call leaves no trace output from this
                // overload.
                return null
            }

            traceSendOmnitureTrackState("**BASE** / context / omnitureData" , omnitureData)

            if (omnitureData == null) {
                return null
            }

            // Login state is refreshed here because data passed in directly may have been built
            // earlier, before a login or logout.
            updateOmnitureDataWithUserLoginState(context, omnitureData)

            // Logging
            val contextData = omnitureData.contextData
            // These reads only feed the log below; a key that is absent logs as null.
            val userState = contextData["userState"]
            val pageType = contextData["pageType"]
            val leagueId = contextData["leagueId"]
            val siteSection = contextData["siteSection"]
            val siteType = contextData["siteType"]
            val userId = contextData["userId"]
            val nodeName = contextData["nodeName"]
            val siteHier = contextData["siteHier"]
            val sitePrimaryRsid = contextData["sitePrimaryRsid"]
            val siteCode = contextData["siteCode"]
            val userType = contextData["userType"]
            Logger.d(
                    """
                   user State = $userState
                   pageType = $pageType
                   leagueId = $leagueId
                   siteSection = $siteSection
                   siteType = $siteType
                   userId = $userId                   
                   nodeName = $nodeName
                   siteHier = $siteHier
                   sitePrimaryRsid = $sitePrimaryRsid
                   siteCode = $siteCode
                   userType = $userType
                   
                   """.trimIndent()
            )

            val playerId = contextData["playerId"]
            playerId?.let { Logger.d("playerId = $it") }

            // Track Adobe state and signal
            Analytics.trackState(omnitureData.pageName, omnitureData.contextData)
            // State and signal use the same context map, and no callback is passed to Audience
            // Manager.
            AudienceManager.signalWithData(omnitureData.contextData, null)

            return omnitureData
        }

        private fun traceSendOmnitureTrackState(
            path: String,
            omnitureData: OmnitureData?
        ) {
            // Placeholders keep the trace readable when no data was built.
            val tag = if (omnitureData != null) omnitureData.tag else "[-NONE-]"
            val vguid = if (omnitureData != null) omnitureData.pageViewGuid else "[-EMPTY-]"
            Logger.d(
                "@#@ ----~~~~~~------\n" +
                        "@#@ - sendOmnitureTrackState - $path\n" +
                        "@#@ tag: $tag | hasOmnitureData ${(omnitureData != null)} | vguid: $vguid\n" +
                        "@#@ is BLOCKED: ${(omnitureData == null)}" +
                        "\n@#@ ----===========------"
            )
        }

        fun sendOmnitureTrackAction(context: Context, tag: String?, action: String?) {
            val omnitureData = createOmnitureData(
                    context, tag, FantasyLeagueKey(), null,
                    null, null
            )
            // The action is attached only when a mapping existed; with null data the send below
            // returns at once.
            omnitureData?.setTrackingAction_2(action)
            sendOmnitureTrackAction(context, omnitureData)
        }

        fun sendOmnitureTrackAction(
                context: Context,
                tag: String?,
                team: MyFantasyTeam?,
                action: String?,
                extras: Map<String, Any>?
        ) {

            if (!PrivacyUtil.canUseAdobe()) {
                return
            }

            // Without a team this records a page state for the tag, not an action, and the action
            // and extras are dropped.
            if (team == null) {
                sendOmnitureTrackState(context, tag)
                return
            }

            val omnitureData = createOmnitureData(
                    context,
                    tag,
                    FantasyLeagueKey(team.sport, team.leagueId),
                    team.teamId, team.productLine,
                    team.serviceLevel)

            omnitureData?.let {
                it.setTrackingAction_2(action)
                // Extras are merged only when data was built, so they are lost for unmapped tags.
                it.addToContextData(extras)
            }

            sendOmnitureTrackAction(context, omnitureData)
        }

        /**
         * Send OmnitureTrackAction using the supplied omnitureData object
         */
        fun sendOmnitureTrackAction(context: Context, omnitureData: OmnitureData?) {

            // The data is null when no mapping exists for the tag or Adobe can't be used
            if (omnitureData == null || !PrivacyUtil.canUseAdobe()) {
                return
            }

            // As in the state path, the login fields are refreshed because the data may predate
            // the current login state.
            updateOmnitureDataWithUserLoginState(context, omnitureData)

            // Logging
            val contextData = omnitureData.contextData
            val userState = contextData["userState"]
            val pageType = contextData["pageType"]
            val leagueId = contextData["leagueId"]
            val siteSection = contextData["siteSection"]
            val siteType = contextData["siteType"]
            val userId = contextData["userId"]
            val nodeName = contextData["nodeName"]
            val siteHier = contextData["siteHier"]
            val sitePrimaryRsid = contextData["sitePrimaryRsid"]
            val siteCode = contextData["siteCode"]
            val userType = contextData["userType"]
            Logger.d(
                    """
                   user State = $userState
                   pageType =$pageType
                   leagueId =$leagueId
                   siteSection =$siteSection
                   siteType =$siteType
                   userId =$userId                   
                   nodeName =$nodeName
                   siteHier =$siteHier
                   sitePrimaryRsid =$sitePrimaryRsid
                   siteCode =$siteCode
                   userType =$userType
                   
                   """.trimIndent()
            )

            val playerId = contextData["playerId"]
            playerId?.let { Logger.d("playerId = $it") }

            // The action name comes from omnitureData.trackingAction, while the page name is not
            // sent on this path.
            Analytics.trackAction(omnitureData.trackingAction, omnitureData.contextData)
            AudienceManager.signalWithData(omnitureData.contextData, null)
        }

        /**
         * The lazy creation lets the sends that take ready-made data work even when initialize has
         * not run.
         */
        private fun getSharedPrefs(ctx: Context): FantasySharedPref {
            if (sFantasySharedPrefs == null) {
                sFantasySharedPrefs = FantasySharedPref(ctx.applicationContext)
            }
            return sFantasySharedPrefs!!
        }

        /**
         * For example, a logged-in user with a null MIID gets "authenticated", "registered" and an
         * empty user id, so the userId field is always sent.
         */
        private fun updateOmnitureDataWithUserLoginState(ctx:Context, omnitureData: OmnitureData) {
            val prefs = getSharedPrefs(ctx)
            if (prefs.isUserLoggedIn) {
                omnitureData.setUserState("authenticated")
                omnitureData.setUserType("registered")
            } else {
                omnitureData.setUserState("not authenticated")
                omnitureData.setUserType("anon")
            }

            // Add user id only if available. An empty value should be sent otherwise
            if (prefs.prefUserDetailsMiid != null) {
                omnitureData.setUserId(prefs.prefUserDetailsMiid)
            }
            else {
                omnitureData.setUserId("")
            }
        }


        /**
         * Helper for creating OmnitureData object
         */
        fun createOmnitureData(context: Context, tag: String?, team: MyFantasyTeam): OmnitureData? {
            return createOmnitureData(context, tag, team.leagueKey, team.teamId, team.productLine, team.serviceLevel)
        }

        /**
         * Helper for creating OmnitureData object
         */
        fun createOmnitureData(context: Context, tag: String?, team: FantasyTeam): OmnitureData? {
            return createOmnitureData(
                    context, tag, FantasyLeagueKey(
                    team.sport,
                    team.league_id
            ), team.team_id, team.type, team.service_level
            )
        }

        /**
         * Helper for creating OmnitureData object
         */
        fun createOmnitureData(
                context: Context,
                tag: String?,
                leagueKey: FantasyLeagueKey,
                teamId: String?,
                productLine: String?,
                serviceLevel: String?
        ): OmnitureData? {


            // A null tag returns before the privacy check, so instance is never touched.
            var data: OmnitureData? = null
            if (tag == null) {
                return data
            }

            // When Adobe is refused, data stays null and the instance!! below is not reached.
            if (PrivacyUtil.canUseAdobe()) {
                // The tag is lower-cased to match the stored keys, so "MyTeam" looks up "myteam";
                // this throws NullPointerException if initialize has not run.
                val map = instance!![tag.lowercase(Locale.US)]
                if (map == null) {
                    Logger.d("@#@ -- createOmnitureData -- NO MAPPING EXISTS --- tag: $tag isEmpty: ${TextUtils.isEmpty(tag)} service level: $serviceLevel")
                    return null
                }
                data = OmnitureData.newInstance(
                        tag, map, leagueKey.sport,
                        leagueKey.leagueId, teamId, productLine, serviceLevel
                )
                // Login state is stamped at creation so callers that inspect the data before
                // sending already see it.
                updateOmnitureDataWithUserLoginState(context, data)
            }

            return data
        }

        /**
         * Helper for creating OmnitureData video Object
         */
        fun createVideoOmnitureData(context: Context, tag: String?, team: MyFantasyTeam): OmnitureData? {
            // This mirrors the standard builder but produces video data through
            // newVideoDataInstance.
            return createVideoOmnitureData(context, tag, team.leagueKey, team?.teamId, team?.productLine, team?.serviceLevel)
        }

        fun createVideoOmnitureData(context: Context, tag: String?, team: FantasyTeam): OmnitureData? {
            return createVideoOmnitureData(
                context,
                tag,
                FantasyLeagueKey(team?.sport, team?.league_id),
                team?.team_id,
                team?.type,
                team?.service_level
            )
        }

        fun createVideoOmnitureData(
                context: Context,
                tag: String?,
                leagueKey: FantasyLeagueKey,
                teamId: String?,
                productLine: String?,
                serviceLevel: String?
        ): OmnitureData? {
            var data: OmnitureData? = null
            if (tag == null) {
                return data
            }

            if (PrivacyUtil.canUseAdobe()) {
                // An unmapped tag returns null here without the no-mapping log that the standard
                // builder writes.
                val map = instance!![tag.lowercase(Locale.US)] ?: return null
                data = OmnitureData.newVideoDataInstance(
                        tag,
                        map,
                        leagueKey.sport,
                        leagueKey.leagueId,
                        teamId,
                        productLine,
                        serviceLevel
                )
                updateOmnitureDataWithUserLoginState(context, data)
            }
            return data
        }
    }
}
