/*
 * Holds one named module with nullable parameters; getParam finds a value by case-insensitive
 * name.
 */
package com.cydevia.uvpvideowrapper.config.model

class ConfigModule(
    val name: String?,
    val category: String?,
    val params: List<Value?>?,
    val enabled: Boolean?
) {
    fun getParam(param: String): Any? {
        if (params == null) return null
        return params.firstOrNull { it?.name.equals(param, true) }?.value
    }
}
