package com.cydevia.uvpvideowrapper

import android.os.Parcelable

/**
 * What a [SportsVideoView] needs to play one video: the content, the ad settings and the tracking
 * settings.
 */
interface IPlayVideoConfig : Parcelable {
    var videoUrl: String?
    var title: String?
    var mpxRefId: String?
    /** Length in milliseconds. */
    var duration: Long
    var isLive: Boolean
    var isSilentAutoPlay: Boolean
    /** Where playback starts, in milliseconds. */
    var seekToPosition: Int
    var videoSourceId: String?
    var jwtToken: String?
    var wideVineLicenseUrl: String?

    var appName: String?
    var appVersion: String?
    var urlToLoadUvpConfigJson: String

    var isPreRollAdAllowed: Boolean
    var adTagUrl: String?
    var adTagPartnerValue: String?
    var customAdParams: MutableMap<String, String?>
    var daiParams: DAIParams?
    var freewheelParams: FreewheelParams?
    var advertisingId: String?
    var isLimitAdTrackingEnabled: Boolean
    var publisherProvidedId: String?

    var tealiumTrackingConfigUrl: String
    var isAdobeTrackerDisabled: Boolean
    var isAllTrackingDisabled: Boolean
}
