/*
 * Styles a Button from font and color settings. The first overload chooses a typeface, preferring
 * one found in the OTConfiguration map under the property's d name, and otherwise builds one from
 * a family and a style. The second overload runs that font step, then sets text size and text
 * color, then makes a final call to j.a, in that order.
 */
@file:JvmName("a_2")

package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.j
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.i

fun Button.a(
    titleFontProperty: i, otConfiguration: OTConfiguration?,
) {
    val fontFamily = titleFontProperty.d
    if (!fontFamily.isNullOrEmpty() && otConfiguration != null) {
        val typeface: Typeface? = otConfiguration.getOtTypeFaceMap(fontFamily)
        if (typeface != null) {
            this.typeface = typeface
            // A mapped typeface wins outright, so the style and family steps below are skipped.
            return
        }
    }

    var fontStyle = titleFontProperty.c

    // -1 means no style was configured; keep the button's current style
    if (fontStyle == -1) {
        this.typeface?.let { fontStyle = it.style }
    }

    if (titleFontProperty.a.isNullOrEmpty()) {
        // With no family given, the current typeface is kept and only its style changes.
        this.typeface = Typeface.create(this.typeface, fontStyle)
    } else {
        this.typeface = Typeface.create(titleFontProperty.a, fontStyle)
    }
}

fun Button.a(
    buttonProperty: c, buttonRole: String?, textColor: String?, secondaryColor: String?,
    otConfiguration: OTConfiguration?,
) {
    // Apply font property
    val fontProperty = buttonProperty.a
    this.a(fontProperty, otConfiguration)

    // Apply font size
    if (!fontProperty.b.isNullOrEmpty()) {
        this.textSize = fontProperty.b!!.toFloat()
    }

    // Apply text color
    this.a(textColor)

    j.a(context, this, buttonProperty, buttonRole, secondaryColor)
}

fun Button.a(colorString: String?) {
    if (!colorString.isNullOrEmpty()) {
        // Color.parseColor throws IllegalArgumentException on a string it does not recognize.
        this.setTextColor(Color.parseColor(colorString))
    }
}
