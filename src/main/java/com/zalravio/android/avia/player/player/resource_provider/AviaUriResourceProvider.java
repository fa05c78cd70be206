/*
 * Plays a single URI resource without ads through an AviaPlayer. start binds the provider to the
 * player and configuration, posts the init and start events, builds a media asset, registers a
 * listener and begins playback. play, pause and seek forward to the player's underscore methods,
 * posting the matching event first only when asked. The listener clears the resume position once
 * content starts and calls stop when the player reports an internal end, and stop posts the end
 * events and unregisters the listener. Every ad query returns a fixed empty answer.
 */
package com.zalravio.android.avia.player.player.resource_provider;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.UriResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.ad.AviaAdPod;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.ContentStartEvent;
import com.zalravio.android.avia.player.event.InternalPlayerEndEvent;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.core.dao.AviaMediaAsset;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.util.List;
import java.util.Map;

public class AviaUriResourceProvider implements AviaResourceProviderInterface {
    /**
     * Stays null until start runs; getContentDuration checks for that, but seek and the other
     * calls read it directly, so they need start first.
     */
    private UriResourceConfiguration resourceConfiguration = null;
    private AviaPlayer player;
    /**
     * Position reported before content starts; -1 means the live player position is used instead.
     */
    private long resumePosition;
    /**
     * Kept so stop can unregister the same listener instance it registered.
     */
    private EventListener<AviaEvent<?>> eventListener;

    // ===============================================================================
    @Override
    public AviaBaseResourceConfiguration getResourceConfiguration() {
        return resourceConfiguration;
    }

    // ===============================================================================
    @Override
    public String getName() {
        return "URI";
    }

    // ===============================================================================
    @Override
    public void start(AviaPlayer p, Context context, AviaBaseResourceConfiguration aviaResourceConfiguration) {
        player = p;
        // The cast throws ClassCastException if a configuration of another type is passed in.
        resourceConfiguration = (UriResourceConfiguration) aviaResourceConfiguration;
        player.postInit(resourceConfiguration);
        player.postResourceProviderStart();

        // The id is assigned after the init and provider-start events have been posted.
        resourceConfiguration.setId(player._getNextId());

        // Report a resume when a start position is configured
        if ((aviaResourceConfiguration.getStartPosition() > -1) && (resourceConfiguration.getStartPosition() > -1)) {
            player.postResume(aviaResourceConfiguration.getStartPosition());
        }

        AviaMediaAsset mediaAsset = AviaUtil.createMediaAssetFromResourceConfiguration(p, aviaResourceConfiguration);
        mediaAsset.setChild(false);
        // Seeds getContentPosition with the asset's start position until ContentStartEvent resets
        // it to -1.
        resumePosition = mediaAsset.getStartPosition();

        // Registered before _start so that the content-start and end events raised by playback
        // reach this provider.
        eventListener = createPlayerEventListener();
        p.addEventListener(eventListener);

        // Start the playback
        p._start(mediaAsset);
        p.postContentStart();
        p._sendBasePlayerStartEvent();
    }

    // ===============================================================================
    @Override
    public void play(boolean sendEvent) {
        // With sendEvent false the player still moves but no play event is posted, so callers can
        // act silently.
        if (sendEvent) {
            player.postPlay();
        }
        player._play();
    }

    // ===============================================================================
    @Override
    public void pause(boolean sendEvent) {
        if (sendEvent) {
            player.postPause();
        }
        player._pause();
    }

    // ===============================================================================
    @Override
    public void seek(long absolutePosition, boolean sendEvent) {
        // LIVE ignores absolutePosition, DVR treats a negative position as the live edge, and VOD
        // ignores a negative position.
        switch (resourceConfiguration.getContentType()) {
            case LIVE:
                if (sendEvent) {
                    player.postSeekStart(-1);
                }
                // Always seek to live (-1)
                player._seek(-1);
                break;
            // For example, 45000 seeks to 45000, while -1 or any other negative value seeks to
            // live.
            case DVR:
                if (absolutePosition > -1) {
                    if (sendEvent) {
                        player.postSeekStart(absolutePosition);
                    }
                    player._seek(absolutePosition);
                }
                else {
                    if (sendEvent) {
                        player.postSeekStart(-1);
                    }
                    // Always seek to live (-1)
                    player._seek(-1);
                }
                break;
            // A negative VOD position does nothing at all: no event is posted and the player does
            // not seek.
            case VOD:
                if (absolutePosition > -1) {
                    if (sendEvent) {
                        player.postSeekStart(absolutePosition);
                    }
                    player._seek(absolutePosition);
                }
                break;
        }
    }

    // ===============================================================================
    @Override
    public void progress() {
        player.postProgress();
    }

    @Override
    public void replaceAdParameters(Map<String, String> adParameters) {
        // No ads in URI scenario
    }

    // ===============================================================================
    @Override
    public void stop() {
        // End events go out before cleanup, and postDone comes after the provider-end event.
        player._sendBasePlayerEndEvent();
        player.postContentEnd();
        player.stopOverlayAd();
        if (player._getThumbnailHandler() != null) {
            player._getThumbnailHandler().cleanup();
        }
        player.postResourceProviderEnd();
        player.postDone();
        // The null check means only the first stop after start removes the listener.
        if (eventListener != null) {
            player.removeEventListener(eventListener);
            eventListener = null;
        }
    }

    // ===============================================================================
    private EventListener<AviaEvent<?>> createPlayerEventListener() {
        return new EventListener<AviaEvent<?>>() {
            @Override
            public void onEvent(AviaEvent<?> event) {
                if (event instanceof ContentStartEvent) {
                    // Once content has started, getContentPosition reads the player's live
                    // position instead of the resume value.
                    resumePosition = -1;
                } else if (event instanceof InternalPlayerEndEvent) {
                    // The player's own end event tears the session down through the same stop path
                    // a caller would use.
                    stop();
                }
            }

            @Override
            public List<String> topics() {
                // These topic strings match the two event classes handled in onEvent.
                return ImmutableList.of("ContentStartEvent", "InternalPlayerEndEvent");
            }
        };
    }

    // ===============================================================================
    @Override
    public long getContentPosition() {
        // Returns the resume value while it is set; otherwise returns the player's absolute
        // position clamped at 0, so -500 becomes 0.
        if (resumePosition > -1) {
            return resumePosition;
        } else {
            long position = player.getPlayerInfo().getAbsolutePosition();
            if (position < 0) {
                return 0;
            }
            return position;
        }
    }

    // ===============================================================================
    @Override
    public long getContentDuration() {
        // Before start there is no configuration, so the duration is reported as unknown (-1).
        if (resourceConfiguration == null) {
            return -1;
        }

        // VOD and DVR report the player's absolute duration; LIVE and any other type fall through
        // to -1.
        switch (resourceConfiguration.getContentType()) {
            case VOD:
            case DVR:
                return player.getPlayerInfo().getAbsoluteDuration();
        }

        // Assume Live
        return -1;
    }

    // ===============================================================================
    @Override
    public boolean isSSAI() {
        // This provider has no ads, so the ad queries return false, null or -1.
        return false;
    }

    // ===============================================================================
    @Override
    public boolean isInAd() {
        return false;
    }

    // ===============================================================================
    @Override
    public boolean isInAdPod() {
        return false;
    }

    // ===============================================================================
    @Override
    public AviaAd getAd() {
        return null;
    }

    // ===============================================================================
    @Override
    public AviaAdPod getAdPod() {
        return null;
    }


    // ===============================================================================
    @Override
    public List<AviaAdPod> getAdPods() {
        return null;
    }
    // ===============================================================================
    @Override
    public long getAdPosition() {
        return -1;
    }

    //=====================================================================================
    @Override
    public long getAdDuration() {
        return -1;
    }
}
