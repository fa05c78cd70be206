/*
 * Gathers the app's shared helpers: school and sport colors, sport names and icons, role and
 * permission checks, date and time text, ad request setup, WebView cookies, and keyboard, toast,
 * snackbar and animation helpers. Everything except the Int.toDp extension sits in MpUtil's
 * companion object and is called statically. The companion's public vars are the state kept here,
 * and SERVER_MODE decides which host getUrl returns. The helpers build on one another: every color
 * getter goes through parseColorString, the admin checks go through getTeamRole and
 * isStandardAdmin, and ad setup goes through getSdkGatingStatus, which relies on isGuestUser and
 * getAge. Inputs come mostly from SharedPreferences read through MpSharedPrefs, string-array
 * resources, and Role or Team models passed in.
 */
package com.obdevex.mpscoreboard.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.util.Pair
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Filter
import com.obdevex.mpscoreboard.model.login.ErrorBody
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.video.Rendition
import com.obdevex.mpscoreboard.ui.MainActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.orhanobut.logger.Logger
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.urbanairship.UAirship
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Has no instance members, so callers use MpUtil.name directly.
 */
class MpUtil {

    companion object {

        /**
         * Mode for develop, production or staging server.
         * 1 - Staging, 2 - Development, 0 - Production
         */
        var SERVER_MODE = 0

        var HTTP_MP_HEADER_HASH = "HH"

        var HTTP_MP_HEADER_DATECODE = "DT"

        var MP_API_KEY = "YOUR_MP_API_KEY"

        /**
         * Generates a numeric session ID.
         */
        fun genNumberSessionId(): Long {
            val cal = Calendar.getInstance()
            // clear() zeroes every field, including hour, minute, second and millisecond, so the
            // set() below yields midnight at the start of that day in the default time zone rather
            // than keeping the current time of day.
            cal.clear()
            cal.set(2001, Calendar.JANUARY, 1)
            // The result is whole seconds since that midnight, truncated; a call exactly one day
            // after it returns 86400. The value depends on the device's default zone because the
            // calendar does.
            return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - cal.timeInMillis)
        }

        /**
         * Generates an SHA-256 hash and a date code to validate API requests server-side.
         * @param apiKey         the API key you put string.
         *
         * Note: If either [NoSuchAlgorithmException] or [UnsupportedEncodingException] is thrown,
         * the hash in the returned pair stays empty.
         * @return               a Pair object of SHA-256 hash and date code.
         */
        fun genApiHashAndDateCode(apiKey: String): Pair<String, String> {
            var first = ""
            var second = ""
            try {
                // getInstance runs before the date code is built, so if SHA-256 is unavailable
                // both parts of the pair come back empty, not only the hash.
                val digest = MessageDigest.getInstance("SHA-256")
                // The date code has minute resolution and is always in UTC, so every call within
                // the same UTC minute produces the same code and the same hash for a given key.
                val formatter = SimpleDateFormat("MM.dd.yyyy.HH.mm", Locale.US)
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                second = formatter.format(Date())
                // The hashed input is the key immediately followed by the date code, with no
                // separator.
                val apiHashStr = apiKey.plus(second)
                digest.update(apiHashStr.toByteArray(Charset.forName("UTF-8")))
                // SHA-256 gives 32 bytes, which Base64 with NO_WRAP turns into a 44-character
                // string with no trailing newline.
                first = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
            } catch (e: NoSuchAlgorithmException) {
                Logger.d("Warning: Unable to generate API hash and datecode. Reason -> ${e.message}")
            } catch (e: UnsupportedEncodingException) {
                Logger.d("Warning: Unable to generate API hash and datecode. Reason -> ${e.message}")
            }
            return Pair.create(first, second)
        }

        fun showLongToast(context: Context, message: String?) {
            // Null and the literal text null are both dropped, so a value that was turned into the
            // string null never appears as a toast.
            if (message == null || message == "null") {
                return
            }
            // Toast.makeText fails on a thread that has no Looper, so a background caller gets one
            // prepared here; loop() is not called.
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        }

        /**
         * Same null filtering and Looper preparation as showLongToast, with the short duration.
         */
        fun showShortToast(context: Context, message: String?) {
            if (message == null || message == "null") {
                return
            }
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Restyles the snackbar's built-in message TextView: the text is bold and tinted with
         * colorTint and centered, and the drawable is tinted the same color and placed at the
         * start with 20 px of padding. The tint is applied to the Drawable object passed in, and
         * the same snackbar is returned for chaining.
         */
        fun setIcon(snackbar: Snackbar, drawable: Drawable, colorTint: Int): Snackbar = with(snackbar) {
            val textView = this.view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(colorTint)
            textView.typeface = Typeface.DEFAULT_BOLD
            drawable.setTint(colorTint)
            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            textView.compoundDrawablePadding = 20
            // SRC_ATOP keeps the icon's own alpha shape and paints colorTint over its opaque
            // pixels.
            drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            return this
        }

        /**
         * Gets the school color and parses it to a integer value.
         * @param teamColor the school color as a String.
         * @return          the school color as an integer.
         */
        fun parseTeamColor(context: Context, teamColor: String?, defaultColorResId: Int): Int {
            var team = teamColor
            // Only exact white, in any letter case, is swapped for the light gray C4C4C4. A null
            // color skips this step, then fails to parse and falls back to defaultColorResId.
            if (team.equals("FFFFFF", ignoreCase = true)) {
                team = "C4C4C4"
            }

            return parseColorString(context, team, defaultColorResId)
        }

        /**
         * Gives the same result as getSchoolColor: black-filtered parsing with obdevex_red as the
         * fallback.
         */
        fun getSchoolBlackFilterColor(context: Context, schoolColor: String?): Int {
            return parseBlackFilterTeamColor(context, schoolColor, R.color.obdevex_red)
        }

        /**
         * Applies two substitutions before parsing: white becomes C4C4C4, and black, or any color
         * whose red, green and blue channels are equal, becomes 373838. For example 808080 and
         * 1A1A1A both map to 373838, while 1A1A1B passes through. The gray test runs on the parsed
         * color, so when teamColor cannot be parsed it is the fallback resource color that gets
         * tested.
         */
        fun parseBlackFilterTeamColor(context: Context, teamColor: String?, defaultColorResId: Int): Int {
            var team = teamColor
            if (team.equals("FFFFFF", ignoreCase = true)) {
                team = "C4C4C4"
            } else if (team.equals("000000", ignoreCase = true) || isDarkBlack(
                    context, parseColorString(
                        context, teamColor, defaultColorResId
                    )
                )
            ) {
                team = "373838"
            }

            return parseColorString(context, team, defaultColorResId)
        }

        /**
         * Returns true for any shade of gray from black up to white, because it only checks that
         * the three channels match; brightness and alpha are not compared.
         */
        private fun isDarkBlack(context: Context, color: Int): Boolean {
            Color.alpha(color)
            val blue_intensity = Color.blue(color)
            val green_intensity = Color.green(color)
            val red_intensity = Color.red(color)

            return blue_intensity == green_intensity && blue_intensity == red_intensity
                    && red_intensity == green_intensity
        }

        /**
         * Parses with no white or gray substitution, so FFFFFF stays pure white.
         */
        fun parseTeamColorWithoutWhiteFilter(context: Context, teamColor: String?, defaultColorResId: Int): Int {
            return parseColorString(context, teamColor, defaultColorResId)
        }

        /**
         * Prepends #, so callers pass bare hex such as FF0000, or AARRGGBB with alpha. Any failure
         * falls back to the resource color. That includes a null input, which becomes the text
         * #null, and a string that already has its own leading #.
         */
        private fun parseColorString(context: Context, colorString: String?, defaultColorResId: Int): Int {
            return try {
                Color.parseColor("#$colorString")
            } catch (e: Exception) {
                ContextCompat.getColor(context, defaultColorResId)
            }
        }

        /**
         * Tests the sport name against entries of the all_sport_list array in a fixed order and
         * returns the first hit, in its light or dark variant by isDarkMode. Matching is a
         * case-sensitive substring search. Index 2 is the exception: it must equal the whole name,
         * ignoring case, so a longer name that contains it keeps searching. No match returns null.
         * The array needs at least 37 entries, or reading past its end throws once the earlier
         * checks fail.
         */
        fun getSportImage(context: Context, sport: String, isDarkMode: Boolean = false): Drawable? {
            val allSport = context.resources.getStringArray(R.array.all_sport_list)
            var resId = -1

            if (sport.contains(allSport[0])) {
                resId = if (isDarkMode)
                    R.drawable.ic_baseball_dark
                else
                    R.drawable.ic_baseball
            } else if (sport.contains(allSport[1])) {
                resId = if (isDarkMode)
                    R.drawable.ic_basketball_dark
                else
                    R.drawable.ic_basketball
            } else if (allSport[2].equals(sport, ignoreCase = true)) {
                resId = if (isDarkMode)
                    R.drawable.ic_football_dark
                else
                    R.drawable.ic_football
            } else if (sport.contains(allSport[3])) {
                resId = if (isDarkMode)
                    R.drawable.ic_golf_dark
                else
                    R.drawable.ic_golf
            } else if (sport.contains(allSport[4])) {
                resId = if (isDarkMode)
                    R.drawable.ic_ice_hockey_dark
                else
                    R.drawable.ic_ice_hockey
            } else if (sport.contains(allSport[5])) {
                resId = if (isDarkMode)
                    R.drawable.ic_lacrosse_dark
                else
                    R.drawable.ic_lacrosse
            } else if (sport.contains(allSport[6])) {
                resId = if (isDarkMode)
                    R.drawable.ic_soccer_dark
                else
                    R.drawable.ic_soccer
            } else if (sport.contains(allSport[7])) {
                resId = if (isDarkMode)
                    R.drawable.ic_swim_dark
                else
                    R.drawable.ic_swim
            } else if (sport.contains(allSport[8])) {
                resId = if (isDarkMode)
                    R.drawable.ic_tennis_dark
                else
                    R.drawable.ic_tennis
            } else if (sport.contains(allSport[9])) {
                resId = if (isDarkMode)
                    R.drawable.ic_track_and_field_dark
                else
                    R.drawable.ic_track_and_field
            } else if (sport.contains(allSport[32])) {
                // Entry 32 is tested before entry 10, so a name containing both strings gets the
                // sand volleyball icon, not the volleyball one.
                resId = if (isDarkMode)
                    R.drawable.ic_sand_volleyball_dark
                else
                    R.drawable.ic_sand_volleyball
            } else if (sport.contains(allSport[10])) {
                resId = if (isDarkMode)
                    R.drawable.ic_volleyball_dark
                else
                    R.drawable.ic_volleyball
            } else if (sport.contains(allSport[11])) {
                resId = if (isDarkMode)
                    R.drawable.ic_water_polo_dark
                else
                    R.drawable.ic_water_polo
            } else if (sport.contains(allSport[12])) {
                resId = if (isDarkMode)
                    R.drawable.ic_wrestling_dark
                else
                    R.drawable.ic_wrestling
            } else if (sport.contains(allSport[13])) {
                resId = if (isDarkMode)
                    R.drawable.ic_field_hockey_dark
                else
                    R.drawable.ic_field_hockey
            } else if (sport.contains(allSport[14])) {
                resId = if (isDarkMode)
                    R.drawable.ic_softball_dark
                else
                    R.drawable.ic_softball
            } else if (sport.contains(allSport[15])) {
                resId = if (isDarkMode)
                    R.drawable.ic_badminton_dark
                else
                    R.drawable.ic_badminton
            } else if (sport.contains(allSport[16])) {
                resId = if (isDarkMode)
                    R.drawable.ic_cross_country_dark
                else
                    R.drawable.ic_cross_country
            } else if (sport.contains(allSport[17])) {
                // Cheer is reached through index 17 here and through index 36 further down; both
                // branches pick ic_cheer when not in dark mode.
                resId = if (!isDarkMode)
                    R.drawable.ic_cheer
                else
                    R.drawable.ic_cheer_dark
            } else if (sport.contains(allSport[18])) {
                resId = if (isDarkMode)
                    R.drawable.ic_archery_dark
                else
                    R.drawable.ic_archery
            } else if (sport.contains(allSport[19])) {
                resId = if (isDarkMode)
                    R.drawable.ic_fishing_dark
                else
                    R.drawable.ic_fishing
            } else if (sport.contains(allSport[20])) {
                resId = if (isDarkMode)
                    R.drawable.ic_bowling_dark
                else
                    R.drawable.ic_bowling
            } else if (sport.contains(allSport[21])) {
                resId = if (isDarkMode)
                    R.drawable.ic_canoe_paddeling_dark
                else
                    R.drawable.ic_canoe_paddeling
            } else if (sport.contains(allSport[22])) {
                resId = if (isDarkMode)
                    R.drawable.ic_drill_dark
                else
                    R.drawable.ic_drill
            } else if (sport.contains(allSport[23])) {
                resId = if (isDarkMode)
                    R.drawable.ic_fencing_dark
                else
                    R.drawable.ic_fencing
            } else if (sport.contains(allSport[24])) {
                resId = if (isDarkMode)
                    R.drawable.ic_gymnastics_dark
                else
                    R.drawable.ic_gymnastics
            } else if (sport.contains(allSport[25])) {
                resId = if (isDarkMode)
                    R.drawable.ic_judo_dark
                else
                    R.drawable.ic_judo
            } else if (sport.contains(allSport[26])) {
                resId = if (isDarkMode)
                    R.drawable.ic_riflery_dark
                else
                    R.drawable.ic_riflery
            } else if (sport.contains(allSport[27])) {
                resId = if (isDarkMode)
                    R.drawable.ic_rugby_dark
                else
                    R.drawable.ic_rugby
            } else if (sport.contains(allSport[28])) {
                resId = if (isDarkMode)
                    R.drawable.ic_ski_snowboarding_dark
                else
                    R.drawable.ic_ski_snowboarding
            } else if (sport.contains(allSport[29])) {
                resId = if (isDarkMode)
                    R.drawable.ic_weight_lifting_dark
                else
                    R.drawable.ic_weight_lifting
            } else if (sport.contains(allSport[30])) {
                resId = if (isDarkMode)
                    R.drawable.ic_dance_dark
                else
                    R.drawable.ic_dance
            }  else if (sport.contains(allSport[31])) {
                resId = if (isDarkMode)
                    R.drawable.ic_flag_football_dark
                else
                    R.drawable.ic_flag_football
            }  else if (sport.contains(allSport[33])) {
                resId = if (isDarkMode)
                    R.drawable.ic_speech_dark
                else
                    R.drawable.ic_speech
            }  else if (sport.contains(allSport[34])) {
                resId = if (isDarkMode)
                    R.drawable.ic_wheelchair_sports_dark
                else
                    R.drawable.ic_wheelchair_sports
            }  else if (sport.contains(allSport[35])) {
                resId = if (isDarkMode)
                    R.drawable.ic_cricket_dark
                else
                    R.drawable.ic_cricket
            } else if (sport.contains(allSport[36])) {
                resId = if (!isDarkMode)
                    R.drawable.ic_cheer
                else
                    R.drawable.ic_cheer_dark
            }

            // -1 means no branch matched, and only then is null returned instead of a loaded
            // drawable.
            return if (resId == -1) null else ContextCompat.getDrawable(context, resId)
        }

        /**
         * Uses the same ordered checks as getSportImage, including the whole-name match on entry 2
         * and entry 32 before entry 10, but it stops at index 31. A name that matches only entries
         * 33 to 36, or nothing at all, keeps the baseball color default.
         */
        fun getSportsColor(context: Context, sport: String): Int {
            val allSport = context.resources.getStringArray(R.array.all_sport_list)
            var resId = R.color.baseball

            if (sport.contains(allSport[0])) {
                resId = R.color.baseball
            } else if (sport.contains(allSport[1])) {
                resId = R.color.basketball
            } else if (allSport[2].equals(sport, ignoreCase = true)) {
                resId = R.color.football
            } else if (sport.contains(allSport[3])) {
                resId = R.color.golf
            } else if (sport.contains(allSport[4])) {
                resId = R.color.ice_hockey
            } else if (sport.contains(allSport[5])) {
                resId = R.color.lacrosse
            } else if (sport.contains(allSport[6])) {
                resId = R.color.soccer
            } else if (sport.contains(allSport[7])) {
                resId = R.color.swimming
            } else if (sport.contains(allSport[8])) {
                resId = R.color.tennis
            } else if (sport.contains(allSport[9])) {
                resId = R.color.track_field
            } else if (sport.contains(allSport[32])) {
                resId = R.color.beach_volleyball
            } else if (sport.contains(allSport[10])) {
                resId = R.color.volleyball
            } else if (sport.contains(allSport[11])) {
                resId = R.color.water_polo
            } else if (sport.contains(allSport[12])) {
                resId = R.color.wrestling
            } else if (sport.contains(allSport[13])) {
                resId = R.color.field_hockey
            } else if (sport.contains(allSport[14])) {
                resId = R.color.softball
            } else if (sport.contains(allSport[15])) {
                resId = R.color.badminton
            } else if (sport.contains(allSport[16])) {
                resId = R.color.cross_country
            } else if (sport.contains(allSport[17])) {
                resId = R.color.cheer
            } else if (sport.contains(allSport[18])) {
                resId = R.color.archery
            } else if (sport.contains(allSport[19])) {
                resId = R.color.bass_fishing
            } else if (sport.contains(allSport[20])) {
                resId = R.color.bowling
            } else if (sport.contains(allSport[21])) {
                resId = R.color.canoe_paddling
            } else if (sport.contains(allSport[22])) {
                resId = R.color.drill
            } else if (sport.contains(allSport[23])) {
                resId = R.color.fencing
            } else if (sport.contains(allSport[24])) {
                resId = R.color.gymnastic
            } else if (sport.contains(allSport[25])) {
                resId = R.color.baseball
            } else if (sport.contains(allSport[26])) {
                resId = R.color.riflery
            } else if (sport.contains(allSport[27])) {
                resId = R.color.rugby
            } else if (sport.contains(allSport[28])) {
                resId = R.color.ski_snowboard
            } else if (sport.contains(allSport[29])) {
                resId = R.color.weight_lifting
            } else if (sport.contains(allSport[30])) {
                resId = R.color.dance_team
            } else if (sport.contains(allSport[31])) {
                resId = R.color.flag_football
            }

            return ContextCompat.getColor(context, resId)
        }

        /**
         * Converts 32 dp to pixels.
         *
         * @param resources the resources.
         * @return          32 dp in pixels as an integer.
         */
        fun getToolbarNavigationDimensions(resources: Resources): Int {
            // applyDimension returns a float and toInt() truncates it; at a density of 2.625, 32
            // dp gives 84 px, and at 1.5 it gives 48.
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32F,
                    resources.displayMetrics
            ).toInt()
        }

        /**
         * Builds the level, a space, then the sport, and puts the gender before the sport unless
         * the sport is one of the six listed (ignoring case). For example Varsity, Boys,
         * Basketball gives Varsity Boys Basketball, while Varsity, Boys, Football gives Varsity
         * Football.
         */
        fun getSportName(team: Team): String {
            return (team.level + " " +
                    (if (team.sport.equals("football", ignoreCase = true) || team.sport.equals("baseball", ignoreCase = true)
                                    || team.sport.equals("Field Hockey", ignoreCase = true) || team.sport.equals("softball", ignoreCase = true)
                                    || team.sport.equals("Beach Volleyball", ignoreCase = true) || team.sport.equals("Slow Pitch Softball", ignoreCase = true)){
                        team.sport
                    } else{
                        team.gender + " " + team.sport
                    }))
        }

        /**
         * A null level or genderAbbr is rendered as the text "null" by string concatenation and
         * templates.
         */
        fun getSportName(sport: String? = "", level: String? = "", genderAbbr: String? = ""): String {
            // Uses the same six-sport list as the Team overload, with genderAbbr placed before the
            // sport otherwise. Because the defaults are empty strings, passing only sport Football
            // gives a result that starts with a space.
            return (level + " " +
                    (if (sport.equals("football", ignoreCase = true) || sport.equals("baseball", ignoreCase = true)
                            || sport.equals("softball", ignoreCase = true)|| sport.equals("Field Hockey", ignoreCase = true)
                            || sport.equals("Beach Volleyball", ignoreCase = true) || sport.equals("Slow Pitch Softball", ignoreCase = true)) {
                        sport
                    } else{
                        "$genderAbbr $sport"
                    }))
        }

        /**
         * Unlike the other overloads, this list leaves out Beach Volleyball, so that sport gets
         * the gender prefix, e.g. Girls Beach Volleyball. No level is included.
         */
        fun getSportName(sport: String, gender: String): String {
            return (if (sport.equals("baseball", ignoreCase = true) || sport.equals("softball", ignoreCase = true) || sport.equals("football", ignoreCase = true) || sport.equals("Field Hockey", ignoreCase = true)
                            || sport.equals("Slow Pitch Softball", ignoreCase = true)) {
                        sport
                    } else{
                        "$gender $sport"
                    })
        }

        fun getShortSportGenderName(sport: String, gender: String): String {
            return (if (sport.equals("baseball", ignoreCase = true) || sport.equals("softball", ignoreCase = true) || sport.equals("football", ignoreCase = true) || sport.equals("Field Hockey", ignoreCase = true)
                    || sport.equals("Beach Volleyball", ignoreCase = true)
                            || sport.equals("Slow Pitch Softball", ignoreCase = true)) {
                sport
            } else{
                // Only boys, in any case, becomes B.; every other gender value, including an empty
                // one, becomes G.
                val shortGender = if (gender.equals("boys", ignoreCase = true)) "B." else "G."
                "$shortGender $sport"
            })
        }

        /**
         * Returns the first token split on single whitespace characters, e.g. Boys Basketball
         * gives Boys. A leading space yields an empty first token, and null yields an empty
         * string.
         */
        fun getGenderFromGenderSport(genderSport: String?): String {
            var gender = ""

            if (genderSport != null) {
                gender = genderSport.split("\\s".toRegex()).map { it.trim() }[0]
            }

            return gender
        }

        /**
         * Same first-token rule as getGenderFromGenderSport, applied to a full name.
         */
        fun getFirstName(fullName: String?): String {
            var firstName = ""

            if (fullName != null) {
                firstName = fullName.split("\\s".toRegex()).map { it.trim() }[0]
            }

            return  firstName
        }

        /**
         * Returns only the second token. A three-part name gives its middle part, and two spaces
         * in a row give an empty token. A single word makes the index throw, which the catch turns
         * into an empty string.
         */
        fun getLastName(fullName: String?): String {
            var lastName = ""

            try {
                if (fullName != null) {
                    lastName = fullName.split("\\s".toRegex()).map { it.trim() }[1]
                }
            } catch (_ : Exception) {

            }


            return  lastName
        }

        /**
         * Drops the first token and rejoins the rest with single spaces, e.g. Boys Track and Field
         * gives Track and Field. A single word or null gives an empty string.
         */
        fun getSportFromGenderSport(genderSport: String?): String {
            var sport = ""

            if (genderSport != null) {
                val arr = genderSport.split("\\s".toRegex()).map { it.trim() }
                for(item in arr.drop(1)) {
                    sport += "${item} "
                }
            }

            return sport.trim()
        }

        /**
         * Parts after the first comma are trimmed and rejoined with spaces, not commas, so Girls,
         * Track, Field gives Track Field.
         */
        fun getSportFromCommaGenderSport(genderSport: String?): String {
            var sport = ""

            if (genderSport != null) {
                val arr = genderSport.split(",".toRegex()).map { it.trim() }
                for(item in arr.drop(1)) {
                    sport += "${item} "
                }
            }

            return sport.trim()
        }

        /**
         * Returns the trimmed text before the first comma; with no comma, the whole trimmed string
         * is returned.
         */
        fun getGenderFromCommaGenderSport(genderSport: String?): String {
            var gender = ""

            if (genderSport != null) {
                gender = genderSport.split(",".toRegex()).map { it.trim() }[0]
            }

            return gender
        }

        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // Flags of 0 put no condition on the hide request.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * The token comes from this view, and a view not attached to a window has a null token.
         */
        fun hideKeyboard(view: View): Unit = with(view) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }

        /**
         * SHOW_IMPLICIT marks the request as one the user did not explicitly ask for; the input
         * method is shown for this view.
         */
        fun showKeyboard(view: View): Unit = with(view) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Returns the string Admin if any permission of the role carries either listed ID.
         * Otherwise, and also for a null role, it returns the string _Join. hasAdminAccess
         * compares against these exact strings.
         */
        fun getTeamRole(role: Role?): String {
            if (role != null) {
                role.permissions.forEach {
                    // Either of these two permission IDs grants admin access
                    if (it.permissionId == "20b19769-89e9-45d3-947d-95fcfe3ad4dc" || it.permissionId == "ab1017da-4e94-4de8-8ff2-798dfdc4020b") {
                        return "Admin"
                    }
                }
            }
            return "_Join"
        }

        /**
         * Exact, case-sensitive match on roleName; one matching role anywhere in the list is
         * enough.
         */
        fun isStandardAdmin(roles: List<Role>): Boolean {
            roles.forEach {
                if(it.roleName == "Standard Admin User"){
                    return true
                }
            }
            return false
        }

        /**
         * Checks in this order: any standard admin role, then athletic director for this school,
         * then a role tied to both this school and this season whose permissions pass getTeamRole.
         * It returns the same Admin or _Join strings as getTeamRole. Kotlin == treats two nulls as
         * equal, so a null schoolId or allSeasonId matches roles whose ids are also null.
         */
        fun hasAdminAccess(roles: List<Role>, schoolId: String?, allSeasonId: String?): String {

            // First condition checking if the user is a standard admin
            if (isStandardAdmin(roles)){
                return "Admin"
            }

            // Second condition checking the user is ad or not
            if (isAthleticDirector(roles, schoolId)) {
                return "Admin"
            }

            // Third condition checking the user has admin access for this team or not
            roles.forEach {
                if (it.schoolId == schoolId && it.allSeasonId == allSeasonId && getTeamRole(it) == "Admin") {
                    return "Admin"
                }
            }

            return "_Join"
        }

        /**
         * Accepts High School Coach with or without its spaces, or Statistician, ignoring case.
         * HighSchoolCoach passes; a version with a double space does not.
         */
        fun isHighSchoolOrStatistician(userType: String): Boolean {
            return userType.equals("High School Coach", ignoreCase = true) || userType.equals("High School Coach".replace(" ",""), ignoreCase = true) || userType.equals("Statistician", ignoreCase = true)
        }

        /**
         * Needs both the exact Athletic Director role name and an equal school id; a null schoolId
         * matches only roles that also have a null schoolId.
         */
        fun isAthleticDirector(roles: List<Role>, schoolId: String?): Boolean {
            roles.forEach {
                if(schoolId == it.schoolId && it.roleName == "Athletic Director"){
                    return true
                }
            }
            return false
        }

        /**
         * A role counts only when its accessId1 equals careerId and it holds either the athlete or
         * the parent career-admin permission identifier.
         */
        fun isUserClaimedAthlete(roles: List<Role>, careerId: String): Boolean {
            roles.forEach {
                if (it.accessId1 == careerId) {
                    //get permission -> CAREERADMIN_ATHLETE or CAREERADMIN_PARENT
                    it.permissions.forEach {per->
                        if (per.identifier == "CAREERADMIN_ATHLETE") {
                            return true
                        } else if (per.identifier == "CAREERADMIN_PARENT") {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Same permission test as isUserClaimedAthlete, but across all roles with no career id
         * filter.
         */
        fun hasClaimedAthlete(roles: List<Role>): Boolean{
            roles.forEach {
                //get permission -> CAREERADMIN_ATHLETE or CAREERADMIN_PARENT
                it.permissions.forEach {per->
                    if (per.identifier == "CAREERADMIN_ATHLETE") {
                        return true
                    } else if (per.identifier == "CAREERADMIN_PARENT") {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns the first role whose season id and school id both equal the team's, or null;
         * later matches are ignored.
         */
        fun getTeamRole(team: Team, roles: List<Role>): Role? {
            roles.forEach {
                if (it.allSeasonId == team.allSeasonId && it.schoolId == team.schoolId) {

                    return it
                }
            }
            return null
        }

        /**
         * Matching ignores case; any grade not among the four, such as an empty string, gives an
         * empty result.
         */
        fun getGradesShortForm(grade: String): String {
            return when {
                grade.equals("freshman", ignoreCase = true) -> "Fr."
                grade.equals("senior", ignoreCase = true) -> "Sr."

                grade.equals("junior", ignoreCase = true) -> "Jr."

                grade.equals("Sophomore", ignoreCase = true) -> "So."
                else -> ""
            }
        }

        /**
         * Gets the school color and parses it to a integer value.
         * @param schoolColor the school color string
         * @return      the school color
         */
        fun getSchoolColor(context: Context, schoolColor: String?): Int {
            return parseBlackFilterTeamColor(context, schoolColor, R.color.obdevex_red)
        }

        /**
         * Gets the school color and parses it to a integer value. But change a little color tone to light
         * @param schoolColor the school color string
         * @return      the school color
         */
        fun getLightColor(context: Context, schoolColor: String?): Int {
            // Blends the white-filtered school color 60 percent toward the obdevex_white resource.
            // If that resource is FFFFFF, pure red FF0000 becomes FF9999, since each channel
            // becomes 0.4 times the school channel plus 0.6 times 255.
            return ColorUtils.blendARGB(parseTeamColor(context, schoolColor, R.color.obdevex_red), ContextCompat.getColor(context, R.color.obdevex_white), 0.6f)
        }

        /**
         * Gets the school color and parses it to a integer value. But change a little color tone to 15% darken
         * @param schoolColor the school color string
         * @return      the school color
         */
        fun getLittleDarkColor(context: Context, schoolColor: String?): Int {
            val color = parseTeamColor(context, schoolColor, R.color.obdevex_red)
            var hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Scaling the HSV value channel keeps hue and saturation and only dims brightness, so
            // a value of 0.8 becomes 0.68. The getters below differ only in this factor; from
            // lightest to darkest they are 0.85, 0.7, 0.6, 0.55 and 0.35.
            hsv[2] *= 0.85f // value component
            return Color.HSVToColor(hsv)
        }

        /**
         * Gets the school color and parses it to a integer value. But change a little color tone to darken
         * @param schoolColor the school color string
         * @return      the school color
         */
        fun getDarkenColor(context: Context, schoolColor: String?): Int {
            val color = parseTeamColor(context, schoolColor, R.color.obdevex_red)
            var hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // With 0.7, a value of 1.0 drops to 0.7. A white input, already turned into C4C4C4 by
            // parseTeamColor, starts near 0.77 and ends near 0.54.
            hsv[2] *= 0.7f // value component
            return Color.HSVToColor(hsv)
        }

        /**
         * Gets the school color and parses it to a integer value. But change a little color tone to very dark than other colors
         * @param schoolColor the school color string
         * @return      the school color
         */
        fun getVeryDarkColor(context: Context, schoolColor: String?): Int {
            val color = parseTeamColor(context, schoolColor, R.color.obdevex_red)
            var hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            hsv[2] *= 0.55f // value component
            return Color.HSVToColor(hsv)
        }

        /**
         * Gets the school color and parses it to a integer value. But change a little color tone to super dark that all other colors
         * @param schoolColor the school color string
         * @return      the school color
         */
        fun getSuperDarkColor(context: Context, schoolColor: String?): Int {
            val color = parseTeamColor(context, schoolColor, R.color.obdevex_red)
            var hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            hsv[2] *= 0.35f // value component
            return Color.HSVToColor(hsv)
        }

        /**
         * Gets the school color and parses it to a integer value. But change a little color tone to darker shade for record bar
         * @param schoolColor the school color string
         * @return the school color
         */
        fun getRecordBarColor(context: Context, schoolColor: String?): Int {
            val color = parseTeamColor(context, schoolColor, R.color.obdevex_red)
            var hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)

            // The 0.6 factor sits between getDarkenColor and getVeryDarkColor.
            hsv[2] *= 0.6f // value component
            return Color.HSVToColor(hsv)
        }

        /**
         * Builds four evenly spaced stops from top to bottom: the black-filtered school color,
         * then the 0.85, 0.7 and 0.55 darkened versions. The top stop goes through
         * parseBlackFilterTeamColor, while the darker stops go through parseTeamColor. So for a
         * gray input such as 808080, the top stop is 373838 and the lower stops are darkened
         * 808080.
         */
        fun getGradientColor(context: Context, schoolColor: String?): Drawable {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.colors = intArrayOf(getSchoolColor(context, schoolColor), getLittleDarkColor(context, schoolColor), getDarkenColor(context, schoolColor), getVeryDarkColor(context, schoolColor))
            gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            return gradientDrawable
        }

        /**
         * Same layout as getGradientColor, with stops of the school color, its 0.7 and 0.35
         * darkened versions, and the obdevex_black resource at the bottom.
         */
        fun getTakeOverGradientColor(context: Context, schoolColor: String?): Drawable {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.colors = intArrayOf(getSchoolColor(context, schoolColor), getDarkenColor(context, schoolColor), getSuperDarkColor(context, schoolColor), context.getColor(R.color.obdevex_black))
            gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            return gradientDrawable
        }

        /**
         * Shares a link with other applications if any other social media or any other application can share data.
         * @param link Text which can be shared with other applications
         */
        fun shareLink(context: Context, link: String) {
            // The plain-text intent goes straight to startActivity with no chooser. When no app
            // handles ACTION_SEND, the catch shows a short toast instead of crashing.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, link)
            sendIntent.type = "text/plain"

            try {
                context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                //display some sort of error message here
                Toast.makeText(context, "Unable to share this link please try again later", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Reads an ErrorBody from the error response with Gson. It toasts the first entry of
         * errors when that entry is non-blank, otherwise userError; a null userError shows
         * nothing, because showLongToast skips null. taskFinished(true) is called on the normal
         * path and in the catch, so a parse failure still reports completion, just with no toast.
         */
        fun handleError(
                context: Context,
                mGson: Gson,
                responseBody: ResponseBody?,
                taskFinished: (Boolean) -> Unit
        ) {
            try {
                val errorBody: ErrorBody? = mGson.fromJson(responseBody?.charStream(), ErrorBody::class.java)
                val error = errorBody?.errors?.getOrNull(0)
                if (!error.isNullOrBlank()) {
                    showLongToast(context, error)
                } else {
                    showLongToast(context, errorBody?.userError)
                }
                taskFinished(true)
            } catch (e: Exception) {
                taskFinished(true)
            }
        }

        /**
         * Picks the error the same way as handleError but returns the text: the first non-blank
         * errors entry, else userError, else an empty string. Any exception while parsing gives
         * the temporary_glitch resource string.
         */
        fun getError(
            app: Application,
            mGson: Gson,
            responseBody: ResponseBody?
        ) : String {
            return try {
                val errorBody: ErrorBody? = mGson.fromJson(responseBody?.charStream(), ErrorBody::class.java)
                val error = errorBody?.errors?.getOrNull(0)
                if (!error.isNullOrBlank()) {
                    error
                } else {
                    errorBody?.userError ?: ""
                }
            } catch (e: Exception) {
                app.getString(R.string.temporary_glitch)
            }
        }

        fun showAlertDialog(
            app : Activity,
            message : String?
        ) {
            // A null positive listener still shows an OK button, which dismisses the dialog when
            // tapped.
            AlertDialog.Builder(app, R.style.Warning_AlertDialog)
                .setTitle(R.string.we_re_sorry)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        /*
    * Gets the user error from an error response body
    * */
        fun getErrorFromResponse(mGson: Gson, responseBody: ResponseBody?): String {
            var errorMsg = ""
            val error: ErrorBody?
            error = mGson.fromJson(responseBody?.charStream(), ErrorBody::class.java)
            // Unlike getError, this has no try, so a malformed body throws to the caller. It only
            // looks at userError and ignores the errors list.
            if (error?.userError != null) {
                errorMsg = error.userError!!
            }
            return errorMsg
        }

        /**
         * Returns SHA-256 of the UTF-8 bytes as 64 lowercase hex characters; null input or any
         * exception gives an empty string.
         */
        fun getSHA256(value: String?): String {
            if (value == null) {
                return ""
            }
            var result = ""
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hash = digest.digest(value
                        .toByteArray(charset("UTF-8")))
                val sb = StringBuilder()
                for (h in hash) {
                    // Masking with 0xff turns a negative byte into 0..255 before formatting. A
                    // one-digit result gets a leading zero, so byte 0x0A becomes 0a rather than a.
                    val hex = Integer.toHexString(0xff and h.toInt())
                    if (hex.length == 1) sb.append('0')
                    sb.append(hex)
                }
                result = sb.toString()
            } catch (ignored: Exception) {
            }
            return result
        }

        /**
         * The outer loop runs over the priority keys and the inner loop over the list, so priority
         * beats list order: a list of HLS then WIFI returns the WIFI rendition. Matching ignores
         * case; a null list or no matching assetType gives null.
         */
        fun getBestRendition(renditions: List<Rendition>?): Rendition? {
            renditions?.let {
                val optimalOrder = arrayOf("WIFI", "HLS_VARIANT_TABLET", "HLS_VARIANT_PHONE", "3G", "HLS")
                for (key in optimalOrder) {
                    for (rendition in it) {
                        if (key.equals(rendition.assetType, ignoreCase = true)) {
                            return rendition
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same search as getBestRendition with a phone-first priority, so the same HLS-then-WIFI
         * list returns the HLS rendition here.
         */
        fun getShortRendition(renditions: List<Rendition>?): Rendition? {
            renditions?.let {
                val optimalOrder = arrayOf("HLS_VARIANT_PHONE", "3G", "HLS", "WIFI", "HLS_VARIANT_TABLET")
                for (key in optimalOrder) {
                    for (rendition in it) {
                        if (key.equals(rendition.assetType, ignoreCase = true)) {
                            return rendition
                        }
                    }
                }
            }
            return null
        }

        /**
         * Returns (earlierDate - currentDate) in whole minutes, truncated toward zero by Long division.
         * For example 90 s later gives 1 and 90 s earlier gives -1. A null earlierDate returns the
         * 999999999 sentinel instead.
         */
        fun minuteDifferenceBetweenDates(currentDate: Date, earlierDate: Date?): Int {
            if (earlierDate == null) { //in case of any errors return 999999999 minutes and be done with it
                return 999999999
            }

            val date1 = currentDate.time
            val date2 = earlierDate.time

            // Get msec from each, and subtract.
            val diff = date2 - date1
            val diffSeconds = diff / 1000
            val diffMinutes = diffSeconds / 60

            //Logging for debugging only.
            Log.d("minuteDifferenceBetweenDates", "minutes: $diffMinutes")
            return diffMinutes.toInt()
        }

        // returns the utc time
            @Throws(ParseException::class)
            fun getUtcTime(): Date {
                // Writes the current instant as UTC wall-clock text and reads it back through
                // MpConstants.CONTEST_DATE_FORMAT, so it is produced the same way as dates that
                // format parses from contest strings. A null parse result makes the !! throw
                // NullPointerException, and a ParseException passes to the caller.
                val date = Date()
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                val utcString = formatter.format(date)
                Log.d("minuteDifferenceBetweenDates", "UtcTime: $utcString")
                return MpConstants.CONTEST_DATE_FORMAT.parse(utcString)!!
            }

        // turns a contest date and time into a pretty date description
        fun getPrettyTimeFormat(utcDate: Date?, localDate: Date?, contestState: Int): String {
            // example input 2012-10-30T13:00:00  which is Date
            if (utcDate == null) {
                return ""
            }
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val utcString = formatter.format(Date())
            val currentDate = MpConstants.CONTEST_DATE_FORMAT.parse(utcString)
            // With this argument order, the result is the minutes elapsed since utcDate. A contest
            // at 13:00 read at 13:45 gives 45, and one still an hour away gives -60. If the parse
            // above yields null, minuteDifferenceBetweenDates returns 999999999.
            val minutesDiff = minuteDifferenceBetweenDates(utcDate, currentDate)//currentDate vs utcDate
            when {
                minutesDiff == 0 -> {
                    return "Now"
                }
                minutesDiff in 1..59 -> {
                    return "${minutesDiff}m ago"
                }
                else -> {
                    // Integer division: 190 minutes gives an hourDiff of 3 and the text 3h ago.
                    // 2880 minutes gives 48, which is outside 1..23, so only contestState 3 keeps
                    // the hour text; other states fall through to the local time.
                    val hourDiff = minutesDiff / 60
                    if (hourDiff in 1..23) {
                        return "${hourDiff}h ago"
                    } else if (contestState == 3) {
                        return "${hourDiff}h ago"
                    }

                    // Beyond a day, or for a start still ahead when contestState is not 3, the
                    // text comes from localDate through MpConstants.TIME_FORMAT; a null localDate
                    // gives an empty string.
                    if (localDate == null) {
                        return ""
                    }
                    return MpConstants.TIME_FORMAT.format(localDate)
                }
            }
        }

        /**
         * is_tablet_size is a boolean resource, so the choice follows the resource qualifiers of
         * the current configuration.
         */
        fun getFreeWheelCsid(context: Context): String {
            return if (context.resources.getBoolean(R.bool.is_tablet_size)) {
                MpConstants.FREE_WHEEL_CSID_TABLET
            } else {
                MpConstants.FREE_WHEEL_CSID //phone and everything else
            }
        }

        /**
         * Returns a random version 4 UUID in its 36-character text form; getAddBundle falls back
         * to this when no page view guid is passed.
         */
        fun genPageViewGuid(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Compares against the localized varsity and freshman strings, ignoring case, and returns
         * their short forms. null gives an empty string, and any other level is returned
         * unchanged. String?.equals accepts null, which is why the null check can come after the
         * two comparisons.
         */
        fun getShortTeamLevel(context: Context, teamLevel: String?): String {
            return when {
                teamLevel.equals(context.getString(R.string.varsity), ignoreCase = true) -> context.getString(R.string.varsity_short)
                teamLevel.equals(context.getString(R.string.freshman), ignoreCase = true) -> context.getString(R.string.freshman_short)
                teamLevel == null -> ""
                else -> teamLevel
            }
        }

        /**
         * Same as getShortTeamLevel, but returns the short forms that end with a dot.
         */
        fun getShortTeamLevelWithDots(context: Context, teamLevel: String?): String {
            return when {
                teamLevel.equals(context.getString(R.string.varsity), ignoreCase = true) -> context.getString(R.string.varsity_short_with_dot)
                teamLevel.equals(context.getString(R.string.freshman), ignoreCase = true) -> context.getString(R.string.freshman_short_with_dot)
                teamLevel == null -> ""
                else -> teamLevel
            }
        }

        /**
         * Null or empty input fails before the platform pattern runs. matches() requires the whole
         * text to be an address, so leading or trailing spaces fail.
         */
        fun isValidEmail(email: CharSequence?) =
            !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /**
         * Strips every character that is not an ASCII digit, e.g. 12-3a4 becomes 1234.
         */
        fun numericOnly(text: String) = text.replace(Regex("[^0-9]"), "")

        /**
         * A null date uses 0 ms, the epoch, which is never today, so null gives false.
         */
        fun isToday(date: Date?) = DateUtils.isToday(date?.time ?: 0)

        /**
         * Picks an index in dates. The reference is today with hour and minute zeroed, but seconds
         * and milliseconds kept from now. The first entry with a contestDate is always taken.
         * After that, an entry replaces it only if its raw distance to the reference is smaller
         * and its day-truncated time is before the reference. Entries with a null contestDate are
         * skipped, and an empty list, or one with no dates, returns 0.
         */
        fun getNearestDate(dates: List<ContestDate>): Int {

            val calendar = Calendar.getInstance()
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            val currentTimeMillis = calendar.time.time

            var minDiff = -1L
            var newDatePosition = 0
            dates.forEachIndexed { index, date ->
                calendar.timeInMillis = date.contestDate?.time ?: 0
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                val matchedDateMillis = calendar.timeInMillis
                val diff = date.contestDate?.time?.minus(currentTimeMillis)?.absoluteValue
                // && binds tighter than ||, so this reads: minDiff is -1, or (closer and before
                // the reference). Seconds and milliseconds are not cleared, so an entry on the
                // same day passes or fails the before test by those leftover fields.
                if (diff != null && (minDiff == -1L || diff < minDiff && matchedDateMillis < currentTimeMillis)) {
                    minDiff = diff
                    newDatePosition = index
                }
            }
            return newDatePosition
        }

        /**
         * SERVER_MODE 1 picks staging, 2 picks dev, and every other value, including the default
         * 0, picks production.
         */
        fun getUrl(devUrl: String, stagingUrl: String, prodUrl: String): String {
            return when (SERVER_MODE) {
                1 -> stagingUrl
                2 -> devUrl
                else -> prodUrl
            }
        }

        /**
         * Joins the same path onto three fixed hosts and lets SERVER_MODE choose. The path is
         * appended right after the host name, so it should start with a slash. Dev and staging use
         * plain http; production uses https.
         */
        fun getUrl(url: String): String {
            return getUrl(
                "http://dev.sportsapp.example$url",
                "http://staging.sportsapp.example$url",
                "https://www.sportsapp.example$url"
            )
        }

        /**
         * Returns false with no ellipsize, with marquee, or before the first layout pass while
         * layout is still null. Otherwise it returns true as soon as any line reports ellipsized
         * characters.
         */
        fun isTextViewEllipsized(textView: TextView): Boolean = with(textView) {
            if (ellipsize == null || TextUtils.TruncateAt.MARQUEE == ellipsize)
                return false
            val layout = layout ?: return false
            val linesCount = layout.lineCount
            for (i in 0 until linesCount) {
                if (layout.getEllipsisCount(i) > 0)
                    return true
            }
            return false
        }

        /**
         * 0 is home, 1 is away, null is empty text, and any other number, such as 2 or -1, is
         * neutral.
         */
        fun getHomeAwayType(context: Context, homeAwayType: Int?): String = with(context) {
            return when {
                homeAwayType == 0 -> getString(R.string.home)
                homeAwayType == 1 -> getString(R.string.away)
                homeAwayType == null -> ""
                else -> getString(R.string.neutral)
            }
        }

        /**
         * Code 4 makes both this check and isTimeTBA true. Code 1 is date-only TBA, and code 2 is
         * time-only TBA.
         */
        fun isDateTBA(dateCode: Int?): Boolean =
            dateCode == 1 || dateCode == 4

        fun isTimeTBA(dateCode: Int?): Boolean =
            dateCode == 2 || dateCode == 4

        /**
         * Formats today's date in the default time zone, then parses it back with a 00:00:00 time,
         * giving the epoch millis for the start of today. parse throws ParseException on bad input
         * rather than returning null, and that exception is declared for callers.
         */
        @Throws(ParseException::class)
        fun getTodayDateWith12AmTime(): Long{
            val now = Date()
            val simpleDateFormat = SimpleDateFormat("MMddyyyy")
            val dt = simpleDateFormat.format(now)

            val simpleDateFormat1 = SimpleDateFormat("MMddyyyy hh:mm:ss")
            val todayDate = simpleDateFormat1.parse("$dt 00:00:00")
            if (todayDate != null){
                return todayDate.time
            }

            //Fall back btw return a current time
            return System.currentTimeMillis()
        }

        /**
         * Enables WebView cookies and requests removal of all cookies. It then re-adds the saved
         * login cookies and two app cookies, all for MpConstants.WEBVIEW_COOKIE_DOMAIN. The app
         * cookies come from string resources whose [OS_VERSION], [APP_VERSION] and [DOMAIN]
         * placeholders are replaced with the OS release, BuildConfig.VERSION_NAME and the cookie
         * domain.
         */
        fun setObdeVexAppCookies(
            context: Context,
            sharedPrefs: SharedPreferences
        ) {

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // removeAllCookies is asynchronous and reports through this callback, which is left
            // empty; the setCookie calls below do not wait for it.
            cookieManager.removeAllCookies {

            }
            //set prev cookies
            val prevLoginCookies = MpSharedPrefs.getLoginCookies(sharedPrefs)
            for (cookie in prevLoginCookies) {
                cookieManager.setCookie(MpConstants.WEBVIEW_COOKIE_DOMAIN, cookie)
            }

            /** sendAppHeader **/
            // app cookie with OS version and domain filled in
            val mpappCookie = context.applicationContext.getString(R.string.cookie_obdevex_app)
                .replace("[OS_VERSION]", Build.VERSION.RELEASE)
                .replace("[DOMAIN]", MpConstants.WEBVIEW_COOKIE_DOMAIN)

            cookieManager.setCookie(MpConstants.WEBVIEW_COOKIE_DOMAIN, mpappCookie)

            // app details cookie with app version, OS version and domain filled in
            val mpappDetails =
                context.applicationContext.getString(R.string.cookie_obdevex_app_details)
                    .replace("[APP_VERSION]", BuildConfig.VERSION_NAME)
                    .replace("[OS_VERSION]", Build.VERSION.RELEASE)
                    .replace("[DOMAIN]", MpConstants.WEBVIEW_COOKIE_DOMAIN)

            cookieManager.setCookie(MpConstants.WEBVIEW_COOKIE_DOMAIN, mpappDetails)

        }

        /**
         * Before September (Calendar months January to August), the season is taken as starting
         * last year. In June of year Y the result year is Y-1 from the scores tab and Y-2
         * otherwise; in October it is Y and Y-1. The month and day arguments are always 8 and 1.
         */
        fun getFirstCalendarForRange(fromScoresTab: Boolean): CalendarDay = run {
            val cal = Calendar.getInstance()
            val getToPreviousSeason = if (cal.get(Calendar.MONTH) < Calendar.SEPTEMBER) -1 else 0
            CalendarDay.from(
                cal.get(Calendar.YEAR) - (if (fromScoresTab) 0 else 1) + getToPreviousSeason,
                8,
                1
            )
        }

        /**
         * Applies the same season shift as getFirstCalendarForRange, two years ahead: June of year
         * Y gives Y+1 and October gives Y+2, with month 7 and day 30.
         */
        fun getLastCalendarForRange(): CalendarDay = run {
            val cal = Calendar.getInstance()
            val getToPreviousSeason = if (cal.get(Calendar.MONTH) < Calendar.SEPTEMBER) -1 else 0
            CalendarDay.from(
                cal.get(Calendar.YEAR) + 2 + getToPreviousSeason,
                7,
                30
            )
        }

        /**
         * Six fixed varsity filters, three boys and three girls sports, all sharing stateCode;
         * getFilteredTeams returns these when no favorite team qualifies.
         */
        fun getLatestTabSampleFilters(stateCode: String): List<Filter> {
            val filters = arrayListOf<Filter>()
            filters.add(Filter("Boys",      "Football",    stateCode, "00000000-0000-0000-0000-000000000000", "Varsity"))
            filters.add(Filter("Boys",      "Basketball",  stateCode, "00000000-0000-0000-0000-000000000000", "Varsity"))
            filters.add(Filter("Boys",      "Baseball",    stateCode, "00000000-0000-0000-0000-000000000000", "Varsity"))
            filters.add(Filter("Girls",     "Volleyball",  stateCode, "00000000-0000-0000-0000-000000000000", "Varsity"))
            filters.add(Filter("Girls",     "Basketball",  stateCode, "00000000-0000-0000-0000-000000000000", "Varsity"))
            filters.add(Filter("Girls",     "Softball",    stateCode, "00000000-0000-0000-0000-000000000000", "Varsity"))
            return filters
        }

        /**
         * toHttpUrlOrNull returns null for a malformed or non-http(s) URL, and then the whole
         * chain returns null. Otherwise both parameters are appended and percent-encoded by the
         * builder.
         */
        fun httpUrl(
            url: String,
            schoolId: String,
            ssid: String
        ): HttpUrl? {
            return url.toHttpUrlOrNull()?.newBuilder()
                ?.addQueryParameter("schoolid", schoolId)
                ?.addQueryParameter("ssid", ssid)?.build()
        }

        /**
         * Same as httpUrl, with contestid in place of schoolid.
         */
        fun httpUrlForContest(
            url: String,
            contestId: String,
            ssid: String
        ): HttpUrl? {
            return url.toHttpUrlOrNull()?.newBuilder()
                ?.addQueryParameter("contestid", contestId)
                ?.addQueryParameter("ssid", ssid)?.build()
        }

        /**
         * Counts hyphens by comparing lengths before and after removing them; two or more gives
         * true, so 3-2-1 is true and 3-2 is false.
         */
        fun containsTwoHyphens(textView: TextView) =
            textView.text.length - textView.text.replace(Regex("-"), "").length > 1

        /**
         * Turns favorite teams whose lowercased sport appears in popular_sports into Filters,
         * skipping duplicates. From the latest tab, a filter is a duplicate when its sport and
         * gender match an earlier one, so three boys football teams give one filter; elsewhere the
         * teamId must match too. popular_sports entries must be lowercase to match, and a team
         * with a null sport never matches.
         */
        fun getFilteredTeams(
            context: Context,
            teams: List<Team>,
            mSharedPreferences: SharedPreferences,
            fromLatestTab: Boolean
        ): List<Filter> {
            val popularSports = context.resources.getStringArray(R.array.popular_sports)
            val filteredTeams = arrayListOf<Filter>()

            // teams could be > 2, lets say three football teams are there, now...
            teams.forEach { team ->
                val sport = team.sport?.lowercase()
                if (popularSports.contains(sport)) {
                    val filter = createFilter(team)
                    if (fromLatestTab) {
                        // match anyone team
                        if (filteredTeams.firstOrNull { it.sport == filter.sport && it.gender == filter.gender } == null)
                            filteredTeams.add(filter)
                    } else { // Match exact team
                        if (filteredTeams.firstOrNull { it.sport == filter.sport && it.gender == filter.gender && it.teamId == filter.teamId } == null)
                            filteredTeams.add(filter)
                    }
                }
            }

            // We should show atleast 6 filters, if teams is empty or doesn't contain a high school team from favs
            if (filteredTeams.isEmpty()) {
                //get schoolState shortcode.
                val stateCode = getStateCode(
                    context, if (isGuestUser(
                            mSharedPreferences
                        )
                    ) "" else MpSharedPrefs.getUserZipCode(mSharedPreferences)
                )
                // Guests pass an empty zip code to getStateCode instead of the stored one.
                return getLatestTabSampleFilters(stateCode)
            }

            return filteredTeams
        }

        // using the state codes.
        fun getStateCode(context: Context, zipCode: String): String {
            val stateNames = context.resources.getStringArray(R.array.states)
            val adminAreaCodes = context.resources.getStringArray(R.array.state_codes)
            var stateCode = ""
            // Geocoder.getFromLocationName is a synchronous call and can block while it resolves
            // the zip code.
            val gcd = Geocoder(context.applicationContext)
            try {
                val matches = gcd.getFromLocationName(zipCode, 1)
                if (matches != null && matches.isNotEmpty()) {
                    val found = matches[0]
                    // The geocoder's full admin area name is looked up in the states array, and
                    // the code at the same index of state_codes is returned, so the two arrays
                    // must stay in the same order. No match, or an IOException, leaves an empty
                    // string.
                    val stateIndex = stateNames.indexOf(found.adminArea)
                    if (stateIndex > -1 && adminAreaCodes.size > stateIndex - 1)
                        stateCode = adminAreaCodes[stateIndex]
                }
            } catch (ignored: IOException) {
            }

            return stateCode
        }

        // using the state codes.
        fun getShortStateName(context: Context, stateName: String): String {
            val stateNames = context.resources.getStringArray(R.array.states)
            val adminAreaCodes = context.resources.getStringArray(R.array.state_codes)
            return try {
                // An unknown name gives index -1, the array access throws, and the catch returns
                // an empty string.
                val stateCodeIndex = stateNames.indexOf(stateName)
                adminAreaCodes[stateCodeIndex]
            } catch (ignored: Exception) {
                ""
            }
        }

        /**
         * The school state is passed only when schoolId is blank; with a schoolId present, that
         * argument is empty. A null gender or sport becomes an empty string.
         */
        private fun createFilter(team: Team): Filter {
            return Filter(
                team.gender ?: "",
                team.sport ?: "",
                if (team.schoolId.isBlank()) (team.schoolState ?: "") else "",
                team.schoolId,
                "Varsity"
            )
        }


        /**
         * Forwards to the private overload with no maxfeat or cid, so those keys are left out of
         * the bundle.
         */
        internal fun createAdRequestBuilder(
            guid: String,
            advertiseId: String?,
            limitAdTracking: Boolean,
            sdkGatingStatus: Int
        ): AdManagerAdRequest.Builder {
            return createAdRequestBuilder(guid, null, null, advertiseId, limitAdTracking, sdkGatingStatus)
        }

        private fun createAdRequestBuilder(
            guid: String,
            maxfeat: String?,
            cid: String?,
            advertiseId: String?,
            limitAdTracking: Boolean,
            sdkGatingStatus: Int
        ): AdManagerAdRequest.Builder {

            // The bundle from getAddBundle is attached as network extras for AdMobAdapter, which
            // is how its keys reach the ad request.
            return AdManagerAdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                getAddBundle(guid, maxfeat, cid, advertiseId, limitAdTracking, sdkGatingStatus)
            )
        }

        fun getAddBundle(
            guid: String?,
            maxfeat: String?,
            cid: String?,
            advertiseId: String?,
            limitAdTracking: Boolean,
            sdkGatingStatus: Int
        ): Bundle {
            val bundle = Bundle()
            // An empty or null guid is replaced by a fresh genPageViewGuid value, so vguid is
            // always present.
            bundle.putString("vguid", if (TextUtils.isEmpty(guid)) genPageViewGuid() else guid)
            if (!TextUtils.isEmpty(maxfeat)) {
                bundle.putString(MpConstants.MAXFEAT, maxfeat)
            }
            if (!TextUtils.isEmpty(cid)) {
                bundle.putString(MpConstants.CID, cid)
            }
            // RD_ID is written even when advertiseId is null, while IFA below is written only when
            // tracking is not limited.
            bundle.putString(MpConstants.RD_ID, advertiseId)
            bundle.putString(MpConstants.IS_LAT, if(limitAdTracking) "1" else "0")
            bundle.putString(MpConstants.ID_TYPE, MpConstants.AD_ID)
            if (!limitAdTracking) {
                bundle.putString(MpConstants.IFA, advertiseId)
            }
            // RDP and TFCD are both 1 for TREAT_AS_CHILD and 0 for every other gating status.
            bundle.putInt(MpConstants.RDP, if (sdkGatingStatus == MpConstants.TREAT_AS_CHILD) 1 else 0)
            bundle.putInt(MpConstants.TFCD, if (sdkGatingStatus == MpConstants.TREAT_AS_CHILD) 1 else 0)
            return bundle
        }

        /**
         * Builds an AdRefreshTimer from the same arguments loadAd takes and returns it as a
         * CountDownTimer.
         */
        fun initAd(adContainer: LinearLayout?, adUnitId: String, nimbusAdName: String, mPageViewGuid: String, mSharedPreferences: SharedPreferences, activity: Activity) : CountDownTimer {
            return AdRefreshTimer(adContainer, adUnitId, nimbusAdName, mPageViewGuid, mSharedPreferences, activity)
        }

        fun loadAd(adContainer: LinearLayout?, adUnitId: String, nimbusAdName: String, mPageViewGuid: String, mSharedPreferences: SharedPreferences, activity: Activity) {
            // A null container makes the whole call do nothing.
            adContainer?.let { container ->
                container.removeAllViews()
                // Starts moving the container down by its current height and hides it. When a
                // banner loads, addAdListener moves it back by the same height using relative
                // translation.
                container.animate().translationY(container.height.toFloat())
                container.visibility = View.GONE
                val adView = AdManagerAdView(container.context)
                adView.setAdSizes(AdSize.BANNER)
                adView.adUnitId = adUnitId

                // The request extras carry the page view guid, the stored advertising id, the
                // limit-ad-tracking flag and the gating status from getSdkGatingStatus.
                val builder = createAdRequestBuilder(mPageViewGuid, MpSharedPrefs.getAdvertisingId(mSharedPreferences), MpSharedPrefs.getLimitAdTracking(mSharedPreferences), getSdkGatingStatus(mSharedPreferences, activity.applicationContext))
                val adManager = NimbusAdManager()

                // Format.BANNER_320_50 matches AdSize.BANNER, the only size set on adView above.
                val request = NimbusRequest.forBannerAd(
                    nimbusAdName,
                    Format.BANNER_320_50,
                    5.toByte()
                )
                request.configureViewability("Google", MobileAds.getVersion().toString())

                // NimbusListener receives the request builder and adView along with the request.
                // The adView is added to the container, and its listener set, right after
                // makeRequest is called.
                adManager.makeRequest(
                    container.context, request, NimbusListener(
                        builder, adView, mPageViewGuid, mSharedPreferences))
                container.addView(adView)
                adView.adListener = addAdListener(container, activity)
            }

        }

        /**
         * Requests one slot with the width, height and slot id from MpConstants. AmazonAdCallback
         * receives the adView, guid and prefs to act on the result.
         */
        fun callAmazonAds(adView: AdManagerAdView, mPageViewGuid: String, mSharedPreferences: SharedPreferences) {
            val amznSlots = DTBAdRequest()
            amznSlots.setSizes(DTBAdSize(MpConstants.AMAZON_AD_SIZE_320, MpConstants.AMAZON_AD_SIZE_50, MpConstants.AMAZON_AD_320X50_SLOT_ID))
            amznSlots.loadAd(AmazonAdCallback(mPageViewGuid, mSharedPreferences, adView))
        }

        /**
         * onAdLoaded shows the container and moves it up by its height, undoing loadAd's downward
         * translation.
         */
        private fun addAdListener(adContainer: LinearLayout, activity: Activity): AdListener {
            return object : AdListener() {
                override fun onAdLoaded() {
                    //slide up
                    adContainer.visibility = View.VISIBLE
                    adContainer.animate().translationYBy(-(adContainer.height.toFloat()))
                }

                /**
                 * A failed load hides the container and slides it down by its height. The
                 * showHomeAdAfterPause flag is set only outside MainActivity and only while
                 * MpConstants.isAdInitiated is false.
                 */
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    adContainer.visibility = View.GONE
                    //slide down
                    adContainer.animate().translationYBy(adContainer.height.toFloat())

                    //handling full screen ad
                    //set flag and check in onresume
                    if (activity !is MainActivity && !MpConstants.isAdInitiated){
                        MpConstants.showHomeAdAfterPause = true
                    }
                }
            }
        }

        /**
         * Animates the text size over 300 ms. The textSize property setter takes sp units, so
         * startSize and endSize are sp values.
         */
        fun sizeScaleAnimation(textView: TextView, startSize: Float, endSize: Float) = with(textView) {
            val animator = ValueAnimator.ofFloat(startSize, endSize)
            animator.duration = 300
            animator.addUpdateListener {
                textSize = it.animatedValue as Float
            }
            animator.start()
        }

        //slide up and hide
        fun slideUpAndHide(view: View, startSize: Float, endSize: Float) = with(view) {
            // Only translationY is animated, over 300 ms from startSize to endSize; visibility is
            // not changed.
            val animator = ValueAnimator.ofFloat(startSize, endSize)
            animator.duration = 300
            animator.addUpdateListener {
                translationY = it.animatedValue as Float
            }
            animator.start()
        }

        //just slide up
        fun slideUp(view: View, startSize: Float, endSize: Float) = with(view) {
            // Same as slideUpAndHide, but over 500 ms.
            val animator = ValueAnimator.ofFloat(startSize, endSize)
            animator.duration = 500
            animator.addUpdateListener {
                translationY = it.animatedValue as Float
            }
            animator.start()
        }

        fun slideDownAndHide(view: View, startSize: Float, endSize: Float, visibile: Boolean) = with(view) {
            // Made visible first so the slide can be seen. The end state is decided by
            // SlideDownAnimatorListener using the visibile flag.
            visibility = View.VISIBLE
            val animator = ValueAnimator.ofFloat(startSize, endSize)
            animator.duration = 250
            animator.addUpdateListener {
                translationY = it.animatedValue as Float
            }
            animator.addListener(SlideDownAnimatorListener(this, visibile))
            animator.start()
        }

        /**
         * Any alpha above zero fades fully out starting from 1; otherwise the view fades in from
         * 0, over 300 ms. A partly transparent view jumps to 1 before fading.
         * ToggleAlphaAnimatorListener receives the view to handle the end of the animation.
         */
        fun toggleAlpha(view: View) = with(view) {
            val animator: ValueAnimator =
                if (alpha > 0f) ValueAnimator.ofFloat(1f, 0f) else ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300
            animator.addUpdateListener {
                alpha = it.animatedValue as Float
            }
            animator.addListener(ToggleAlphaAnimatorListener(this))
            animator.start()
        }

        /**
         * Converts dp to pixels but truncates before returning a Float: 5 dp at density 2.625
         * gives 13.0, whereas pxFromDp gives 13.125 for the same input.
         */
        fun dpToPx(context: Context, dp: Int): Float = with(context) {
            val density = this.resources.displayMetrics.density
            return (dp * density).toInt().toFloat()
        }

        /**
         * Returns false for empty text. Otherwise it returns true when the lowercased text
         * contains any badwords entry as a substring, so a word inside a longer word also counts.
         * The entries themselves are not lowercased, so an entry with capitals never matches.
         */
        fun containsBadWord(editText: EditText): Boolean = with(editText) {
            val badWords = context.resources.getStringArray(R.array.badwords)
            for (word in badWords) {
                if(text.toString().isEmpty() )return false
                val str = text.toString().lowercase()
                if(str.contains(word)) return true
                val str1 = text.toString().lowercase()
                if(word == str1) return true
            }
            return false
        }

        /**
         * A guest is recognized only by the stored user id equalling this fixed id.
         */
        fun isGuestUser(mSharedPreferences: SharedPreferences) : Boolean {
            return MpSharedPrefs.getUserId(mSharedPreferences) == "01234567-89AB-CDEF-FEDC-BA9876543210"
        }

        fun getAge(mSharedPreferences: SharedPreferences) : Int {
            //return age 20 for guest
            if (isGuestUser(mSharedPreferences)) return 20

            val dob = MpSharedPrefs.getUserBornOnInDateFormat(mSharedPreferences)
            val today = Date()
            val calDob: Calendar = getCalendar(dob)
            val calToday: Calendar = getCalendar(today)
            // Counts whole years: the year difference drops by one when this year's birthday,
            // compared by month then day, has not come yet. Someone born in month 10 on day 5 and
            // checked in month 10 on day 4 gets one subtracted; on day 5 they do not.
            var age: Int = calToday.get(Calendar.YEAR) - calDob.get(Calendar.YEAR)
            if (calDob.get(Calendar.MONTH) > calToday.get(Calendar.MONTH)
                || calDob.get(Calendar.MONTH) == calToday.get(Calendar.MONTH) && calDob.get(
                    Calendar.DATE
                ) > calToday.get(Calendar.DATE)
            ) {
                age--
            }
            return age
        }

        /**
         * Returns a Calendar in US locale set to the given instant; getAge reads only YEAR, MONTH
         * and DATE from it.
         */
        private fun getCalendar(date: Date?): Calendar {
            val cal = Calendar.getInstance(Locale.US)
            cal.time = date
            return cal
        }

        /**
         * Guests are always adult, and users under 17 are child. Older users are child only when
         * the consent SDK's status for group C0004 equals TREAT_AS_CHILD, and adult when context
         * is null. A new OTPublishersHeadlessSDK instance is created on each call.
         */
        fun getSdkGatingStatus(mSharedPreferences: SharedPreferences, context: Context?) : Int {
            return if (isGuestUser(mSharedPreferences)) {
                //forcefully target to adult
                MpConstants.TREAT_AS_ADULT

            } else {
                if (getAge(mSharedPreferences) < 17) {
                    MpConstants.TREAT_AS_CHILD
                } else {
                    if (context != null) {
                        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
                        // consent status of group C0004
                        if (otPublishersHeadlessSDK.getConsentStatusForGroupId("C0004") == MpConstants.TREAT_AS_CHILD) {
                            MpConstants.TREAT_AS_CHILD
                        } else {
                            MpConstants.TREAT_AS_ADULT
                        }
                    } else {
                        MpConstants.TREAT_AS_ADULT
                    }
                }
            }

        }

        /**
         * Child-gated users always get the fixed string here. Others get the value stored under
         * the IABUSPrivacy_String key, with the same fallback when the key is missing or its value
         * is null.
         */
        fun getUsPrivacyString(mSharedPreferences: SharedPreferences, context: Context?): String {
            //Used to override ccpa
            return if (getSdkGatingStatus(mSharedPreferences, context) == MpConstants.TREAT_AS_CHILD) {
                "1YYN"
            } else {
                mSharedPreferences.getString(
                    "IABUSPrivacy_String",
                    "1YNN"
                )?: "1YNN"
            }
        }

        /**
         * Capitalizes the first character of each space-separated word when it is lowercase and
         * leaves the rest unchanged, so north high becomes North High. Empty tokens from repeated
         * spaces are kept, so inner double spaces survive, and trim removes only the ends.
         */
        fun camelCase(stringToConvert: String): String {
            var returnString = ""
            for (string in stringToConvert.split(" ")) {
                var changedString = string
                if (string.isNotEmpty()) {
                    val firstCharacter = string[0]
                    changedString = if (Character.isLowerCase(firstCharacter)) "${firstCharacter.titlecase(
                        Locale.getDefault()
                    )}${string.substring(1)}" else string
                }
                returnString += "$changedString "
            }
            return returnString.trim()
        }

        /**
         * Returns a header placeholder followed by fixed opponent entries chosen by level. Varsity
         * (ignoring case) adds five, JV adds four, and any other level, including an empty string,
         * gets the freshman set of four. Each entry is built fresh on each call with a fixed id
         * and display name.
         */
        fun getSpecialTeams(teamLevel: String): List<School> {
            val freshman        = School("", "", "B51244AB-A965-47E5-ADDB-4F44F26C49ED", "", "", "", "", "Freshman Opponent", "Freshman Opponent", "", "" , "", "")
            val JV              = School("", "", "73C7D62C-910C-4AB7-BDC6-ECBEB8CB3398", "", "", "", "", "JV Opponent", "JV Opponent", "", "" , "", "")
            val Varsity         = School("", "", "23bae8a4-95f3-4f43-99bb-9c0a28566b66", "", "", "", "", "Varsity Opponent", "Varsity Opponent", "", "" , "", "")
            val NonFreshman     = School("", "", "505c1a99-e49f-4daa-8ec8-355baf311697", "", "", "", "", "Non Freshman Opponent", "Non Freshman Opponent", "", "" , "", "")
            val NonJV           = School("", "", "d1bd084e-1f5b-4e7c-8f99-6c63e0e9e855", "", "", "", "", "Non JV Opponent", "Non JV Opponent", "", "" , "", "")
            val NonVarsity      = School("", "", "4fc9dcd1-3d2c-4d0a-998e-4340bac0ac02", "", "", "", "", "Non Varsity Opponent", "Non Varsity Opponent", "", "" , "", "")
            val TournamentOp    = School("", "", "b6e1f3f8-f345-4829-80a4-0653a9a36a1d", "", "", "", "", "Tournament Opponent", "Tournament Opponent", "", "" , "", "")
            val NonVarTournOp   = School("", "", "001393ea-2648-404b-8205-6e19ac70a214", "", "", "", "", "Non Varsity Tournament Opponent", "Non Varsity Tournament Opponent", "", "" , "", "")
            val TournamentTeam = School("", "", "82f0f6a8-1232-4b30-a5a7-8cc4f32359e4", "", "", "", "", "Tournament Team", "Tournament Team", "", "" , "", "")

            val schoolItemsHome = arrayListOf<School>()

            //to add header user want to find
            val blankSchool = School.getBlankSchool("");
            // The blank school is marked HEADER_VIEW_TYPE, so lists built from this result start
            // with a header row at position 0.
            blankSchool.viewType = School.HEADER_VIEW_TYPE
            schoolItemsHome.add(blankSchool)

            if(teamLevel.equals("Varsity", ignoreCase = true))
            {
                schoolItemsHome.add(Varsity)
                schoolItemsHome.add(NonVarsity)
                schoolItemsHome.add(TournamentOp)
                schoolItemsHome.add(NonVarTournOp)
                schoolItemsHome.add(TournamentTeam)
            }
            else if(teamLevel.equals("JV", ignoreCase = true))
            {
                schoolItemsHome.add(JV)
                schoolItemsHome.add(NonJV)
                schoolItemsHome.add(TournamentOp)
                schoolItemsHome.add(TournamentTeam)
            }
            else
            {
                schoolItemsHome.add(freshman)
                schoolItemsHome.add(NonFreshman)
                schoolItemsHome.add(TournamentOp)
                schoolItemsHome.add(TournamentTeam)
            }
            return schoolItemsHome
        }

        /**
         * When the name equals the city, ignoring case, only the state is added, so Riverside,
         * Riverside, CA gives Riverside (CA). A blank city gives just the name. Otherwise Central,
         * Riverside, CA gives Central (Riverside, CA).
         */
        fun getSchoolCityState(schoolName: String, schoolCity: String, schoolState: String): String {
            return schoolName + if (schoolName.equals(schoolCity, ignoreCase = true)) " ($schoolState)" else if (schoolCity.isNotBlank()) " ($schoolCity, $schoolState)" else ""
        }

        /**
         * With a non-blank city, the state goes in parentheses, and a null state then shows as the
         * text null. Without a city, only the state, or an empty string, is returned.
         */
        fun getCityState(schoolCity: String?, schoolState: String?): String {
            return if (schoolCity.isNullOrBlank().not())
                "$schoolCity ($schoolState)"
            else
                schoolState ?: ""
        }

        /**
         * Same rules as getCityState, with a comma instead of parentheses.
         */
        fun getCityStateWithComma(schoolCity: String?, schoolState: String?): String {
            return if (schoolCity.isNullOrBlank().not())
                "$schoolCity, $schoolState"
            else
                schoolState ?: ""
        }

        //7987656 as 7.99M
        fun prettyCount(number: Number): String {
            // value is the digit count minus one. 1500 gives value 3 and base 1, so 1.50k; 999
            // gives 2 and prints 999. For zero, log10 is negative infinity, which converts to a
            // very negative Int; negative numbers give NaN, which converts to 0. Both therefore
            // take the plain grouped branch, e.g. -1500 prints -1,500. The largest Long reaches
            // base 6, the last suffix.
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            val numValue = number.toLong()
            val value = floor(log10(numValue.toDouble())).toInt()
            val base = value / 3
            return if (value >= 3 && base < suffix.size) {
                DecimalFormat("#0.00").format(
                    numValue / 10.0.pow((base * 3).toDouble())
                ) + suffix[base]
            } else {
                DecimalFormat("#,##0").format(numValue)
            }
        }

        /**
         * A null context, no ConnectivityManager, no active network or no capabilities all return
         * false; otherwise the result is true only when the active network uses Wi-Fi transport.
         */
        fun isWifiConnected(context: Context?): Boolean {
            val manager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
            val activeNetwork: Network = manager.activeNetwork ?: return false
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        }

        /**
         * Unlike dpToPx, this keeps the fractional pixel value.
         */
        fun pxFromDp(context: Context, dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }

        /**
         * Wraps the file in a ProgressRequestBody with the optional media type and the callback
         * that receives progress values.
         */
        fun asRequestBodyWithProgress(file: File, contentType: MediaType? = null, progressCallback: (progress: Float) -> Unit): RequestBody = with(file) {
            return ProgressRequestBody(contentType, this, progressCallback)
        }

        /**
         * Exact name match ignoring case, and null never matches; the three checks below work the
         * same way.
         */
        fun isSportFootball(sport: String?) : Boolean {
            return sport.equals("football", true)
        }

        fun isSportBasketBall(sport: String?) : Boolean {
            return sport.equals("basketball", true)
        }

        fun isSportBaseBall(sport: String?) : Boolean {
            return sport.equals("baseball", true)
        }

        fun isSportSoftBall(sport: String?) : Boolean {
            return sport.equals("softball", true)
        }

        //show snacbar
        fun showSnackBar(root: View?, message: String) {
            // A null root, or a drawable that fails to load, means nothing is shown. setIcon tints
            // the check icon and the message white, and setTextColor then sets the message white
            // again through the snackbar.
            root?.run {
                AppCompatResources.getDrawable(context, R.drawable.ic_check_circle_white)?.let {
                    val snacbar =
                        Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                            .setBackgroundTint(Color.parseColor("#E10500"))
                            .let { bar -> setIcon(bar, it, ContextCompat.getColor(context, R.color.obdevex_white)) }
                            .setTextColor(Color.WHITE)
                    snacbar.show()
                }
            }

        }

        /**
         * Same as showSnackBar, but with the ic_alert icon loaded from root.context.
         */
        fun showAlertSnackBar(root: View?, message: String) {
            root?.run {
                val drawable = AppCompatResources.getDrawable(root.context, R.drawable.ic_alert)
                drawable?.let {
                    val snacbar =
                        Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
                            .setBackgroundTint(Color.parseColor("#E10500"))
                            .let { bar -> setIcon(bar, it, ContextCompat.getColor(root.context, R.color.obdevex_white)) }
                            .setTextColor(Color.WHITE)
                    snacbar.show()
                }
            }

        }

        /**
         * Picks a single type by priority: any Athletic Director title first, then a coach title
         * from coach_roles, then athlete, then parent, else fan. Each pass scans the whole list
         * before the next begins, so a coach role later in the list still beats an earlier athlete
         * role. The coach, athlete and parent passes skip roles named Team Community; the director
         * pass does not.
         */
        fun getUserType(context : Context, roles: List<Role>): String {

            roles.forEach {
                if("Athletic Director" == it.adminRoleTitle) {
                    return "CAREERADMIN_ATHLETIC_DIRECTOR"
                }
            }

            val coachRole = context.resources.getStringArray(R.array.coach_roles)


            roles.forEach {
                if (coachRole.contains(it.adminRoleTitle)) {
                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return "CAREERADMIN_COACH"
                    }
                }
            }

            //get permission -> CAREERADMIN_ATHLETE or CAREERADMIN_PARENT
            roles.forEach {
                if (it.adminRoleTitle.equals("athlete", ignoreCase = true)) {
                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return "CAREERADMIN_ATHLETE"
                    }
                }
            }

            roles.forEach {
                if (it.adminRoleTitle.equals("parent", ignoreCase = true)) {
                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return "CAREERADMIN_PARENT"
                    }
                }
            }
            return "CAREERADMIN_FAN"
        }

        /**
         * True for any parent title, ignoring case, on a role not named Team Community.
         */
        fun hasParentRole(roles: List<Role>): Boolean {

            roles.forEach {
                if (it.adminRoleTitle.equals("parent", ignoreCase = true)) {

                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return true
                    }
                }
            }


            return false
        }

        /**
         * Coach titles come from the coach_roles array and must match exactly; Team Community
         * roles are skipped.
         */
        fun hasCoachRole(context : Context, roles : List<Role>): Boolean {

            val coachRole = context.resources.getStringArray(R.array.coach_roles)
            roles.forEach {
                if (coachRole.contains(it.adminRoleTitle)) {

                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return true
                    }
                }
            }

          return false
        }

        /**
         * Athlete counterpart of hasParentRole, with the same case-insensitive title test and Team
         * Community exclusion.
         */
        fun hasAthleteRole(roles: List<Role>): Boolean {

            roles.forEach {
                if (it.adminRoleTitle.equals("athlete", ignoreCase = true)) {

                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Returns false as soon as it finds a director title, or a coach or parent role not named
         * Team Community. Only after those checks does a non-community athlete role make it true.
         */
        fun hasOnlyAthleteRole(context : Context, roles: List<Role>): Boolean {

            roles.forEach {
                if("Athletic Director" == it.adminRoleTitle) {
                    return false
                }
            }

            val coachRole = context.resources.getStringArray(R.array.coach_roles)

            roles.forEach {
                if (coachRole.contains(it.adminRoleTitle)) {
                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return false
                    }
                }
            }

            //get permission -> CAREERADMIN_ATHLETE or CAREERADMIN_PARENT
            roles.forEach {
                if (it.adminRoleTitle.equals("parent", ignoreCase = true)) {
                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return false
                    }
                }
            }

            roles.forEach {
                if (it.adminRoleTitle.equals("athlete", ignoreCase = true)) {
                    if (it.roleName != "Team Community"){
                        Log.d("roles", "roles: ${it.adminRoleTitle}")
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Matches adminRoleTitle exactly and, unlike the coach and parent checks, ignores
         * roleName.
         */
        fun hasADRole(roles : List<Role>): Boolean {

            roles.forEach {
                if("Athletic Director" == it.adminRoleTitle) {
                    return true
                }
            }

            return false
        }

        // get the battery percentage level
        fun getBatteryPercentage(): Int {
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val applicationContext = UAirship.getApplicationContext()
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery intent without keeping any receiver registered.
            val batteryStatus: Intent? = applicationContext.registerReceiver(null, iFilter)
            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            var batteryPercentage = 100
            if (level != null && scale != null) {
                // Level divided by scale, times 100, rounded: 45 of 100 gives 45 and 3 of 5 gives
                // 60. A null intent keeps the 100 default, and missing extras read as -1 and -1,
                // which also gives 100.
                val batteryPct: Float = level.toFloat() / scale.toFloat() * 100
                Log.d("Battery percentage", batteryPct.roundToInt().toString())
                batteryPercentage = batteryPct.roundToInt()
            }
            return batteryPercentage

        }

        //check for video autoplay/playback
        fun canPlayVideo(context: Context?, mSharedPreferences: SharedPreferences): Boolean {
            // Checks in order: never-autoplay mode, Wi-Fi-only mode without Wi-Fi, then battery
            // below 30 percent. Any one of these returns false, so 29 percent blocks playback and
            // 30 allows it.
            if (MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences) == VideoAutoplayEnum.NeverAutoPlay.value ) {
                return false
            }

            if ((MpSharedPrefs.getVideoAutoPlayMode(mSharedPreferences) == VideoAutoplayEnum.Wifi.value) && isWifiConnected(context).not() ){
                return false
            }

            if ( getBatteryPercentage() < 30 ){
                return false
            }
            return true
        }

        /**
         * Returns the same camera_images/image.jpg under filesDir on every call. The folder is
         * created if missing, and any existing file is deleted and replaced with an empty one, so
         * each call discards the previous image. createNewFile can throw IOException.
         */
        fun getImageStoredFile(context: Context): File {
            val imagePath = File(context.filesDir, "camera_images")
            if (!imagePath.exists()) {
                imagePath.mkdirs()
            }
            val newFile = File(imagePath, "image.jpg")
            if (newFile.exists()) {
                newFile.delete()
            }
            newFile.createNewFile()
            return newFile
        }

        /**
         * Child-gated users and guests both get an empty id; everyone else gets the stored user
         * id.
         */
        fun getGatingUserId(context: Context, mSharedPreferences: SharedPreferences): String {
            return if (getSdkGatingStatus(mSharedPreferences, context) == MpConstants.TREAT_AS_CHILD) {
                // child users get a blank id
                ""
            } else {
                if (isGuestUser(mSharedPreferences)){
                    ""
                } else {
                    MpSharedPrefs.getUserId(mSharedPreferences)
                }
            }

        }
    }
}

/**
 * Treats the receiver as a dp count and returns the matching pixel value as an unrounded Float,
 * e.g. 10 at density 2.0 gives 20.0.
 */
fun Int.toDp(resources: Resources) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics)
