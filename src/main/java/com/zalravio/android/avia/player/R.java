package com.zalravio.android.avia.player;

import androidx.annotation.StringRes;

/**
 * Wrapper class for the resources
 */
public final class R {

    /**
     * Resource class for string resources
     */
    public final static class string {

        /**
         * Separator used when formatting media times.
         */
        public final static @StringRes
        int time_slash = com.google.android.exoplayer2.ui.R.string.exo_controls_time_separator;

        /**
         * Format used for a media position.
         */
        public final static @StringRes
        int string = com.google.android.exoplayer2.ui.R.string.exo_controls_position;
    }

    private R() {

    }
}
