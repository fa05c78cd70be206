// Stand-in for LightCompressor (not served): where the output goes (fileName in saveAt, under app files or external files).
package com.abedelazizshe.lightcompressorlibrary.config

data class StorageConfiguration(
    val fileName: String? = null,
    val saveAt: String? = null,
    val isExternal: Boolean = true,
)
