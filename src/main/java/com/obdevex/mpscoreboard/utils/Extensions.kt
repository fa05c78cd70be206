/*
 * Top-level extension helpers used across the app's screens. They build alert dialogs, some of
 * which open a URL and then run a caller callback, and set up EditText input rules for emoji
 * filtering, URL detection and keyboard actions. Others restyle and recolour TextViews, launch a
 * maps view or MainActivity, and toggle full-screen system bars. None of the functions keep state
 * of their own; each one acts on its receiver or on the Context it is called with.
 */
package com.obdevex.mpscoreboard.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import com.obdevex.mpscoreboard.ui.MainActivity
import java.util.Date

/**
 * Passing a null listener to the positive button means tapping OK just dismisses the dialog.
 */
fun Context.showNoNativeContestAlert() {
    MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        .setTitle(getString(R.string.come_back_later))
        .setMessage(getString(R.string.no_contest_page_msg))
        .setPositiveButton(R.string.ok, null)
        .show()
}

fun Context.showAlertDialog(title: String, msg: String, buttonText: String? = "OK")  {
    MaterialAlertDialogBuilder(this, R.style.ObdeVex_AlertDialog)
        .setTitle(title)
        .setMessage(msg)
        .setPositiveButton(buttonText, null)
        .show()
}

/**
 * The match ignores case, so "Basketball" and "FOOTBALL" both return true; any other string,
 * including an empty one, returns false.
 */
fun String.isPBPSport(): Boolean {
    return this.equals("basketball", true) ||
            this.equals("football", true)
}

fun String.showShortToast(context: Context) {
    MpUtil.showShortToast(context, this)
}

val View.keyboardIsVisible: Boolean
    get() {
        // getRootWindowInsets gives null while the view is detached, so the property falls back to
        // false in that case.
        val insets = ViewCompat.getRootWindowInsets(this)
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

// To disable emojis and other special char icons when user adds a title
fun EditText.disableEmojiInTitle() {
    // The new filter is appended to the existing array, so filters already set (such as a max
    // length) still apply. Returning "" from the filter rejects the whole inserted chunk, and
    // returning null accepts it unchanged.
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            val type = Character.getType(source[i])
            when (type) {
                // The lookahead only rejects when the mark arrives in the same chunk. For example,
                // "e" followed by a combining accent is rejected, while a plain "e" passes.
                Character.LOWERCASE_LETTER.toInt() -> {
                    if (i + 1 < end &&
                        Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()
                    )
                        return@InputFilter ""
                }
                Character.OTHER_PUNCTUATION.toInt() -> {
                    if (i + 1 < end &&
                        Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()
                    )
                        return@InputFilter ""
                }
                Character.MATH_SYMBOL.toInt() -> {
                    if (i + 1 < end &&
                        Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt()
                    )
                        return@InputFilter ""
                }
                // These categories reject at once with no lookahead, so a single surrogate half is
                // enough to drop a pasted chunk.
                Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt(), 42 -> {
                    return@InputFilter ""
                }
                // This catches a digit followed by a non-spacing mark and then an enclosing mark,
                // such as a keycap emoji built from a digit, a variation selector and the
                // enclosing keycap mark. A bare digit passes.
                Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                    if (i + 1 < end &&
                        i + 2 < end &&
                        Character.getType(source[i + 1]) == Character.NON_SPACING_MARK.toInt() &&
                        Character.getType(source[i + 2]) == Character.ENCLOSING_MARK.toInt()
                    )
                        return@InputFilter ""
                }
            }
        }
        // This point is reached only when no character in source[start, end) matched a rejecting
        // case.
        null
    }
}


/**
 * Uses Patterns.WEB_URL.matcher, so a link without any scheme is found too.
 * Note: It will block the user if contain any link if splits by space
 */
fun EditText.containsUrl(): Boolean {
    val inputText = text.toString()
    // The text is split on single spaces, and each token must match WEB_URL as a whole. For
    // example, "visit example.com now" returns true at the second token.
    val comment = inputText.split(" ")

    // If there is a link
    for (word in comment) {
        if (Patterns.WEB_URL.matcher(word).matches()) {
            return true
        }
    }

    return false
}

fun EditText.setMultiLineCapSentencesAndDoneAction() {
    // The multi-line flag lets the text wrap, and IME_ACTION_DONE asks the keyboard for a Done
    // key. setRawInputType passes these flags to the keyboard without the extra handling that
    // setInputType applies to the view.
    imeOptions = EditorInfo.IME_ACTION_DONE
    setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
}

fun TextView.setBoldSpan() {
    // Rebuilding from text.toString() drops any spans already on the text. A single span then
    // covers the full length, which is zero for empty text.
    val spannableString = SpannableString(text.toString())
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, 0)
    text = spannableString
}

fun TextView.setNormalSpan() {
    // This uses the same rebuild as setBoldSpan, so an earlier bold span is discarded rather than
    // overridden.
    val spannableString = SpannableString(text.toString())
    spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableString.length, 0)
    text = spannableString
}

fun TextView.setTextLightBlack() {
    setTextColor(ContextCompat.getColor(context, R.color.light_black))
}

fun TextView.setTextGray() {
    setTextColor(ContextCompat.getColor(context, R.color.text_gray))
}

fun TextView.setSchoolColor(color: String) {
    setTextColor(MpUtil.getSchoolColor(context, color))
}

fun View.setBackgroundSchoolColor(color: String) {
    setBackgroundColor(MpUtil.getSchoolColor(context, color))
}

fun List<String>.getNearbyGamesSportsTitle(): String {
    // The size == 1 branch must come before isNotEmpty. Otherwise a single sport would show "1
    // Sports Selected" instead of its gender and sport, while three entries show "3 Sports
    // Selected" and an empty list shows "Select Sports".
    return when {
        size == 1 -> {
            MpUtil.getGenderFromGenderSport(this[0]) + " " +
                    MpUtil.getSportFromGenderSport(this[0])
        }
        isNotEmpty() -> {
            "${size} Sports Selected"
        }
        else -> "Select Sports"
    }
}

fun Context.openMaps(lat: Double, lng: Double) {
    val uri = "https://www.google.com/maps/search/?api=1&query=$lat,$lng"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as an application context, start
    // the intent.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When the maps app is installed, the intent is pinned to its activity. Otherwise the search
    // URL goes to whatever app handles ACTION_VIEW for it.
    if(this.isPackageExisted("com.google.android.apps.maps")) {
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        intent.setPackage("com.google.android.apps.maps")
    }

    startActivity(intent)
}

private fun Context.isPackageExisted(targetPackage: String): Boolean {
    val packageManager: PackageManager = packageManager
    return try {
        // A NameNotFoundException from getPackageInfo is treated as "not installed"; any other
        // exception propagates.
        packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.showGoFanAlert(url: String,
                           isNativeContest: Boolean = false,
                           continueClick: () -> Unit) {

    // isNativeContest only selects the dark dialog style; the rest of the dialog is identical.
    MaterialAlertDialogBuilder(this,
        if (isNativeContest) R.style.Dark_ObdeVex_AlertDialog else R.style.ObdeVex_AlertDialog)
        .setTitle(getString(R.string.open_gofan))
        .setMessage(getString(R.string.you_are_now_leaving_obdevex_and_going_to_gofan))
        .setPositiveButton(R.string.button_continue) { _, _ -> //click listener
            val linkUri: Uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, linkUri))
            // continueClick runs after startActivity returns. If no app handles the URI,
            // startActivity throws ActivityNotFoundException and the callback is skipped.
            continueClick()
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/**
 * This behaves like showGoFanAlert, differing only in its title and message strings.
 */
fun Context.showNFHSAlert(url: String,
                           isNativeContest: Boolean = false,
                           continueClick: () -> Unit) {

    MaterialAlertDialogBuilder(this,
        if (isNativeContest) R.style.Dark_ObdeVex_AlertDialog else R.style.ObdeVex_AlertDialog)
        .setTitle(getString(R.string.open_nfhs_network))
        .setMessage(getString(R.string.you_are_now_leaving_obdevex_and_going_to_nfhs_network))
        .setPositiveButton(R.string.button_continue) { _, _ -> //click listener
            val linkUri: Uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, linkUri))
            continueClick()
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

fun GameOfTheWeek.getGameOfTheWeekLabel(): String {

    var gameWeekLabel = ""
    // The date prefix is added only when timeStart is non-blank, even though the date itself is
    // parsed from contestDate. A null parse result falls back to the current date.
    if (this.timeStart.isNotBlank()) {
        val date = MpConstants.CONTEST_DATE_FORMAT.parse(this.contestDate)
        val dateStr = MpConstants.M_DD_DATE_FORMAT.format(date ?: Date())
        gameWeekLabel = dateStr + "  |  "
    }
    // "tba" in any case becomes "To Be Announced". A blank timeStart with that title returns just
    // "To Be Announced".
    val gmTitle = if (this.gameTitle.equals("tba", true)) "To Be Announced" else this.gameTitle

    gameWeekLabel += "$gmTitle"

    return gameWeekLabel
}

/**
 * Extension on activity to start MainActivity for Watch tab
 */
fun Activity.startMainActivityForWatchTab() {
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("0", "3")
    startActivity(intent)
    // finishAffinity closes this activity and the ones below it in the task, leaving the new
    // MainActivity as the only screen.
    finishAffinity()
}

/**
 * This is the general form of the two dialogs above, with the title and message supplied by the
 * caller.
 */
fun Context.showChromeAlertDialog(url: String,
                           isNativeContest: Boolean = false,
                           title: String,
                           message: String,
                           continueClick: () -> Unit) {

    MaterialAlertDialogBuilder(this,
        if (isNativeContest) R.style.Dark_ObdeVex_AlertDialog else R.style.ObdeVex_AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.button_continue) { _, _ -> //click listener
            val linkUri: Uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, linkUri))
            continueClick()
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

fun Activity.hideSystemUI() {
    @Suppress("DEPRECATION")
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    // Immersive sticky lets a swipe show the bars briefly; they then hide again without clearing
    // these flags.
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Hide the nav bar and status bar
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
}

// Shows the system bars by clearing the fullscreen flags, keeping a light status bar.
fun Activity.showSystemUI() {
    @Suppress("DEPRECATION")
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    // Assigning rather than OR-ing replaces the hide and immersive flags from hideSystemUI in one
    // step.
    @Suppress("DEPRECATION")
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
}
