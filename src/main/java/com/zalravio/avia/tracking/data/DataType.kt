/*
 * Names the types a config value can be parsed into, each paired with a lowercase name.
 * getDataType maps a name back and falls back to STRING for null or unrecognised names.
 */
package com.zalravio.avia.tracking.data

public enum class DataType(val type: String) {
    BOOLEAN("boolean"),
    INT("int"),
    LONG("long"),
    FLOAT("float"),
    DOUBLE("double"),
    STRING("string"),
    ARRAY("array"),
    MAP("map");

    companion object {
        fun getDataType(type: String?) = when (type) {
            "boolean" -> BOOLEAN
            "int" -> INT
            "long" -> LONG
            "float" -> FLOAT
            "double" -> DOUBLE
            "string" -> STRING
            "array" -> ARRAY
            "map" -> MAP
            else -> STRING
        }
    }
}
