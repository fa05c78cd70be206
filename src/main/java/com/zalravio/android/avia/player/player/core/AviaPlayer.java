/*
 * Runs playback of a playlist on one surface. start builds an AviaPlaylist, startResource picks a
 * resource provider for each configuration, and the provider calls back into _start with an
 * AviaMediaAsset. _start builds a fresh ExoPlayer whose media source follows the manifest type,
 * DRM and side-loaded captions. While a playlist runs, a 500 ms ticker copies position, buffer,
 * format and ad data into the shared AviaPlayerInfo and calls the provider's progress, and
 * postEvent attaches a clone of that info to each event. Track selections, volume, scaling mode
 * and video view live on this object and are reapplied to every new ExoPlayer.
 */
package com.zalravio.android.avia.player.player.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zalravio.android.avia.common.ContentType;
import com.zalravio.android.avia.common.DrmType;
import com.zalravio.android.avia.common.VideoFormat;
import com.zalravio.android.avia.common.event.EventBus;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.BuildConfig;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities;
import com.zalravio.android.avia.player.dao.AviaFormat;
import com.zalravio.android.avia.player.dao.AviaManifestTime;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.AviaTrackSelection;
import com.zalravio.android.avia.player.dao.AviaTrackSelection.TrackSelectionTypeEnum;
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration;
import com.zalravio.android.avia.player.dao.IMAResourceConfiguration;
import com.zalravio.android.avia.player.dao.TrackIndex;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.ErrorCriticalEvent;
import com.zalravio.android.avia.player.event.LoadStartEvent;
import com.zalravio.android.avia.player.event.ResourceProviderEndEvent;
import com.zalravio.android.avia.player.event.StateChangeEvent;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.core.network.AviaBandwidthMeter;
import com.zalravio.android.avia.player.player.core.network.AviaLoadControl;
import com.zalravio.android.avia.player.player.core.network.AviaNetworkInterceptor;
import com.zalravio.android.avia.player.player.core.network.AviaOkHttpCookieJar;
import com.zalravio.android.avia.player.player.core.parser.AviaDashParser;
import com.zalravio.android.avia.player.player.core.parser.AviaHlsParser;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.extension.AviaPlaylist;
import com.zalravio.android.avia.player.player.resource_provider.AviaDAIResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.AviaIMAResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.AviaUriResourceProvider;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CoroutineScopeKt;
import okhttp3.OkHttpClient;

/**
 * The Avia player: plays a playlist of resource configurations on one surface. Each
 * configuration is handed to the resource provider that its type names (plain URI, client-side
 * IMA ads or IMA DAI), and the provider drives the ExoPlayer underneath through the
 * underscore-prefixed methods. Everything that happens is posted as an {@link AviaEvent} to the
 * listeners added with {@link #addEventListener}.
 *
 * ExoPlayer is built and used on the main thread; calls arriving on other threads are moved
 * there.
 */
public class AviaPlayer extends EventPoster {

    // region Constants
    public static final List<String> PREMIUM_AUDIO_MIMETYPES = ImmutableList.of(
            MimeTypes.AUDIO_AC3,
            MimeTypes.AUDIO_E_AC3,
            MimeTypes.AUDIO_E_AC3_JOC);

    /**
     * Zone in which manifest wall-clock times (program date time, availability start) are read.
     */
    public static final TimeZone LIVE_MANIFEST_TIMEZONE = TimeZone.getTimeZone("UTC");

    public static final BufferSize BUFFER_SIZE_VOD = new BufferSize(15000, 60000);
    public static final BufferSize BUFFER_SIZE_LIVE = new BufferSize(10000, 30000);

    /**
     * Side-loaded caption file extensions and their MIME types.
     */
    public static final Map<String, String> CAPTION_TYPE_MAP = ImmutableMap.of(
            ".vtt", MimeTypes.TEXT_VTT,
            ".srt", MimeTypes.APPLICATION_SUBRIP,
            ".ttml", MimeTypes.APPLICATION_TTML,
            ".dfxp", MimeTypes.APPLICATION_TTML);

    /**
     * Manifest file extensions and the streaming format they stand for.
     */
    public static final Map<String, VideoFormat> ASSET_TYPE_MAP = ImmutableMap.of(
            ".m3u8", VideoFormat.HLS,
            ".mpd", VideoFormat.DASH);

    private static final String PLAYER_NAME = "AviaPlayer";
    /**
     * The ticker runs every 500 ms and posts its ticker event on every second run, so about once a
     * second; the provider's progress is called on every run.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final int TICKS_PER_TICKER_EVENT = 2;
    private static final int BANDWIDTH_SLIDING_WINDOW_MAX_WEIGHT = 2000;
    private static final int MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25000;
    /**
     * Copied into playbackCounts.retriesRemaining by startResource, so the three retries are
     * shared by every _start of one resource rather than renewed per _start.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * Used by updateLiveEdgeInfo whenever the config's DVR offset is not positive.
     */
    private static final long DEFAULT_LIVE_EDGE_OFFSET_MS = 15000;
    // endregion

    // region Members
    private final Context context;
    private final Config config;
    private final EventBus<AviaEvent<?>> eventBus = new EventBus<>(CoroutineScopeKt.MainScope());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UUID uuid = UUID.randomUUID();
    /**
     * The UUID's upper 64 bits in hex without leading zeros, so at most 16 characters; it also
     * names the worker thread.
     */
    private final String playerId = Long.toHexString(uuid.getMostSignificantBits());
    private final AviaPlayerInfo playerInfo = new AviaPlayerInfo();
    private final PlaybackStates playbackStates = new PlaybackStates();
    private final PlaybackTimes playbackTimes = new PlaybackTimes();
    private final PlaybackCounts playbackCounts = new PlaybackCounts();
    private final PriorityTaskManager priorityTaskManager = new PriorityTaskManager();
    private final PlayerEventListener playerEventListener;
    private final AviaThumbnailHandler thumbnailHandler;
    /**
     * incrementAndGet hands out 1 first, then 2 and so on, unique for the life of this player.
     */
    private final AtomicLong nextId = new AtomicLong();
    /**
     * These three counters change only through the _increment and _decrement methods below.
     */
    private final AtomicInteger threadCount = new AtomicInteger();
    private final AtomicInteger handlerCount = new AtomicInteger();
    private final AtomicInteger networkRequestCount = new AtomicInteger();
    /**
     * Guarded by its own monitor; _start replaces each type's list with a new synchronized list,
     * so the URIs recorded belong to the current item only.
     */
    private final Map<UriTypeEnum, List<String>> manifestUrls = new EnumMap<>(UriTypeEnum.class);
    /**
     * Keyed by URI and not cleared in _start, so stored manifests carry over from one item to the
     * next.
     */
    private final Map<String, String> topLevelManifests = new ConcurrentHashMap<>();
    /**
     * Read and written on the main thread; it is kept across items so applyTrackSelections can
     * reapply the same choices to each new ExoPlayer.
     */
    private final HashMap<TrackSelectionTypeEnum, AviaTrackSelection> trackSelectionMap = new HashMap<>();

    private HandlerThread workerThread;
    private Handler workerHandler;
    private ExoPlayer exoPlayer;
    private DefaultTrackSelector trackSelector;
    private AviaLoadControl loadControl;
    private AviaMediaAsset mediaAsset;
    private Object manifestParser;
    private String manifestError;
    private AviaResourceProviderInterface resourceProvider;
    private AviaPlaylist playlist;
    /**
     * Any object may be stored, but only a SurfaceView is attached to the player or cleared from
     * it on release.
     */
    private Object videoView;
    private Tracks currentTracks = Tracks.EMPTY;
    private boolean muted;
    private boolean backgrounded;
    private boolean basePlayerStarted;
    /**
     * Set when a ResourceProviderEndEvent is posted and cleared by startResource; stop skips
     * provider.stop while it is set.
     */
    private boolean providerEnded;
    /**
     * Makes the duration-ready event go out once per item; _start clears it.
     */
    private boolean durationReadySent;
    /**
     * Starts true; an explicit audio selection turns it off and _enableAutoDolbyAdaptation turns
     * it back on.
     */
    private boolean autoDolbyAdaptation = true;
    private boolean ticking;
    private int tickCount;
    private Config.VideoScalingMode scalingMode = Config.VideoScalingMode.FIT;
    // endregion

    public AviaPlayer(@NonNull Context context, @NonNull Config config) {
        // Only the application context is kept, so the player does not hold on to the context the
        // caller passed.
        this.context = context.getApplicationContext();
        this.config = config;
        this.playerEventListener = new PlayerEventListener(this);
        // Null unless thumbnails are enabled in the config, so _getThumbnailHandler can return
        // null.
        this.thumbnailHandler = config.isEnableThumbnails() ? new AviaThumbnailHandler(this) : null;
    }

    public static String getPlayerName() {
        return PLAYER_NAME;
    }

    public static String getPlayerVersion() {
        return BuildConfig.BUILD_VERSION_NAME;
    }

    // region Events

    @NonNull
    @Override
    public EventBus<AviaEvent<?>> getEventBus() {
        return eventBus;
    }

    /**
     * Stamps the event with a snapshot of the player info and the current resource configuration,
     * then publishes it. Safe to call from any thread.
     */
    @Override
    public void postEvent(@NonNull AviaEvent<?> event) {
        // The lock on playerInfo makes the flag and counter updates and the clone see one
        // consistent state when events are posted from several threads.
        synchronized (playerInfo) {
            if (event instanceof ErrorCriticalEvent) {
                playerInfo.setCriticalError(true);
            } else if (event instanceof ResourceProviderEndEvent) {
                providerEnded = true;
            } else if (event instanceof LoadStartEvent) {
                // Each load start counts as one more buffering entry in the statistics.
                playerInfo.getStatistics().setBufferingCount(playerInfo.getStatistics().getBufferingCount() + 1);
            }
            playerInfo.getStatistics().setEventCount(playerInfo.getStatistics().getEventCount() + 1);
            // A clone, so listeners see the info as it was at posting time and later ticks do not
            // change it under them.
            event.setPlayerInfo(playerInfo.clone());
        }
        // Read outside the lock; null before the first resource starts.
        event.setResourceConfiguration(resourceProvider != null ? resourceProvider.getResourceConfiguration() : null);
        event.setPreview(mediaAsset != null && mediaAsset.isPreview());
        eventBus.post(event);
    }

    public void addEventListener(@NonNull EventListener<AviaEvent<?>> listener) {
        eventBus.subscribe(listener);
    }

    public void removeEventListener(@NonNull EventListener<AviaEvent<?>> listener) {
        eventBus.unsubscribe(listener);
    }

    public void postStateChange(@NonNull String name, boolean active) {
        postStateChange(new StateChangeEvent.State(name, active));
    }

    /**
     * The flag lets _sendBasePlayerEndEvent pair each end event with one start.
     */
    public void _sendBasePlayerStartEvent() {
        basePlayerStarted = true;
        postBasePlayerStart(this);
    }

    /**
     * Posted only to close a start, so an item ends once however many paths stop it.
     */
    public void _sendBasePlayerEndEvent() {
        if (basePlayerStarted) {
            basePlayerStarted = false;
            postBasePlayerEnd(this);
        }
    }

    /**
     * Reports an error. A critical one marks the player info, which stops further network
     * requests, and ends the playlist.
     */
    public void _sendException(boolean critical, @NonNull AviaError error) {
        // Logged to logcat with code, name and description, and with the stack trace of the
        // error's exception, before the event is posted.
        AviaLog.e((critical ? "Critical" : "Non-Critical") + " Error " + error.getCode() + " " + error.getName() + ": " + error.getDescription(), error.getException());
        if (critical) {
            postErrorCritical(error);
        } else {
            postErrorNonCritical(error);
        }
    }
    // endregion

    // region Public playback API

    public void start(@NonNull SurfaceView surfaceView, @NonNull AviaBaseResourceConfiguration resourceConfiguration) {
        start(surfaceView, Collections.singletonList(resourceConfiguration));
    }

    /**
     * Plays the configurations one after the other on the given surface.
     */
    public void start(@NonNull SurfaceView surfaceView, @NonNull List<? extends AviaBaseResourceConfiguration> resourceConfigurations) {
        // The whole setup is moved to the main thread, where the ticker, the playlist and the
        // provider's start run.
        runOnMain(() -> {
            // Drops and unsubscribes any earlier playlist first, so only the new list goes on to
            // receive events.
            clearAviaPlaylist();
            setVideoView(surfaceView);
            try {
                playlist = new AviaPlaylist(new ArrayList<>(resourceConfigurations), new AviaPlaylist.Listener() {
                    @Override
                    public void playlistDone() {
                        // Both callbacks go through runOnMain, so they run inline when already on
                        // the main thread and are posted otherwise.
                        runOnMain(AviaPlayer.this::endPlayback);
                    }

                    @Override
                    public void playNextResource(@NonNull AviaBaseResourceConfiguration resourceConfiguration) {
                        runOnMain(() -> startResource(resourceConfiguration));
                    }
                });
            } catch (IllegalArgumentException e) {
                // An invalid list becomes a critical error and nothing starts; the message falls
                // back to "Invalid Playlist" when the exception has none.
                _sendException(true, new AviaError.InvalidResourceConfigurationError(e.getMessage() != null ? e.getMessage() : "Invalid Playlist", e));
                return;
            }
            // The first configuration is taken out before the playlist subscribes, so the playlist
            // itself holds only the ones still waiting.
            AviaBaseResourceConfiguration first = playlist.removeFirstOrNull();
            addEventListener(playlist);
            // The ticker is started once for the whole playlist and keeps running across resources
            // until endPlayback.
            startTicker();
            startResource(first);
        });
    }

    /**
     * Ends the current resource, unless its provider has already ended it, and releases the
     * player.
     */
    public void stop() {
        runOnMain(() -> {
            AviaResourceProviderInterface provider = resourceProvider;
            // A provider that already posted its end event is not stopped twice; a stop that
            // throws is logged and the release still goes on.
            if (provider != null && !providerEnded) {
                try {
                    provider.stop();
                } catch (Exception e) {
                    AviaLog.e(e);
                }
            }
            endPlayback();
            // Quitting the worker thread here means the next _getHandler(false) builds a new one.
            if (workerThread != null) {
                workerThread.quitSafely();
                workerThread = null;
                workerHandler = null;
            }
        });
    }

    /**
     * Drops the resources still waiting in the playlist; the current one plays on.
     */
    public void clearAviaPlaylist() {
        if (playlist != null) {
            // Unsubscribed so the dropped playlist no longer receives this player's events.
            removeEventListener(playlist);
            playlist = null;
        }
    }

    /**
     * @return the number of resources still waiting, or null when nothing was started
     */
    @Nullable
    public Integer getAviaPlaylistSize() {
        // Read once into a local, as another thread may clear the field between the check and the
        // call.
        AviaPlaylist current = playlist;
        return current != null ? current.getSize() : null;
    }

    public void play(boolean sendEvent) {
        runOnMain(() -> {
            // With a provider the call goes through it and sendEvent is passed on; without one the
            // ExoPlayer is driven directly and no event is posted here.
            if (resourceProvider != null) {
                resourceProvider.play(sendEvent);
            } else {
                _play();
            }
        });
    }

    public void pause(boolean sendEvent) {
        runOnMain(() -> {
            if (resourceProvider != null) {
                resourceProvider.pause(sendEvent);
            } else {
                _pause();
            }
        });
    }

    /**
     * @param absolutePosition position in ms; -1 goes to the live point
     */
    public void seek(long absolutePosition, boolean sendEvent) {
        runOnMain(() -> {
            if (resourceProvider != null) {
                resourceProvider.seek(absolutePosition, sendEvent);
            } else {
                _seek(absolutePosition);
            }
        });
    }

    public void seekToLive() {
        // -1 is the live marker; without a provider _seek turns any negative position into
        // seekToDefaultPosition.
        seek(-1, true);
    }

    public boolean isPlaying() {
        // The ExoPlayer is read only on the main thread; other threads get the flag copied by the
        // last tick, up to 500 ms old, or cleared by release.
        if (exoPlayer != null && Looper.myLooper() == Looper.getMainLooper()) {
            return exoPlayer.isPlaying();
        }
        return playerInfo.isPlaying();
    }

    public void mute(boolean mute) {
        // The flag is set at once for isMuted and the info; the volume itself changes on the main
        // thread.
        muted = mute;
        playerInfo.setMuted(mute);
        runOnMain(this::applyVolume);
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * @return the volume in percent, ignoring mute
     */
    public int getVolume() {
        // applyVolume divides this by 100, so 80 plays at 0.8 of full volume.
        return playerInfo.getVolume();
    }

    /**
     * The app went to the background: nothing autoplays until {@link #setForeground}.
     *
     * @param pause also pause the playback
     */
    public void setBackground(boolean pause) {
        runOnMain(() -> {
            // _start reads this flag, so an item started in the background is prepared but does
            // not autoplay until setForeground(true).
            backgrounded = true;
            if (pause) {
                _pause();
            }
            postBackground();
        });
    }

    /**
     * @param play also resume the playback
     */
    public void setForeground(boolean play) {
        runOnMain(() -> {
            backgrounded = false;
            // The stored view is attached again before any play.
            attachVideoView();
            if (play) {
                _play();
            }
            postForeground();
        });
    }

    public boolean isBackgrounded() {
        return backgrounded;
    }

    public void setScalingMode(@NonNull Config.VideoScalingMode scalingMode) {
        // Stored for players built later; the current one, if any, changes on the main thread.
        this.scalingMode = scalingMode;
        runOnMain(() -> {
            if (exoPlayer != null) {
                exoPlayer.setVideoScalingMode(toExoScalingMode(scalingMode));
            }
        });
    }

    /**
     * Applies the selections now and to every item played later. A caption selection with neither
     * language nor MIME type turns captions off.
     */
    public void setTrackSelections(@NonNull Map<TrackSelectionTypeEnum, AviaTrackSelection> trackSelections) {
        runOnMain(() -> {
            for (Map.Entry<TrackSelectionTypeEnum, AviaTrackSelection> entry : trackSelections.entrySet()) {
                AviaTrackSelection selection = entry.getValue();
                // Kept in trackSelectionMap, so the choice also reaches every later item through
                // applyTrackSelections in _start.
                trackSelectionMap.put(entry.getKey(), selection);
                AviaFormat requested;
                switch (entry.getKey()) {
                    case AUDIO:
                        requested = selection.getAudioFormat();
                        // An explicit audio choice stops the automatic premium audio switching.
                        setAutoDolbyAdaptation(false);
                        break;
                    case VIDEO:
                        requested = selection.getVideoFormat();
                        break;
                    case CAPTION:
                    default:
                        // A caption selection has no AviaFormat, so one is built from its MIME
                        // type and language with no id.
                        requested = new AviaFormat(null, selection.getCaptionMimeType(), selection.getCaptionLanguage());
                        break;
                }
                // trackChanges is locked as its own comment requires, since it is shared with
                // other threads.
                synchronized (playbackStates.trackChanges) {
                    playbackStates.trackChanges.put(entry.getKey(), requested);
                }
            }
            applyTrackSelections();
        });
    }

    public HashMap<TrackSelectionTypeEnum, AviaTrackSelection> getTrackSelectionMap() {
        return trackSelectionMap;
    }

    @NonNull
    public AviaPlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    @Nullable
    public AviaAd getAd() {
        return resourceProvider != null ? resourceProvider.getAd() : null;
    }

    public Config getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getPlayerId() {
        return playerId;
    }

    public boolean isDebug() {
        return playerInfo.isDebug();
    }

    public Object getVideoView() {
        return videoView;
    }

    /**
     * Sets the view (a SurfaceView) the video is rendered to, on the current player and on every
     * later one.
     */
    public void setVideoView(Object videoView) {
        // The field is set at once and the attach happens on the main thread; _start attaches it
        // to every new player as well.
        this.videoView = videoView;
        runOnMain(this::attachVideoView);
    }

    public AviaDeviceCapabilities getDeviceCapabilities() {
        return AviaDeviceCapabilities.getInstance(context);
    }

    /**
     * The device capabilities as a hexadecimal bit set, sent with every request: bit 0 PlayReady,
     * 1 Widevine, 2 AVC, 3 HEVC, 4 VP8, 5 VP9, 6 Dolby Digital, 7 Dolby Digital Plus, 8 Dolby
     * Atmos, 9 Dolby Vision, 10 HDR10, 11 HDR10+, 12 HLG, 13 UHD.
     */
    public String getDeviceCapabilitiesBitmap() {
        // Example: a device with only Widevine, AVC and HEVC sets bits 1, 2 and 3, giving 2 + 4 +
        // 8 = 14, returned as "e".
        AviaDeviceCapabilities c = getDeviceCapabilities();
        boolean[] bits = {
                c.supportsPlayReady(), c.supportsWidevine(), c.supportsAvc(), c.supportsHevc(),
                c.supportsVp8(), c.supportsVp9(), c.supportsDolbyDigital(), c.supportsDolbyDigitalPlus(),
                c.supportsDolbyAtmos(), c.supportsDolbyVision(), c.supportsHdr10(), c.supportsHdr10Plus(),
                c.supportsHlg(), c.supportsUhd()};
        int bitmap = 0;
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                bitmap |= 1 << i;
            }
        }
        return Integer.toHexString(bitmap);
    }

    public PlaybackTimes getPlaybackTimes() {
        return playbackTimes;
    }

    public PlaybackCounts getPlaybackCounts() {
        return playbackCounts;
    }

    @Nullable
    public ExoPlayer getBasePlayer() {
        return exoPlayer;
    }

    /**
     * @return true while an ExoPlayer exists
     */
    public boolean isActive() {
        return exoPlayer != null;
    }

    public void runInMainThread(@NonNull Runnable runnable, long delayMs) {
        // Unlike runOnMain this always posts, even on the main thread, so the runnable runs after
        // the current message at the earliest.
        mainHandler.postDelayed(runnable, delayMs);
    }

    public void stopOverlayAd() {
        // No overlay ad handler is attached to this player, so there is nothing to stop.
    }
    // endregion

    // region Resource handling

    private void startResource(AviaBaseResourceConfiguration resourceConfiguration) {
        // A custom provider on the configuration wins; otherwise DAI is checked before IMA, and
        // anything else plays as a plain URI.
        AviaResourceProviderInterface provider = resourceConfiguration.getCustomResourceProvider();
        if (provider == null) {
            if (resourceConfiguration instanceof DAIResourceConfiguration) {
                provider = new AviaDAIResourceProvider();
            } else if (resourceConfiguration instanceof IMAResourceConfiguration) {
                provider = new AviaIMAResourceProvider();
            } else {
                provider = new AviaUriResourceProvider();
            }
        }
        AviaLog.d("Starting " + provider.getName() + " resource: " + resourceConfiguration);
        resourceProvider = provider;
        // Per-resource state is reset before the provider starts: the end flag, the critical error
        // mark and the retry budget.
        providerEnded = false;
        playerInfo.setCriticalError(false);
        playerInfo.setResourceConfiguration(resourceConfiguration);
        playerInfo.setSsai(provider.isSSAI());
        playbackCounts.retriesRemaining = MAX_RETRIES;
        try {
            // The provider starts on the calling thread, here the main thread; any throw becomes a
            // critical provider error.
            provider.start(this, context, resourceConfiguration);
        } catch (Exception e) {
            _sendException(true, new AviaError.ResourceProviderError(provider.getName() + " Resource Provider Start Exception", new AviaResourceProviderException(e)));
        }
    }

    /**
     * The playlist is over (or ended by an error or stop): the player is released.
     */
    private void endPlayback() {
        // Ticker first, so no tick runs against a player that is being released.
        stopTicker();
        release();
    }

    public AviaResourceProviderInterface _getResourceProvider() {
        return resourceProvider;
    }

    public long _getNextId() {
        return nextId.incrementAndGet();
    }

    public AviaMediaAsset _getMediaAsset() {
        return mediaAsset;
    }

    public AviaThumbnailHandler _getThumbnailHandler() {
        return thumbnailHandler;
    }

    /**
     * Builds a new ExoPlayer for the asset, prepares it and, unless the asset says otherwise,
     * starts playing. A player still active is released first.
     */
    public void _start(@NonNull AviaMediaAsset asset) {
        // ExoPlayer is built on the main looper, so a call from any other thread is posted and
        // returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> _start(asset));
            return;
        }
        // One ExoPlayer at a time: an active one is released before the new item is set up.
        if (exoPlayer != null) {
            release();
        }
        AviaLog.d("Start: " + asset);
        // Set before createMediaSource, since the DRM callback reads mediaAsset for its license
        // URI at request time.
        mediaAsset = asset;
        manifestParser = null;
        manifestError = null;
        // Each URI type gets a fresh synchronized list for the new item; _addManifestUri only adds
        // to lists that exist.
        synchronized (manifestUrls) {
            manifestUrls.clear();
            for (UriTypeEnum type : UriTypeEnum.values()) {
                manifestUrls.put(type, Collections.synchronizedList(new ArrayList<>()));
            }
        }
        // Per-item state goes back to a clean start: playback states, buffering start, the
        // duration event, known tracks, and the track and format info.
        playbackStates.reset();
        playbackTimes.bufferingStartTime = -1;
        durationReadySent = false;
        currentTracks = Tracks.EMPTY;
        playerInfo.setMediaAssetStartTime(AviaTime.now());
        playerInfo.setManifestType(_ContentAssetTypeEnum.CONTENT_ASSET_TYPE_OTHER);
        playerInfo.setCaptionTracks(null);
        playerInfo.setAudioTracks(null);
        playerInfo.setVideoTracks(null);
        playerInfo.setVideoFormat(null);
        playerInfo.setAudioFormat(null);
        playerInfo.setAbsolutePosition(0);
        playerInfo.setAbsoluteDuration(0);

        try {
            // Load control and bandwidth meter are built per item from this player and the asset.
            loadControl = new AviaLoadControl(this, asset);
            AviaBandwidthMeter bandwidthMeter = new AviaBandwidthMeter(this, BANDWIDTH_SLIDING_WINDOW_MAX_WEIGHT);
            // Adaptive selection takes its switching durations and bandwidth fraction from
            // AviaBandwidthMeter, and keeps at least 25000 ms of buffered media when it discards
            // to switch to a higher quality.
            trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory(
                    AviaBandwidthMeter.getMinQualityIncreaseDuration(this),
                    AviaBandwidthMeter.getMaxQualityDecreaseDuration(this),
                    MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                    AviaBandwidthMeter.getBandwidthFraction(this)));
            // Mixed MIME type adaptiveness follows autoDolbyAdaptation, so after an explicit audio
            // choice adaptive switching between audio tracks of different MIME types is off.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setAllowAudioMixedMimeTypeAdaptiveness(autoDolbyAdaptation));

            // Built on the main looper, which is why every call into it is moved to the main
            // thread.
            ExoPlayer player = new ExoPlayer.Builder(context)
                    .setLooper(Looper.getMainLooper())
                    .setLoadControl(loadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .setTrackSelector(trackSelector)
                    .build();
            exoPlayer = player;
            player.addListener(playerEventListener);
            // handleAudioFocus decides whether ExoPlayer requests and reacts to audio focus
            // itself.
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(), config.isHandleAudioFocus());
            player.setVideoScalingMode(toExoScalingMode(scalingMode));
            // A repeating asset loops its one item.
            player.setRepeatMode(asset.isRepeat() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            // Volume, surface and track selections go on before the media source, so the first
            // preparation uses them; the track maps were just cleared, so only the preferences and
            // the captions-off flag take effect until tracks are known.
            applyVolume();
            attachVideoView();
            applyTrackSelections();

            MediaSource mediaSource = createMediaSource(asset);
            // A start position of 0 or more is used as given; -1 leaves ExoPlayer its default
            // position, which for live is near the live point.
            if (asset.getStartPosition() > -1) {
                player.setMediaSource(mediaSource, asset.getStartPosition());
            } else {
                player.setMediaSource(mediaSource);
            }
            // Autoplay only when the asset asks for it and the app is not in the background.
            player.setPlayWhenReady(asset.isAutoPlay() && !backgrounded);
            player.prepare();
        } catch (Exception e) {
            // Any failure while building or preparing is a critical error; exoPlayer may already
            // point to the new instance at that moment.
            _sendException(true, new AviaError.InternalPlayerError("Player Creation Exception", new AviaResourceProviderException(e)));
        }
    }

    private MediaSource createMediaSource(AviaMediaAsset asset) {
        // The asset's own data source factory wins; otherwise content goes through OkHttp with
        // drmSource false.
        DataSource.Factory dataSourceFactory = asset.getDataSource() != null
                ? asset.getDataSource()
                : new OkHttpDataSource.Factory(createHttpClient(false));
        // Null when neither the configuration nor the asset calls for DRM.
        DrmSessionManagerProvider drmProvider = createDrmSessionManagerProvider(asset);

        MediaItem.Builder itemBuilder = new MediaItem.Builder().setUri(asset.getUri() != null ? asset.getUri() : "");
        AviaBaseResourceConfiguration configuration = resourceProvider != null ? resourceProvider.getResourceConfiguration() : null;
        // The configuration's offline stream keys limit the item to those renditions.
        if (configuration != null && configuration.getOfflineStreamKeys() != null) {
            itemBuilder.setStreamKeys(configuration.getOfflineStreamKeys());
        }
        // The item carries a DRM configuration only for a type other than NONE; any type other
        // than PLAYREADY maps to Widevine.
        if (asset.getDrmType() != DrmType.NONE) {
            itemBuilder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(toDrmUuid(asset.getDrmType()))
                    .setLicenseUri(asset.getDrmUri())
                    .setLicenseRequestHeaders(asset.getDrmHeaders())
                    .setKeySetId(asset.getOfflineKeySetId())
                    .build());
        }
        MediaItem mediaItem = itemBuilder.build();

        MediaSource source;
        // The asset's own format wins; without it the URI decides, as in
        // _getContentMediaAssetType.
        VideoFormat format = asset.getVideoFormat() != null ? asset.getVideoFormat() : _getContentMediaAssetType(asset.getUri());
        switch (format) {
            case HLS:
                AviaHlsParser hlsParser = new AviaHlsParser(this);
                // The parser is kept so _getManifestParser hands out the one of the current item;
                // the MP4 path leaves it null.
                manifestParser = hlsParser;
                playerInfo.setManifestType(_ContentAssetTypeEnum.CONTENT_ASSET_TYPE_HLS);
                // Chunkless preparation lets HLS prepare from the playlists alone when they
                // describe the formats.
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory)
                        .setPlaylistParserFactory(hlsParser)
                        .setAllowChunklessPreparation(true);
                if (drmProvider != null) {
                    hlsFactory.setDrmSessionManagerProvider(drmProvider);
                }
                source = hlsFactory.createMediaSource(mediaItem);
                break;
            case DASH:
                AviaDashParser dashParser = new AviaDashParser(this);
                manifestParser = dashParser;
                playerInfo.setManifestType(_ContentAssetTypeEnum.CONTENT_ASSET_TYPE_DASH);
                // The same data source factory serves both the chunks and the manifest.
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
                        .setManifestParser(dashParser);
                if (drmProvider != null) {
                    dashFactory.setDrmSessionManagerProvider(drmProvider);
                }
                source = dashFactory.createMediaSource(mediaItem);
                break;
            case MP4:
            // MP4 and any other format play as a progressive stream.
            default:
                ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                if (drmProvider != null) {
                    progressiveFactory.setDrmSessionManagerProvider(drmProvider);
                }
                source = progressiveFactory.createMediaSource(mediaItem);
                break;
        }

        Map<String, String> captionUris = asset.getCaptionUris();
        // Without side-loaded captions the content source is returned alone.
        if (captionUris == null || captionUris.isEmpty()) {
            return source;
        }
        List<MediaSource> sources = new ArrayList<>();
        sources.add(source);
        SingleSampleMediaSource.Factory captionFactory = new SingleSampleMediaSource.Factory(dataSourceFactory);
        for (Map.Entry<String, String> caption : captionUris.entrySet()) {
            String captionMimeType = MimeTypes.TEXT_VTT;
            // The MIME type comes from the first extension found anywhere in the lowercased URI,
            // in the order .vtt, .srt, .ttml, .dfxp: "Subs.SRT" gives SubRip, and no match stays
            // WebVTT.
            for (Map.Entry<String, String> type : CAPTION_TYPE_MAP.entrySet()) {
                if (caption.getValue().toLowerCase(Locale.US).contains(type.getKey())) {
                    captionMimeType = type.getValue();
                    break;
                }
            }
            // Each caption URI is recorded under URI_TYPE_CAPTION for the current item.
            _addManifestUri(UriTypeEnum.URI_TYPE_CAPTION, caption.getValue());
            MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getValue()))
                    .setMimeType(captionMimeType)
                    .setLanguage(caption.getKey())
                    .build();
            // The map key becomes the subtitle language, and the caption's duration is passed as
            // unknown.
            sources.add(captionFactory.createMediaSource(subtitle, C.TIME_UNSET));
        }
        // The content and every caption source play together as one merged source.
        return new MergingMediaSource(sources.toArray(new MediaSource[0]));
    }

    /**
     * Content and license requests go through OkHttp with the Avia interceptor, which adds the
     * asset's headers and reports failures.
     */
    private OkHttpClient createHttpClient(boolean drmSource) {
        // Built from the shared client with newBuilder, adding the cookie jar and the Avia
        // interceptor; drmSource tells the interceptor whether it serves license or content
        // requests.
        return AviaOkHttpClientProvider.INSTANCE.getClient().newBuilder()
                .cookieJar(AviaOkHttpCookieJar.getInstance())
                .addInterceptor(new AviaNetworkInterceptor(this, drmSource))
                .build();
    }

    @Nullable
    private DrmSessionManagerProvider createDrmSessionManagerProvider(AviaMediaAsset asset) {
        AviaBaseResourceConfiguration configuration = resourceProvider != null ? resourceProvider.getResourceConfiguration() : null;
        // A session manager supplied by the configuration is used as is, even when the asset's DRM
        // type is NONE.
        if (configuration != null && configuration.getDrmSessionManager() != null) {
            return configuration.getDrmSessionManager();
        }
        if (asset.getDrmType() == DrmType.NONE) {
            return null;
        }
        // License requests get their own OkHttp client with drmSource true.
        OkHttpDataSource.Factory licenseDataSourceFactory = new OkHttpDataSource.Factory(createHttpClient(true));
        // The license URI is read when a key is requested, so a URI found later in the manifest
        // (updatePlaybackDrm) is used.
        MediaDrmCallback callback = new MediaDrmCallback() {
            @Override
            public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
                return new HttpMediaDrmCallback(mediaAsset.getDrmUri(), licenseDataSourceFactory).executeProvisionRequest(uuid, request);
            }

            @Override
            public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
                return new HttpMediaDrmCallback(mediaAsset.getDrmUri(), licenseDataSourceFactory).executeKeyRequest(uuid, request);
            }
        };
        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(toDrmUuid(asset.getDrmType()), FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(callback);
        if (asset.getOfflineKeySetId() != null) {
            // With an offline key set, the manager works in playback mode from the stored keys.
            drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, asset.getOfflineKeySetId());
        }
        // The same manager is handed out for every media item of this source.
        return mediaItem -> drmSessionManager;
    }

    private static UUID toDrmUuid(DrmType drmType) {
        return drmType == DrmType.PLAYREADY ? C.PLAYREADY_UUID : C.WIDEVINE_UUID;
    }

    private static int toExoScalingMode(Config.VideoScalingMode mode) {
        // FIT keeps the whole frame in view; CROP fills the view and cuts what overflows.
        return mode == Config.VideoScalingMode.CROP ? C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    }

    /**
     * Releases the ExoPlayer; a later {@link #_start} builds a new one.
     */
    public void release() {
        // Same thread rule as _start; from another thread the release is only queued.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::release);
            return;
        }
        ExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        // The field is cleared before releasing, so calls made meanwhile find no player.
        exoPlayer = null;
        player.removeListener(playerEventListener);
        // The surface is detached so the view can be given to the next player.
        if (videoView instanceof SurfaceView) {
            player.clearVideoSurfaceView((SurfaceView) videoView);
        }
        player.release();
        // These flags are cleared here because no tick updates them once the player is gone.
        playerEventListener.resetPlaybackDuration();
        playerInfo.setPlaying(false);
        playerInfo.setBuffering(false);
        playerInfo.setLoading(false);
    }

    /**
     * Prepares the player again after an error, from where it stopped.
     *
     * @param retry counts against the retries left; false when none are left or no player exists
     */
    public boolean preparePlayer(boolean retry) {
        // Without a player nothing is prepared and false comes back.
        if (exoPlayer == null) {
            return false;
        }
        if (retry) {
            // Starting from 3, true calls leave 2, 1 and 0, and the fourth returns false; false
            // calls prepare without using the budget.
            if (playbackCounts.retriesRemaining <= 0) {
                return false;
            }
            playbackCounts.retriesRemaining--;
        }
        // Counted on the calling thread, before the prepare itself runs.
        playerInfo.getStatistics().setReloadCount(playerInfo.getStatistics().getReloadCount() + 1);
        runOnMain(() -> {
            // Checked again on the main thread, as the player may have been released in between.
            if (exoPlayer != null) {
                exoPlayer.prepare();
            }
        });
        return true;
    }

    /**
     * After a decoder failure on an HEVC or premium audio format, those formats are left out of
     * the next preparation.
     */
    public void applyDecoderWorkaroundIfNeeded(@NonNull PlaybackException error) {
        if (!(error instanceof ExoPlaybackException)) {
            return;
        }
        // Only ExoPlaybackExceptions carry a renderer format; without one, or without its sample
        // MIME type, nothing changes.
        Format format = ((ExoPlaybackException) error).rendererFormat;
        if (format == null || format.sampleMimeType == null) {
            return;
        }
        // HEVC is checked first; each switch is tested before being set, so it is turned on and
        // logged once.
        if (MimeTypes.VIDEO_H265.equals(format.sampleMimeType) && !config.disableHEVC) {
            AviaLog.w("Decoder workaround: HEVC disabled");
            config.disableHEVC = true;
        } else if (PREMIUM_AUDIO_MIMETYPES.contains(format.sampleMimeType) && !config.disablePremiumAudio) {
            AviaLog.w("Decoder workaround: premium audio disabled");
            config.disablePremiumAudio = true;
        }
    }

    public void _play() {
        runOnMain(() -> {
            if (exoPlayer != null) {
                exoPlayer.play();
            }
        });
    }

    public void _pause() {
        runOnMain(() -> {
            if (exoPlayer != null) {
                exoPlayer.pause();
            }
        });
    }

    /**
     * @param position in ms; negative goes to the default position, the live point for live
     */
    public void _seek(long position) {
        runOnMain(() -> {
            if (exoPlayer == null) {
                return;
            }
            // Marked before seeking so the state shared with PlayerEventListener shows a seek in
            // progress.
            playbackStates.seekStarted = true;
            if (position < 0) {
                exoPlayer.seekToDefaultPosition();
            } else {
                exoPlayer.seekTo(position);
            }
        });
    }

    public VideoFormat _getContentMediaAssetType(@Nullable String uri) {
        // A null or empty URI counts as MP4.
        if (uri == null || uri.isEmpty()) {
            return VideoFormat.MP4;
        }
        // The path leaves out the query, so a URI whose path ends in ".M3U8" is HLS even with
        // parameters after it; the check ignores case.
        String path = Uri.parse(uri).getPath();
        String lower = (path != null ? path : uri).toLowerCase(Locale.US);
        for (Map.Entry<String, VideoFormat> type : ASSET_TYPE_MAP.entrySet()) {
            if (lower.endsWith(type.getKey())) {
                return type.getValue();
            }
        }
        // Otherwise ExoPlayer's inference from the URI decides, and anything that is not HLS or
        // DASH is MP4.
        switch (Util.inferContentType(Uri.parse(uri))) {
            case C.CONTENT_TYPE_HLS:
                return VideoFormat.HLS;
            case C.CONTENT_TYPE_DASH:
                return VideoFormat.DASH;
            default:
                return VideoFormat.MP4;
        }
    }

    public void _setContentType(@NonNull ContentType contentType) {
        if (mediaAsset != null) {
            // Changes the current asset only; before the first _start there is nothing to change.
            mediaAsset.setContentType(contentType);
        }
    }

    public void _setManifestStartTime(@Nullable AviaManifestTime manifestTime) {
        playerInfo.setManifestTimeForLive(manifestTime);
    }

    public void _setManifestError(String error) {
        // Kept for the current item; _start clears it.
        manifestError = error;
        AviaLog.w("Manifest Error: " + error);
    }

    public void _addManifestUri(@NonNull UriTypeEnum type, @NonNull String uri) {
        List<String> urls = _getManifestUrls(type);
        // Duplicates are not added; before the first _start the lists do not exist and the call
        // does nothing.
        if (urls != null && !urls.contains(uri)) {
            urls.add(uri);
        }
    }

    @Nullable
    public List<String> _getManifestUrls(@NonNull UriTypeEnum type) {
        // Hands out the live synchronized list created in _start, not a copy.
        synchronized (manifestUrls) {
            return manifestUrls.get(type);
        }
    }

    public String _getTopLevelManifest(@NonNull String uri) {
        return topLevelManifests.get(uri);
    }

    public void _setTopLevelManifest(@NonNull String uri, @NonNull String manifest) {
        topLevelManifests.put(uri, manifest);
    }

    /**
     * @return the {@link AviaHlsParser} or {@link AviaDashParser} of the current item, or null
     */
    public Object _getManifestParser() {
        return manifestParser;
    }

    public AviaLoadControl _getLoadControl() {
        return loadControl;
    }

    public PriorityTaskManager _getPriorityTaskManager() {
        return priorityTaskManager;
    }

    /**
     * HEVC Main 10 (profile 2) carries the HDR streams.
     */
    public boolean _isHevcHdr(@Nullable String codecs) {
        if (codecs == null) {
            return false;
        }
        String lower = codecs.toLowerCase(Locale.US);
        // Example: "hvc1.2.4.L153" counts as HDR, "hvc1.1.6.L120" does not; the test ignores case.
        return lower.startsWith("hvc1.2") || lower.startsWith("hev1.2");
    }

    /**
     * Lets the track selector switch between premium and stereo audio with the bandwidth again.
     */
    public void _enableAutoDolbyAdaptation() {
        if (!autoDolbyAdaptation) {
            setAutoDolbyAdaptation(true);
        }
    }

    private void setAutoDolbyAdaptation(boolean enabled) {
        // The flag is stored for the next _start and applied to the current selector on the main
        // thread.
        autoDolbyAdaptation = enabled;
        runOnMain(() -> {
            if (trackSelector != null) {
                trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setAllowAudioMixedMimeTypeAdaptiveness(enabled));
            }
        });
    }

    public PlaybackStates _getPlaybackStates() {
        return playbackStates;
    }

    public Handler _getHandler(boolean mainThread) {
        if (mainThread) {
            return mainHandler;
        }
        // The worker thread is made on first use under the player's lock and reused until stop
        // quits it.
        synchronized (this) {
            if (workerHandler == null) {
                workerThread = new HandlerThread("AviaPlayerWorker-" + playerId);
                workerThread.start();
                workerHandler = new Handler(workerThread.getLooper());
            }
            return workerHandler;
        }
    }

    public void _incrementThreadCount() {
        threadCount.incrementAndGet();
    }

    public void _decrementThreadCount() {
        threadCount.decrementAndGet();
    }

    public void _incrementHandlerCount() {
        handlerCount.incrementAndGet();
    }

    public void _decrementHandlerCount() {
        handlerCount.decrementAndGet();
    }

    public void _incrementNetworkRequestCount() {
        networkRequestCount.incrementAndGet();
    }

    /**
     * Counts a reload the resource provider made by itself and reports it.
     */
    public void _incrementAutoReloadCount() {
        // Same reload counter as preparePlayer, followed by an auto-reload event.
        playerInfo.getStatistics().setReloadCount(playerInfo.getStatistics().getReloadCount() + 1);
        postAutoReload();
    }

    /**
     * A license URI found in the manifest replaces the configured one for the next key request.
     */
    public void updatePlaybackDrm(@NonNull String drmLicenseUri, @Nullable Map<String, String> drmHeaders) {
        if (mediaAsset == null) {
            return;
        }
        // The new URI is kept on the asset, and any headers are added to those it already has.
        mediaAsset.setDrmUri(drmLicenseUri);
        if (drmHeaders != null) {
            for (Map.Entry<String, String> header : drmHeaders.entrySet()) {
                mediaAsset.addDrmHeader(header.getKey(), header.getValue());
            }
        }
        // Listeners are told of the new license URI.
        postResetDrm(drmLicenseUri);
    }

    /**
     * Works out whether a live or DVR stream plays at its live point.
     */
    public void updateLiveEdgeInfo() {
        runOnMain(() -> {
            ExoPlayer player = exoPlayer;
            // Only a live item with a known live offset is checked.
            if (player == null || !player.isCurrentMediaItemLive()) {
                return;
            }
            long liveOffset = player.getCurrentLiveOffset();
            if (liveOffset == C.TIME_UNSET) {
                return;
            }
            playerInfo.setLiveOffset(liveOffset);
            // With no positive DVR offset, 15000 ms is used: an offset of 12000 ms counts as live
            // edge, 20000 ms does not.
            long edgeOffset = config.getDvrOffset() > 0 ? config.getDvrOffset() : DEFAULT_LIVE_EDGE_OFFSET_MS;
            boolean liveEdge = liveOffset <= edgeOffset;
            // The change event goes out only when the state flips.
            if (liveEdge != playerInfo.isLiveEdge()) {
                playerInfo.setLiveEdge(liveEdge);
                postLiveEdgeChange(liveEdge);
            }
        });
    }
    // endregion

    // region Tracks

    /**
     * Rebuilds the caption, audio and video track maps of the player info from the player's
     * tracks, and posts them when they changed.
     */
    public void updateTrackGroupMap(@NonNull Tracks tracks) {
        // Kept so addOverride can find the media track groups the indexes point into.
        currentTracks = tracks;
        Map<AviaFormat, TrackIndex> captions = new LinkedHashMap<>();
        Map<AviaFormat, TrackIndex> audios = new LinkedHashMap<>();
        Map<AviaFormat, TrackIndex> videos = new LinkedHashMap<>();
        List<Tracks.Group> groups = tracks.getGroups();
        for (int groupId = 0; groupId < groups.size(); groupId++) {
            Tracks.Group group = groups.get(groupId);
            Map<AviaFormat, TrackIndex> target;
            switch (group.getType()) {
                case C.TRACK_TYPE_TEXT:
                    target = captions;
                    break;
                case C.TRACK_TYPE_AUDIO:
                    target = audios;
                    break;
                case C.TRACK_TYPE_VIDEO:
                    target = videos;
                    break;
                default:
                    continue;
            }
            // A TrackIndex is the group's place among all groups and the track's place in its
            // group; unsupported tracks are left out.
            for (int formatId = 0; formatId < group.length; formatId++) {
                if (group.isTrackSupported(formatId)) {
                    // The selected flag is part of the key, so a selection change alone makes the
                    // maps differ; equal formats keep the later track.
                    target.put(toAviaFormat(group.getTrackFormat(formatId), group.isTrackSelected(formatId)), new TrackIndex(groupId, formatId));
                }
            }
        }
        ImmutableMap<AviaFormat, TrackIndex> captionTracks = ImmutableMap.copyOf(captions);
        ImmutableMap<AviaFormat, TrackIndex> audioTracks = ImmutableMap.copyOf(audios);
        ImmutableMap<AviaFormat, TrackIndex> videoTracks = ImmutableMap.copyOf(videos);
        // Compared with the maps of the last call; after _start they are null, so the first call
        // counts as a change.
        boolean changed = !captionTracks.equals(playerInfo.getCaptionTracks())
                || !audioTracks.equals(playerInfo.getAudioTracks())
                || !videoTracks.equals(playerInfo.getVideoTracks());
        playerInfo.setCaptionTracks(captionTracks);
        playerInfo.setAudioTracks(audioTracks);
        playerInfo.setVideoTracks(videoTracks);
        // An empty track list still updates the info but posts nothing.
        if (changed && !groups.isEmpty()) {
            Map<TrackSelectionTypeEnum, List<AviaFormat>> formats = new EnumMap<>(TrackSelectionTypeEnum.class);
            formats.put(TrackSelectionTypeEnum.CAPTION, new ArrayList<>(captionTracks.keySet()));
            formats.put(TrackSelectionTypeEnum.AUDIO, new ArrayList<>(audioTracks.keySet()));
            formats.put(TrackSelectionTypeEnum.VIDEO, new ArrayList<>(videoTracks.keySet()));
            postTracksReady(formats);
        }
    }

    /**
     * Reapplies the track selections after a position discontinuity and records the selected
     * audio and video formats.
     */
    public void processTracks() {
        // The flag is consumed here, so a requested reapply happens once.
        if (playbackStates.processTrackChange) {
            playbackStates.processTrackChange = false;
            applyTrackSelections();
        }
        ExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        Format audio = player.getAudioFormat();
        // The playing audio format is marked selected.
        AviaFormat audioFormat = audio != null ? toAviaFormat(audio, true) : null;
        AviaFormat previousAudio = playerInfo.getAudioFormat();
        playerInfo.setAudioFormat(audioFormat);
        // An audio switch is reported only between two known, different formats, not for the first
        // format of an item.
        if (audioFormat != null && previousAudio != null && !audioFormat.equals(previousAudio)) {
            postAudioSwitched();
        }
    }

    /**
     * Turns on a forced caption track in the language of the audio, if the stream has one, so
     * foreign-language parts are subtitled while captions are off.
     *
     * @param userRequested true to select it even if captions are turned on
     */
    public void selectCaptionTrack(boolean userRequested) {
        AviaTrackSelection captionSelection = trackSelectionMap.get(TrackSelectionTypeEnum.CAPTION);
        // Unless the user asked, a chosen caption language takes precedence and nothing is forced.
        if (!userRequested && captionSelection != null && captionSelection.getCaptionLanguage() != null) {
            return;
        }
        AviaFormat audioFormat = playerInfo.getAudioFormat();
        ImmutableMap<AviaFormat, TrackIndex> captionTracks = playerInfo.getCaptionTracks();
        if (audioFormat == null || audioFormat.getLanguage() == null || captionTracks == null) {
            return;
        }
        for (Map.Entry<AviaFormat, TrackIndex> caption : captionTracks.entrySet()) {
            AviaFormat format = caption.getKey();
            // The audio language must match ignoring case, and the track must carry the forced
            // selection flag.
            if (format.isSelectionForced() && audioFormat.getLanguage().equalsIgnoreCase(format.getLanguage())) {
                // The stored forced language is compared exactly, so a track already forced is not
                // overridden again.
                if (!format.getLanguage().equals(playerInfo.getForcedCaption())) {
                    playerInfo.setForcedCaption(format.getLanguage());
                    overrideTrack(C.TRACK_TYPE_TEXT, caption.getValue());
                }
                return;
            }
        }
        // With no matching forced track the stored forced language is cleared; the track overrides
        // stay as they are.
        playerInfo.setForcedCaption(null);
    }

    private void applyTrackSelections() {
        ExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        // Starts from the player's current parameters, so settings not handled here are kept.
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        for (Map.Entry<TrackSelectionTypeEnum, AviaTrackSelection> entry : trackSelectionMap.entrySet()) {
            AviaTrackSelection selection = entry.getValue();
            switch (entry.getKey()) {
                case CAPTION: {
                    String language = selection.getCaptionLanguage();
                    String mimeType = selection.getCaptionMimeType();
                    // Overrides of each type are cleared before a new one is added, so only the
                    // latest choice stays.
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    // Neither language nor MIME type means captions off.
                    if (language == null && mimeType == null) {
                        builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
                    } else {
                        // Text tracks of undetermined language may be chosen too; the override
                        // below pins the first caption track matching both given fields, where a
                        // null field matches any.
                        builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                .setPreferredTextLanguage(language)
                                .setSelectUndeterminedTextLanguage(true);
                        TrackIndex index = findTrack(playerInfo.getCaptionTracks(), format ->
                                (language == null || language.equalsIgnoreCase(format.getLanguage()))
                                        && (mimeType == null || mimeType.equalsIgnoreCase(format.getMimeType())));
                        addOverride(builder, index);
                    }
                    break;
                }
                case AUDIO: {
                    AviaFormat audioFormat = selection.getAudioFormat();
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    if (audioFormat != null) {
                        builder.setPreferredAudioLanguage(audioFormat.getLanguage());
                        // Audio prefers the chosen language and pins the track equal to the choice
                        // apart from its selected flag.
                        addOverride(builder, findTrack(playerInfo.getAudioTracks(), format -> sameTrack(format, audioFormat)));
                    }
                    break;
                }
                case VIDEO: {
                    AviaFormat videoFormat = selection.getVideoFormat();
                    builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO);
                    if (videoFormat != null) {
                        addOverride(builder, findTrack(playerInfo.getVideoTracks(), format -> sameTrack(format, videoFormat)));
                    }
                    break;
                }
            }
        }
        // One set call applies all types at once.
        player.setTrackSelectionParameters(builder.build());
    }

    private void overrideTrack(int trackType, TrackIndex index) {
        ExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        // The type is turned on and its earlier overrides dropped before the new one is added.
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(trackType, false)
                .clearOverridesOfType(trackType);
        addOverride(builder, index);
        player.setTrackSelectionParameters(builder.build());
    }

    private void addOverride(TrackSelectionParameters.Builder builder, @Nullable TrackIndex index) {
        // A null index or a group number beyond the current groups adds no override; the track
        // number inside the group is used as given.
        if (index == null || index.getGroupId() >= currentTracks.getGroups().size()) {
            return;
        }
        Tracks.Group group = currentTracks.getGroups().get(index.getGroupId());
        builder.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), index.getFormatId()));
    }

    private interface FormatMatcher {
        boolean matches(AviaFormat format);
    }

    @Nullable
    private static TrackIndex findTrack(@Nullable Map<AviaFormat, TrackIndex> tracks, FormatMatcher matcher) {
        if (tracks == null) {
            return null;
        }
        for (Map.Entry<AviaFormat, TrackIndex> track : tracks.entrySet()) {
            if (matcher.matches(track.getKey())) {
                return track.getValue();
            }
        }
        return null;
    }

    /**
     * The selected flag is left out, so a format matches whether or not it plays now.
     */
    private static boolean sameTrack(AviaFormat a, AviaFormat b) {
        return Objects.equals(a.getId(), b.getId())
                && Objects.equals(a.getMimeType(), b.getMimeType())
                && Objects.equals(a.getLanguage(), b.getLanguage())
                && Objects.equals(a.getCodec(), b.getCodec())
                && a.getBitrate() == b.getBitrate()
                && a.getWidth() == b.getWidth()
                && a.getHeight() == b.getHeight();
    }

    private static AviaFormat toAviaFormat(Format format, boolean selected) {
        // Sample MIME type when known, else the container's; the embedded-captions flag is derived
        // from that same MIME type.
        String mimeType = format.sampleMimeType != null ? format.sampleMimeType : format.containerMimeType;
        return new AviaFormat(
                format.id,
                mimeType,
                format.language,
                format.roleFlags,
                format.label,
                format.bitrate,
                format.codecs,
                format.width,
                format.height,
                format.channelCount,
                selected,
                format.selectionFlags,
                mimeType != null && AviaUtil.isEmbeddedCaptions(mimeType));
    }
    // endregion

    // region Progress ticker

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The flag also stops a run that was already queued when stopTicker was called.
            if (!ticking) {
                return;
            }
            try {
                // An exception is logged and the next run is still posted.
                onTick();
            } catch (Exception e) {
                AviaLog.e(e);
            }
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private void startTicker() {
        // A second start while ticking does not queue a second loop.
        if (!ticking) {
            ticking = true;
            tickCount = 0;
            mainHandler.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    private void stopTicker() {
        ticking = false;
        mainHandler.removeCallbacks(tick);
    }

    /**
     * Brings the player info up to date, then posts progress (through the resource provider) and,
     * every other tick, the ticker event.
     */
    private void onTick() {
        ExoPlayer player = exoPlayer;
        AviaResourceProviderInterface provider = resourceProvider;
        if (player == null || provider == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        playerInfo.setAbsolutePosition(position);
        // An unknown duration is stored as -1.
        playerInfo.setAbsoluteDuration(duration == C.TIME_UNSET ? -1 : duration);
        playerInfo.setBufferedPosition(player.getBufferedPosition());
        // Buffer ahead of the playhead, never negative: buffered 42000 at position 30000 gives
        // 12000.
        playerInfo.setBufferSize(Math.max(0, player.getBufferedPosition() - position));
        playerInfo.setPlaying(player.isPlaying());
        playerInfo.setLoading(player.isLoading());
        playerInfo.setBuffering(player.getPlaybackState() == Player.STATE_BUFFERING);
        playerInfo.setSpeed(player.getPlaybackParameters().speed);
        playbackStates.playbackSpeed = player.getPlaybackParameters().speed;
        // Set once playback has played; nothing here sets it back.
        if (player.isPlaying()) {
            playerInfo.setStartPlayback(true);
        }
        // Content, ad and pod values are asked from the provider on each tick.
        playerInfo.setContentPosition(provider.getContentPosition());
        playerInfo.setContentDuration(provider.getContentDuration());
        playerInfo.setAdPosition(provider.getAdPosition());
        playerInfo.setAd(provider.getAd());
        playerInfo.setAdPod(provider.getAdPod());
        playerInfo.setAdPods(provider.getAdPods());

        Format video = player.getVideoFormat();
        if (video != null) {
            AviaFormat videoFormat = toAviaFormat(video, true);
            AviaFormat previousVideo = playerInfo.getVideoFormat();
            playerInfo.setVideoFormat(videoFormat);
            if (video.frameRate > 0) {
                playerInfo.setFrameRate(video.frameRate);
            }
            // The first video format of an item also posts a bitrate event, since _start cleared
            // the previous one.
            if (previousVideo == null || previousVideo.getBitrate() != videoFormat.getBitrate()) {
                postBitrateSwitchVideo(videoFormat.getBitrate());
            }
        }
        Format audio = player.getAudioFormat();
        if (audio != null) {
            AviaFormat previousAudio = playerInfo.getAudioFormat();
            // The audio format is replaced only when its bitrate changes; processTracks replaces
            // it on any change.
            if (previousAudio == null || previousAudio.getBitrate() != audio.bitrate) {
                playerInfo.setAudioFormat(toAviaFormat(audio, true));
                postBitrateSwitchAudio(audio.bitrate);
            }
        }
        // Unknown, negative bitrates count as 0: 3000000 for video with unknown audio gives
        // 3000000.
        long videoBitrate = playerInfo.getVideoFormat() != null ? Math.max(0, playerInfo.getVideoFormat().getBitrate()) : 0;
        long audioBitrate = playerInfo.getAudioFormat() != null ? Math.max(0, playerInfo.getAudioFormat().getBitrate()) : 0;
        playerInfo.setCombinedBitrate(videoBitrate + audioBitrate);

        // Sent once per item, on the first tick with a known duration.
        if (!durationReadySent && duration != C.TIME_UNSET) {
            durationReadySent = true;
            postDurationReady(duration);
        }
        if (player.isCurrentMediaItemLive()) {
            updateLiveEdgeInfo();
        }

        // Progress goes to the provider on every tick, after the info is current.
        provider.progress();
        // tickCount starts at 0 in startTicker, so ticks 2, 4 and 6 post the ticker event.
        if (++tickCount % TICKS_PER_TICKER_EVENT == 0) {
            postTicker();
        }
    }
    // endregion

    // region Helpers

    private void runOnMain(Runnable runnable) {
        // On the main thread the work finishes before returning; elsewhere it is only queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void applyVolume() {
        if (exoPlayer != null) {
            // Muting plays at 0 but keeps the stored volume for unmuting.
            exoPlayer.setVolume(muted ? 0f : playerInfo.getVolume() / 100f);
        }
    }

    private void attachVideoView() {
        // Only a SurfaceView is attached; any other object is ignored.
        if (exoPlayer != null && videoView instanceof SurfaceView) {
            exoPlayer.setVideoSurfaceView((SurfaceView) videoView);
        }
    }
    // endregion

    // region Nested types

    /**
     * Settings of a player, given at construction.
     */
    public static class Config {
        public enum BitrateSwitchingStrategy {
            /** ExoPlayer's usual adaptation */
            DEFAULT,
            /** Faster adaptation that follows the network type */
            NETWORK
        }

        public enum VideoScalingMode {
            FIT,
            CROP
        }

        private BitrateSwitchingStrategy bitrateSwitchingStrategy = BitrateSwitchingStrategy.DEFAULT;
        private boolean handleAudioFocus = true;
        private int maxFrameRate = -1;
        private boolean selectLargeThumbnail = false;
        private boolean enableThumbnails = false;
        private boolean inMemoryThumbnailCache = false;
        /**
         * Both flags are also switched on by applyDecoderWorkaroundIfNeeded after a matching
         * decoder failure.
         */
        private boolean disableHEVC = false;
        private boolean disablePremiumAudio = false;
        private boolean disablePremiumAudioForAds = false;
        /**
         * updateLiveEdgeInfo treats any value that is not positive, -1 included, as unset and uses
         * 15000 ms.
         */
        private long dvrOffset = -1;
        private long minBufferLive = -1;
        private long maxBufferLive = -1;
        private long minBufferNonLive = -1;
        private long maxBufferNonLive = -1;
        private long defaultBitrate = -1;
        private boolean enableCMCD = false;
        private boolean switchContentTypeWithoutErrorBasedOnManifest = false;
        private List<String> daiPreCheckDomains = new ArrayList<>();
        private long daiPreCheckTimeout = 5000;

        public BitrateSwitchingStrategy getBitrateSwitchingStrategy() {
            return bitrateSwitchingStrategy;
        }

        public void setBitrateSwitchingStrategy(BitrateSwitchingStrategy bitrateSwitchingStrategy) {
            this.bitrateSwitchingStrategy = bitrateSwitchingStrategy;
        }

        public boolean isHandleAudioFocus() {
            return handleAudioFocus;
        }

        public void setHandleAudioFocus(boolean handleAudioFocus) {
            this.handleAudioFocus = handleAudioFocus;
        }

        /**
         * @return the highest frame rate played, -1 for no limit
         */
        public int getMaxFrameRate() {
            return maxFrameRate;
        }

        public boolean isSelectLargeThumbnail() {
            return selectLargeThumbnail;
        }

        public boolean isEnableThumbnails() {
            return enableThumbnails;
        }

        public boolean isInMemoryThumbnailCache() {
            return inMemoryThumbnailCache;
        }

        public boolean isDisableHEVC() {
            return disableHEVC;
        }

        public boolean isDisablePremiumAudio() {
            return disablePremiumAudio;
        }

        public void setDisablePremiumAudio(boolean disablePremiumAudio) {
            this.disablePremiumAudio = disablePremiumAudio;
        }

        public boolean isDisablePremiumAudioForAds() {
            return disablePremiumAudioForAds;
        }

        /**
         * @return how far behind the live point, in ms, still counts as live; -1 until set
         */
        public long getDvrOffset() {
            return dvrOffset;
        }

        public void setDvrOffset(long dvrOffset) {
            this.dvrOffset = dvrOffset;
        }

        public long getMinBufferLive() {
            return minBufferLive;
        }

        public long getMaxBufferLive() {
            return maxBufferLive;
        }

        public long getMinBufferNonLive() {
            return minBufferNonLive;
        }

        public long getMaxBufferNonLive() {
            return maxBufferNonLive;
        }

        /**
         * @return the first bitrate estimate in bits per second, -1 for ExoPlayer's own
         */
        public long getDefaultBitrate() {
            return defaultBitrate;
        }

        public boolean isEnableCMCD() {
            return enableCMCD;
        }

        public boolean isSwitchContentTypeWithoutErrorBasedOnManifest() {
            return switchContentTypeWithoutErrorBasedOnManifest;
        }

        /**
         * @return domains that must answer before a DAI stream is requested
         */
        public List<String> getDaiPreCheckDomains() {
            return daiPreCheckDomains;
        }

        public long getDaiPreCheckTimeout() {
            return daiPreCheckTimeout;
        }
    }

    public static final class BufferSize {
        private final long min;
        private final long max;

        BufferSize(long min, long max) {
            this.min = min;
            this.max = max;
        }

        public long getMin() {
            return min;
        }

        public long getMax() {
            return max;
        }
    }

    public enum PlayerStateEnum {
        IDLE,
        BUFFERING,
        PLAYING,
        ENDED
    }

    public enum _ContentAssetTypeEnum {
        CONTENT_ASSET_TYPE_HLS,
        CONTENT_ASSET_TYPE_DASH,
        CONTENT_ASSET_TYPE_OTHER
    }

    public enum UriTypeEnum {
        URI_TYPE_VIDEO,
        URI_TYPE_AUDIO,
        URI_TYPE_MANIFEST,
        URI_TYPE_CAPTION
    }

    /**
     * Playback state flags shared with {@link PlayerEventListener}.
     */
    public static class PlaybackStates {
        public volatile boolean buffering;
        public volatile boolean captionsCleared;
        public volatile boolean firstFrameRendered;
        public volatile int playbackState = Player.STATE_IDLE;
        public volatile boolean processTrackChange;
        public volatile boolean seekStarted;
        public volatile double playbackSpeed = 1.0;
        /**
         * Track selections requested but not reported yet; lock on it.
         */
        public final Map<TrackSelectionTypeEnum, AviaFormat> trackChanges = new EnumMap<>(TrackSelectionTypeEnum.class);

        /**
         * Clears the per-item flags; playbackSpeed and the requested trackChanges are left as they
         * are.
         */
        void reset() {
            buffering = false;
            captionsCleared = false;
            firstFrameRendered = false;
            playbackState = Player.STATE_IDLE;
            processTrackChange = false;
            seekStarted = false;
        }
    }

    public static class PlaybackTimes {
        /**
         * When buffering started (AviaTime), -1 while not buffering.
         */
        public volatile long bufferingStartTime = -1;
        /**
         * When the manifest was last loaded (wall clock), -1 before.
         */
        public volatile long manifestLoadTime = -1;
    }

    public static class PlaybackCounts {
        /**
         * Starts at the same three retries that startResource sets.
         */
        public volatile int retriesRemaining = MAX_RETRIES;
    }
    // endregion
}
