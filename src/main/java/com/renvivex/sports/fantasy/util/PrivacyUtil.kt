/*
 * Wraps a single consent SDK instance for the app. initializePrivacySdk builds it from fixed asset
 * codes, an identity map and an optional debug jurisdiction, and registers a listener that copies
 * the US privacy value into a WebView cookie on each USP update before loading. Later calls show
 * the banner or preference center, swap identities after the login state changes, and read
 * per-category consent or ad privacy strings from that same instance. The canUse checks combine
 * the process-wide initialized flags with analytics consent, and push notifications are switched
 * off when the stored birth date makes the user under 18.
 */
package com.renvivex.sports.fantasy.util

import android.content.Context
import android.webkit.CookieManager
import androidx.fragment.app.FragmentManager
import com.renvivex.sports.fantasy.FantasySharedPref
import com.brileren.android.BrileRen
import com.brileren.android.configuration.Event
import com.brileren.android.configuration.LogLevel
import com.brileren.android.consent.ConsentCategory
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.urbanairship.PrivacyManager
import com.urbanairship.UAirship
import java.security.MessageDigest
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Holds one consent SDK instance; initializePrivacySdk must run first, since every other member
 * reading brileRen throws while the lateinit is unset.
 */
object PrivacyUtil {
    private const val ORGANIZATION_CODE = "cbs_sports"
    private const val PROPERTY_CODE = "cbs_sports_fantasy_android"
    private const val ENV_PRODUCTION = "production"
    private const val ENV_DEVELOPMENT = "development"

    private const val CYDEVIA_DOMAIN = ".fantasyapp.example"
    private const val PRIVACY_KEY = "app_usprivacy"

    /**
     * Assigned only in initializePrivacySdk; calling it again replaces the instance, and the new
     * one gets its own USP listener.
     */
    private lateinit var brileRen: BrileRen

    /**
     * Set by markAdobeInitialized and never cleared here; canUseAdobe also needs analytics
     * consent.
     */
    private var adobeInitialized: Boolean = false

    private var qualtricsInitialized: Boolean = false

    /**
     * Set once the privacy setup UI has been started in this process.
     */
    var hasRunSetupUI: Boolean = false
        private set

    fun initializePrivacySdk(context: Context, fantasySharedPref: FantasySharedPref) {
        // Building the identity map can write a new anonymous id into prefs, so the first init for
        // a logged-out user persists that id.
        brileRen = BrileRen(
            context = context.applicationContext,
            activity = null,
            assetProperties = mapOf(
                "organization" to ORGANIZATION_CODE,
                "property" to PROPERTY_CODE,
            ),
            identities = getIdentityMap(fantasySharedPref),
            environment = ENV_PRODUCTION,
            location = getLocationMap(fantasySharedPref),
            logLevel = LogLevel.ERROR
        ).also {
            it.configuration?.apply {
                // Each USP update rewrites the app_usprivacy cookie, keeping WebView content in
                // step with the user's current choice.
                addEventListener(Event.USP_UPDATED) {
                    addPrivacyValueToCookies()
                }
            }
            // The listener is registered before load() runs.
            it.load()
        }
    }

    fun showBannerIfNeeded(context: Context, fragmentManager: FragmentManager) {
        // A 32 dp horizontal margin is converted to pixels; the vertical margin is always 0.
        val margin = FantasyViewUtils.convertDpToPx(context, 32f)
        brileRen.load(
            context = context,
            fragmentManager = fragmentManager,
            bannerHorizontalMarginInPixels = margin,
            bannerVerticalMarginInPixels = 0
        )
    }

    fun showPreferenceCenter(context: Context, fragmentManager: FragmentManager) {
        val margin = FantasyViewUtils.convertDpToPx(context, 16f)
        brileRen.userInterface.showPreferenceCenter(
            context,
            fragmentManager,
            margin,
            0
        )
    }

    /**
     * Logged-in users are identified only by the stored privacy id, sent as an empty string when
     * none is stored; logged-out users get an anonymous id that is created once and then reused
     * from prefs.
     */
    private fun getIdentityMap(fantasySharedPref: FantasySharedPref): Map<String, String> {
        // for logged-in user, return the privacy id
        if (fantasySharedPref.isUserLoggedIn) {
            return mapOf(
                "paramount_privacy_id" to (fantasySharedPref.prefPrivacyId.orEmpty())
            )
        }
        // for anonymous user, reuse the stored id or generate one
        val anonymousId =
            fantasySharedPref.anonymousUserId ?: generateAnonymousId().also { newId ->
                fantasySharedPref.anonymousUserId = newId
            }
        return mapOf(
            "anonymous_id" to anonymousId
        )
    }

    private fun generateAnonymousId(): String {
        // A random UUID's text is hashed with SHA-256 and hex-encoded; "%02x" pads each of the 32
        // bytes to two characters (0x0a becomes "0a"), giving a 64-character lowercase id.
        val bytes = UUID.randomUUID().toString().toByteArray()
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        val hash: ByteArray = digest.digest(bytes)
        return hash.fold("") { hex, it -> hex + "%02x".format(it) }
    }

    /**
     * Returns the jurisdiction of the privacy prompt. This is for testing purposes only
     */
    private fun getLocationMap(fantasySharedPref: FantasySharedPref): Map<String, String> {
        // A jurisdiction is sent only when the API debug setting and the region override are both
        // on and a debug region code is stored; otherwise the SDK gets an empty map.
        if (!AppConfig.isApiDebugSettingEnabled(fantasySharedPref)
            || !fantasySharedPref.overridePrivacyRegion
        )
            return emptyMap()
        val privacyRegion = fantasySharedPref.debugPrivacyRegionCode ?: return emptyMap()
        return mapOf(
            "jurisdiction" to privacyRegion
        )
    }

    fun updatePrivacyProfile(fantasySharedPref: FantasySharedPref) {
        // Call after login or logout so the SDK identities match the current state; a user who is
        // now logged out gets the stored anonymous id, or a fresh one.
        brileRen.configuration.identities = getIdentityMap(fantasySharedPref)
    }

    fun markAdobeInitialized() {
        adobeInitialized = true
    }

    fun markQualtricsInitialized() {
        qualtricsInitialized = true
    }

    fun markHasRunSetupUI() {
        hasRunSetupUI = true
    }

    /**
     * Each category check asks the SDK again, since no consent result is cached in this object.
     */
    fun areAnalyticsSdksEnabled(): Boolean = brileRen.consent.getConsent(ConsentCategory.ANALYTICS)

    fun areFunctionalSdksEnabled(): Boolean = brileRen.consent.getConsent(ConsentCategory.FUNCTIONAL)

    fun areMarketingAndAdsSdksEnabled(): Boolean = brileRen.consent.getConsent(ConsentCategory.MARKETING)

    fun areSocialMediaSdksEnabled(): Boolean = brileRen.consent.getConsent(ConsentCategory.SOCIAL)

    /**
     * The cookie is set on the https URL of the domain without its leading dot, while Domain keeps
     * the dot so subdomains also receive it; exceptions are swallowed, so a cookie failure cannot
     * escape the USP listener.
     */
    fun addPrivacyValueToCookies() {
        val uspValue = getUsPrivacyValue()
        try {
            CookieManager.getInstance()
                .setCookie(
                    "https://${CYDEVIA_DOMAIN.removePrefix(".")}",
                    "${PRIVACY_KEY}=$uspValue; Domain=$CYDEVIA_DOMAIN; Path=/"
                )
        } catch (_: Exception) {
            // ignore exceptions while setting privacy cookies
        }
    }

    fun getUsPrivacyValue(): String = brileRen.advertisements.usp

    fun getGppString(): String = brileRen.advertisements.gpp

    fun getGppSid(): String = brileRen.advertisements.gppSid

    fun getTcf(): String = brileRen.advertisements.tcf

    /**
     * Any non-empty TCF string is taken to mean the user is in a TCF region.
     */
    fun isTcfRegion(): Boolean {
        val tcf: String = brileRen.advertisements.tcf
        return tcf.isNotEmpty()
    }

    /**
     * Both the initialized flag and analytics consent must hold; canUseComscore needs consent
     * alone.
     */
    fun canUseAdobe() = adobeInitialized && areAnalyticsSdksEnabled()

    fun canUseQualtrics() = qualtricsInitialized && areAnalyticsSdksEnabled()

    fun canUseComscore() = areAnalyticsSdksEnabled()

    /**
     * Consent-platform listener with empty callbacks; override the ones needed.
     */
    open class BaseOTEventListener : OTEventListener() {
        override fun onPreferenceCenterConfirmChoices() {}
    }

    fun getPrivacyButtonText(): String {
        return brileRen.userInterface.getMenuButtonText()
    }

    fun isUserUnder18(fantasySharedPref: FantasySharedPref): Boolean {
        // A missing or unparsable birth date counts as not under 18.
        val userAge = calculateUserAge(fantasySharedPref) ?: return false
        return userAge < 18
    }

    private fun calculateUserAge(fantasySharedPref: FantasySharedPref): Int? {
        return try {
            val dob = fantasySharedPref.userBirthDate ?: return null
            // Period.between counts only completed years, so a user one day short of their 18th
            // birthday gets 17 and counts as under 18; a string that does not match MM/dd/yyyy
            // throws and yields null.
            val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            val birthDate = LocalDate.parse(dob, formatter)
            Period.between(birthDate, LocalDate.now()).years
        } catch (exception: Exception) {
            null
        }
    }

    fun updateNotificationPrivacy(fantasySharedPref: FantasySharedPref) {
        // Disable push if the user is under 18
        if (isUserUnder18(fantasySharedPref)) {
            // The age is checked again on every call, so push is re-enabled once the stored birth
            // date no longer makes the user under 18.
            UAirship.shared().privacyManager.disable(PrivacyManager.Feature.PUSH)
        } else {
            UAirship.shared().privacyManager.enable(PrivacyManager.Feature.PUSH)
        }
    }
}
