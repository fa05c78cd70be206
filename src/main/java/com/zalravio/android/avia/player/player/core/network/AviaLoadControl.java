/*
 * Implements ExoPlayer's LoadControl for an AviaPlayer, deciding from the buffered duration when
 * to keep loading and when playback may start. Minimum and maximum buffer sizes, in milliseconds,
 * are fixed at construction from the player's per-content-type defaults, with config values of 0
 * or more taking precedence. shouldContinueLoading loads while the buffer is below a fill level,
 * or at the live edge below the manifest minimum. When that state flips, it posts buffer start/end
 * events and swaps the priority task manager between playback and download priority.
 * shouldStartPlayback needs 2000 ms of buffer, or 1000 ms on mobile under NETWORK, and records the
 * result in playing.
 */
package com.zalravio.android.avia.player.player.core.network;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;

public class AviaLoadControl implements LoadControl {

    /**
     * Block size handed to the DefaultAllocator; the true flag makes reset() trim its memory.
     */
    private final int ALLOCATOR_BLOCK_SIZE = 32 * 1024; //32KB
    /**
     * Milliseconds of back buffer kept for VOD and DVR, converted to microseconds in
     * getBackBufferDurationUs.
     */
    private final int BACK_BUFFER_DURATION = 20 * 1000;
    /**
     * Fraction of the min-to-max range that must be buffered before loading stops.
     */
    private final float BUFFER_FILL_LEVEL = 0.75f;

    public static final long BUFFER_DURATION_FOR_PLAYBACK = 2 * 1000; //ms

    private final long minBuffer, maxBuffer;
    private final ContentType contentType;
    private final AviaPlayer player;
    private boolean loading;
    private boolean playing;
    private final Allocator allocator;

    public AviaLoadControl(final AviaPlayer player, final AviaMediaAsset mediaAsset) {
        this.player = player;
        contentType = mediaAsset.getContentType();
        long defaultMinBuffer, defaultMaxBuffer;

        // A null content type falls into the live defaults here.
        if (contentType == ContentType.VOD) {
            defaultMinBuffer = player.BUFFER_SIZE_VOD.getMin();
            defaultMaxBuffer = player.BUFFER_SIZE_VOD.getMax();
        } else { // LIVE or DVR
            defaultMinBuffer = player.BUFFER_SIZE_LIVE.getMin();
            defaultMaxBuffer = player.BUFFER_SIZE_LIVE.getMax();
        }

        final AviaPlayer.Config config = player.getConfig();
        // A null content type also skips the config overrides, so it keeps the live defaults.
        if(config != null && contentType != null) {
            switch (contentType) {
                case DVR:
                case LIVE:
                    if (config.getMinBufferLive() > -1) defaultMinBuffer = config.getMinBufferLive();
                    if (config.getMaxBufferLive() > -1) defaultMaxBuffer = config.getMaxBufferLive();
                    break;
                case VOD:
                    if (config.getMinBufferNonLive() > -1) defaultMinBuffer = config.getMinBufferNonLive();
                    if (config.getMaxBufferNonLive() > -1) defaultMaxBuffer = config.getMaxBufferNonLive();
                    break;
                default:
            }
        }
        minBuffer = defaultMinBuffer;
        maxBuffer = defaultMaxBuffer;
        allocator = new DefaultAllocator(true, ALLOCATOR_BLOCK_SIZE);
    }

    public long getMinBuffer() {
        return minBuffer;
    }

    public long getMaxBuffer() {
        return maxBuffer;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        // Without a content type no back buffer is kept.
        if (contentType == null) {
            return 0;
        }
        switch (contentType) {
            case VOD:
            case DVR:
                // 20000 ms × 1000 = 20,000,000 µs; LIVE keeps none.
                return BACK_BUFFER_DURATION * 1000L;
            case LIVE:
            default:
                return 0;
        }
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        // A null content type also returns true here.
        return contentType != ContentType.LIVE;
    }

    public long getBufferDurationForPlayback() {
        final AviaPlayer.Config config = player.getConfig();

        // start playback sooner on mobile networks with the NETWORK strategy
        if (config.getBitrateSwitchingStrategy() == AviaPlayer.Config.BitrateSwitchingStrategy.NETWORK && AviaBandwidthMeter.isMobileNetwork(player.getContext())) {
            // Half of 2000, i.e. 1000 ms.
            return BUFFER_DURATION_FOR_PLAYBACK / 2;
        }
        return BUFFER_DURATION_FOR_PLAYBACK;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
                                 ExoTrackSelection[] trackSelections) {
    }

    /**
     * The casts in onStopped and onReleased rely on the allocator being the DefaultAllocator built
     * in the constructor.
     */
    @Override
    public void onStopped() {
        ((DefaultAllocator) allocator).reset();
    }

    @Override
    public void onReleased() {
        ((DefaultAllocator) allocator).reset();
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed,
                                       boolean rebuffering,
                                       long targetLiveOffsetUs) {
        // Converted to ms to compare against the threshold; playback speed, the rebuffering flag
        // and the live offset do not affect the decision.
        long bufferedMs = bufferedDurationUs / 1000;
        playing = (bufferedMs >= getBufferDurationForPlayback());
        if (playing) {
            // Posted on every call that returns true, not only on a change of state.
            player.postBufferReady();
        }
        return playing;
    }

    @Override
    public boolean shouldContinueLoading(final long playbackPositionUs, final long bufferedDurationUs,
                                         final float playbackSpeed) {
        final long bufferedMs = (bufferedDurationUs / 1000);
        final boolean priorLoadingState = loading;
        // Example: min 10000, max 30000 gives 10000 + 20000 × 0.75 = 25000, so loading continues
        // while under 25000 ms buffered.
        final long fillBufferMs = (long)(minBuffer + ((float)(maxBuffer - minBuffer) * BUFFER_FILL_LEVEL));
        // Recomputed on every call, so loading resumes as soon as the buffer drops back under the
        // fill level.
        loading = bufferedMs < fillBufferMs;
        // if not already loading further check for video manifest minimum buffer
        if(!loading) {
            final AviaPlayerInfo info = player.getPlayerInfo();
            // at the live edge, keep loading until the manifest minimum buffer is reached
            if(info.isLiveEdge() && bufferedMs < info.getManifestMinBuffer()) {
                loading = true;
            }
        }

        // Only transitions post events; repeated calls in the same state stay silent.
        if (priorLoadingState != loading) {
            player.getPlayerInfo().setBufferDuration(bufferedMs);
            if (loading) {
                player.postBufferStart(bufferedMs);
            }
            else {
                player.postBufferEnd();
            }
        }

        // lower the task priority while not loading
        if (priorLoadingState != loading && !loading) {
            player._getPriorityTaskManager().remove(C.PRIORITY_PLAYBACK);
            player._getPriorityTaskManager().add(C.PRIORITY_DOWNLOAD);
        } else if (priorLoadingState != loading) {
            // When loading turns on, playback priority replaces download priority, so only one of
            // the two is held at a time.
            player._getPriorityTaskManager().remove(C.PRIORITY_DOWNLOAD);
            player._getPriorityTaskManager().add(C.PRIORITY_PLAYBACK);
        }

        //Set loading to the player info
        player.getPlayerInfo().setBufferLoading(loading);
        // The buffer-loading flag in player info is written on every call, not just on
        // transitions.
        return loading;
    }
}
