/*
 * Holds two string maps of ad parameters, global and key-value/custom, and can build them from
 * typed inputs. It renders each map as a query string and carries both across a Parcel. build
 * fills the maps, and the formatted properties re-encode on every read. writeToParcel and CREATOR
 * must agree on the count-then-pairs layout.
 */
package com.cydevia.uvpvideowrapper

import android.os.Parcel
import android.os.Parcelable

class FreewheelParams(val globalParams: HashMap<String, String>, val keyValuesAndCustomParams: HashMap<String, String>) : Parcelable {

    companion object {

        fun build(
            csid: String,
            coppa: Boolean,
            fmsParams: Map<String, String>,
            nielsenAppIdForAds: String? = null,
            videoDurationSeconds: Int?
        ): FreewheelParams {
            val globalParams: HashMap<String, String> = HashMap()
            val keyValuesParams: HashMap<String, String> = HashMap()

            globalParams[GLOBAL_PARAM_CSID] = csid
            // A null duration leaves vdur out entirely; 30 is stored as the string "30".
            videoDurationSeconds?.run{ globalParams[GLOBAL_PARAM_VDUR] = toString() }
            keyValuesParams[KEYVALUE_COPPA] = if (coppa) "1" else "0"
            nielsenAppIdForAds?.run { keyValuesParams[KEYVALUE_NIELSEN_APP_ID] = this }
            // fmsParams are added last, so an entry keyed _fw_coppa or _fw_nielsen_app_id
            // overrides the value set just above.
            keyValuesParams.putAll(fmsParams)

            return FreewheelParams(globalParams, keyValuesParams)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FreewheelParams> = object: Parcelable.Creator<FreewheelParams> {
            override fun createFromParcel(source: Parcel?): FreewheelParams {
                // Each map is read as an Int size followed by that many key-then-value strings,
                // globals first, matching writeToParcel; a null key or value throws.
                val globals = source!!.readInt()
                val globalParams = HashMap<String, String>(globals)
                for (i in 0 until globals) {
                    globalParams[source.readString()!!] = source.readString()!!
                }
                val keyValues = source.readInt()
                val keyValuesAndCustomParams = HashMap<String, String>(keyValues)
                for (i in 0 until keyValues) {
                    keyValuesAndCustomParams[source.readString()!!] = source.readString()!!
                }
                return FreewheelParams(globalParams, keyValuesAndCustomParams)
            }

            override fun newArray(size: Int): Array<FreewheelParams?> = arrayOfNulls(size)
        }
    }

    val formattedGlobalParams: String
        get() = getFormattedParams(globalParams)

    val formattedKeyValueAndCustomParams: String
        get() = getFormattedParams(keyValuesAndCustomParams)

    private fun getFormattedParams(params: Map<String, String>) : String {
        // Joins key=value pairs with '&', encoding only values, so {a: "x y"} gives "a=x+y". An
        // empty map gives "". Pair order follows HashMap iteration and is not fixed.
        var first = true
        return StringBuilder().apply{
            params.forEach { (key, value) ->
                if (!first)
                    append('&')
                else
                    first = false
                append(key)
                append('=')
                append(superUrlEncodeString(value))
            }
        }.toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Writes the size before the entries so createFromParcel knows how many pairs to read.
            writeInt(globalParams.size)
            globalParams.entries.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            writeInt(keyValuesAndCustomParams.size)
            keyValuesAndCustomParams.entries.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }

}
