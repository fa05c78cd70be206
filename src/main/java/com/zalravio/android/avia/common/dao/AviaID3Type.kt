package com.zalravio.android.avia.common.dao

/**
 * Enum class that declares the implementation of various ID3 metadata types
 */
enum class AviaID3Type {
    /**
     * ID3v2 implementation for Text Description ID3 tags
     */
    TXXX,

    /**
     * ID3v2 implementation for Private frame ID3 tags
     */
    PRIV,

    /**
     * Implementation for EMSG ID3 tags
     */
    EMSG
}
