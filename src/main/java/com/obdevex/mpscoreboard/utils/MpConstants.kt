package com.obdevex.mpscoreboard.utils

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App-wide constants: date formats, consent states, ad and analytics keys, and a few values shared
 * across screens for the life of the process.
 */
object MpConstants {
    // Server dates come without a zone, e.g. 2024-09-06T19:00:00. Each read makes a new format, as a
    // SimpleDateFormat shared by the main and background threads mixes up their dates.
    val CONTEST_DATE_FORMAT get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    val TIME_FORMAT get() = SimpleDateFormat("h:mm a", Locale.US)
    val TWENTY_FOUR_HOUR_TIME_FORMAT get() = SimpleDateFormat("HH:mm", Locale.US)
    val MMM_D_YYYY_DATE_FORMAT get() = SimpleDateFormat("MMM d, yyyy", Locale.US)
    val MMMM_D_YYYY_DATE_FORMAT get() = SimpleDateFormat("MMMM d, yyyy", Locale.US)
    val EEE_MMM_D_YYYY_DATE_FORMAT get() = SimpleDateFormat("EEE, MMM d, yyyy", Locale.US)
    val EEEE_MMM_D_YYYY_DATE_FORMAT get() = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.US)
    val EEEE_MMM_D_DATE_FORMAT get() = SimpleDateFormat("EEEE, MMM d", Locale.US)
    val EE_M_D_DATE_FORMAT get() = SimpleDateFormat("EE M/d", Locale.US)
    val EE_MM_DD_DATE_FORMAT get() = SimpleDateFormat("EE MM/dd", Locale.US)
    val EE_MM_DD_HH_MM_DATE_FORMAT get() = SimpleDateFormat("EE MM/dd h:mm a", Locale.US)
    val EE_DOT_MM_DD_DATE_FORMAT get() = SimpleDateFormat("EE \u2022 MM/dd", Locale.US)
    val M_D_YYYY_DATE_FORMAT get() = SimpleDateFormat("M/d/yyyy", Locale.US)
    val MMDDYYYY_DATE_FORMAT get() = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    val YYYY_MM_DD_DATE_FORMAT get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val M_DD_DATE_FORMAT get() = SimpleDateFormat("M/dd", Locale.US)
    val M_D_DATE_FORMAT get() = SimpleDateFormat("M/d", Locale.US)

    // Consent states, compared with the consent SDK's status for the targeting group: no consent
    // (0) is handled like a child.
    const val TREAT_AS_CHILD = 0
    const val TREAT_AS_ADULT = 1

    // Analytics
    const val CS_UCFR = "cs_ucfr"
    const val COMSCORE_PUBLISHER_ID = "" // the maker's Comscore publisher id is not in the tree
    const val COMSCORE_APP_NAME = "ObdeVex Scoreboard"

    // Amazon banner bids
    const val AMAZON_AD_APP_KEY = "" // the maker's Amazon app key is not in the tree
    const val AMAZON_AD_320X50_SLOT_ID = "" // the maker's Amazon slot id is not in the tree
    const val AMAZON_AD_SIZE_320 = 320
    const val AMAZON_AD_SIZE_50 = 50

    // Video ads and players
    const val FREE_WHEEL_CSID = "" // the maker's FreeWheel site section ids are not in the tree
    const val FREE_WHEEL_CSID_TABLET = ""
    const val UVP_AD_TAG_PARTNER_VALUE = "obdevex"
    const val PLAYER_ID_OBDEVEX_SHORTS = "obdevex_shorts_"
    const val PLAYER_ID_SHORTS_THUMBNAILS = "shorts_thumbnails_"
    // Query parameter that carries a video id in a web link
    const val KEY_VIDEO_ID = "videoid"

    const val WEBVIEW_COOKIE_DOMAIN = ".sportsapp.example"

    // Ad request targeting keys
    const val IS_LAT = "is_lat"
    const val IFA = "ifa"
    const val ID_TYPE = "idtype"
    const val AD_ID = "adid"
    const val CID = "cid"
    const val RD_ID = "rdid"
    const val RDP = "rdp"
    const val TFCD = "tfcd"
    const val MAXFEAT = "maxfeat"
    const val VGUID = "vguid"

    // Process-wide state
    var visitorId: String? = null
    var LOCAL_PHOTO_URI: Uri? = null
    var adCount = 0
    var inAppToastCount = 0
    var isAdInitiated = false
    var showHomeAdAfterPause = false
}
