/*
 * Converts JSON text to plain Kotlin maps, lists and scalars. parseJsonElement dispatches each
 * node to the object, array or primitive converter, and the first two recurse back through it.
 */
package com.zalravio.android.avia.common.json

import com.zalravio.android.avia.common.logging.AviaLog
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlin.text.toBooleanStrictOrNull

object JsonUtil {

  /**
   * Optional sign then digits only, so "42" and "-7" match but "4.2" does not.
   */
  private val LONG_REGEX = Regex("^[-+]?\\d+$")
  /**
   * Matches a decimal point, an exponent, or both; the exponent sign may be '+' or '-'. "1.5e-3",
   * "1e5" and "1.5e+3" all match.
   */
  private val DOUBLE_REGEX = Regex("^[-+]?(\\d*\\.\\d+|\\d+)([eE][-+]?\\d+)?$")

  /**
   * The root must be a JSON object; otherwise jsonObject throws IllegalArgumentException.
   */
  fun toMap(json: String): Map<String, Any?> {
    return parseJsonObject(Json.parseToJsonElement(json))
  }

  fun toList(json: String): List<Any?> {
    return parseJsonArray(Json.parseToJsonElement(json))
  }

  private fun parseJsonElement(element: JsonElement): Any? {
    return when (element) {
      is JsonObject -> parseJsonObject(element)
      is JsonArray -> parseJsonArray(element)
      is JsonPrimitive -> parseJsonPrimitive(element)
    }
  }

  private fun parseJsonObject(element: JsonElement): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    element.jsonObject.entries.forEach { (key, value) ->
      map[key] = parseJsonElement(value)
    }
    return map
  }

  private fun parseJsonArray(element: JsonElement): List<Any?> {
    val list = ArrayList<Any?>()
    element.jsonArray.forEach { item ->
      list.add(parseJsonElement(item))
    }

    return list
  }

  private fun parseJsonPrimitive(element: JsonPrimitive): Any? {
    return when {
      element is JsonNull -> null
      // Quoted values stay strings, so a quoted "123" yields the text 123, not a number.
      element.isString -> element.content
      // Digits that overflow Long, such as 99999999999999999999, pass the regex but make
      // element.long throw; the value becomes null.
      LONG_REGEX.matches(element.content) -> try {
        element.long
      } catch (e: NumberFormatException) {
        AviaLog.w("could not parse long: '${element.content}'", e)
        null
      }
      // Decimals and exponents become Double; remaining content becomes Boolean only for exactly
      // true or false, else null.
      DOUBLE_REGEX.matches(element.content) -> element.double
      else -> element.content.toBooleanStrictOrNull()
    }
  }
}
