/*
 * Scans a DASH MPD document with an XmlPullParser for the first ContentProtection element whose
 * schemeIdUri equals the given DRM id, and returns the text of its dashif:laurl child. The String
 * overload wraps the text in a byte stream, closes it after use and delegates to the stream
 * version. readText and skip consume a child's text or a whole subtree, ending on that child's
 * END_TAG, so the inner loop stays at the ContentProtection level.
 */
package com.zalravio.android.avia.player.player.core.parser

import android.util.Xml
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Helper to parse MPD files
 * @suppress
 */
object MpdParser {
    private val ns: String? = null
    private const val CONTENT_PROTECTION = "ContentProtection"
    private const val SCHEME_ID_URI = "schemeIdUri"
    private const val DASHIF_LAURL = "dashif:laurl"

    @Throws(XmlPullParserException::class, IOException::class)
    fun getFirstLicenseUrl(inputStream: InputStream, drmId: String): String? {
        val parser = Xml.newPullParser()
        // With namespace processing off, parser.name keeps its prefix, so the check below matches
        // the literal name dashif:laurl.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(inputStream, null)
        parser.nextTag()

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            if (parser.name != CONTENT_PROTECTION) {
                continue
            }

            if (drmId != parser.getAttributeValue(ns, SCHEME_ID_URI)) {
                continue
            }

            // Stops at the first END_TAG it meets, which is the ContentProtection close tag
            // because each child is fully consumed; a match without a laurl child falls back to
            // the outer scan, while an empty laurl returns null at once.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                if (parser.name == DASHIF_LAURL) {
                    return readText(parser)
                } else {
                    skip(parser)
                }
            }
        }
        return null
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun getFirstLicenseUrl(xml: String, drmId: String): String? {
        val inputStream = xml.byteInputStream()
        return inputStream.use {
            getFirstLicenseUrl(it, drmId)
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String? {
        var result: String? = null
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
