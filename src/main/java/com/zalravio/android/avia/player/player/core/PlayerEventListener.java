/*
 * Turns ExoPlayer listener callbacks into the owning AviaPlayer's posted events and keeps its
 * shared state in step: playback states, times, counts, player info and statistics. Each callback
 * reads or changes the objects that AviaPlayer hands out, such as _getPlaybackStates() and
 * getPlaybackTimes(), then calls the matching post method. For playback errors it maps each
 * ExoPlayer error code to an AviaError and a fatal flag. For some codes it first tries a reload
 * through preparePlayer(true), posting an auto-reload if that succeeds. It also counts total time
 * spent playing, from isPlaying transitions, and works out a manifest duration from the timeline's
 * periods.
 */
package com.zalravio.android.avia.player.player.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;
import com.zalravio.android.avia.common.dao.AviaID3;
import com.zalravio.android.avia.common.dao.AviaID3Type;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaFormat;
import com.zalravio.android.avia.player.dao.AviaFrameSize;
import com.zalravio.android.avia.player.dao.AviaPlaybackParameters;
import com.zalravio.android.avia.player.dao.AviaPlaybackTimeline;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.AviaPositionDiscontinuity;
import com.zalravio.android.avia.player.dao.AviaTrackSelection;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.core.thumbnail.AviaThumbnailHandler;
import com.zalravio.android.avia.player.player.exception.AviaDrmException;
import com.zalravio.android.avia.player.player.exception.AviaInternalException;
import com.zalravio.android.avia.player.player.exception.AviaTimeoutException;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.util.HashMap;

/**
 * A single instance serves one AviaPlayer. Every piece of state it touches lives on that player
 * except the two playing-time fields below.
 */
class PlayerEventListener implements Player.Listener {

    private final AviaPlayer aviaPlayer;
    /**
     * Sum of the finished playing spans, in AviaTime.now() units. It grows only when playback
     * stops, in onIsPlayingChanged.
     */
    private long playbackDuration = 0;
    /**
     * Start of the current playing span, or 0 when not playing. Zero is the "not playing" marker,
     * so a real start time of 0 would not be counted.
     */
    private long playbackStartTime = 0;

    PlayerEventListener(AviaPlayer aviaPlayer) {
        this.aviaPlayer = aviaPlayer;
    }

    /**
     * Adds the span still in progress to the finished total. Example: spans of 3000 already
     * counted, and playing since 10000 with now at 10500, returns 3500.
     */
    public long getPlaybackDuration() {
        if (playbackStartTime > 0) {
            return playbackDuration + (AviaTime.now() - playbackStartTime);
        }
        return playbackDuration;
    }

    /**
     * Clears both fields. If called while playing, the current span is dropped and counting
     * resumes only at the next isPlaying=true.
     */
    public void resetPlaybackDuration() {
        playbackDuration = 0;
        playbackStartTime = 0;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Recomputed on every timeline change, whatever the reason, so the manifest duration
        // tracks live windows as they grow.
        AviaLog.d("Timeline Change: Periods=" + timeline.getPeriodCount() + ", Windows=" + timeline.getWindowCount());
        AviaPlayer.PlaybackTimes playbackTimes = aviaPlayer.getPlaybackTimes();
        // Only a source update (a manifest refresh) posts a manifest update and stamps the load
        // time. Playlist changes just refresh the duration and timeline. The stamp uses wall-clock
        // milliseconds, not AviaTime.now().
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            aviaPlayer.postManifestUpdate();
            playbackTimes.manifestLoadTime = System.currentTimeMillis();
        }
        aviaPlayer.getPlayerInfo().setManifestDuration(this.getManifestDuration(timeline));
        aviaPlayer.postTimelineChanged(new AviaPlaybackTimeline(timeline, reason));
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        // Transient audio focus loss pauses playback and the end of any suppression resumes it.
        // Other suppression reasons fall through and change nothing.
        if (playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
            aviaPlayer.postPause();
        } else if (playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
            aviaPlayer.postPlay();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        AviaLog.d("onIsPlayingChanged(" + isPlaying + ") (" + aviaPlayer.hashCode() + ")");
        // The start is taken on every true callback. Two true callbacks in a row restart the span
        // without adding the first part.
        if (isPlaying) {
            playbackStartTime = AviaTime.now();
        } else if (playbackStartTime > 0) {
            playbackDuration += AviaTime.now() - playbackStartTime;
            playbackStartTime = 0;
        }
        aviaPlayer.postIsPlaying(isPlaying);
    }

    @Override
    public void onRenderedFirstFrame() {
        AviaThumbnailHandler thumbnailHandler = aviaPlayer._getThumbnailHandler();
        AviaPlayer.PlaybackStates playbackStates = aviaPlayer._getPlaybackStates();
        AviaPlayer.PlaybackCounts playbackCounts = aviaPlayer.getPlaybackCounts();
        AviaPlayer.PlaybackTimes playbackTimes = aviaPlayer.getPlaybackTimes();
        AviaPlayerInfo playerInfo = aviaPlayer.getPlayerInfo();

        // The thumbnail handler may be absent, so it is told about the first frame only when one
        // exists.
        if (thumbnailHandler != null) thumbnailHandler.setFirstFrameRendered(true);
        playbackStates.firstFrameRendered = true;
        // The retry counter is reset to 3 each time a first frame renders.
        playbackCounts.retriesRemaining = 3;
        long startupTime = -1;
        // Startup time counts from the recorded buffering start. When none is recorded (-1), the
        // player-info time is left alone and -1 is posted. Example: buffering started at 2000 and
        // the first frame came at 2750, so 750 is posted.
        if (playbackTimes.bufferingStartTime > -1) {
            startupTime = AviaTime.now() - playbackTimes.bufferingStartTime;
            playerInfo.setTimeToFirstFrame(startupTime);
        }
        aviaPlayer.postLoadFirstFrame(startupTime);
    }

    @Override
    public void onVolumeChanged(float volume) {
        AviaLog.d("AviaPlayer:: Volume changed: " + volume);
        // Volume arrives as a fraction and is posted as a whole percentage. The cast truncates, so
        // 0.555 becomes 55.
        aviaPlayer.postVolume((long) (volume * 100));
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        AviaPlayer.PlaybackStates playbackStates = aviaPlayer._getPlaybackStates();

        // Seek end is posted only for a seek discontinuity while seekStarted is set. The flag is
        // cleared first, so one seek yields one seek-end event.
        if (reason == Player.DISCONTINUITY_REASON_SEEK && playbackStates.seekStarted) {
            playbackStates.seekStarted = false;
            aviaPlayer.postSeekEnd(newPosition.positionMs);
        }

        // Every discontinuity, seek or not, restarts the asset start time and flags that tracks
        // must be processed again.
        aviaPlayer.getPlayerInfo().setMediaAssetStartTime(AviaTime.now());
        playbackStates.processTrackChange = true;
        aviaPlayer.postPositionDiscontinuity(new AviaPositionDiscontinuity(reason, oldPosition, newPosition));
    }


    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        AviaFrameSize aviaSize = new AviaFrameSize(videoSize.width, videoSize.height);
        // The video's own size is posted first and then stored as the frame size. The surface size
        // below is stored separately as the player size.
        aviaPlayer.postVideoSizeData(aviaSize);
        aviaPlayer.getPlayerInfo().setFrameSize(aviaSize);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        AviaFrameSize aviaSize = new AviaFrameSize(width, height);
        aviaPlayer.getPlayerInfo().setPlayerSize(aviaSize);
        aviaPlayer.postSurfaceSizeChanged(aviaSize);
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        // The whole Metadata object is posted once before its entries are split up. Listeners
        // therefore get both the raw batch and the typed frames.
        aviaPlayer.postId3Metadata(metadata);
        AviaPlayerInfo playerInfo = aviaPlayer.getPlayerInfo();
        // Only three entry types are turned into AviaID3 events: text frames (TXXX), private
        // frames (PRIV) and event messages (EMSG). Each one raises the ID3 statistic by one, and
        // any other entry is skipped. Example: two text frames plus one unknown entry add 2.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry != null) {
                if (entry instanceof TextInformationFrame) {
                    TextInformationFrame id3Frame = (TextInformationFrame) entry;
                    AviaID3 aviaID3 = new AviaID3<>(AviaID3Type.TXXX, id3Frame.values, id3Frame.id, null, id3Frame.description);
                    aviaPlayer.postId3Data(aviaID3);
                    playerInfo.getStatistics().setId3Count(playerInfo.getStatistics().getId3Count() + 1);
                } else if (entry instanceof PrivFrame) {
                    PrivFrame id3Frame = (PrivFrame) entry;
                    AviaID3<byte[]> aviaID3 = new AviaID3<>(AviaID3Type.PRIV, id3Frame.privateData, id3Frame.id, id3Frame.owner, null);
                    aviaPlayer.postId3Data(aviaID3);
                    playerInfo.getStatistics().setId3Count(playerInfo.getStatistics().getId3Count() + 1);
                } else if (entry instanceof EventMessage) {
                    EventMessage id3Frame = (EventMessage) entry;
                    // An event message's numeric id is stored as a string, and its scheme URI
                    // takes the owner slot.
                    AviaID3<byte[]> aviaID3 = new AviaID3<>(AviaID3Type.EMSG, id3Frame.messageData, String.valueOf(id3Frame.id), id3Frame.schemeIdUri, id3Frame.value);
                    aviaPlayer.postId3Data(aviaID3);
                    playerInfo.getStatistics().setId3Count(playerInfo.getStatistics().getId3Count() + 1);
                }
            }
        }
    }

    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
        AviaPlayer.PlaybackStates playbackStates = aviaPlayer._getPlaybackStates();
        // The flag is forced false before posting and set true afterwards only for an empty cue
        // group. An empty group therefore marks captions as cleared once it has been handed on.
        playbackStates.captionsCleared = false;
        aviaPlayer.postCaptionData(cueGroup);
        if (cueGroup.cues.isEmpty()) playbackStates.captionsCleared = true;
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        // Both parameter and state changes are dropped once the player is inactive, so nothing is
        // posted after it is released.
        if (!aviaPlayer.isActive()) return;
        aviaPlayer.postPlaybackParametersChangedEvent(new AviaPlaybackParameters(playbackParameters.speed, playbackParameters.pitch));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (!aviaPlayer.isActive()) return;
        AviaPlayer.PlaybackStates playbackStates = aviaPlayer._getPlaybackStates();
        AviaPlayer.PlaybackTimes playbackTimes = aviaPlayer.getPlaybackTimes();
        AviaLog.d("(onPlaybackStateChanged) " + AviaUtil.getExoPlaybackStateToString(playbackState));

        // Every new state is posted except a move from BUFFERING to IDLE, which stays silent. The
        // stored state is then updated either way, so the next comparison uses this state.
        if (playbackStates.playbackState != Player.STATE_BUFFERING || playbackState != Player.STATE_IDLE) {
            aviaPlayer.postPlaybackStateChangedEvent(playbackState);
        }
        playbackStates.playbackState = playbackState;
        if (playbackStates.playbackState == Player.STATE_IDLE) {
            AviaLog.d("Player.STATE_IDLE (" + aviaPlayer.getBasePlayer().hashCode() + ")");

            aviaPlayer.getPlayerInfo().setPlayerState(AviaPlayer.PlayerStateEnum.IDLE);
        } else if (playbackStates.playbackState == Player.STATE_BUFFERING) {
            AviaLog.d("Player.STATE_BUFFERING (" + aviaPlayer.getBasePlayer().hashCode() + ")");
            aviaPlayer.getPlayerInfo().setPlayerState(AviaPlayer.PlayerStateEnum.BUFFERING);
            // Load start is posted only on the first BUFFERING of a run. Further BUFFERING
            // callbacks only restart bufferingStartTime, which onRenderedFirstFrame measures from.
            if (!playbackStates.buffering) {
                aviaPlayer.postLoadStart();
                playbackStates.buffering = true;
            }
            aviaPlayer.getPlaybackTimes().bufferingStartTime = AviaTime.now();
        } else if (playbackStates.playbackState == Player.STATE_READY) {
            AviaLog.d("Player.STATE_READY (" + aviaPlayer.getBasePlayer().hashCode() + ")");
            aviaPlayer.getPlayerInfo().setPlayerState(AviaPlayer.PlayerStateEnum.PLAYING);
            // Load end is posted only if a load start was posted. That keeps each LoadStart paired
            // with at most one LoadEnd.
            if (playbackStates.buffering) {
                aviaPlayer.postLoadEnd();
                playbackStates.buffering = false;
            }

            // Clearing the start to -1 marks "no buffering in progress" for the startup-time check
            // in onRenderedFirstFrame.
            if (playbackTimes.bufferingStartTime > -1) {
                playbackTimes.bufferingStartTime = -1;
            }
            playbackStates.buffering = false;

        } else if (playbackStates.playbackState == Player.STATE_ENDED) {
            AviaLog.d("Player.STATE_ENDED (" + aviaPlayer.getBasePlayer().hashCode() + ")");
            aviaPlayer.getPlayerInfo().setPlayerState(AviaPlayer.PlayerStateEnum.ENDED);
            if (playbackStates.buffering) {
                aviaPlayer.postLoadEnd();
            }
            playbackStates.buffering = false;
            playbackTimes.bufferingStartTime = -1; // Reset buffering start time as well
            // The end is posted before release, because release follows at once and the event must
            // go out while the player is still set up.
            aviaPlayer.postInternalPlayerEnd();
            aviaPlayer.release();
        }
    }

    @Override

    public void onTracksChanged(@NonNull Tracks tracks) {
        AviaLog.d("OnTracksChanged " + tracks);
        // The track group map is refreshed and the tracks processed before the selection map is
        // read. The caption check below then sees the selections for these tracks.
        aviaPlayer.updateTrackGroupMap(tracks);
        aviaPlayer.processTracks();
        AviaPlayer.PlaybackStates playbackStates = aviaPlayer._getPlaybackStates();
        // if there is an audio track selection but no caption language set, select a caption track
        HashMap<AviaTrackSelection.TrackSelectionTypeEnum, AviaTrackSelection> trackSelectionMap = aviaPlayer.getTrackSelectionMap();
        AviaTrackSelection audioTrackSelection = trackSelectionMap.get(AviaTrackSelection.TrackSelectionTypeEnum.AUDIO);
        AviaTrackSelection captionTrackSelection = trackSelectionMap.get(AviaTrackSelection.TrackSelectionTypeEnum.CAPTION);

        // A caption track is chosen automatically only when an audio selection exists and no
        // caption language is set. A missing selection, a null language and an empty language all
        // count as unset.
        if (audioTrackSelection != null && (captionTrackSelection == null || captionTrackSelection.getCaptionLanguage() == null || captionTrackSelection.getCaptionLanguage().isEmpty())) {
            aviaPlayer.selectCaptionTrack(false);
        }

        // The pending track-change map is locked while it is read and cleared. Every entry not
        // skipped is posted exactly once, and all entries are dropped afterwards, forced ones
        // included.
        synchronized (playbackStates.trackChanges) {
            if (!playbackStates.trackChanges.isEmpty()) {

                for (AviaTrackSelection.TrackSelectionTypeEnum key : playbackStates.trackChanges.keySet()) {
                    AviaFormat requestedFormat = playbackStates.trackChanges.get(key);
                    // Forced selections are not announced. Entries whose format is null are still
                    // posted, with a null format.
                    if (requestedFormat != null && requestedFormat.isSelectionForced()) continue;
                    aviaPlayer.postTracksChanged(key, requestedFormat);
                }
                playbackStates.trackChanges.clear();
            }
        }
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        // Looping back to the same item is reported as a content end followed by a new content
        // start. Other transition reasons post nothing here.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            aviaPlayer.postContentEnd();
            aviaPlayer.postContentStart();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        AviaMediaAsset mediaAsset = aviaPlayer._getMediaAsset();
        AviaPlayer.Config config = aviaPlayer.getConfig();
        AviaPlayerInfo playerInfo = aviaPlayer.getPlayerInfo();

        // The first argument of _sendException is the fatal flag. Reloadable cases call
        // preparePlayer(true) and post an auto-reload when it returns true; otherwise they send a
        // fatal error or post done.
        switch (error.errorCode) {
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                // With a known content type, only DVR and LIVE get a non-fatal report and a
                // reload. Other known types return without reporting anything. Only an unknown
                // (null) type reaches the fatal error below.
                if ((mediaAsset.getContentType() != null)) {
                    switch (mediaAsset.getContentType()) {
                        case DVR, LIVE -> {
                            aviaPlayer._sendException(false, new AviaError.BehindLiveWindowError("Behind Live Window Error", new AviaInternalException(error)));
                            if (aviaPlayer.preparePlayer(true)) {
                                aviaPlayer.postAutoReload();
                            } else {
                                aviaPlayer.postDone();
                            }
                        }
                        default -> {
                        }
                    }
                    return;
                }
                aviaPlayer._sendException(true, new AviaError.BehindLiveWindowError("Behind Live Window Error", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_TIMEOUT -> {
                // A timeout is non-fatal when its cause is an ExoTimeoutException and fatal
                // otherwise.
                aviaPlayer._sendException(!(error.getCause() instanceof ExoTimeoutException), new AviaError.InternalPlayerTimeoutError("Player Timeout", new AviaTimeoutException(error)));
            }
            case PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> {
                ExoPlayer player = aviaPlayer.getBasePlayer();
                // A failed runtime check is fatal only when the base player exists and has already
                // fallen back to IDLE.
                boolean fatal = (player != null && player.getPlaybackState() == Player.STATE_IDLE);
                aviaPlayer._sendException(fatal, new AviaError.InternalPlayerError("Runtime Check Failed", new AviaInternalException(error)));
            }
            // Every IO error code takes the same path and differs only in the message passed on.
            case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> processIOError("File Not Found");
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> processIOError("Network Failed");
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> processIOError("Network Timeout");
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> processIOError("Bad HTTP Status");
            case PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> processIOError("Clear Text Not Permitted");
            case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> processIOError("Invalid HTTP Content Type");
            case PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> processIOError("No Permission");
            case PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> processIOError("Read Out of Range");
            case PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> processIOError("IO Unspecified");
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> {
                aviaPlayer._sendException(true, new AviaError.ManifestError("Malformed Parsing Container", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> {
                aviaPlayer._sendException(true, new AviaError.ManifestError("Malformed Manifest", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> {
                aviaPlayer._sendException(true, new AviaError.ManifestError("Parsing Container Unsupported", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> {
                aviaPlayer._sendException(true, new AviaError.ManifestError("Malformed Unsupported", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> {
                // An active ad gets an error event before any handling, and a child asset gets a
                // non-fatal report and nothing more. Only the main asset is reloaded.
                if (playerInfo.getAd() != null) aviaPlayer.postAdError(playerInfo.getAd());
                if (mediaAsset.isChild()) {
                    aviaPlayer._sendException(false, new AviaError.DecoderError("Decoder Initialization Failed", new AviaInternalException(error)));

                    return;
                }
                if (aviaPlayer.preparePlayer(true)) {
                    aviaPlayer.postAutoReload();
                } else {
                    aviaPlayer._sendException(true, new AviaError.DecoderError("Decoder Initialization Failed", new AviaInternalException(error)));
                }
            }
            case PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> {
                aviaPlayer._sendException(true, new AviaError.DecoderError("Decoder Query Failed", new AviaInternalException(error)));
            }

            case PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                if (playerInfo.getAd() != null) aviaPlayer.postAdError(playerInfo.getAd());
                if (mediaAsset.isChild()) {
                    aviaPlayer._sendException(false, new AviaError.DecoderError("Decoding Failed", new AviaInternalException(error)));
                    return;
                }

                AviaLog.w("Decoding Failed: " + error.getMessage());

                // The decoder workaround is applied before re-preparing, so the reload runs with
                // it in place.
                aviaPlayer.applyDecoderWorkaroundIfNeeded(error);

                if (aviaPlayer.preparePlayer(true)) {
                    aviaPlayer.postAutoReload();
                } else {
                    aviaPlayer._sendException(true, new AviaError.DecoderError("Decoding Failed", new AviaInternalException(error)));
                }
            }

            case PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> {
                aviaPlayer._sendException(true, new AviaError.DecoderError("Decoding Format Exceeds Capabilities", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> {
                // An unsupported decoding format is reported as a DRM error, not a decoder error.
                aviaPlayer._sendException(true, new AviaError.DrmError("Decoding Format Unsupported", new AviaInternalException(error)));
            }
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> {
                if (playerInfo.getAd() != null) aviaPlayer.postAdError(playerInfo.getAd());
                if (mediaAsset.isChild()) {
                    aviaPlayer._sendException(false, new AviaError.DecoderError("Audio Track Initialization Failed", new AviaInternalException(error)));

                    return;
                }
                // Premium audio is turned off in the config before re-preparing, so the reload
                // uses the reduced audio setup. The setting is not restored here.
                config.setDisablePremiumAudio(true);
                if (aviaPlayer.preparePlayer(true)) {
                    aviaPlayer.postAutoReload();
                } else {
                    aviaPlayer._sendException(true, new AviaError.DecoderError("Audio Track Initialization Failed", new AviaInternalException(error)));
                }
            }
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> {
                if (playerInfo.getAd() != null) aviaPlayer.postAdError(playerInfo.getAd());
                if (mediaAsset.isChild()) {
                    aviaPlayer._sendException(false, new AviaError.DecoderError("Audio Track Write Failed", new AviaInternalException(error)));

                    return;
                }
                config.setDisablePremiumAudio(true);
                if (aviaPlayer.preparePlayer(true)) {
                    aviaPlayer.postAutoReload();
                } else {
                    aviaPlayer._sendException(true, new AviaError.DecoderError("Audio Track Write Failed", new AviaInternalException(error)));
                }
            }

            case PlaybackException.ERROR_CODE_UNSPECIFIED -> {
                if (playerInfo.getAd() != null) aviaPlayer.postAdError(playerInfo.getAd());
                if (mediaAsset.isChild()) {
                    aviaPlayer._sendException(false, new AviaError.DecoderError("UnSpecified Internal Error", new AviaInternalException(error)));
                    return;
                }
                aviaPlayer.applyDecoderWorkaroundIfNeeded(error);
                if (aviaPlayer.preparePlayer(true)) {
                    aviaPlayer.postAutoReload();
                } else {
                    aviaPlayer._sendException(true, new AviaError.DecoderError("UnSpecified Internal Error", new AviaInternalException(error)));
                }
            }
            // Every DRM code is fatal straight away, with no reload, and wraps the error in an
            // AviaDrmException.
            case PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM Disallowed Operation", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM Content Error", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM Device Revoked", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM License Acquisition Failed", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM License Expired", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM Provisioning Failed", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM Scheme Unsupported", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM System Error", new AviaDrmException(error)));
            }
            case PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> {
                aviaPlayer._sendException(true, new AviaError.DrmError("DRM Unspecified", new AviaDrmException(error)));
            }
            // Any code not listed, including codes added to ExoPlayer later, becomes a fatal
            // general error.
            default -> {
                aviaPlayer._sendException(true, new AviaError.GeneralError("Generic Internal Error", new AviaInternalException(error)));
            }
        }
    }

    /**
     * Shared reload-or-fail path for IO errors. The exception it builds carries only the message
     * text, so the original PlaybackException is not attached.
     */
    private void processIOError(String message) {
        if (aviaPlayer.preparePlayer(true)) {
            aviaPlayer.postAutoReload();
        } else {
            aviaPlayer._sendException(true, new AviaError.IoError(message, new AviaInternalException(message)));
        }
    }

    /**
     * Adds up the durations of the periods whose length is known and skips unset ones. It returns
     * -1 for an empty timeline, when no period is known, or when reading a period throws.
     */
    private long getManifestDuration(@NonNull Timeline timeline) {
        long duration = -1;
        try {
            if (!timeline.isEmpty()) {
                for (int p = 0; p < timeline.getPeriodCount(); p++) {
                    // Get the period from the timeline
                    Timeline.Period period = timeline.getPeriod(p, new Timeline.Period());
                    // Example: periods of 10000, unset and 5000 ms give 15000. If every period is
                    // unset, the result stays -1, not 0.
                    if (period.getDurationMs() != C.TIME_UNSET) {
                        // -1 means unknown, so start counting from 0 on the first known period
                        duration = (duration == -1 ? 0 : duration) + period.getDurationMs();
                    }
                }
            }
        } catch (Exception ex) {
            // A failure part-way through keeps the partial sum reached so far rather than
            // resetting it.
            AviaLog.w("Error calculating manifest duration: " + ex.getMessage());
        }

        return duration;
    }
}
