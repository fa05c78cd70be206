/*
 * Lookup returns the first module whose name matches case-insensitively, otherwise null.
 */
package com.cydevia.uvpvideowrapper.config.model

class UVPConfig(private val modules: List<ConfigModule?>) {
    fun getModuleByName(moduleName: String): ConfigModule? {
        return modules.firstOrNull { it?.name.equals(moduleName, true) }
    }
}
