/*
 * Holds one ad pod's type, timing and progress as mutable fields. Index and adCount stay null
 * unless set, and clone returns a data-class copy with the same values.
 */
package com.zalravio.android.avia.player.dao.ad

data class AviaAdPod(
    var type: AviaAdPodType,
    var startTime: Long,
    var duration: Long,
    var watched: Boolean = false,
    var index: Int? = null,
    var adCount: Int? = null,
    var clientSide: Boolean = false
) : Cloneable {

    public override fun clone(): AviaAdPod = copy()

    /**
     * endTime is not stored but computed here as startTime plus duration; for example, startTime
     * 10000 and duration 30000 print endTime=40000.
     */
    override fun toString() =
        "AviaAdPod(" +
                "type=$type, " +
                "startTime=$startTime, " +
                "endTime=${startTime + duration} " +
                ", duration=$duration, " +
                "watched=$watched, " +
                "index=$index, " +
                "adCount=$adCount, " +
                "clientSide=$clientSide" +
                ")"
}
