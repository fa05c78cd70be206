/*
 * Describes what a player needs to start one video: identity, stream location, ad and tracking
 * switches, and optional ad parameter bundles. Implementers supply the properties, and the
 * interface itself only adds a null-or-empty check on adTagUrl and a setter for isSilentAutoPlay
 * that returns the config.
 */
package com.cydevia.uvpvideowrapper

interface IPlayVideoConfig {
    var appName: String?
    var appVersion: String?
    var title: String?
    var jwtToken: String?
    var publisherProvidedId: String?
    var mpxRefId: String?
    var videoSourceId: String?
    var isLive: Boolean
    var duration: Long
    var seekToPosition: Int
    var adTagUrl: String?
    fun hasAdTagUrl(): Boolean {
        // An empty string counts the same as null, so "" reports that there is no ad tag.
        return !adTagUrl.isNullOrEmpty()
    }
    var adTagPartnerValue: String?
    var isPreRollAdAllowed: Boolean
    var isLimitAdTrackingEnabled: Boolean
    var customAdParams: MutableMap<String,String>
    var videoUrl: String?
    var tealiumTrackingConfigUrl: String
    var isAllTrackingDisabled: Boolean
    var isAdobeTrackerDisabled: Boolean
    /**
     *  URL of a Json containing the settings for the UVP
     */
    var urlToLoadUvpConfigJson: String
    var advertisingId: String?
    var isSilentAutoPlay: Boolean
    // Chainable variant of the isSilentAutoPlay setter
    fun setSilentAutoPlay(silentAutoPlay: Boolean): IPlayVideoConfig {
        isSilentAutoPlay = silentAutoPlay
        return this
    }
    var wideVineLicenseUrl: String?
    var freewheelParams: FreewheelParams?
    var daiParams: DAIParams?
}
