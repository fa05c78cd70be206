/*
 * Converts loosely typed values to the primitive a DataType names. cast dispatches on the type,
 * and every converter returns null rather than throwing for unsupported inputs or unparsable
 * strings. ARRAY or MAP make cast throw IllegalArgumentException.
 */
package com.zalravio.avia.tracking.data

interface Caster {

    fun cast(value: Any?, dataType: DataType): Any? {
        return when (dataType) {
            DataType.BOOLEAN -> castToBoolean(value)
            DataType.INT -> castToInt(value)
            DataType.LONG -> castToLong(value)
            DataType.FLOAT -> castToFloat(value)
            DataType.DOUBLE -> castToDouble(value)
            DataType.STRING -> castToString(value)
            else -> throw IllegalArgumentException("Cannot cast to: $dataType")
        }
    }

    /**
     * Numbers are true when nonzero. Strings go through toBoolean, so only "true" in any letter
     * case is true, and "1" gives false.
     */
    fun castToBoolean(value: Any?): Boolean? {
        return when (value) {
            is Boolean -> value
            is Int -> value != 0
            is Long -> value != 0L
            is Float -> value != 0f
            is Double -> value != 0.0
            is String -> value.toBoolean()
            else -> null
        }
    }

    /**
     * Number.toInt truncates or wraps: 3.9 gives 3 and Long 4294967297 gives 1, while the string
     * "3.5" gives null.
     */
    fun castToInt(value: Any?): Int? {
        return when (value) {
            is Boolean -> if (value) 1 else 0
            is Number -> value.toInt()
            is String -> value.toIntOrNull()
            else -> null
        }
    }

    fun castToLong(value: Any?): Long? {
        return when (value) {
            is Boolean -> if (value) 1L else 0L
            is Number -> value.toLong()
            is String -> value.toLongOrNull()
            else -> null
        }
    }

    fun castToFloat(value: Any?): Float? {
        return when (value) {
            is Boolean -> if (value) 1f else 0f
            is Number -> value.toFloat()
            is String -> value.toFloatOrNull()
            else -> null
        }
    }

    fun castToDouble(value: Any?): Double? {
        return when (value) {
            is Boolean -> if (value) 1.0 else 0.0
            is Number -> value.toDouble()
            is String -> value.toDoubleOrNull()
            else -> null
        }
    }

    /**
     * Null and any other type, such as a list, give null instead of their toString text.
     */
    fun castToString(value: Any?): String? {
        return when (value) {
            is Boolean, is Number, is String -> value.toString()
            else -> null
        }
    }

}
