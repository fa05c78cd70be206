/*
 * Defines standard video resolutions and sorts arbitrary frame sizes into named bands. Each isX
 * check accepts sizes from its own width and height up to, but not including, the next larger
 * entry's; isUhd2 has no upper bound. getVideoResolutionName tries the bands in ascending order
 * and falls back to SD.
 */
package com.zalravio.android.avia.common

/**
 * Resolution implementations:
 *    - HD
 *    - FHD
 *    - QHD
 *    - UHD
 */
enum class VideoResolution(val width: Long, val height: Long) {
    /**
     * HD format (720p: 1280x720)
     */
    HD(1280, 720),

    /**
     * FHD format (1080p: 1920x1080)
     */
    FHD(1920, 1080),

    /**
     * QHD format (1440p: 2560x1440)
     */
    QHD(2560, 1440),

    /**
     * UHD format (4K: 3840x2160)
     */
    UHD(3840, 2160),

    /**
     * UHD format (8K: 7680x4320)
     */
    UHD_2(7680, 4320);

    companion object {
        fun isHd(width: Long, height: Long): Boolean {
            return HD.width <= width && width < FHD.width && HD.height <= height && height < FHD.height
        }

        fun isFhd(width: Long, height: Long): Boolean {
            return FHD.width <= width && width < QHD.width && FHD.height <= height && height < QHD.height
        }

        fun isQhd(width: Long, height: Long): Boolean {
            return QHD.width <= width && width < UHD.width && QHD.height <= height && height < UHD.height
        }

        fun isUhd(width: Long, height: Long): Boolean {
            return UHD.width <= width && width < UHD_2.width && UHD.height <= height && height < UHD_2.height
        }

        fun isUhd2(width: Long, height: Long): Boolean {
            return UHD_2.width <= width && UHD_2.height <= height
        }

        /**
         * Both dimensions must fall in the same band. For example, 1920x1000 fails isHd on width
         * and isFhd on height, so it returns SD. 1280x720 returns HD, and anything below 1280 wide
         * or 720 high is SD.
         */
        fun getVideoResolutionName(width: Long, height: Long): String {
            return when {
                isHd(width, height) -> "HD"
                isFhd(width, height) -> "FHD"
                isQhd(width, height) -> "QHD"
                isUhd(width, height) -> "UHD"
                isUhd2(width, height) -> "UHD-2"
                else -> "SD"
            }
        }
    }
}
