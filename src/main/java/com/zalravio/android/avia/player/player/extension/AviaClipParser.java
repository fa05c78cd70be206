/*
 * Turns an ID3 tag into a player event; as written, sendClipEvent returns null for every input.
 */
package com.zalravio.android.avia.player.player.extension;

import com.zalravio.android.avia.common.dao.AviaID3;
import com.zalravio.android.avia.player.event.AviaEvent;

public class AviaClipParser {
    public static AviaEvent<?> sendClipEvent(AviaID3<?> id3) {
        return null;
    }
}
