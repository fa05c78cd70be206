/*
 * Three ad pod kinds, PRE, MID and POST, held in AviaAdPod's type.
 */
package com.zalravio.android.avia.player.dao.ad

enum class AviaAdPodType {
    PRE,
    MID,
    POST
}
